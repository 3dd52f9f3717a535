/*
 * Declares a factory that builds a communications-center view holder for a parent ViewGroup, given
 * the adapter listener. The type parameter T is bounded by the element base model but appears in
 * no method signature, so implementations are not held to it.
 */
package app.integrity;

import android.view.ViewGroup;

import net.garbebex.fenrara.officelocator.android.sab.communicationsCenter.presenter.model.CommunicationsCenterElementBaseModel;
import net.garbebex.fenrara.officelocator.android.sab.communicationsCenter.view.adapter.OnCommunicationsCenterAdapterListener;
import net.garbebex.fenrara.officelocator.android.sab.communicationsCenter.view.viewholders.CommunicationsCenterViewHolder;

public interface ViewHolderFactory<T extends CommunicationsCenterElementBaseModel> {
    CommunicationsCenterViewHolder createViewHolder(ViewGroup parent, OnCommunicationsCenterAdapterListener listener);
}
