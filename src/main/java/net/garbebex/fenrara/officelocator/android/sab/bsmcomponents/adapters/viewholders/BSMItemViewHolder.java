/*
 * Binds a BSMItem to a grid menu cell. bindModel hands the item to the component and installs a
 * click listener that forwards clicks to the item's own listener. It also loads the icon URL when
 * an ImageLoader has been supplied, which must happen through setImageLoader before bindModel for
 * icons to load.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.adapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedor.api.ui.ImageLoader;
import com.nornedor.lib.StringUtils;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMMenuGridItem;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMItem;

public class BSMItemViewHolder extends RecyclerView.ViewHolder {
    public BSMMenuGridItem component;
    /**
     * Null until setImageLoader is called; while it is null, bindModel skips icon loading.
     */
    private ImageLoader mImageLoader;

    public BSMItemViewHolder(View itemView) {
        super(itemView);
        component = itemView.findViewById(R.id.bsm_recyclerview_grid_item);

    }

    public void bindModel(BSMItem pModel) {
        final BSMItem item = pModel;
        component.setItem(pModel);
        // A new listener is set on every bind and reads the item's listener only when clicked, so
        // a null item listener makes the click do nothing.
        component.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getOnClickListener() != null) {
                    item.getOnClickListener().onClick(view);
                }
            }
        });
        String iconUrl = pModel.getIconUrl();
        // Both checks must pass; with no loader or an empty URL, the icon is left as setItem set
        // it.
        if (mImageLoader != null && !StringUtils.isEmpty(iconUrl)) {
            mImageLoader.get(iconUrl, component.getIcon());
        }
    }

    //region GETTERS AND SETTERS
    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    //endregioN


}
