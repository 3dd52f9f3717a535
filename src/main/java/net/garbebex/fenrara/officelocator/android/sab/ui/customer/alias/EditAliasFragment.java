/*
 * Base screen for changing an alias. It builds a description label, subclass info fields and an
 * editable alias field, and sets the toolbar and the save button through the host activity's
 * ContainerInterface. Subclasses supply the info fields, the current alias and the save action.
 * fillViews fixes the build order: layout and toolbar, then body views, then the parent's view
 * filling, then the listeners that need the alias field.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.alias;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornedor.lib.UiUtils;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMStandardField;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.ui.DetailGenericFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.ContainerInterface;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.ToolbarStyle;
import net.garbebex.fenrara.officelocator.android.sab.ui.interfaces.OnDismissCallback;
import com.nornedor.FontManager;
import net.garbebex.fenrara.officelocator.android.sab.utils.Utils;

public abstract class EditAliasFragment extends DetailGenericFragment {

    /**
     * Text size value, in sp units by its name, kept as a public constant.
     */
    public static final int TEXT_SIZE = 14;

    public BSMStandardField mAlias;

    public ContainerInterface mContainerInterface;

    public DetailAliasOperativeModel mDetailAliasOperativeModel;

    /**
     * One LayoutParams instance shared by the body views built in createBodyComponents. A margin
     * set on it applies to every view that holds it.
     */
    public LinearLayout.LayoutParams lp;

    @Override
    public void initializeData() {
        super.initializeData();
        // The host activity must implement ContainerInterface, or this cast throws
        // ClassCastException.
        mContainerInterface = (ContainerInterface) getActivity();
        lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void parseOperativeModel() {
        super.parseOperativeModel();
        // The cast runs only when an operative model exists; if not, mDetailAliasOperativeModel
        // keeps its earlier value.
        if (mOperativeModel != null) {
            mDetailAliasOperativeModel = (DetailAliasOperativeModel) mOperativeModel;
        }
    }

    @Override
    public void fillViews() {
        configureContainers();
        configureToolbar();
        // Clears the saved view lists before the body is rebuilt, so a second fillViews does not
        // keep old entries.
        clearArraysViews();
        createBodyComponents();
        initViewsMap();
        super.fillViews();
        // Must run last: setListeners dereferences mAlias, which exists only after
        // createBodyComponents.
        setListeners();
    }

    public void configureContainers() {
        // Bottom padding uses the zero dimension resource, so content runs to the bottom edge.
        mContainerParent.setPadding(
                (int) getResources().getDimension(R.dimen.alias_container_margin_side),
                (int) getResources().getDimension(R.dimen.alias_container_margin_top),
                (int) getResources().getDimension(R.dimen.alias_container_margin_side),
                (int) getResources().getDimension(R.dimen.alias_zero));
        mContainerParent.setBackgroundColor(Utils.getColorByID(getActivity(), R.color.bsm_white_clr));

        // Lets the container take focus in touch mode, so focus can leave the edit field.
        mContainerParent.setFocusableInTouchMode(true);
        mContainerInterface.setVisibilityContinueNextStepButton(View.VISIBLE);
    }

    public void configureToolbar() {
        mTitleActionBar = R.string.lng_operations_alias_change;
        mContainerInterface.setLeftActionBarButton(R.xml.ic_arrow_back);
        mContainerInterface.setLeftActionBarButtonVisibility(true);
        mContainerInterface.setRightActionBarButtonVisibility(false);
        mContainerInterface.setToolbarStyle(new ToolbarStyle(getResources().getColor(R.color.bsm_black_clr), getResources().getColor(R.color.bsm_white_clr), true, false, false));
        mContainerInterface.setVisibilityContinueNextStepButton(View.VISIBLE);
        mContainerInterface.setButtonLabel(Translator.t(R.string.lng_generic_save));
    }

    public void createBodyComponents() {

        // Order sets the on-screen layout: description, then the subclass info fields, then the
        // alias input.
        createDescriptionField();
        createInfoFields();
        createAliasField();
    }

    public abstract void createInfoFields();

    public void createDescriptionField() {
        //Información general
        TextView aliasInformationLabel = new TextView(getActivity());
        aliasInformationLabel.setText(Translator.t(R.string.lng_operations_alias_information));
        // This bottom margin is set on the shared lp, so the alias field that later reuses lp gets
        // the same margin.
        lp.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.alias_description_field_margin_bottom));
        aliasInformationLabel.setLayoutParams(lp);
        // The dimension is already in pixels, so COMPLEX_UNIT_PX stops it being scaled a second
        // time.
        aliasInformationLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.alias_text_size));
        aliasInformationLabel.setTextColor(Color.BLACK);
        aliasInformationLabel.setTypeface(FontManager.getRobotoRegular());
        addBodyView(aliasInformationLabel);
    }

    public void createAliasField() {
        // Alias name
        mAlias = new BSMStandardField(getActivity());
        mAlias.getInputEdittext().setInputType(InputType.TYPE_CLASS_TEXT);
        mAlias.getInputLayout().setHint(Translator.t(R.string.lng_generic_alias));
        String currentAlias = getCurrentAlias();
        // A null or empty alias leaves the field blank so the hint shows instead.
        if (currentAlias != null && !currentAlias.isEmpty()) {
            mAlias.getInputEdittext().setText(currentAlias);
        }
        mAlias.setLayoutParams(lp);
        addBodyView(mAlias);
    }

    public abstract String getCurrentAlias();

    public void setListeners() {

        mAlias.setInputAction(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The clear action empties the text and hides itself until typing brings it back
                // through afterTextChanged.
                mAlias.setInputEdittext("");
                mAlias.setInputActionVisibility(View.GONE);
            }
        });

        mAlias.getInputEdittext().addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable mEditable) {

                // Passes each edit to the field's own handler; the other two watcher callbacks do
                // nothing.
                mAlias.afterTextChanged(mEditable);

            }
        });

        mContainerInterface.setContinueButtonAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Cerramos el teclado si sigue abierto.
                UiUtils.hideKeyboard(getActivity());
                // The keyboard is hidden before the subclass's save runs.
                changeAlias();
            }
        });
    }

    public abstract void changeAlias();

    @Override
    public void executeLeftAction(OnDismissCallback onBeforeDismissCallback, OnDismissCallback onAfterDismissCallback) {
        // The back arrow dismisses this content, passing both callbacks on unchanged.
        onDismissContent(onBeforeDismissCallback, onAfterDismissCallback);
    }


}
