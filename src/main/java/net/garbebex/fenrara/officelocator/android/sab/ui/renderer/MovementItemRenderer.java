package net.garbebex.fenrara.officelocator.android.sab.ui.renderer;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.nornedor.components.IDKMovementItemComponent;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.ui.adapter.MovementsAdapter;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.adapter.MailboxAdapter;

/**
 * Puts the items of the lists into their movement rows.
 */
public final class MovementItemRenderer {

    private MovementItemRenderer() {
    }

    /**
     * A mail's row: its check shows the mail's checked state and reports changes to the listener.
     */
    public static void render(IDKMovementItemComponent movementItem, MailboxAdapter.MailModelWrapper mail,
                              CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        movementItem.setCheckboxVisibility(View.VISIBLE);
        CheckBox checkBox = movementItem.findViewById(R.id.idk_component_item_list_check_cb);
        // A reused row must not report the state that it is given.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(mail.isChecked());
        checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Gives the row its long press and, when it has a back view, the button under its swipe that
     * runs the custom action.
     */
    public static void setCustomActionListener(final IDKMovementItemComponent movementItem,
                                               final MovementsAdapter.CustomActionListener customActionListener,
                                               boolean hasBackView, View.OnLongClickListener onLongClickListener) {
        movementItem.setOnLongClickListener(onLongClickListener);
        if (hasBackView) {
            Button action = new Button(movementItem.getContext());
            action.setText(R.string.movement_item_custom_action);
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customActionListener.onCustomAction(movementItem);
                }
            });
            movementItem.setSwipeBackView(action);
        } else {
            movementItem.setHasBackView(false);
        }
    }
}
