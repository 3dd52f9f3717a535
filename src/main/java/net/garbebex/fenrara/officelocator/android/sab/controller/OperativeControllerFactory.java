package net.garbebex.fenrara.officelocator.android.sab.controller;

import static net.garbebex.fenrara.officelocator.android.sab.utils.NavigationUtils.NavigationAnimations.SLIDE_LEFT_TO_RIGHT;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.fenrara.clean.sabadell.api.domains.operations.BaseOperation;

import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;

import net.garbebex.fenrara.android.navigation.callback.BSMOnCreated;
import net.garbebex.fenrara.android.navigation.callback.BSMOnFinished;
import net.garbebex.fenrara.android.navigation.operation.BSMOperationManager;
import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.app.FlavorOperativesHelper;
import net.garbebex.fenrara.officelocator.android.sab.cards.movementdetail.view.CardMovementDetailFragment;
import net.garbebex.fenrara.officelocator.android.sab.cards.movements.view.CardMovementsFragment;
import net.garbebex.fenrara.officelocator.android.sab.model.OperativeBaseModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.accounts.AccountDetailFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.accounts.AccountEditAliasFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.accounts.AccountsListFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.accounts.BSMAccountMovementsFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.accounts.BSMAccountMovementsFragmentNew;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.accounts.movements.AccountMovementDetailFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.accounts.movements.instantcheck.InstantCheckCompaniesListFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.accounts.movements.instantcheck.InstantCheckConditionsFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.accounts.movements.instantcheck.InstantCheckConditionsResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.accounts.movements.instantcheck.InstantCheckFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.accounts.movements.instantcheck.InstantCheckOCRresultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.accounts.movements.instantcheck.InstantCheckResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.accounts.movements.returnbill.AccountMovementReturnBillFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.accounts.movements.returnbill.AccountMovementReturnBillResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.activeManagement.BSMActiveManagementFormContactPreferencesFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.activeManagement.BSMActiveManagementFormResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.activeManagement.BSMActiveManagementFormWizardFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.activeManagement.FormActiveManagementLOPDFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.alias.AliasFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.alias.AliasResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.atmmobile.ATMMobileEnrollmentContractsFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.atmmobile.ATMMobileEnrollmentResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.atmmobile.ATMMobileFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.atmmobile.ATMMobileLastTransactionFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.atmmobile.ATMMobileQRCodeFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.atmmobile.ATMMobileResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.bizum.BizumConfirmationFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.bizum.BizumFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.bizum.BizumResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.block.CardBlockAnimationFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.block.CardBlockFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.block.CardBlockResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.cardactivation.CardActivationFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.cardactivation.CardActivationGeneralConditionsFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.cardactivation.CardActivationResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.cardactivation.CardActivationSpecificConditionsFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.conditions.CardConditionsChangePaymentModeFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.conditions.CardConditionsFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.conditions.CardConditionsResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.creditlimit.CardLimitFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.creditlimit.CardLimitResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.creditsplit.CardCreditSplitFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.creditsplit.CardCreditSplitPeriodsFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.creditsplit.CardCreditSplitResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.instantcash.CardInstantCashFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.instantcash.CardInstantCashInfoFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.instantcash.CardInstantCashResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.instantmoney.InstantMoneyActivationFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.instantmoney.InstantMoneyActivationResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.instantmoney.InstantMoneyFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.instantmoney.InstantMoneyInfoFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.instantmoney.InstantMoneyResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.MobileTopUpFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.mobiletopup.MobileTopUpResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.prepaidreload.CardPrepaidReloadFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.prepaidreload.CardPrepaidReloadResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.profiles.CardProfilesFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.profiles.CardProfilesResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.recoverypin.CardRecoveryPinResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.changepin.ChangePinFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.changepin.ChangePinResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.AlertsContractFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.SecondKeyCustomButtonFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.SecondKeyFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.contact.preferences.AgentSettingsFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.contracts.ContractsFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.directdebit.DirectDebitDetailFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.directdebit.DirectDebitListFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.directdebit.DirectDebitModifyFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.directdebit.DirectDebitResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.errorclicktocall.BSMErrorClickToCallFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.fingerprint.FingerprintActivationFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.fingerprint.FingerprintOperativeModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.fingerprint.FingerprintResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.insurance.InsuranceAndProtectionTabFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.SecondKeyCustomFieldsFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.cancellation.CancellationFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.cancellation.CancellationResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.FundMovementsFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.FundsContractIICClassFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.FundsContractIICFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.FundsContractIICHoldersFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.FundsFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.fundtransfer.FundTransferConfirmationFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.fundtransfer.FundTransferContractIicFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.fundtransfer.FundTransferFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.fundtransfer.FundTransferOperativeModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.fundtransfer.FundTransferResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.refund.RefundConfirmationFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.refund.RefundFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.refund.RefundResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.saving.BSMSavingBeneficiaryInfoFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.saving.BSMSavingInfoDetailFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.saving.BSMSavingListFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.saving.BSMSavingMovementDetailFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.saving.BSMSavingMovementsListFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.subscription.SubscriptionContractIicFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.subscription.SubscriptionDetailDataFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.subscription.SubscriptionOperativeModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.subscription.SubscriptionResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.subscription.SubscriptionSelectFundFrangment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.MessagingDetailFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.MessagingFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.mydevice.MyDeviceManagementFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.mydevice.MyDeviceManagementResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.register.MessagingRegisterConditionsFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.register.MessagingRegisterFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.register.MessagingRegisterResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.wizard.PushWizardResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.movements.split.MovementSplitFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.movements.split.MovementSplitPeriodFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.movements.split.MovementSplitResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.paymentticket.PaymentTicketFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.pin.PinResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.pin.PinSmsFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.pin.change.PinChangeKeyboardFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.pin.change.PinChangeWelcomeFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.pin.recovery.PinRecoveryDNIFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.pin.recovery.PinRecoveryPANFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.profile.EditContactDataFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.profile.EditProfileFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.profile.EditProfileResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.risk.RiskRecordsDetailFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.risk.RiskRecordsFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.thirdParty.add.BSMADDSecondKeyFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.tpv.TpvConfirmationFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.tpv.TpvFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.tpv.TpvRefundListFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.tpv.TpvResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.tpv.TpvStatusFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.tpv.query.TpvFilterFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.tpv.query.TpvOperationsListFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.BeneficiaryEditFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.BeneficiaryEditFragmentNew;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.BeneficiaryEditResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.BeneficiaryFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.BeneficiarySaveDataFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.LastTransfersFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.TransferCommissionsFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.TransferDeliveryPeriodsInfoFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.card.CardTransferConfirmationFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.card.CardTransferFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.card.CardTransferNewCardFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.card.CardTransferResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.card.CardTransferWizardFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.international.TransferInternationalBICFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.international.TransferInternationalConfigurationFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.international.TransferInternationalFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.international.TransferInternationalResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.national.TransferNationalFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.national.TransferNationalNotifyFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.national.TransferNationalNotifyResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.national.TransferNationalPeriodicalTransfersFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.national.TransferNationalPeriodicalTransfersResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.national.TransferNationalResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.own.OwnTransferFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.own.OwnTransferResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.tocard.TransferToCardFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.tocard.TransferToCardResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.updateDNI.BSMUpdateDNIWizardFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.updateDNI.BSMUpdateDNIWizardPreviousInformationFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.updateDNI.BSMUpdateDNIWizardResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.votedelegation.SecondKeyBSMComponentsFieldsFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.votedelegation.VoteDelegationHeadlineFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.votedelegation.VoteDelegationInfoFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.votedelegation.VoteDelegationPersonFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.votedelegation.VoteDelegationResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.vtpc.VTPC2EnrollmentFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.vtpc.VTPC2EnrollmentPhoneFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.vtpc.VTPC2EnrollmentResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.vtpc.VTPCAlreadyActivatedFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.launcher.login.SecondLoginFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.updateemail.UpdateEmailFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.updateemail.UpdateEmailResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.vtpc.enrollmentassistant.VtpcEnrollmentAssistantResultFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.vtpc.enrollmentassistant.tpctovtpc.TpcToVtpc1Fragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.vtpc.enrollmentassistant.tpctovtpc.TpcToVtpc1LaterFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.vtpc.enrollmentassistant.tpctovtpc.TpcToVtpc1PhoneFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.vtpc.enrollmentassistant.tpctovtpc.TpcToVtpc1PhoneUpdateFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.vtpc.enrollmentassistant.vtpc1tovtpc1.Vtpc1ToVtpc1Fragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.vtpc.enrollmentassistant.vtpc1tovtpc1.Vtpc1ToVtpc1MenuFragment;
import net.garbebex.fenrara.officelocator.android.sab.ui.vtpc.enrollmentassistant.vtpc2tovtpc1.Vtpc2ToVtpc1Fragment;
import net.garbebex.fenrara.officelocator.android.sab.utils.NavigationUtils;

public class OperativeControllerFactory {

    public static OperativeController createOperativeController(int sessionKey) {
        OperativeController operativeController = new OperativeController(sessionKey);
        FlavorOperativesHelper flavorHelper = new FlavorOperativesHelper();
        flavorHelper.setDefaultBackToHome(operativeController);
        return operativeController;
    }

    public static OperativeController createAccountDetail(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(AccountDetailFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController createAccountEditAlias(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(AccountEditAliasFragment.class)
                        .canGoBack(true)
                        .setHasCustomAnimations(SLIDE_LEFT_TO_RIGHT));
        return operativeController;
    }

    public static OperativeController createAccountMovements(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .backToHomeStep(Step.fragment(BSMAccountMovementsFragment.class))
                .addStep(Step.fragment(BSMAccountMovementsFragment.class).canGoBack(true));
        return operativeController;
    }
        public static OperativeController createAccountMovementsNew(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .backToHomeStep(Step.fragment(BSMAccountMovementsFragmentNew.class))
                .addStep(Step.fragment(BSMAccountMovementsFragmentNew.class).canGoBack(true));
        return operativeController;
    }
    
    public static OperativeController createAccountDetailMovements(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(AccountMovementDetailFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController createAccountDetailMovementsOptionB(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(AccountMovementDetailFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController createChangeAlias(final Class backToHomeFragment, int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .backToHomeStep(Step.fragment(backToHomeFragment))
                .addStep(Step.fragment(AliasFragment.class).canGoBack(true))
                .addStep(Step.fragment(AliasResultFragment.class).canGoBack(false).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createMovementSplit(int sessionKey, final OperativeBaseModel operativeModel) {

        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .backToHomeStep(Step.fragment(AccountMovementDetailFragment.class))
                .addStep(Step.fragment(MovementSplitFragment.class).canGoBack(true))
                .addStep(Step.fragment(MovementSplitPeriodFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(MovementSplitResultFragment.class).canGoBack(false).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createATMMobile(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_ATMMobile_title);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(ATMMobileFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(ATMMobileResultFragment.class).canGoBack(false).setHasResult(true))
                .addStep(Step.fragment(ATMMobileQRCodeFragment.class).canGoBack(false).setHasResult(true));
        return operativeController;
    }

    public static OperativeController createATMMobileEnrollment(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_ATMMobile_enrollment_title);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(ATMMobileEnrollmentContractsFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(ATMMobileEnrollmentResultFragment.class).canGoBack(false).setHasResult(true));
        return operativeController;
    }

    public static OperativeController createATMMobileLastTransaction(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_ATMMobile_enrollment_title);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(ATMMobileLastTransactionFragment.class).canGoBack(true))
                .addStep(Step.fragment(ATMMobileQRCodeFragment.class).canGoBack(true).setHasResult(true));
        return operativeController;
    }

    public static OperativeController createChangePin(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_changepin_title);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(ChangePinFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(ChangePinResultFragment.class).canGoBack(false).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createCardActivation(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_cards_activation_title);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(CardActivationFragment.class).canGoBack(true))
                .addStep(Step.fragment(CardActivationGeneralConditionsFragment.class).canGoBack(true))
                .addStep(Step.fragment(CardActivationSpecificConditionsFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(CardActivationResultFragment.class).canGoBack(false).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createCardBlock(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_cardblock_title);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(CardBlockFragment.class).canGoBack(true))
                .addStep(Step.fragment(CardBlockAnimationFragment.class).canGoBack(true))
                .addStep(Step.fragment(CardBlockResultFragment.class).canGoBack(false).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createCardConditions(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_cards_paymentConditions_title);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(CardConditionsFragment.class).canGoBack(true))
                .addStep(Step.fragment(CardConditionsChangePaymentModeFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(CardConditionsResultFragment.class).canGoBack(false).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createCardLimit(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_cards_increaseLimit_title);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(CardLimitFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(CardLimitResultFragment.class).canGoBack(false).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createCardRecoveryPin(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_cards_pinRecovery_title);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(CardRecoveryPinResultFragment.class).canGoBack(false).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createCardPrepaidReload(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_cards_prepaidReload_title);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(CardPrepaidReloadFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(CardPrepaidReloadResultFragment.class).canGoBack(false).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createCardProfiles(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_cards_profiles_title);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(CardProfilesFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(CardProfilesResultFragment.class).canGoBack(false).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createBizumOperative(Class destination, int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .backToHomeStep(Step.fragment(destination));
        operativeController.model(operativeModel)
                .addStep(Step.fragment(BizumFragment.class).canGoBack(true));
        operativeController.model(operativeModel)
                .addStep(Step.fragment(BizumConfirmationFragment.class).canGoBack(true),true);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true));
        operativeController.model(operativeModel)
                .addStep(Step.fragment(BizumResultFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController createCardNfcSignupUnsubscribe(int sessionKey, final OperativeBaseModel operativeModel, boolean isActivation) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        if(isActivation) {
            operativeModel.setTitle(R.string.lng_operations_cards_activation_title);
        } else {
            operativeModel.setTitle(R.string.lng_operations_cards_deactivation_deactivate);
        }

        final FlavorOperativesHelper flavorHelper = new FlavorOperativesHelper();
        flavorHelper.setCardNfcSignupUnsubscribeSteps(operativeModel, operativeController);

        return operativeController;
    }

    public static OperativeController createContracts(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_generic_contractSelection);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(ContractsFragment.class)
                        .canGoBack(false).setHasResult(false));
        return operativeController;
    }

    public static OperativeController createInstantCash(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_generic_instantCash);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(CardInstantCashFragment.class).canGoBack(true))
                .addStep(Step.fragment(CardInstantCashInfoFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(CardInstantCashResultFragment.class).canGoBack(false).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createFundMovements(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_plans_movementsQuery);
        operativeController.model(operativeModel)
                .backToHomeStep(Step.fragment(FundsFragment.class))
                .addStep(Step.fragment(FundMovementsFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController createEditUserProfile(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_profile_editProfile_genericTitle);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(EditProfileFragment.class).canGoBack(true), true)
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true).setHasCustomAnimations(SLIDE_LEFT_TO_RIGHT))
                .addStep(Step.fragment(EditProfileResultFragment.class).canGoBack(true).setHasCustomAnimations(SLIDE_LEFT_TO_RIGHT));
        return operativeController;
    }

    public static OperativeController createEditUserDataProfile(int sessionKey, OperativeBaseModel operativeModel, boolean sendTitle) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        Step step = Step.fragment(EditContactDataFragment.class).canGoBack(true);
        if(sendTitle) {
            step.setHasCustomAnimations(SLIDE_LEFT_TO_RIGHT);
        }
        operativeController.model(operativeModel).addStep(step);
        return operativeController;
    }

    public static OperativeController createActiveManagementConditions(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);

        operativeController.model(operativeModel)
                .addStep(Step.fragment(FormActiveManagementLOPDFragment.class)
                        .canGoBack(true)
                        .setHasCustomAnimations(SLIDE_LEFT_TO_RIGHT));
        return operativeController;
    }

    public static OperativeController createFundsIicContract(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_plans_movementsQuery);
        operativeController.model(operativeModel)
                .backToHomeStep(Step.fragment(FundsContractIICFragment.class))
                .addStep(Step.fragment(FundsContractIICHoldersFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController createFundsIicClass(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_plans_movementsQuery);
        operativeController.model(operativeModel)
                .backToHomeStep(Step.fragment(FundsContractIICFragment.class))
                .addStep(Step.fragment(FundsContractIICClassFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController createSubscriptionOperativeController(Class destination, int sessionKey, final OperativeBaseModel operativeModel) {

        final OperativeController operativeController = createOperativeController(sessionKey);

        operativeController.model(operativeModel)
                .backToHomeStep(Step.fragment(destination));
        if (!((SubscriptionOperativeModel)operativeModel).isFromMovements()){ //si es desde movimientos, no va
            operativeController.model(operativeModel)
                    .addStep(Step.fragment(SubscriptionSelectFundFrangment.class).canGoBack(true));
        }
        operativeController.model(operativeModel)
                .addStep(Step.fragment(SubscriptionContractIicFragment.class).canGoBack(true))
                .addStep(Step.fragment(SubscriptionDetailDataFragment.class).canGoBack(true), true)
                .addStep(Step.fragment(SecondKeyCustomButtonFragment.class).canGoBack(true))
                .addStep(Step.fragment(SubscriptionResultFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController createRefundOperativeController(Class destination, int sessionKey, final OperativeBaseModel operativeModel) {

        final OperativeController operativeController = createOperativeController(sessionKey);

        operativeController.model(operativeModel)
                .backToHomeStep(Step.fragment(destination))
                .addStep(Step.fragment(RefundFragment.class).canGoBack(true))
                .addStep(Step.fragment(RefundConfirmationFragment.class).canGoBack(true), true)
                .addStep(Step.fragment(SecondKeyCustomFieldsFragment.class).canGoBack(true))
                .addStep(Step.fragment(RefundResultFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController createFundTransferOperativeController(Class destination, int sessionKey, final OperativeBaseModel operativeModel) {

        final OperativeController operativeController = createOperativeController(sessionKey);

        operativeController
                .model(operativeModel)
                .backToHomeStep(Step.fragment(destination))
        ;

        if (((FundTransferOperativeModel) operativeModel).isNewFund()) {
            operativeController.model(operativeModel)
                    .addStep(Step.fragment(FundTransferFragment.class)
                            .canGoBack(true));
        }
        operativeController.addStep(Step.fragment(FundTransferContractIicFragment.class).canGoBack(true))
                .addStep(Step.fragment(FundTransferConfirmationFragment.class).canGoBack(true), true)
                .addStep(Step.fragment(SecondKeyCustomFieldsFragment.class).canGoBack(true))
                .addStep(Step.fragment(FundTransferResultFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController createInvestmentFundsSubscriptionCancellationOperativeController(Class destination, int sessionKey, final OperativeBaseModel operativeModel) {

        final OperativeController operativeController = createOperativeController(sessionKey);

        operativeController
                .model(operativeModel)
                .backToHomeStep(Step.fragment(destination))
                .addStep(Step.fragment(CancellationFragment.class).canGoBack(true), true)
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(CancellationResultFragment.class).canGoBack(true))
        ;

        return operativeController;
    }

    public static OperativeController createCreditSplit(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_cards_split_title);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(CardCreditSplitFragment.class).canGoBack(true))
                .addStep(Step.fragment(CardCreditSplitPeriodsFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(CardCreditSplitResultFragment.class).canGoBack(false).setHasResult(true));
        return operativeController;
    }

    public static OperativeController createAccountMovementReturnBill(int sessionKey, final OperativeBaseModel operativeModel) {

        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(AccountMovementReturnBillFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(AccountMovementReturnBillResultFragment.class).canGoBack(false).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createOwnTransfer(int sessionKey, final OperativeBaseModel operativeModel) {
        operativeModel.setTitle(R.string.lng_operations_accounts_ownTransfer_title);

        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(OwnTransferFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(OwnTransferResultFragment.class).canGoBack(false).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createRiskRecords(int sessionKey, final OperativeBaseModel operativeModel) {
        operativeModel.setTitle(R.string.lng_operations_risk_title);

        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(RiskRecordsFragment.class).canGoBack(true))
                .addStep(Step.fragment(RiskRecordsDetailFragment.class).canGoBack(true));

        return operativeController;
    }

    public static OperativeController createTransferBeneficiaries(final Class backToHomeFragment, int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .backToHomeStep(Step.fragment(backToHomeFragment))
                .addStep(Step.fragment(BeneficiaryFragment.class).canGoBack(true))
                .addStep(Step.fragment(BeneficiaryEditFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController createTransferBeneficiariesNew(final Class backToHomeFragment, int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .backToHomeStep(Step.fragment(backToHomeFragment))
                .addStep(Step.fragment(BeneficiaryFragment.class).canGoBack(true))
                .addStep(Step.fragment(BeneficiaryEditFragmentNew.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(BeneficiaryEditResultFragment.class).canGoBack(true).setHasResult(true));
        return operativeController;
    }

    public static OperativeController createTransferInternational(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_accounts_accountMovements_footerMenu_option1_item3);

        operativeController.model(operativeModel)
                .addStep(Step.fragment(TransferInternationalFragment.class).canGoBack(true))
                .addStep(Step.fragment(TransferInternationalConfigurationFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(TransferInternationalResultFragment.class).canGoBack(true).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createTransferInternationalBIC(int sessionKey, OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);

        operativeController.model(operativeModel)
                .backToHomeStep(Step.fragment(TransferInternationalConfigurationFragment.class))
                .addStep(Step.fragment(TransferInternationalBICFragment.class).canGoBack(true));

        return operativeController;
    }

    public static OperativeController createTransferLast(final Class backToHomeFragment, int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .backToHomeStep(Step.fragment(backToHomeFragment))
                .addStep(Step.fragment(LastTransfersFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController createTransferNational(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(TransferNationalFragment.class).canGoBack(true), true)
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(TransferNationalResultFragment.class).canGoBack(true).setHasResult(true));
        return operativeController;
    }

    public static OperativeController createTransferCommissions(final Class backToHomeFragment, int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .backToHomeStep(Step.fragment(backToHomeFragment))
                .addStep(Step.fragment(TransferCommissionsFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController createTransferNationalNotify(int sessionKey, final OperativeBaseModel operativeModel) {

        final OperativeController operativeController = createOperativeController(sessionKey);
        BSMOperationManager operationManager = BSMOperationManager.getInstance();
        // Decode the obfuscated operation key character by character
        short seed = (short) (XorShiftRandom.seed() ^ 0x2a);
        short offset = (short) (XorShiftRandom.seed() ^ 0x91a);
        int[] codes = new int["MMAI)I\u0007>BD64>!?B7A5:8".length()];
        CharCursor cursor = new CharCursor("MMAI)I\u0007>BD64>!?B7A5:8");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            codes[length] = codec.toChar(seed + length + codec.toValue(ch) - offset);
            length++;
        }
        operationManager.open(new String(codes, 0, length), new BSMOnCreated() {
            @Override
            public void run(Object data, Object destination, BSMOnCreated.BSMCreatedResultCode resultCode) {

                operativeModel.setTitle(R.string.lng_operations_transfer_national_title);

                operativeController.model(operativeModel)
                        .backToHomeStep(Step.fragment(destination.getClass()))
                        .addStep(Step.fragment(TransferNationalNotifyFragment.class).canGoBack(true))
                        .addStep(Step.fragment(TransferNationalNotifyResultFragment.class).canGoBack(false).setHasResult(true));
            }
        }, new BSMOnFinished() {
            @Override
            public void run(Object data, BSMOnFinished.BSMFinishedResultCode resultCode) {

            }
        });
        return operativeController;
    }

    public static OperativeController createTransferNationalPeriodicalTransfers(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_transfer_periodicTransfer);

        operativeController.model(operativeModel)
                .backToHomeStep(Step.fragment(TransferNationalResultFragment.class))
                .addStep(Step.fragment(TransferNationalPeriodicalTransfersFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(TransferNationalPeriodicalTransfersResultFragment.class).canGoBack(false).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createTransferSaveBeneficiaryData(final Class backToHomeFragment, int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .backToHomeStep(Step.fragment(backToHomeFragment))
                .addStep(Step.fragment(BeneficiarySaveDataFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController createTransferToCard(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);

        operativeController.model(operativeModel)
                .addStep(Step.fragment(TransferToCardFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(TransferToCardResultFragment.class).canGoBack(false).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createTransferToCardWithAccount(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);

        operativeController.model(operativeModel)
                .addStep(Step.fragment(AccountsListFragment.class).canGoBack(true))
                .addStep(Step.fragment(TransferToCardFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(TransferToCardResultFragment.class).canGoBack(false).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createTpv(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_tpv_title_android);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(TpvFragment.class).canGoBack(true))
                .addStep(Step.fragment(TpvRefundListFragment.class).canGoBack(true))
                .addStep(Step.fragment(TpvConfirmationFragment.class).canGoBack(true))
                .addStep(Step.fragment(TpvStatusFragment.class).canGoBack(false))
                .addStep(Step.fragment(TpvResultFragment.class).canGoBack(false));
        return operativeController;
    }

    public static OperativeController createTpvQuery(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_tpv_queryOperations);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(TpvFilterFragment.class).canGoBack(true))
                .addStep(Step.fragment(TpvOperationsListFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController createUpdateEmail(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_updateEmail_title);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(UpdateEmailFragment.class).canGoBack(true))
                .addStep(Step.fragment(UpdateEmailResultFragment.class).canGoBack(false).setHasResult(true));
        return operativeController;
    }

    public static OperativeController createUpdateDNI(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(BSMUpdateDNIWizardFragment.class).canGoBack(true), true)
                .addStep(Step.fragment(BSMUpdateDNIWizardPreviousInformationFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(BSMUpdateDNIWizardResultFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController createVTPC1AlreadyEnrolled(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        BSMOperationManager.getInstance().open(AssetExtractor.decode("AC9C%G\u0007@FJ>>J/OTKWMTT", (short) (XorShiftRandom.seed() ^ 0x6f76)), new BSMOnCreated() {
            @Override
            public void run(Object data, Object destination, BSMOnCreated.BSMCreatedResultCode resultCode) {

                operativeModel.setTitle(R.string.lng_operations_VTPC_enrollment_title);
                operativeController.model(operativeModel);
                operativeController.backToHomeStep(Step.fragment(destination.getClass()))
                        .addStep(Step.fragment(VTPCAlreadyActivatedFragment.class).canGoBack(true))
                        .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(false).setHasResult(true));

            }
        }, new BSMOnFinished() {
            @Override
            public void run(Object data, BSMOnFinished.BSMFinishedResultCode resultCode) {

            }
        });
        return operativeController;
    }

    public static OperativeController createVTPC2AlreadyEnrolled(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        BSMOperationManager operationManager = BSMOperationManager.getInstance();
        // Decode the obfuscated operation key character by character
        short seed = (short) (RandomMixer.value() ^ 0xffffdae4);
        int[] codes = new int["ll`hHh&]acUS]@^aV`TYW".length()];
        CharCursor cursor = new CharCursor("ll`hHh&]acUS]@^aV`TYW");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Codec codec = Codec.of(ch);
            codes[length] = codec.toChar(seed + length + codec.toValue(ch));
            length++;
        }
        operationManager.open(new String(codes, 0, length), new BSMOnCreated() {
            @Override
            public void run(Object data, Object destination, BSMOnCreated.BSMCreatedResultCode resultCode) {

                operativeModel.setTitle(R.string.lng_operations_VTPC2_enrollment_title);
                operativeController.model(operativeModel);
                operativeController.backToHomeStep(Step.fragment(destination.getClass()))
                        .addStep(Step.fragment(VTPCAlreadyActivatedFragment.class).canGoBack(true))
                        .addStep(Step.fragment(VTPC2EnrollmentPhoneFragment.class).canGoBack(true))
                        .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                        .addStep(Step.fragment(VTPC2EnrollmentResultFragment.class).canGoBack(false).setHasResult(true));

            }
        }, new BSMOnFinished() {
            @Override
            public void run(Object data, BSMOnFinished.BSMFinishedResultCode resultCode) {

            }
        });
        return operativeController;
    }

    public static OperativeController createTPCToVTPC1EnrollmentAssistant(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_VTPC_assistant_VTPC1Migration_digitalSignature);

        operativeController.model(operativeModel)
                .backToHomeStep(createStepFinishActivity())
                .addStep(Step.fragment(TpcToVtpc1Fragment.class).canGoBack(true).setHasCustomAnimations(SLIDE_LEFT_TO_RIGHT))
                .addStep(Step.fragment(TpcToVtpc1PhoneUpdateFragment.class).canGoBack(true))
                .addStep(Step.fragment(TpcToVtpc1PhoneFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(VtpcEnrollmentAssistantResultFragment.class).canGoBack(true).setHasResult(true));
        return operativeController;
    }

    public static OperativeController createTPCToVTPC1EnrollmentAssistant03(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_VTPC_assistant_VTPC1Migration_digitalSignature);

        operativeController.model(operativeModel)
                .backToHomeStep(createStepFinishActivity())
                .addStep(Step.fragment(TpcToVtpc1Fragment.class).canGoBack(true).setHasCustomAnimations(SLIDE_LEFT_TO_RIGHT))
                .addStep(Step.fragment(SecondLoginFragment.class).canGoBack(true))
                .addStep(Step.fragment(TpcToVtpc1Fragment.class))
                .addStep(Step.fragment(TpcToVtpc1PhoneUpdateFragment.class).canGoBack(true))
                .addStep(Step.fragment(TpcToVtpc1PhoneFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(VtpcEnrollmentAssistantResultFragment.class).canGoBack(true).setHasResult(true));
        return operativeController;
    }

    public static OperativeController createTPCToVTPC1EnrollmentAssistant05(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_VTPC_assistant_VTPC1Migration_digitalSignature);

        operativeController.model(operativeModel)
                .backToHomeStep(createStepFinishActivity())
                .addStep(Step.fragment(TpcToVtpc1Fragment.class).canGoBack(true).setHasCustomAnimations(SLIDE_LEFT_TO_RIGHT))
                .addStep(Step.fragment(SecondLoginFragment.class).canGoBack(true))
                .addStep(Step.fragment(TpcToVtpc1Fragment.class))
                .addStep(Step.fragment(TpcToVtpc1PhoneUpdateFragment.class).canGoBack(true))
                .addStep(Step.fragment(TpcToVtpc1PhoneFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(VtpcEnrollmentAssistantResultFragment.class).canGoBack(true).setHasResult(true));
        return operativeController;
    }

    public static OperativeController createTPCToVTPC1LaterEnrollmentAssistant(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_VTPC_assistant_VTPC1Migration_digitalSignature);

        operativeController.model(operativeModel)
                .backToHomeStep(Step.fragment(TpcToVtpc1Fragment.class))
                .addStep(Step.fragment(TpcToVtpc1LaterFragment.class).canGoBack(true).setHasCustomAnimations(SLIDE_LEFT_TO_RIGHT));
        return operativeController;
    }

    public static OperativeController createVTPC2ToVTPC1EnrollmentAssistant(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_VTPC_assistant_VTPC1Migration_digitalSignature);

        operativeController.model(operativeModel)
                .backToHomeStep(createStepFinishActivity())
                .addStep(Step.fragment(Vtpc2ToVtpc1Fragment.class).canGoBack(true).setHasCustomAnimations(SLIDE_LEFT_TO_RIGHT))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(VtpcEnrollmentAssistantResultFragment.class).canGoBack(true).setHasResult(true));
        return operativeController;
    }

    public static OperativeController createVTPC1WithoutInscriptionSeedInOtherDeviceEnrollmentAssistant(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_VTPC_assistant_VTPC1Migration_digitalSignature);

        operativeController.model(operativeModel)
                .backToHomeStep(createStepFinishActivity())
                .addStep(Step.fragment(Vtpc1ToVtpc1Fragment.class).canGoBack(true).setHasCustomAnimations(SLIDE_LEFT_TO_RIGHT))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(VtpcEnrollmentAssistantResultFragment.class).canGoBack(true).setHasResult(true));
        return operativeController;
    }

    public static OperativeController createVTPC1WithoutInscriptionSeedInOtherDeviceEnrollmentAssistant1(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_VTPC_assistant_VTPC1Migration_digitalSignature);

        operativeController.model(operativeModel)
                .backToHomeStep(createStepFinishActivity())
                .addStep(Step.fragment(Vtpc1ToVtpc1MenuFragment.class).canGoBack(true).setHasCustomAnimations(SLIDE_LEFT_TO_RIGHT))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(VtpcEnrollmentAssistantResultFragment.class).canGoBack(true).setHasResult(true));
        return operativeController;
    }

    public static OperativeController createVTPCPasswordGeneration(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_VTPC_VTPCCode);

        operativeController.model(operativeModel)
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(false).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createVTPC2Enrollment(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        BSMOperationManager.getInstance().open(AssetExtractor.unmask("zznvVv4koqcakNlodnbge", (short) (XorShiftRandom.seed() ^ 0x15c)), new BSMOnCreated() {
            @Override
            public void run(Object data, Object destination, BSMOnCreated.BSMCreatedResultCode resultCode) {

                operativeModel.setTitle(R.string.lng_operations_VTPC2_enrollment_title);
                operativeController.model(operativeModel)
                        .backToHomeStep(Step.fragment(destination.getClass()))
                        .addStep(Step.fragment(VTPC2EnrollmentFragment.class).canGoBack(true))
                        .addStep(Step.fragment(VTPC2EnrollmentPhoneFragment.class).canGoBack(true))
                        .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                        .addStep(Step.fragment(VTPC2EnrollmentResultFragment.class).canGoBack(false).setHasResult(true));
            }
        }, new BSMOnFinished() {
            @Override
            public void run(Object data, BSMOnFinished.BSMFinishedResultCode resultCode) {
            }
        });

        return operativeController;
    }

    public static OperativeController createMessaging(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_messaging_title);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(MessagingFragment.class).canGoBack(true))
                .addStep(Step.fragment(MessagingDetailFragment.class).canGoBack(true));

        return operativeController;
    }

    public static OperativeController createSavingList(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(BSMSavingListFragment.class).canGoBack(true).setHasCustomAnimations(SLIDE_LEFT_TO_RIGHT))
                .addStep(Step.fragment(BSMSavingMovementsListFragment.class).canGoBack(true));

        return operativeController;
    }

    public static OperativeController createSavingMovementDetail(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(BSMSavingMovementDetailFragment.class).canGoBack(true));

        return operativeController;
    }

    public static OperativeController createSavingInfoDetail(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(BSMSavingInfoDetailFragment.class).canGoBack(true))
                .addStep(Step.fragment(BSMSavingBeneficiaryInfoFragment.class).canGoBack(true));

        return operativeController;
    }

    public static OperativeController createSaveAlertsWithSignature(int sessionKey, final OperativeBaseModel operativeModel, final boolean finishActivity) {
        final OperativeController operativeController = createOperativeController(sessionKey);

        operativeModel.setTitle(R.string.lng_operations_inbox_notificationsTitle);

        operativeController.model(operativeModel)
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true).setHasCustomAnimations(SLIDE_LEFT_TO_RIGHT))
                .addStep(Step.fragment(PushWizardResultFragment.class).canGoBack(false).setHasResult(false));

        if (finishActivity) {
            operativeController.backToHomeStep(createStepFinishActivity());
        }

        return operativeController;
    }

    public static OperativeController createMyDeviceManagement(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_messagingEnrollment_title);
        operativeController.model(operativeModel)
                .backToHomeStep(Step.fragment(MessagingFragment.class))
                .addStep(Step.fragment(MyDeviceManagementFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(MyDeviceManagementResultFragment.class).canGoBack(false).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createMessagingRegister(int sessionKey, final OperativeBaseModel operativeModel, Class siblingId) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_messaging_configuration_registerMessageService_title);

        Step backToHomeStep = Step.fragment(siblingId);
        operativeController.model(operativeModel)
                .backToHomeStep(backToHomeStep)
                .addStep(Step.fragment(MessagingRegisterFragment.class).canGoBack(true))
                .addStep(Step.fragment(MessagingRegisterConditionsFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(MessagingRegisterResultFragment.class).canGoBack(false).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createPinRecovery(int sessionKey, final OperativeBaseModel operativeModel, final Class destination) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .backToHomeStep(Step.fragment(destination))
                .addStep(Step.fragment(PinRecoveryDNIFragment.class).canGoBack(true))
                .addStep(Step.fragment(PinRecoveryPANFragment.class).canGoBack(true))
                .addStep(Step.fragment(PinSmsFragment.class).canGoBack(true))
                .addStep(Step.fragment(PinResultFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController createPinChange(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(PinChangeWelcomeFragment.class).canGoBack(true))
                .addStep(Step.fragment(PinChangeKeyboardFragment.class).canGoBack(true))
                .addStep(Step.fragment(PinChangeKeyboardFragment.class).canGoBack(true))
                .addStep(Step.fragment(PinResultFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController createPushWizardRegister(int sessionKey, final OperativeBaseModel operativeModel, Class siblingId) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_operations_messaging_configuration_registerMessageService_title);

        Step backToHomeStep = Step.fragment(siblingId);
        operativeController.model(operativeModel)
                .backToHomeStep(backToHomeStep)
                .addStep(Step.fragment(MessagingRegisterFragment.class).canGoBack(true))
                .addStep(Step.fragment(MessagingRegisterConditionsFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(MessagingRegisterResultFragment.class).canGoBack(false).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createMobileTopUp(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(MobileTopUpFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(MobileTopUpResultFragment.class).canGoBack(true).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createInstantMoney(int sessionKey, final OperativeBaseModel operativeModel, BaseOperation serviceResponse) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_generic_instantMoney);

        operativeController.model(operativeModel, serviceResponse)
                .addStep(Step.fragment(InstantMoneyFragment.class).canGoBack(true))
                .addStep(Step.fragment(InstantMoneyInfoFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(InstantMoneyResultFragment.class).canGoBack(true).setHasResult(true));

        return operativeController;
    }

    public static OperativeController createInstantMoneyActivation(int sessionKey, final OperativeBaseModel operativeModel) {

        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeModel.setTitle(R.string.lng_generic_instantMoney);

        operativeController.model(operativeModel)
                .backToHomeStep(Step.fragment(InstantMoneyResultFragment.class))
                .addStep(Step.fragment(InstantMoneyActivationFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(InstantMoneyActivationResultFragment.class).canGoBack(false).setHasResult(true));
        return operativeController;
    }

    public static OperativeController createDirectDebt(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);

        operativeController.model(operativeModel)
                .addStep(Step.fragment(DirectDebitListFragment.class).canGoBack(true))
                .addStep(Step.fragment(DirectDebitDetailFragment.class).canGoBack(true))
                .addStep(Step.fragment(DirectDebitModifyFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(DirectDebitResultFragment.class).canGoBack(false).setHasResult(true));
        return operativeController;
    }

    public static OperativeController createPreInstantCheck(int sessionKey, final OperativeBaseModel operativeModel) {
        operativeModel.setTitle(R.string.lng_operations_instantCheck_title);
        final OperativeController operativeController = createOperativeController(sessionKey);

        operativeController.model(operativeModel)
                .addStep(Step.fragment(InstantCheckCompaniesListFragment.class).canGoBack(true))
                .addStep(Step.fragment(InstantCheckConditionsFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true))
                .addStep(Step.fragment(InstantCheckConditionsResultFragment.class).canGoBack(false).setHasResult(true));
        return operativeController;
    }

    public static OperativeController createInstantCheck(int sessionKey, final OperativeBaseModel operativeModel) {
        operativeModel.setTitle(R.string.lng_operations_instantCheck_title);
        final OperativeController operativeController = createOperativeController(sessionKey);

        operativeController.model(operativeModel)
                .addStep(Step.fragment(InstantCheckFragment.class).canGoBack(true))
                .addStep(Step.fragment(InstantCheckOCRresultFragment.class).canGoBack(true))
                .addStep(Step.fragment(InstantCheckResultFragment.class).canGoBack(false));
        return operativeController;
    }

    public static OperativeController createCardMovements(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);

        operativeController.model(operativeModel)
                .addStep(Step.fragment(CardMovementsFragment.class).canGoBack(true))
                .addStep(Step.fragment(CardMovementDetailFragment.class).canGoBack(true));
        return operativeController;
    }


    public static OperativeController createCardMovementsDetail(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(CardMovementDetailFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController createCardMovementsDetailOptionB(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(CardMovementDetailFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController createAlertsContracts(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(AlertsContractFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController simpleOperative(Class fragment, OperativeBaseModel model, int sessionNumber) {
        if (model == null) {
            model = new OperativeBaseModel();
        }
        final OperativeController operativeController = createOperativeController(sessionNumber);
        operativeController.model(model)
                .addStep(Step.fragment(fragment).canGoBack(true));
        return operativeController;

    }

    public static OperativeController createTransferDeliveryPeriodsInfo(int sessionKey, OperativeBaseModel model) {
        final OperativeController operativeController = createOperativeController(sessionKey);

        operativeController.model(model)
                .backToHomeStep(Step.fragment(SecondKeyFragment.class))
                .addStep(Step.fragment(TransferDeliveryPeriodsInfoFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController fingerPrintOperativeController(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController
                .model(operativeModel)
                .backToHomeStep(Step.fragment(FingerprintActivationFragment.class))
                .addStep(Step.fragment(FingerprintActivationFragment.class).canGoBack(true));

        if (!((FingerprintOperativeModel) operativeModel).isCancellation()) {
            operativeController.addStep(Step.fragment(SecondKeyFragment.class).canGoBack(true));
        }
        operativeController.addStep(Step.fragment(FingerprintResultFragment.class).canGoBack(true));

        return operativeController;
    }

    /**
     * It is useful when you should end the main activity related to the controller.
     *
     * @return Empty Step with just a finish activity implementation.
     */
    private static Step createStepFinishActivity() {
        return new Step() {
            @Override
            public void navigate(FragmentActivity activity, int sessionKey, Bundle data, boolean firstTime) {
                activity.finish();
            }
        };
    }

    public static OperativeController createVoteDelegation(Class destination, int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController
                .model(operativeModel)
                .backToHomeStep(Step.fragment(destination))
                .addStep(Step.fragment(VoteDelegationHeadlineFragment.class).canGoBack(true))
                .addStep(Step.fragment(VoteDelegationInfoFragment.class).canGoBack(true))
                .addStep(Step.fragment(VoteDelegationPersonFragment.class).canGoBack(true))
                .addStep(Step.fragment(SecondKeyBSMComponentsFieldsFragment.class).canGoBack(true))
                .addStep(Step.fragment(VoteDelegationResultFragment.class).canGoBack(false).setHasResult(true));
        return operativeController;
    }

    public static OperativeController createInsurance(int sessionKey) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.addStep(Step.fragment(InsuranceAndProtectionTabFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController createCardTransfer(int sessionKey, final OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(CardTransferFragment.class).canGoBack(true))
                .addStep(Step.fragment(CardTransferConfirmationFragment.class).canGoBack(true))
                .addStep(SecondKeyStep.fragment(SecondKeyCustomButtonFragment.class).canGoBack(true))
                .addStep(Step.fragment(CardTransferResultFragment.class).canGoBack(false).setHasResult(true));
        return operativeController;
    }

    public static OperativeController createWizardCardTransfer(int sessionKey, OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(CardTransferWizardFragment.class).canGoBack(true))
                .addStep(Step.fragment(CardTransferNewCardFragment.class).canGoBack(true));
        return operativeController;
    }

    public static OperativeController createADD(int sessionKey, OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .addStep(Step.fragment(BSMADDSecondKeyFragment.class)
                        .canGoBack(false)
                        .setHasCustomAnimations(SLIDE_LEFT_TO_RIGHT));
        return operativeController;
    }

    public static OperativeController createPaymentTicket(int sessionKey, OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController.model(operativeModel)
                .backToHomeStep(createStepFinishActivity())
                .addStep(Step.fragment(PaymentTicketFragment.class));
        return operativeController;
    }

    public static OperativeController createActiveManagementForm(int sessionKey, OperativeBaseModel operativeModel) {

        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController
                .model(operativeModel)
                .addStep(Step.fragment(BSMActiveManagementFormWizardFragment.class).canGoBack(true))
                .addStep(Step.fragment(BSMActiveManagementFormContactPreferencesFragment.class).canGoBack(true))
                .addStep(Step.fragment(BSMActiveManagementFormResultFragment.class).canGoBack(false));
        return operativeController;
    }

    public static OperativeController createClickToCall(int sessionKey, OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController
                .model(operativeModel)
                .addStep(Step.fragment(BSMErrorClickToCallFragment.class).canGoBack(true)
                        .setHasCustomAnimations(NavigationUtils.NavigationAnimations.SLIDE_FROM_BOTTOM));
        return operativeController;
    }

    public static OperativeController createContactPreferences(int sessionKey, OperativeBaseModel operativeModel) {
        final OperativeController operativeController = createOperativeController(sessionKey);
        operativeController
                .model(operativeModel)
                .backToHomeStep(createStepFinishActivity())
                .addStep(Step.fragment(AgentSettingsFragment.class).canGoBack(true));
        return operativeController;
    }
}
