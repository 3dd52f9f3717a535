/*
 * Holds a RecyclerView row's icon, title and container views, each looked up once by id when the
 * holder is built, so binding code can reuse them without searching the layout again. The setters
 * only swap the stored references.
 */
package app.integrity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bancsabadell.iconfont.FontIconView;

import net.garbebex.fenrara.officelocator.android.R;

public class FooterMenuViewHolder extends RecyclerView.ViewHolder {

    private FontIconView iconView;
    private TextView titleView;
    private ConstraintLayout container;


    /**
     * findViewById returns null for an id that is absent from itemView's hierarchy, and the
     * matching getter then returns null.
     */
    public FooterMenuViewHolder(View itemView) {
        super(itemView);
        this.iconView = itemView.findViewById(R.id.footer_menu_item_icon);
        this.titleView = itemView.findViewById(R.id.footer_menu_item_title);
        this.container = itemView.findViewById(R.id.footer_menu_item);
    }

    public FontIconView getIconView() {
        return iconView;
    }

    public void setIconView(FontIconView iconView) {
        this.iconView = iconView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public ConstraintLayout getContainer() {
        return container;
    }

    public void setContainer(ConstraintLayout container) {
        this.container = container;
    }
}
