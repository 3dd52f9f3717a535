package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.saving;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.nornedor.api.client.model.saving.SavingBeneficiaryModel;

import java.util.List;

import app.integrity.KeySchedule;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;
import app.integrity.IoUtils;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMCircleInitials;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.BSMHeaderDetailSubtitleComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.items.BSMGenericInfoDetailComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.items.BSMGenericTextWithContainerComponent;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMInitialsHoldersFormatter;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMStringUtils;
import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeController;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.ui.DetailGenericFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.ContainerInterface;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.ToolbarStyle;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.saving.model.BSMSavingInfoDetailModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.saving.model.BSMSavingsListModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.interfaces.OnDismissCallback;
import com.nornedor.FontManager;
import net.garbebex.fenrara.officelocator.android.sab.utils.Utils;
import net.garbebex.fenrara.officelocator.android.sab.utils.analytics.StatisticsTrackingManager;

public class BSMSavingInfoDetailFragment extends DetailGenericFragment {

    /** Offset para mostrar los beneficiarios desde el siguiente. **/
    private static final int BENEFICIARIES_INDEX_OFFSET = 1;
    /** Máximo numero de beneficiarios mostrados. **/
    private static final float MAX_BENEFICIARIES = 2.0F;
    /** Índice en el que se muestra el contador de beneficiarios restantes. **/
    private static final int FIRST_BENEFICIARY_INDEX = 1;
    /** Margen entre las iniciales de los beneficiarios (dp). **/
    public static final float MARGIN_BETWEEN_INITIALS = 10.0F;
    private static final int ZERO_MARGIN = 0;
    private static final int ZERO_PADDING = 0;
    /** Valor que debe tener BeneficiaryCode para poder desplegar los Beneficiarios nominales. **/
    private static final String NOMINAL_BENEFICIARY = AssetExtractor.decodeValue("\n\u0010\u000f", (short) (XorShiftRandom.nextInt() ^ 0x4ee));
    /**
     * Contenedor de la actividad.
     */
    private ContainerInterface mContainerInterface;
    /**
     * Controlador de la operativa.
     */
    private OperativeController.Controller mOperativeController;
    /**
     * Modelo de datos del planes de ahorro
     */
    private BSMSavingsListModel mSavingsListModel;
    /**
     * Modelo de datos del detalle del planes de ahorro
     */
    private BSMSavingInfoDetailModel mSavingInfoDetailModel;
    /**
     * Layout Params.
     */
    private LinearLayout.LayoutParams lp;

    /**
     * Beneficiarios del plan de ahorro.
     */
    private List<SavingBeneficiaryModel> mBeneficiaries;
    /**
     * Indica si los beneficiarios son nominales.
     */
    private boolean isNominalBeneficiary;

    /**
     * {@inheritDoc}
     * Inicializar datos.
     */
    @Override
    public void initializeData() {
        super.initializeData();
        if (getActivity() instanceof ContainerInterface) {
            mContainerInterface = (ContainerInterface) getActivity();
        }
        if (getActivity() instanceof OperativeController.Controller) {
            mOperativeController = (OperativeController.Controller) getActivity();
        }
        float marginSeparation = getResources().getDimension(R.dimen.fragment_saving_movement_detail_margin_between_components);
        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, (int) marginSeparation);

    }

    @Override
    public void parseOperativeModel() {
        super.parseOperativeModel();
        if (mOperativeModel != null) {
            mSavingsListModel = (BSMSavingsListModel) mOperativeModel;
            mSavingInfoDetailModel = new BSMSavingInfoDetailModel(mSavingsListModel);
        }
        StatisticsTrackingManager.trackScreen(getActivity(), getString(R.string.tracking_id_savings_plan_detail));
    }

    @Override
    public void fillViews() {
        clearArraysViews();
        configurateContainers();
        configurateToolbar();
        createHeaderComponent();
        createBodyComponents();
        initViewsMap();
        super.fillViews();
    }

    private LinearLayout.LayoutParams createLayoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void configurateContainers() {
        int shadowMargin = (int) getResources().getDimension(
                R.dimen.fragment_account_movement_detail_shadow_margin);
        mHeaderContainer.setPadding(shadowMargin, shadowMargin, shadowMargin, shadowMargin);
        mHeaderContainer.setBackgroundColor(Utils.getColorByID(getActivity(), R.color.shadow_gray_clr));
        int fragmentMargin =
                (int) getResources().getDimension(R.dimen.fragment_account_movement_detail_parent_margin);

        mHeaderShadowContainer.setPadding(fragmentMargin, fragmentMargin, fragmentMargin,
                fragmentMargin);
        mHeaderShadowContainer.setBackgroundColor(Utils.getColorByID(getActivity(), R.color.white_three));

        mBodyContainer.setPadding(ZERO_PADDING, fragmentMargin, ZERO_PADDING, ZERO_PADDING);
    }

    private void configurateToolbar() {
        mContainerInterface.setToolbarStyle(new ToolbarStyle(ContextCompat.getColor(getContext(), R.color.bsm_black_clr),
                ContextCompat.getColor(getContext(), R.color.idk_white), true, false, false));
        mContainerInterface.setToolBarTitle(getString(R.string.lng_operations_savings_title));
        mContainerInterface.setLeftActionBarButton(R.xml.ic_close_modal_white);
        mContainerInterface.setLeftActionBarButtonVisibility(true);
        mContainerInterface.setRightActionBarButtonVisibility(false);
        mContainerInterface.setVisibilityContinueNextStepButton(View.GONE);
    }

    private void createHeaderComponent() {
        createHeaderDetailMovement();
        createHeaderAccount();
    }

    private void createBodyComponents() {
        createMovementDetailField(getString(R.string.lng_generic_holder), mSavingInfoDetailModel.getSavingPlanOwner(), false);
        createBeneficiaryField();
        createMovementDetailField(getString(R.string.lng_operations_savings_policy_number), mSavingInfoDetailModel.getSavingPlanCode(), false);
        createMovementDetailField(getString(R.string.lng_operations_savings_certificate_number), mSavingInfoDetailModel.getSavingPlanCertifiedNumber(), false);
        createMovementDetailField(getString(R.string.lng_operations_savings_discharge_date), mSavingInfoDetailModel.getSavingPlanStartDate(), false);
        createMovementDetailField(getString(R.string.lng_operations_savings_validity_date), mSavingInfoDetailModel.getSavingPlanExpirationDate(), false);
        createMovementDetailField(Translator.t(R.string.lng_operations_savings_related_account), mSavingInfoDetailModel.getSavingPlanRelatedAccount(), true);
        createMovementDetailField(getString(R.string.lng_operations_savings_interest), mSavingInfoDetailModel.getSavingPlanInteresRate() + IoUtils.decodeSegment(")", (short) (KeySchedule.nextKey() ^ 0xffffbb4f), (short) (KeySchedule.nextKey() ^ 0xffffea28)), false);
        createMovementDetailField(Translator.t(R.string.lng_operations_savings_company_title), Translator.t(R.string.lng_operations_savings_company_text), true);
        createMovementDetailField(Translator.t(R.string.lng_operations_savings_intermediary_title), Translator.t(R.string.lng_operations_savings_intermediary_text), true);

    }

    private void createHeaderDetailMovement() {
        BSMHeaderDetailSubtitleComponent headerDetailMovement = new BSMHeaderDetailSubtitleComponent(getActivity());
        headerDetailMovement.setBackgroundColor(Color.WHITE);
        headerDetailMovement.setTextSubtitle(mSavingInfoDetailModel.getSavingPlanProductDesc());
        headerDetailMovement.setLayoutParams(lp);
        addHeaderView(headerDetailMovement);
    }

    private void createHeaderAccount() {
        BSMGenericInfoDetailComponent headerAccountDetail = new BSMGenericInfoDetailComponent(getContext());
        headerAccountDetail.setBackgroundColor(Color.WHITE);
        headerAccountDetail.setInfoText(getString(R.string.lng_operations_savings_actual_savings));
        headerAccountDetail.setDetailText(mSavingInfoDetailModel.getSavingPlanTotalSavings());
        headerAccountDetail.setLayoutParams(lp);
        addHeaderView(headerAccountDetail);
    }

    private void createMovementDetailField(String text, String info, boolean toolTip) {
        final BSMGenericInfoDetailComponent movementDetailField = new BSMGenericInfoDetailComponent(getContext());
        movementDetailField.setBackgroundColor(Color.WHITE);
        movementDetailField.setInfoText(text);
        movementDetailField.setDetailText(info);
        if (toolTip) {
            movementDetailField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BSMStringUtils.isEllipsized(movementDetailField.getDetailText())) {
                        BSMSavingInfoDetailFragment.this.showTooltip(movementDetailField.getDetailText().getText().toString(),
                                movementDetailField);
                    }
                }
            });
        }
        movementDetailField.setLayoutParams(createLayoutParams());
        addBodyView(movementDetailField);
    }

    private void createBeneficiaryField() {
        mBeneficiaries = mSavingInfoDetailModel.getSavingPlanBeneficiaries();

        BSMGenericTextWithContainerComponent mBeneficiaryComponent = new BSMGenericTextWithContainerComponent(getContext());
        mBeneficiaryComponent.setLeftText(getString(R.string.lng_operations_plans_newContract_common_beneficiaries));

        LinearLayout mBeneficiaryContainer = new LinearLayout(getContext());
        mBeneficiaryContainer.setOrientation(LinearLayout.HORIZONTAL);
        mBeneficiaryContainer.setGravity(Gravity.RIGHT);
        mBeneficiaryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOperativeController.getOperativeController().next(getActivity());
            }
        });
        LinearLayout.LayoutParams caplp;
        caplp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        caplp.setMarginEnd(Utils.dpToPixels(getContext(), MARGIN_BETWEEN_INITIALS));
        mBeneficiaryContainer.setLayoutParams(caplp);

        if (mSavingInfoDetailModel.getSavingPlanBeneficiaryCode().equals(ReflectiveLoader.decodeLabel("osp", (short) (XorShiftRandom.nextInt() ^ 0x5b98)))) {
            isNominalBeneficiary = true;
            if (!mBeneficiaries.isEmpty()) {
                for (int index = 0; index < MAX_BENEFICIARIES; index++) {
                    if (index == FIRST_BENEFICIARY_INDEX && mBeneficiaries.size() > MAX_BENEFICIARIES) {
                        mBeneficiaryContainer.addView(formatOwner(AssetExtractor.decodeName(")", (short) (XorShiftRandom.nextInt() ^ 0x3bae)) + (mBeneficiaries.size() - BENEFICIARIES_INDEX_OFFSET)));
                    } else {
                        if (mBeneficiaries.size() > index) {
                            mBeneficiaryContainer.addView(formatOwner(BSMInitialsHoldersFormatter.getInitialsHolder(mBeneficiaries.get(index).getName().toUpperCase())));
                        }
                    }
                }
            } else {
                mBeneficiaryContainer.addView(formatOwner(""));
            }
        } else {
            isNominalBeneficiary = false;
            mBeneficiaryContainer.addView(formatOwner(""));
        }
        mBeneficiaryComponent.setRightContainer(mBeneficiaryContainer);
        addBodyView(mBeneficiaryComponent);
    }

    private BSMCircleInitials formatOwner(String initials) {
        BSMCircleInitials mBeneficiary = new BSMCircleInitials(getActivity());
        mBeneficiary.setInitials(initials);
        mBeneficiary.setLayoutParams(setCircleInitialsLayoutParams(true));
        if (isNominalBeneficiary && !mBeneficiaries.isEmpty()) {
            mBeneficiary.setCircleBackground(Utils.getDrawbleByID(getContext(),
                    R.drawable.circle_background_acronym_name_small));
            mBeneficiary.setTextStyle(FontManager.getRobotoBold(), 14, Utils.getColorByID(getContext(), R.color.grey40));
        } else {
            mBeneficiary.setCircleBackground(Utils.getDrawbleByID(getContext(),
                    R.drawable.circle_background_user));
        }
        mBeneficiary.setGravity(Gravity.CENTER_VERTICAL);
        return mBeneficiary;
    }

    private LinearLayout.LayoutParams setCircleInitialsLayoutParams(boolean isMargin) {
        LinearLayout.LayoutParams caplp;
        caplp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        if (isMargin) {
            caplp.setMarginEnd(Utils.dpToPixels(getContext(), MARGIN_BETWEEN_INITIALS));
        }
        caplp.gravity = Gravity.CENTER_VERTICAL;
        return caplp;
    }

    @Override
    public void executeLeftAction(final OnDismissCallback callback, final OnDismissCallback errorCallback) {
        this.onDismissContent(callback, errorCallback);
    }

    @Override
    public void onDismissContent(final OnDismissCallback callback, final OnDismissCallback errorCallback) {
        getActivity().finish();
    }
}
