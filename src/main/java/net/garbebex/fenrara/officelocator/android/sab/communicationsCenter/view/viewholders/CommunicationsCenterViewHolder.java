package net.garbebex.fenrara.officelocator.android.sab.communicationsCenter.view.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the view holders of the communications centre's list.
 */
public abstract class CommunicationsCenterViewHolder extends RecyclerView.ViewHolder {

    public CommunicationsCenterViewHolder(View itemView) {
        super(itemView);
    }
}
