/*
 * A DialogFragment that places a caller-supplied content view inside a fixed layout with a title
 * and positive and negative buttons. Before the dialog is shown, the caller must set the data
 * source, the listener, the content view and the style configurator. onCreateDialog inflates the
 * layout, attaches the content and click handlers through setup, fills the title and button texts
 * through setupWith, and then registers a one-shot layout pass that resizes the container to fit
 * the content. On dismiss the container is emptied so the same content view can be attached to a
 * later dialog, and any registered dismiss listener is then called.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.genericdialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.interfaces.BSMActionsDialogListener;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.interfaces.BSMOptionsSelectorDataSource;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.interfaces.BSMOptionsSelectorDataSourceOptionViewStyleConfigurator;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.interfaces.BSMOptionsSelectorDataSourceOptionsView;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.utils.Utils;

/**
 * BSMGenericDialogComponent
 *
 * Building dialog component allowing the inclusion of
 * any views into it.
 *
 */
public class BSMGenericDialogComponent extends DialogFragment implements BSMOptionsSelectorDataSourceOptionsView {

    /**
     * Pixels added to the content view's measured height when the content is shorter than the
     * container, because layout params heights are in pixels.
     */
    private static final int OFFSET_HEIGHT_CONTAINER = 50;

    private TextView mTitle;
    private LinearLayout mContainer;
    private RelativeLayout mContainerParent;
    private RelativeLayout mContainerButtons;
    private Button mPositiveButton;
    private Button mNegativeButton;

    /**
     * Only the Context constructor sets this, so an instance built with the no-arg constructor has
     * no context to inflate with. A system-recreated instance also has no data source, so it
     * leaves onCreateDialog early without using this field.
     */
    private Context mContext;
    /**
     * Cached so that a second onCreateDialog call on the same instance returns the dialog already
     * built instead of inflating again.
     */
    private Dialog mDialog;

    private BSMOptionsSelectorDataSourceOptionViewStyleConfigurator mStyleConfigurator;
    /**
     * These three fields are set through setters and are not stored in the saved-state Bundle, so
     * a system-recreated fragment loses them.
     */
    private BSMOptionsSelectorDataSource dataSource;
    private BSMActionsDialogListener listener;
    private View containView;
    private DialogInterface.OnDismissListener mOnDismissListener;

    public BSMGenericDialogComponent() {}

    public BSMGenericDialogComponent(Context context) {
        this.mContext = context;
    }

    /**
     * Override onCreateDialog to show inner layout as a dialog.
     * @param savedInstanceState Saved state of the instance.
     * @return Dialog with components.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (mDialog != null) {
            return mDialog;
        }
        // Recreated by the system, the dialog has lost the data source and content it was given: it closes
        if (dataSource == null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }

        // requestFeature must run before any content is added to the window, which is why it comes
        // before setContentView.
        mDialog = super.onCreateDialog(savedInstanceState);
        mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Inflating with a null root means no parent layout params are applied to the root view of
        // this layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.bsm_component_generic_dialog, null);

        mTitle = view.findViewById(R.id.generic_dialog_title);
        mContainer = view.findViewById(R.id.generic_dialog_container);
        mContainerParent = view.findViewById(R.id.generic_dialog_container_parent);
        mContainerButtons = view.findViewById(R.id.generic_dialog_container_buttons);
        mPositiveButton = view.findViewById(R.id.generic_dialog_positive_button);
        mNegativeButton = view.findViewById(R.id.generic_dialog_negative_button);

        // setup needs the views bound above, and setupWith then overwrites the title and button
        // texts and runs the style configurator.
        setup();
        setupWith(dataSource);

        mDialog.setContentView(view);

        // Registered after setContentView, so the listener fires on the first layout pass of the
        // dialog's views.
        updateDialogSize();

        return mDialog;
    }


    /**
     * Resizes the container once, after the next global layout, so that real measured heights are
     * available; the listener removes itself after running. It reads containView and
     * mContainerParent, so both must already be set.
     */
    public void updateDialogSize() {
        // Update the size of the container dialog after draw layout.
        ViewTreeObserver vto = mContainerParent.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = mContainerParent.getViewTreeObserver();
                ViewGroup.LayoutParams lp = mContainer.getLayoutParams();

                // Update dialog size depending on dialog view height.
                if (containView.getHeight() < mContainer.getHeight()) {
                    // For example, content 300 px tall in a 600 px container gives a height of
                    // 350; content 800 px tall gets the fixed dimension instead.
                    lp.height = containView.getHeight() + OFFSET_HEIGHT_CONTAINER;

                } else {
                    lp.height = (int) Utils.getDimens(mContext, R.dimen.generic_dialog_component_container_height_size);
                }

                mContainer.setLayoutParams(lp);

                // Removing the listener keeps the setLayoutParams call above from retriggering it
                // on every later layout. The newer method name exists only from API 16, so older
                // devices use the deprecated one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    obs.removeOnGlobalLayoutListener(this);
                } else {
                    obs.removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * Override onCreateView to show inner layout as a view.
     * @param inflater LayoutInflater.
     * @param container ViewGroup.
     * @param savedInstanceState Saved state of the instance.
     * @return View with components.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // When shown as a dialog, the content comes from onCreateDialog, so the base
        // implementation is used here.
        if (getShowsDialog()) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        // Embedded as a plain fragment, only setup runs, so setupWith is not called and the title,
        // button texts and style are left as the layout defines them.
        View view = inflater.inflate(R.layout.bsm_component_generic_dialog, container, false);

        mTitle = view.findViewById(R.id.generic_dialog_title);
        mContainer = view.findViewById(R.id.generic_dialog_container);
        mContainerParent = view.findViewById(R.id.generic_dialog_container_parent);
        mContainerButtons = view.findViewById(R.id.generic_dialog_container_buttons);
        mPositiveButton = view.findViewById(R.id.generic_dialog_positive_button);
        mNegativeButton = view.findViewById(R.id.generic_dialog_negative_button);

        setup();

        return view;
    }

    // Public methods ---------------------------------------------------------------------------

    /**
     * Set the datasource.
     * @param dataSource
     */
    public void setDataSource(BSMOptionsSelectorDataSource dataSource) {
        // Must be called before the dialog is created; a null value makes onCreateDialog dismiss
        // the fragment instead of building it.
        this.dataSource = dataSource;
    }

    /**
     * Set the listener.
     * @param listener
     */
    public void setListener(BSMActionsDialogListener listener) {
        // The button handlers call this listener directly with a null argument, so it must be set
        // before either button is tapped.
        this.listener = listener;
    }

    /**
     * Set the view to show.
     * @param contain
     */
    public void setContain(View contain) {
        // The view shown inside the container; it must be non-null before setup and before the
        // size update run.
        this.containView = contain;
    }
    // ------------------------------------------------------------------------------------------

    // Private methods --------------------------------------------------------------------------
    private void setup() {
        // Add the content view only while the container is still empty.
        if (mContainer.getChildCount() == 0) {
            // A view can have only one parent, and addView would throw if the content were still
            // attached to a previous dialog's container.
            if (containView.getParent() != null) {
                ((ViewGroup) containView.getParent()).removeView(containView);
            }

            mContainer.removeAllViews();
            mContainer.addView(containView);
        }

        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickPositive(null);
            }
        });

        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickNegative(null);
            }
        });
    }
    // ------------------------------------------------------------------------------------------

    // BSMOptionsSelectorDataSourceOptionsView methods ------------------------------------------

    /**
     * @see BSMOptionsSelectorDataSourceOptionsView
     */
    @Override
    public void setupWith(BSMOptionsSelectorDataSource datasource) {
        // Only the first option is read, and it must be a BSMGenericDialogDataSourceModel; an
        // empty list or another option type makes this throw.
        mTitle.setText(((BSMGenericDialogDataSourceModel) datasource.options.get(0)).getTitleText());

        // The translated default is set first and is replaced only when the model supplies a
        // non-null text; the negative button follows the same rule.
        mPositiveButton.setText(Translator.t(R.string.lng_generic_accept));
        if (((BSMGenericDialogDataSourceModel) datasource.options.get(0)).getPositiveButtonText() != null) {
            mPositiveButton.setText(((BSMGenericDialogDataSourceModel) datasource.options.get(0)).getPositiveButtonText());
        }

        mNegativeButton.setText(Translator.t(R.string.lng_generic_cancel));
        if (((BSMGenericDialogDataSourceModel) datasource.options.get(0)).getNegativeButtonText() != null) {
            mNegativeButton.setText(((BSMGenericDialogDataSourceModel) datasource.options.get(0)).getNegativeButtonText());
        }

        // The style configurator must be set before the dialog is created, since it is called
        // without a null check and receives this view so that it can reach getStylableView.
        mStyleConfigurator.configurate(this);
    }

    /**
     * @see BSMOptionsSelectorDataSourceOptionsView
     */
    @Override
    public void setStyleConfigurator(BSMOptionsSelectorDataSourceOptionViewStyleConfigurator configurator) {
        this.mStyleConfigurator = configurator;
    }

    /**
     * @see BSMOptionsSelectorDataSourceOptionsView
     */
    @Override
    public View getStylableView() {
        // Only the title is exposed, so a style configurator can restyle the title and nothing
        // else.
        return mTitle;
    }
    // ------------------------------------------------------------------------------------------

    // Public methods
    public void resetContainer(){
        // Emptying the container lets setup attach the content view again on the next build.
        mContainer.removeAllViews();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.mOnDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The null check covers a dismiss that happens before views were bound, such as the early
        // dismissal when the data source is missing.
        if (mContainer != null) {
            mContainer.removeAllViews();
        }

        if(mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }
}
