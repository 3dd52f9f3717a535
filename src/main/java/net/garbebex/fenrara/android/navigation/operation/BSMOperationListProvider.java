/*
 * Builds a lookup table from operation keys to the handler classes that serve them. The
 * constructor works out each key, and for some entries a version string, at runtime from a literal
 * and one or two 16-bit seeds, then files it through add into the inherited list map. Each seed is
 * a generator call XORed with a constant and cast to short, and the calls run in statement order,
 * so every key depends on where its block sits in that sequence. A key is built either by a loop
 * that shifts each code point of its literal through a Codec by the seed and the position, or by
 * one of several static decode helpers. add groups the resulting models by key: it creates a list
 * on first use and appends to it on repeats.
 */
package net.garbebex.fenrara.android.navigation.operation;

import com.fenrara.clean.sabadell.api.domains.services.VersionedModuleList;
import com.fenrara.clean.sabadell.api.domains.versioning.models.DiscoveredVersionModel;

import java.util.ArrayList;
import java.util.List;

import app.integrity.SplitMixRandom;
import app.integrity.PayloadLoader;
import app.integrity.KeySchedule;
import app.integrity.CharCursor;
import app.integrity.RandomMixer;
import app.integrity.ZipPatcher;
import app.integrity.Codec;
import app.integrity.XorShiftRandom;
import app.integrity.AssetExtractor;
import app.integrity.ReflectiveLoader;
import app.integrity.IoUtils;

import net.garbebex.fenrara.officelocator.android.sab.accounts.movements.operation.BSMAccountMovementDetailOperation;
import net.garbebex.fenrara.officelocator.android.sab.accounts.movements.operation.BSMAccountMovementsOperation;
import net.garbebex.fenrara.officelocator.android.sab.accounts.movements.operation.BSMAccountMovementsOperationNew;
import net.garbebex.fenrara.officelocator.android.sab.accounts.movements.operation.BSMAccountsOperation;
import net.garbebex.fenrara.officelocator.android.sab.add.detail.BSMAddDetailOperation;
import net.garbebex.fenrara.officelocator.android.sab.alertcontracts.controller.BSMAlertContractsOperation;
import net.garbebex.fenrara.officelocator.android.sab.app.BSMTapjackingOperationMechanism;
import net.garbebex.fenrara.officelocator.android.sab.autoenrollment.operation.AutoenrollmentOperation;
import net.garbebex.fenrara.officelocator.android.sab.bscontact.BSMContactOperation;
import net.garbebex.fenrara.officelocator.android.sab.cards.cardData.operation.BSMShowCardDataOperation;
import net.garbebex.fenrara.officelocator.android.sab.cards.cardlimit.BSMCardLimitOperation;
import net.garbebex.fenrara.officelocator.android.sab.cards.cardlimit.BSMCardLimitOptionBOperation;
import net.garbebex.fenrara.officelocator.android.sab.cards.cardlimitprofile.CardLimitProfileOldOperation;
import net.garbebex.fenrara.officelocator.android.sab.cards.cardlimitprofile.CardLimitProfileOperation;
import net.garbebex.fenrara.officelocator.android.sab.cards.movementdetail.operation.BSMCardMovementDetailOperation;
import net.garbebex.fenrara.officelocator.android.sab.cards.movements.operation.BSMCardMovementsOperation;
import net.garbebex.fenrara.officelocator.android.sab.cards.pregranted.BSMPregrantedCardOperation;
import net.garbebex.fenrara.officelocator.android.sab.cards.settlements.controller.BSMCardSettlementsOperation;
import net.garbebex.fenrara.officelocator.android.sab.ces.CesOperation;
import net.garbebex.fenrara.officelocator.android.sab.chat.controller.BSMChatOperation;
import net.garbebex.fenrara.officelocator.android.sab.communicationsCenter.operation.CommunicationsCenterOperation;
import net.garbebex.fenrara.officelocator.android.sab.communicationsCenter.operation.MessageDetailOperation;
import net.garbebex.fenrara.officelocator.android.sab.confirmation.GenericConfirmationSignDataOperation;
import net.garbebex.fenrara.officelocator.android.sab.consent.controller.BSMConsentOperation;
import net.garbebex.fenrara.officelocator.android.sab.contractInsurances.BSMContractInsurancesOperation;
import net.garbebex.fenrara.officelocator.android.sab.deeplink.towallet.BSMWalletAccessControlMechanismOperation;
import net.garbebex.fenrara.officelocator.android.sab.deeplink.towallet.BSWCardSwitchOperation;
import net.garbebex.fenrara.officelocator.android.sab.deeplink.towallet.BSWCardTurnOffOperation;
import net.garbebex.fenrara.officelocator.android.sab.deeplink.towallet.BSWCardTurnOnOperation;
import net.garbebex.fenrara.officelocator.android.sab.deeplink.towallet.bizum.request.BSWBizumC2CRequestMoneyOperation;
import net.garbebex.fenrara.officelocator.android.sab.deeplink.towallet.bizum.request.BSWSharePaymentOperation;
import net.garbebex.fenrara.officelocator.android.sab.deeplink.towallet.bizum.request.WalletBizumC2CSendMoneyOperation;
import net.garbebex.fenrara.officelocator.android.sab.deeplink.towallet.bizum.request.WalletSendTransferOperation;
import net.garbebex.fenrara.officelocator.android.sab.deeplink.towallet.instantmoney.BSWInstantMoneyOperation;
import net.garbebex.fenrara.officelocator.android.sab.deeplink.towallet.instantmoney.BswInstantMoneyCancelInfoOperation;
import net.garbebex.fenrara.officelocator.android.sab.deeplink.towallet.instantmoney.BswInstantMoneyCancelOperation;
import net.garbebex.fenrara.officelocator.android.sab.errors.BSMPhoneCallOperation;
import net.garbebex.fenrara.officelocator.android.sab.financial.BSMFinancialOperation;
import net.garbebex.fenrara.officelocator.android.sab.financial.expansionLine.amortization.operation.controller.BSMExpansionLineAmortizationOperation;
import net.garbebex.fenrara.officelocator.android.sab.financial.expansionLine.amortization.tutorial.BSMExpansionLineAmortizationTutorial;
import net.garbebex.fenrara.officelocator.android.sab.financial.expansionLine.position.controller.BSMExpansionLineQueryOperation;
import net.garbebex.fenrara.officelocator.android.sab.financial.expansionLine.position.controller.BSMExpansionLineQueryOptionBOperation;
import net.garbebex.fenrara.officelocator.android.sab.financial.expansionLine.position.detailMovement.controller.BSMExpansionLineDetailsOperation;
import net.garbebex.fenrara.officelocator.android.sab.financial.expansionLine.position.detailMovement.controller.BSMExpansionLineDetailsOptionBOperation;
import net.garbebex.fenrara.officelocator.android.sab.financial.expansionLine.position.list.controller.BSMExpansionLineListOperation;
import net.garbebex.fenrara.officelocator.android.sab.financial.expansionLine.position.movements.controller.BSMExpansionLineMovementsOperation;
import net.garbebex.fenrara.officelocator.android.sab.financial.expansionLine.position.movements.controller.BSMExpansionLineMovementsOptionBOperation;
import net.garbebex.fenrara.officelocator.android.sab.financial.mortgage.simulator.BSMMortgageSimulatorOperation;
import net.garbebex.fenrara.officelocator.android.sab.fundingBoundaries.controller.BSMFundingBoundariesEnterpriseOperation;
import net.garbebex.fenrara.officelocator.android.sab.fundingBoundaries.controller.BSMFundingBoundariesOperation;
import net.garbebex.fenrara.officelocator.android.sab.fundingBoundaries.controller.BSMFundingBoundariesOptionBOperation;
import net.garbebex.fenrara.officelocator.android.sab.instantSelling.BSMInstantSellingOperation;
import net.garbebex.fenrara.officelocator.android.sab.instantSelling.contract.BSMContractingOperation;
import net.garbebex.fenrara.officelocator.android.sab.instantSelling.contract.BSMContractingOptionBOperation;
import net.garbebex.fenrara.officelocator.android.sab.insurances.BSMInsurancesOperation;
import net.garbebex.fenrara.officelocator.android.sab.insurances.BSMInsurancesOperationOptionB;
import net.garbebex.fenrara.officelocator.android.sab.insurances.landingPage.BSMInsurancesLandingPageTutorial;
import net.garbebex.fenrara.officelocator.android.sab.investments.externalfunds.ExternalServicingFundsListOperation;
import net.garbebex.fenrara.officelocator.android.sab.investments.saving.BSMInvestmentOperation;
import net.garbebex.fenrara.officelocator.android.sab.investments.saving.BSMSavingOperation;
import net.garbebex.fenrara.officelocator.android.sab.investments.saving.contribution.BSMSavingContributionOperation;
import net.garbebex.fenrara.officelocator.android.sab.legaladvice.LegalAdviceOperation;
import net.garbebex.fenrara.officelocator.android.sab.lockremotebank.controller.BSMLockRemoteBankingOperation;
import net.garbebex.fenrara.officelocator.android.sab.mc.controller.BSMMCOperation;
import net.garbebex.fenrara.officelocator.android.sab.menu.operation.NavigationMenuOperation;
import net.garbebex.fenrara.officelocator.android.sab.mifid.MifidPolicyOperation;
import net.garbebex.fenrara.officelocator.android.sab.mifid.controller.BSMMIFIDOperation;
import net.garbebex.fenrara.officelocator.android.sab.nomo.operation.NomoOperation;
import net.garbebex.fenrara.officelocator.android.sab.pibot.BSMPibotOperation;
import net.garbebex.fenrara.officelocator.android.sab.push.state.BSMPushNotificationStateOperation;
import net.garbebex.fenrara.officelocator.android.sab.rate.rateMyApp.BSMRateMyAppOperation;
import net.garbebex.fenrara.officelocator.android.sab.refreshsession.operation.RefreshSessionOperation;
import net.garbebex.fenrara.officelocator.android.sab.registrationremotebank.RegistrationRemoteBankingOperation;
import net.garbebex.fenrara.officelocator.android.sab.securities.buysell.BSMSecuritiesBuyOperation;
import net.garbebex.fenrara.officelocator.android.sab.securities.buysell.BSMSecuritiesSellOperation;
import net.garbebex.fenrara.officelocator.android.sab.securities.cancel.BSMSecuritiesCancelOperation;
import net.garbebex.fenrara.officelocator.android.sab.securities.operations.BSMSecuritiesOperationsOperation;
import net.garbebex.fenrara.officelocator.android.sab.securities.orders.BSMSecuritiesOrdersOperation;
import net.garbebex.fenrara.officelocator.android.sab.securities.position.BSMSecuritiesPositionOldOperation;
import net.garbebex.fenrara.officelocator.android.sab.securities.position.BSMSecuritiesPositionOperation;
import net.garbebex.fenrara.officelocator.android.sab.split.BSMSplitOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.BSMCardListOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.BSMChangePinOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.BSMFaqOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.BSMInvestmentsFundsListOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.accounts.BSMAccountListOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.accounts.movements.selectavailablecard.BSMSelectionAvailableCardOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.accounts.paymentForm.BSMPaymentFormLastSettlementAccountOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.advanceAppointment.BSMAdvanceAppointmentOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.autorenting.operation.AutoRentingOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.business.NavigateToBusinessOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.block.BSMCardBlockOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.instantmoney.BSMInstantMoneyOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.paymentForm.BSMPaymentFormLastSettlementCardOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.cards.paymentForm.BSMPaymentFormSettlementCardOptionAOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.contact.preferences.BSMContactPreferencesOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.errorclicktocall.BSMCallMeBackOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.expansionLine.BSMExpansionLineContractingOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.expansionLine.BSMExpansionLineContractingOptionBOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.expansionLine.tutorial.BSMExpansionLineContractingTutorial;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.expansionLine.tutorial.BSMExpansionLineContractingTutorialOptionB;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.expressconsent.BSMExpressConsentOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.globalposition.BSMOldGlobalPositionOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.globalposition.globalpositionv2.BSMGlobalPositionOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.globalposition.globalpositionv2.DepositOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.globalposition.globalpositionv2.ExpansionLineOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.globalposition.globalpositionv2.InsuredPlanForecastOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.globalposition.globalpositionv2.InvestmentFundOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.globalposition.globalpositionv2.InvestmentSavingsOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.globalposition.globalpositionv2.LoanOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.globalposition.globalpositionv2.OtherInvestmentSavingsOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.globalposition.globalpositionv2.PensionPlanOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.globalposition.globalpositionv2.SecurityOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.globalposition.globalpositionv2.UnknownOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.periodicalorder.BSMPeriodicalOrderSubscriptionOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.periodicalorder.cancellation.BSMPeriodicalOrderCancellationOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.periodicalorder.consultation.BSMPeriodicalOrderDetailOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds.periodicalorder.event.BSMPeriodicalOrderEventOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.subscription.SubscriptionOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.kelvinRetail.NavigateToKelvinRetailOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.NotificationsListOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.messaging.mailbox.BSMMailboxOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.paymentticket.BSMPaymentTicketOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.pin.recovery.operation.PinRecoveryOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.profile.EditProfileOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.profile.ProfileOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.sortableproducts.BSMPersonalizationWizardOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.ManageBeneficiariesOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.ManageBeneficiariesOptionBOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.cancel.canceltransferdetail.BSMCancellationTransferDetailOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.cancel.canceltransferlist.BSMCancellationTransfersListOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.cancel.canceltransferretrocesion.immediateTransfer.BSMCancellationTransferInstantInternationalOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.cancel.canceltransferretrocesion.immediateTransfer.BSMCancellationTransferInstantNationalOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.cancel.canceltransferretrocesion.ordinaryTransfer.BSMCancellationTransferOrdinaryInternationalOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.cancel.canceltransferretrocesion.ordinaryTransfer.BSMCancellationTransferOrdinaryNationalOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.national.operation.BSMNationalTransferOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.transfer.national.operation.BSMNationalTransferWizardOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.updateDNI.BSMUpdateDNI;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.votedelegation.BSMVoteDelegationOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.wallet.BSWNavigateToWalletOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.htmlBridge.webOperative.operation.WebOperativeOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.informational.FullDescriptionProductInformational.BSMFullDescriptionProductInformationalOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.launcher.home.WelcomeOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.officedetail.OfficeDetailOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.officelocator.BSMOfficeLocatorOperation;
import net.garbebex.fenrara.officelocator.android.sab.ui.result.BSMResultOperation;
import net.garbebex.fenrara.officelocator.android.sab.updatedni.controller.BSMUpdateDniOcrLibraryOperation;
import net.garbebex.fenrara.officelocator.android.sab.updatedni.tutorial.BSMUpdateDniTutorial;
import net.garbebex.fenrara.officelocator.android.sab.utils.bridgeactivitylog.BridgeActivityLogOperation;
import net.garbebex.fenrara.officelocator.android.sab.weboperation.BSMWebOperation;
import net.garbebex.fenrara.officelocator.android.sab.zendesk.WebChatOperation;

/**
 * The class declares no fields of its own; everything it registers goes into the list field it
 * inherits from VersionedModuleList, keyed by the decoded text. The class is final, and its only
 * public entry point is the no-argument constructor, which has finished filling that map by the
 * time the instance reaches its caller.
 */
public final class BSMOperationListProvider extends VersionedModuleList<DiscoveredVersionModel> {

    /**
     * All registration happens inside this constructor, one block per entry, and each block calls
     * add as soon as its key is ready. The map therefore receives entries in source order. An
     * exception from a decoder, a generator or a String constructor propagates out, and no
     * instance is produced, so a caller never sees a half-filled provider.
     */
    public BSMOperationListProvider() {
        // Operation keys are decoded at runtime and mapped to their handler classes.
        short seed = (short) (KeySchedule.nextKey() ^ 0xffffa02b);
        // The buffer is sized from the literal's char count, and the loop fills it from index 0
        // upward. The String built after the loop reads only the first length slots, so slots that
        // are never written never reach the key.
        int[] codes = new int["".length()];
        // Each block makes its own cursor, buffer and counter, so blocks share nothing but the
        // order in which they call the generators. A block can be copied or removed without
        // touching another block's locals, but moving it changes which generator results it and
        // the blocks after it receive.
        CharCursor cursor = new CharCursor("");
        // length serves both as the write index and as the position term in the formula. The first
        // code point is offset by the seed alone, the second by the seed plus 1, and so on, so two
        // equal characters at different positions produce different outputs.
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            // The codec is chosen per code point. The same codec object turns the input into a
            // number through charValue and turns the shifted number back into an output code point
            // through fromValue, so each output slot uses the rules of the codec picked for its
            // input.
            Codec codec = Codec.forCodePoint(codePoint);
            // In this forward form the position and the seed are both added. With seed 5, position
            // 2 and a charValue of 70, fromValue receives 77. The sum is computed in int because
            // the short seed is widened, so it does not wrap at 16 bits before fromValue sees it.
            codes[length] = codec.fromValue(seed + length + codec.charValue(codePoint));
            length++;
        }
        // The loop's output becomes the key, the version is null and the flag is false. new
        // String(int[], int, int) throws IllegalArgumentException if any slot holds an invalid
        // code point, and that would abort the whole constructor at this entry.
        add(new String(codes, 0, length), null, BSMSplitOperation.class, false);
        // This seed comes from the next KeySchedule.nextKey call after the one that seeded the
        // previous block. The key this block builds therefore depends on what that call returns at
        // this point in the sequence.
        short seed1 = (short) (KeySchedule.nextKey() ^ 0xffffd381);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // The seed is counted three times, and the sum is done in int, so it never wraps to 16
            // bits. With a seed of -20000, position 4 and a charValue of 100, the argument is
            // -60000 + 4 + 100 = -59896. fromValue must accept that full int range.
            codes1[length1] = codec.fromValue(seed1 + seed1 + seed1 + length1 + codec.charValue(codePoint));
            length1++;
        }
        add(new String(codes1, 0, length1), null, WelcomeOperation.class, false);
        // This block needs two seeds, and both come from KeySchedule in this order: seed2 first,
        // then seed3. Swapping the two statements would swap the values they receive.
        short seed2 = (short) (KeySchedule.nextKey() ^ 0xffffdf40);
        short seed3 = (short) (KeySchedule.nextKey() ^ 0xffffa6ec);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int length2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // Here the position is subtracted rather than added, and the second seed is added
            // back. With a charValue of 90, seed2 of 10, position 1 and seed3 of 4, the argument
            // is 90 - 11 + 4 = 83.
            codes2[length2] = codec.fromValue(codec.charValue(codePoint) - (seed2 + length2) + seed3);
            length2++;
        }
        add(new String(codes2, 0, length2), null, BSMResultOperation.class, false);
        // This key comes from a helper that takes a literal and one short seed. Its seed argument
        // is evaluated before the call, so its RandomMixer draw happens here, between the previous
        // block's draws and the next one's.
        add(PayloadLoader.decodeValue("", (short) (RandomMixer.nextDecodeState() ^ 0xffffe575)), null, BSMFullDescriptionProductInformationalOperation.class, false);
        // This call takes the same arguments as the previous line, a literal and one seed, but
        // uses a different PayloadLoader method and draws its seed from KeySchedule rather than
        // RandomMixer.
        add(PayloadLoader.decodeLabel("", (short) (KeySchedule.nextKey() ^ 0xffffdec7)), null, BSMOfficeLocatorOperation.class, false);
        // Like XorShiftRandom, SplitMixRandom is paired with constants whose upper 16 bits are
        // zero, while KeySchedule and RandomMixer use constants with 0xffff in their upper half.
        // After the cast the upper half is discarded either way, so only the low 16 bits of each
        // constant matter.
        short seed4 = (short) (SplitMixRandom.nextCachedInt() ^ 0x2314);
        short seed5 = (short) (SplitMixRandom.nextCachedInt() ^ 0x2e55);
        int[] codes3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int length3 = 0;
        while (cursor3.hasNext()) {
            int codePoint = cursor3.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // Both seeds are added, along with the position. With seed4 of 7, seed5 of -3,
            // position 0 and a charValue of 50, fromValue receives 54.
            codes3[length3] = codec.fromValue(seed4 + length3 + codec.charValue(codePoint) + seed5);
            length3++;
        }
        add(new String(codes3, 0, length3), null, BSMCardListOperation.class, false);
        short seed6 = (short) (RandomMixer.nextDecodeState() ^ 0xffffd5b9);
        int[] codes4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int length4 = 0;
        while (cursor4.hasNext()) {
            int codePoint = cursor4.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // The subtractive single-seed form. With a charValue of 60, seed6 of 2 and position 3,
            // the argument is 60 - 5 = 55. Later code points are pulled further down, because the
            // position is part of the subtracted amount.
            codes4[length4] = codec.fromValue(codec.charValue(codePoint) - (seed6 + length4));
            length4++;
        }
        add(new String(codes4, 0, length4), null, BSMInvestmentsFundsListOperation.class, false);
        short seed7 = (short) (KeySchedule.nextKey() ^ 0xffff8516);
        short seed8 = (short) (KeySchedule.nextKey() ^ 0xfffff28c);
        int[] codes5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int length5 = 0;
        while (cursor5.hasNext()) {
            int codePoint = cursor5.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // Both the position-adjusted seed and the second seed are subtracted. With a charValue
            // of 100, seed7 of 10, position 2 and seed8 of 5, the argument is 100 - 12 - 5 = 83.
            codes5[length5] = codec.fromValue(codec.charValue(codePoint) - (seed7 + length5) - seed8);
            length5++;
        }
        add(new String(codes5, 0, length5), null, BSMFaqOperation.class, false);
        // Java evaluates arguments left to right, so the first RandomMixer draw becomes the first
        // seed and the second draw becomes the second. Reordering the two casts inside the call
        // would hand the helper its seeds in swapped roles.
        add(ZipPatcher.decodeName("", (short) (RandomMixer.nextDecodeState() ^ 0xffff892e), (short) (RandomMixer.nextDecodeState() ^ 0xffff90de)), null, BSMChangePinOperation.class, false);
        // This is the first draw from XorShiftRandom in the constructor. It passes one seed to a
        // helper, and the helper's String result becomes the key of an entry with no version.
        add(AssetExtractor.decodeTag("", (short) (XorShiftRandom.nextState() ^ 0x552f)), null, BSMContactPreferencesOperation.class, false);
        short seed9 = (short) (RandomMixer.nextDecodeState() ^ 0xffffe4d2);
        int[] codes6 = new int["".length()];
        CharCursor cursor6 = new CharCursor("");
        int length6 = 0;
        while (cursor6.hasNext()) {
            int codePoint = cursor6.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // This block has the same shape as the first block, seed plus position plus the
            // character value, but it is seeded from RandomMixer.nextDecodeState. Moving it
            // therefore changes which result of that generator it receives.
            codes6[length6] = codec.fromValue(seed9 + length6 + codec.charValue(codePoint));
            length6++;
        }
        add(new String(codes6, 0, length6), null, BSMCardBlockOperation.class, false);
        // This entry passes both a key and a version, each from its own helper. Because arguments
        // are evaluated left to right, the key's RandomMixer draw happens before the two
        // SplitMixRandom draws for the version.
        add(AssetExtractor.decodeName("", (short) (RandomMixer.nextDecodeState() ^ 0xffff97e8)), IoUtils.decodeTag("", (short) (SplitMixRandom.nextCachedInt() ^ 0x49e), (short) (SplitMixRandom.nextCachedInt() ^ 0x37ab)), BSMOldGlobalPositionOperation.class, false);
        // The key is computed first and kept in a local so that its RandomMixer draw happens
        // before the KeySchedule draw for the version built next. Inlining it into the add call
        // after the loop would reverse that order.
        String name10 = PayloadLoader.decodeValue("", (short) (RandomMixer.nextDecodeState() ^ 0xfffff63d));
        short seed11 = (short) (KeySchedule.nextKey() ^ 0xffffba5a);
        int[] codes7 = new int["".length()];
        CharCursor cursor7 = new CharCursor("");
        int length7 = 0;
        while (cursor7.hasNext()) {
            int codePoint = cursor7.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // The version text is built in the subtractive form with a doubled seed. With a
            // charValue of 80, seed11 of 3 and position 1, the argument is 80 - 7 = 73.
            codes7[length7] = codec.fromValue(codec.charValue(codePoint) - (seed11 + seed11 + length7));
            length7++;
        }
        // The flag is true here. In this constructor, every call that passes true also supplies a
        // non-null version, while every entry with a null version passes false. A version alone
        // does not imply true, though; see the contracting entry further down.
        add(name10, new String(codes7, 0, length7), BSMGlobalPositionOperation.class, true);
        // decodePair takes two seeds, both drawn from KeySchedule in argument order. Its result is
        // the key of an entry with no version.
        add(ReflectiveLoader.decodePair("", (short) (KeySchedule.nextKey() ^ 0xffffad0f), (short) (KeySchedule.nextKey() ^ 0xffffe434)), null, BSMVoteDelegationOperation.class, false);
        short seed12 = (short) (SplitMixRandom.nextCachedInt() ^ 0x69b9);
        int[] codes8 = new int["".length()];
        CharCursor cursor8 = new CharCursor("");
        int length8 = 0;
        while (cursor8.hasNext()) {
            int codePoint = cursor8.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 75, seed12 of -4 and position 0, the argument is 75 + 4 = 79,
            // because subtracting a negative seed raises the value.
            codes8[length8] = codec.fromValue(codec.charValue(codePoint) - (seed12 + length8));
            length8++;
        }
        add(new String(codes8, 0, length8), null, BSMCancellationTransferDetailOperation.class, false);
        short seed13 = (short) (SplitMixRandom.nextCachedInt() ^ 0x2901);
        short seed14 = (short) (SplitMixRandom.nextCachedInt() ^ 0x92c);
        int[] codes9 = new int["".length()];
        CharCursor cursor9 = new CharCursor("");
        int length9 = 0;
        while (cursor9.hasNext()) {
            int codePoint = cursor9.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            codes9[length9] = codec.fromValue(codec.charValue(codePoint) - (seed13 + length9) - seed14);
            length9++;
        }
        // add appends even when a key repeats, so if this key matched an earlier one, both models
        // would sit in the same list in registration order.
        add(new String(codes9, 0, length9), null, BSMCancellationTransferOrdinaryNationalOperation.class, false);
        short seed15 = (short) (KeySchedule.nextKey() ^ 0xffffb646);
        short seed16 = (short) (KeySchedule.nextKey() ^ 0xffffbf29);
        int[] codes10 = new int["".length()];
        CharCursor cursor10 = new CharCursor("");
        int length10 = 0;
        while (cursor10.hasNext()) {
            int codePoint = cursor10.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // The first seed and the position are added and the second seed is subtracted. With
            // seed15 of 5, position 1, a charValue of 70 and seed16 of 8, the argument is 68.
            codes10[length10] = codec.fromValue(seed15 + length10 + codec.charValue(codePoint) - seed16);
            length10++;
        }
        add(new String(codes10, 0, length10), null, BSMCancellationTransferOrdinaryInternationalOperation.class, false);
        add(AssetExtractor.decodeTag("", (short) (KeySchedule.nextKey() ^ 0xffff8595)), null, BSMCancellationTransferInstantNationalOperation.class, false);
        short seed17 = (short) (KeySchedule.nextKey() ^ 0xffffa214);
        int[] codes11 = new int["".length()];
        CharCursor cursor11 = new CharCursor("");
        int length11 = 0;
        while (cursor11.hasNext()) {
            int codePoint = cursor11.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed17 of -100, position 6 and a charValue of 300, the argument is 206. A
            // negative seed is possible whenever the cast leaves bit 15 set.
            codes11[length11] = codec.fromValue(seed17 + length11 + codec.charValue(codePoint));
            length11++;
        }
        add(new String(codes11, 0, length11), null, BSMCancellationTransferInstantInternationalOperation.class, false);
        add(AssetExtractor.decodeName("", (short) (SplitMixRandom.nextCachedInt() ^ 0x1793)), null, BSMCancellationTransfersListOperation.class, false);
        // IoUtils.decodeTag receives two KeySchedule seeds in argument order. The string it
        // returns is used as the key as is.
        add(IoUtils.decodeTag("", (short) (KeySchedule.nextKey() ^ 0xffffdb7d), (short) (KeySchedule.nextKey() ^ 0xffffd508)), null, BSMAccountListOperation.class, false);
        // The key and the version come from two PayloadLoader methods, each with one seed, and the
        // seeds use different generators: SplitMixRandom for the key, then XorShiftRandom for the
        // version.
        add(PayloadLoader.decodeValue("", (short) (SplitMixRandom.nextCachedInt() ^ 0x2cee)), PayloadLoader.decodeLabel("", (short) (XorShiftRandom.nextState() ^ 0x30f8)), BSMUpdateDNI.class, false);
        short seed18 = (short) (XorShiftRandom.nextState() ^ 0x4f7d);
        short seed19 = (short) (XorShiftRandom.nextState() ^ 0x7ddd);
        int[] codes12 = new int["".length()];
        CharCursor cursor12 = new CharCursor("");
        int length12 = 0;
        while (cursor12.hasNext()) {
            int codePoint = cursor12.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // Both seeds are added with the position. With seed18 of 1, seed19 of 2, position 3
            // and a charValue of 40, the argument is 46.
            codes12[length12] = codec.fromValue(seed18 + length12 + codec.charValue(codePoint) + seed19);
            length12++;
        }
        // The key is held here while the version is built next. That keeps the key's two
        // XorShiftRandom draws ahead of the version's single draw.
        String name20 = new String(codes12, 0, length12);
        short seed21 = (short) (XorShiftRandom.nextState() ^ 0x73a8);
        int[] codes13 = new int["".length()];
        CharCursor cursor13 = new CharCursor("");
        int length13 = 0;
        while (cursor13.hasNext()) {
            int codePoint = cursor13.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // The version is shifted down by its seed plus the position. With a charValue of 200,
            // seed21 of 50 and position 2, the argument is 148.
            codes13[length13] = codec.fromValue(codec.charValue(codePoint) - (seed21 + length13));
            length13++;
        }
        // This is one of the entries that pass a version together with a true flag.
        add(name20, new String(codes13, 0, length13), BSMUpdateDniOcrLibraryOperation.class, true);
        // decodeSuffix takes two SplitMixRandom seeds. Its String result becomes the key of an
        // entry with no version.
        add(IoUtils.decodeSuffix("", (short) (SplitMixRandom.nextCachedInt() ^ 0xeb0), (short) (SplitMixRandom.nextCachedInt() ^ 0x30ed)), null, BSMAdvanceAppointmentOperation.class, false);
        add(ZipPatcher.decodeName("", (short) (KeySchedule.nextKey() ^ 0xffff89e8), (short) (KeySchedule.nextKey() ^ 0xffffd869)), null, BSMMailboxOperation.class, false);
        short seed22 = (short) (SplitMixRandom.nextCachedInt() ^ 0x3e70);
        int[] codes14 = new int["".length()];
        CharCursor cursor14 = new CharCursor("");
        int length14 = 0;
        while (cursor14.hasNext()) {
            int codePoint = cursor14.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // The seed is tripled before the position is added and the total is subtracted. With a
            // charValue of 500, seed22 of 100 and position 5, the argument is 500 - 305 = 195.
            codes14[length14] = codec.fromValue(codec.charValue(codePoint) - (seed22 + seed22 + seed22 + length14));
            length14++;
        }
        add(new String(codes14, 0, length14), null, BSMExpressConsentOperation.class, false);
        short seed23 = (short) (RandomMixer.nextDecodeState() ^ 0xffffbdf1);
        int[] codes15 = new int["".length()];
        CharCursor cursor15 = new CharCursor("");
        int length15 = 0;
        while (cursor15.hasNext()) {
            int codePoint = cursor15.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // This block uses the forward single-seed form. With seed23 of 0 at position 0, the
            // output equals fromValue applied to the charValue itself, so the position term is the
            // only shift.
            codes15[length15] = codec.fromValue(seed23 + length15 + codec.charValue(codePoint));
            length15++;
        }
        add(new String(codes15, 0, length15), null, BSMPeriodicalOrderCancellationOperation.class, false);
        short seed24 = (short) (KeySchedule.nextKey() ^ 0xfffffbf2);
        int[] codes16 = new int["".length()];
        CharCursor cursor16 = new CharCursor("");
        int length16 = 0;
        while (cursor16.hasNext()) {
            int codePoint = cursor16.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed24 of 10, position 1 and a charValue of 65, the argument is 30 + 1 + 65 =
            // 96.
            codes16[length16] = codec.fromValue(seed24 + seed24 + seed24 + length16 + codec.charValue(codePoint));
            length16++;
        }
        add(new String(codes16, 0, length16), null, BSMPeriodicalOrderSubscriptionOperation.class, false);
        // Both seeds come from RandomMixer in the order written. The key comes back from
        // IoUtils.decodeTag.
        add(IoUtils.decodeTag("", (short) (RandomMixer.nextDecodeState() ^ 0xffff80aa), (short) (RandomMixer.nextDecodeState() ^ 0xffffb1bb)), null, BSMPeriodicalOrderDetailOperation.class, false);
        short seed25 = (short) (KeySchedule.nextKey() ^ 0xffff8126);
        int[] codes17 = new int["".length()];
        CharCursor cursor17 = new CharCursor("");
        int length17 = 0;
        while (cursor17.hasNext()) {
            int codePoint = cursor17.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // The seed is doubled and added. With seed25 of -8, position 2 and a charValue of 120,
            // the argument is -16 + 2 + 120 = 106.
            codes17[length17] = codec.fromValue(seed25 + seed25 + length17 + codec.charValue(codePoint));
            length17++;
        }
        add(new String(codes17, 0, length17), null, BSMWebOperation.class, false);
        short seed26 = (short) (KeySchedule.nextKey() ^ 0xffff8e37);
        int[] codes18 = new int["".length()];
        CharCursor cursor18 = new CharCursor("");
        int length18 = 0;
        while (cursor18.hasNext()) {
            int codePoint = cursor18.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // This is the mirror of the previous block's form: the doubled seed plus the position
            // is subtracted. With a charValue of 120, seed26 of 8 and position 2, the argument is
            // 120 - 18 = 102.
            codes18[length18] = codec.fromValue(codec.charValue(codePoint) - (seed26 + seed26 + length18));
            length18++;
        }
        add(new String(codes18, 0, length18), null, BSMTapjackingOperationMechanism.class, false);
        short seed27 = (short) (SplitMixRandom.nextCachedInt() ^ 0x911);
        short seed28 = (short) (SplitMixRandom.nextCachedInt() ^ 0x187b);
        int[] codes19 = new int["".length()];
        CharCursor cursor19 = new CharCursor("");
        int length19 = 0;
        while (cursor19.hasNext()) {
            int codePoint = cursor19.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // Both seeds come from SplitMixRandom, seed27 first. With seed27 of 1, seed28 of 1,
            // position 0 and a charValue of 10, the argument is 12.
            codes19[length19] = codec.fromValue(seed27 + length19 + codec.charValue(codePoint) + seed28);
            length19++;
        }
        add(new String(codes19, 0, length19), null, BSMContactOperation.class, false);
        short seed29 = (short) (SplitMixRandom.nextCachedInt() ^ 0x4ed2);
        int[] codes20 = new int["".length()];
        CharCursor cursor20 = new CharCursor("");
        int length20 = 0;
        while (cursor20.hasNext()) {
            int codePoint = cursor20.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            codes20[length20] = codec.fromValue(codec.charValue(codePoint) - (seed29 + length20));
            length20++;
        }
        add(new String(codes20, 0, length20), null, BSMChatOperation.class, false);
        short seed30 = (short) (KeySchedule.nextKey() ^ 0xffffebf6);
        short seed31 = (short) (KeySchedule.nextKey() ^ 0xfffff796);
        int[] codes21 = new int["".length()];
        CharCursor cursor21 = new CharCursor("");
        int length21 = 0;
        while (cursor21.hasNext()) {
            int codePoint = cursor21.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 90, seed30 of 20, position 4 and seed31 of -6, the argument is
            // 90 - 24 + 6 = 72.
            codes21[length21] = codec.fromValue(codec.charValue(codePoint) - (seed30 + length21) - seed31);
            length21++;
        }
        add(new String(codes21, 0, length21), null, BSMCardMovementsOperation.class, false);
        short seed32 = (short) (KeySchedule.nextKey() ^ 0xffffc1f7);
        short seed33 = (short) (KeySchedule.nextKey() ^ 0xffff833f);
        int[] codes22 = new int["".length()];
        CharCursor cursor22 = new CharCursor("");
        int length22 = 0;
        while (cursor22.hasNext()) {
            int codePoint = cursor22.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed32 of 12, position 0, a charValue of 33 and seed33 of 40, the argument is
            // 5. Small results like this are passed to fromValue unchanged.
            codes22[length22] = codec.fromValue(seed32 + length22 + codec.charValue(codePoint) - seed33);
            length22++;
        }
        add(new String(codes22, 0, length22), null, BSMCardMovementDetailOperation.class, false);
        // These entries take their keys straight from single-seed helpers and pass no version.
        add(AssetExtractor.decodeTag("", (short) (XorShiftRandom.nextState() ^ 0x481e)), null, BSMMIFIDOperation.class, false);
        add(ReflectiveLoader.decodeKey("", (short) (SplitMixRandom.nextCachedInt() ^ 0x4c08)), null, BSMContractInsurancesOperation.class, false);
        short seed34 = (short) (RandomMixer.nextDecodeState() ^ 0xffff852c);
        int[] codes23 = new int["".length()];
        CharCursor cursor23 = new CharCursor("");
        int length23 = 0;
        while (cursor23.hasNext()) {
            int codePoint = cursor23.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed34 of 2, position 7 and a charValue of 11, the argument is 6 + 7 + 11 = 24.
            codes23[length23] = codec.fromValue(seed34 + seed34 + seed34 + length23 + codec.charValue(codePoint));
            length23++;
        }
        add(new String(codes23, 0, length23), null, BSMAddDetailOperation.class, false);
        short seed35 = (short) (RandomMixer.nextDecodeState() ^ 0xffff9da1);
        short seed36 = (short) (RandomMixer.nextDecodeState() ^ 0xffffb048);
        int[] codes24 = new int["".length()];
        CharCursor cursor24 = new CharCursor("");
        int length24 = 0;
        while (cursor24.hasNext()) {
            int codePoint = cursor24.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // The position-adjusted seed is subtracted and the second seed is added back. With a
            // charValue of 64, seed35 of 4, position 0 and seed36 of 9, the argument is 69.
            codes24[length24] = codec.fromValue(codec.charValue(codePoint) - (seed35 + length24) + seed36);
            length24++;
        }
        add(new String(codes24, 0, length24), null, BSMConsentOperation.class, false);
        // The key and the version come from two PayloadLoader methods. The key's SplitMixRandom
        // draw runs before the version's KeySchedule draw, because arguments are evaluated left to
        // right.
        add(PayloadLoader.decodeValue("", (short) (SplitMixRandom.nextCachedInt() ^ 0x6f11)), PayloadLoader.decodeLabel("", (short) (KeySchedule.nextKey() ^ 0xfffffd47)), BSMAccountMovementsOperationNew.class, false);
        short seed37 = (short) (XorShiftRandom.nextState() ^ 0x7b4d);
        short seed38 = (short) (XorShiftRandom.nextState() ^ 0xc8b);
        int[] codes25 = new int["".length()];
        CharCursor cursor25 = new CharCursor("");
        int length25 = 0;
        while (cursor25.hasNext()) {
            int codePoint = cursor25.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            codes25[length25] = codec.fromValue(seed37 + length25 + codec.charValue(codePoint) + seed38);
            length25++;
        }
        // The key comes from the loop above and the version from ZipPatcher.decodeValue. The loop
        // runs before this statement, so its XorShiftRandom draws precede the version's
        // SplitMixRandom draw.
        add(new String(codes25, 0, length25), ZipPatcher.decodeValue("", (short) (SplitMixRandom.nextCachedInt() ^ 0x606a)), BSMAccountMovementsOperation.class, true);
        short seed39 = (short) (RandomMixer.nextDecodeState() ^ 0xffffe318);
        short seed40 = (short) (RandomMixer.nextDecodeState() ^ 0xffffc37c);
        int[] codes26 = new int["".length()];
        CharCursor cursor26 = new CharCursor("");
        int length26 = 0;
        while (cursor26.hasNext()) {
            int codePoint = cursor26.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 300, seed39 of 100, position 3 and seed40 of 50, the argument is
            // 300 - 103 - 50 = 147.
            codes26[length26] = codec.fromValue(codec.charValue(codePoint) - (seed39 + length26) - seed40);
            length26++;
        }
        add(new String(codes26, 0, length26), null, BSMAccountsOperation.class, false);
        // Each of these three entries draws its seeds inside the add call itself, so the draws
        // happen in the order the lines appear.
        add(ZipPatcher.decodeName("", (short) (KeySchedule.nextKey() ^ 0xffffa77e), (short) (KeySchedule.nextKey() ^ 0xffffc233)), null, BSMAccountMovementDetailOperation.class, false);
        add(AssetExtractor.decodeTag("", (short) (RandomMixer.nextDecodeState() ^ 0xffffdd5e)), null, BSMMCOperation.class, false);
        add(ReflectiveLoader.decodeKey("", (short) (XorShiftRandom.nextState() ^ 0x5485)), null, BSMPhoneCallOperation.class, false);
        short seed41 = (short) (RandomMixer.nextDecodeState() ^ 0xffffa147);
        int[] codes27 = new int["".length()];
        CharCursor cursor27 = new CharCursor("");
        int length27 = 0;
        while (cursor27.hasNext()) {
            int codePoint = cursor27.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            codes27[length27] = codec.fromValue(seed41 + seed41 + seed41 + length27 + codec.charValue(codePoint));
            length27++;
        }
        // The key is kept while the version is built, so this RandomMixer draw precedes the two
        // XorShiftRandom draws below.
        String name42 = new String(codes27, 0, length27);
        short seed43 = (short) (XorShiftRandom.nextState() ^ 0x4f62);
        short seed44 = (short) (XorShiftRandom.nextState() ^ 0x79c9);
        int[] codes28 = new int["".length()];
        CharCursor cursor28 = new CharCursor("");
        int length28 = 0;
        while (cursor28.hasNext()) {
            int codePoint = cursor28.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 50, seed43 of 5, position 5 and seed44 of 20, the argument is 50
            // - 10 + 20 = 60.
            codes28[length28] = codec.fromValue(codec.charValue(codePoint) - (seed43 + length28) + seed44);
            length28++;
        }
        // This entry has a version yet passes false, so a version does not by itself imply the
        // true flag.
        add(name42, new String(codes28, 0, length28), BSMContractingOperation.class, false);
        // The version comes from PayloadLoader.decodeLabel, and this entry passes true.
        add(PayloadLoader.decodeValue("", (short) (RandomMixer.nextDecodeState() ^ 0xffff836f)), PayloadLoader.decodeLabel("", (short) (KeySchedule.nextKey() ^ 0xffff8839)), BSMContractingOptionBOperation.class, true);
        add(ReflectiveLoader.decodePair("", (short) (KeySchedule.nextKey() ^ 0xfffff1f1), (short) (KeySchedule.nextKey() ^ 0xffffc4c2)), null, BSMInstantSellingOperation.class, false);
        add(ZipPatcher.decodeValue("", (short) (XorShiftRandom.nextState() ^ 0x7247)), null, BSWCardTurnOffOperation.class, false);
        add(IoUtils.decodeSuffix("", (short) (SplitMixRandom.nextCachedInt() ^ 0x1076), (short) (SplitMixRandom.nextCachedInt() ^ 0x54b3)), null, BSMWalletAccessControlMechanismOperation.class, false);
        short seed45 = (short) (KeySchedule.nextKey() ^ 0xffffb22b);
        short seed46 = (short) (KeySchedule.nextKey() ^ 0xfffffd85);
        int[] codes29 = new int["".length()];
        CharCursor cursor29 = new CharCursor("");
        int length29 = 0;
        while (cursor29.hasNext()) {
            int codePoint = cursor29.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed45 of 3, position 2, a charValue of 90 and seed46 of 3, the two seeds
            // cancel and the argument is 92.
            codes29[length29] = codec.fromValue(seed45 + length29 + codec.charValue(codePoint) - seed46);
            length29++;
        }
        add(new String(codes29, 0, length29), null, BSWCardTurnOnOperation.class, false);
        add(AssetExtractor.decodeTag("", (short) (SplitMixRandom.nextCachedInt() ^ 0x3ab6)), null, BSWCardSwitchOperation.class, false);
        add(ReflectiveLoader.decodeKey("", (short) (RandomMixer.nextDecodeState() ^ 0xffffcc98)), null, BSMSavingOperation.class, false);
        add(AssetExtractor.decodeName("", (short) (SplitMixRandom.nextCachedInt() ^ 0x3add)), null, BSMInvestmentOperation.class, false);
        add(IoUtils.decodeTag("", (short) (SplitMixRandom.nextCachedInt() ^ 0x6e1b), (short) (SplitMixRandom.nextCachedInt() ^ 0x5e55)), null, BSMSavingContributionOperation.class, false);
        short seed47 = (short) (XorShiftRandom.nextState() ^ 0x18a2);
        int[] codes30 = new int["".length()];
        CharCursor cursor30 = new CharCursor("");
        int length30 = 0;
        while (cursor30.hasNext()) {
            int codePoint = cursor30.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed47 of 25, position 0 and a charValue of 0, the argument is 50, coming only
            // from the doubled seed.
            codes30[length30] = codec.fromValue(seed47 + seed47 + length30 + codec.charValue(codePoint));
            length30++;
        }
        add(new String(codes30, 0, length30), null, BSMInsurancesLandingPageTutorial.class, false);
        add(PayloadLoader.decodeLabel("", (short) (RandomMixer.nextDecodeState() ^ 0xffffe836)), null, WebOperativeOperation.class, false);
        short seed48 = (short) (KeySchedule.nextKey() ^ 0xffffed47);
        short seed49 = (short) (KeySchedule.nextKey() ^ 0xffff9ecf);
        int[] codes31 = new int["".length()];
        CharCursor cursor31 = new CharCursor("");
        int length31 = 0;
        while (cursor31.hasNext()) {
            int codePoint = cursor31.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed48 of -5, position 1, a charValue of 60 and seed49 of 5, the seeds cancel
            // and the argument is 61.
            codes31[length31] = codec.fromValue(seed48 + length31 + codec.charValue(codePoint) + seed49);
            length31++;
        }
        add(new String(codes31, 0, length31), null, OfficeDetailOperation.class, false);
        add(ZipPatcher.decodeValue("", (short) (SplitMixRandom.nextCachedInt() ^ 0x40c2)), null, PinRecoveryOperation.class, false);
        add(IoUtils.decodeSuffix("", (short) (XorShiftRandom.nextState() ^ 0x1b7c), (short) (XorShiftRandom.nextState() ^ 0x6cc6)), null, BSMCallMeBackOperation.class, false);
        short seed50 = (short) (RandomMixer.nextDecodeState() ^ 0xffff9cff);
        short seed51 = (short) (RandomMixer.nextDecodeState() ^ 0xffffaeed);
        int[] codes32 = new int["".length()];
        CharCursor cursor32 = new CharCursor("");
        int length32 = 0;
        while (cursor32.hasNext()) {
            int codePoint = cursor32.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed50 of 9, position 4, a charValue of 100 and seed51 of 13, the argument is
            // 100.
            codes32[length32] = codec.fromValue(seed50 + length32 + codec.charValue(codePoint) - seed51);
            length32++;
        }
        add(new String(codes32, 0, length32), null, AutoRentingOperation.class, false);
        short seed52 = (short) (XorShiftRandom.nextState() ^ 0x1d61);
        int[] codes33 = new int["".length()];
        CharCursor cursor33 = new CharCursor("");
        int length33 = 0;
        while (cursor33.hasNext()) {
            int codePoint = cursor33.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 1000, seed52 of 300 and position 1, the argument is 1000 - 901 =
            // 99.
            codes33[length33] = codec.fromValue(codec.charValue(codePoint) - (seed52 + seed52 + seed52 + length33));
            length33++;
        }
        // The key is stored first so that its XorShiftRandom draw comes before the draw that seeds
        // the version loop below.
        String name53 = new String(codes33, 0, length33);
        short seed54 = (short) (XorShiftRandom.nextState() ^ 0x2d19);
        int[] codes34 = new int["".length()];
        CharCursor cursor34 = new CharCursor("");
        int length34 = 0;
        while (cursor34.hasNext()) {
            int codePoint = cursor34.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed54 of 15, position 9 and a charValue of 76, the argument is 100.
            codes34[length34] = codec.fromValue(seed54 + length34 + codec.charValue(codePoint));
            length34++;
        }
        // The key and the version both come from the two inline loops above, and the flag is
        // false.
        add(name53, new String(codes34, 0, length34), BSMPaymentFormSettlementCardOptionAOperation.class, false);
        // The key comes from AssetExtractor.decodeName, and the version from IoUtils.decodeTag
        // with two seeds. All three draws are XorShiftRandom calls, made left to right.
        add(AssetExtractor.decodeName("", (short) (XorShiftRandom.nextState() ^ 0x20f9)), IoUtils.decodeTag("", (short) (XorShiftRandom.nextState() ^ 0x56a9), (short) (XorShiftRandom.nextState() ^ 0x5911)), BSMPaymentFormLastSettlementCardOperation.class, true);
        add(PayloadLoader.decodeValue("", (short) (SplitMixRandom.nextCachedInt() ^ 0x1c47)), null, BSMInstantMoneyOperation.class, false);
        short seed55 = (short) (SplitMixRandom.nextCachedInt() ^ 0x1366);
        int[] codes35 = new int["".length()];
        CharCursor cursor35 = new CharCursor("");
        int length35 = 0;
        while (cursor35.hasNext()) {
            int codePoint = cursor35.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 70, seed55 of 10 and position 0, the argument is 50.
            codes35[length35] = codec.fromValue(codec.charValue(codePoint) - (seed55 + seed55 + length35));
            length35++;
        }
        add(new String(codes35, 0, length35), null, InvestmentSavingsOperation.class, false);
        add(ReflectiveLoader.decodePair("", (short) (XorShiftRandom.nextState() ^ 0x30d9), (short) (XorShiftRandom.nextState() ^ 0x529c)), null, PensionPlanOperation.class, false);
        short seed56 = (short) (KeySchedule.nextKey() ^ 0xffffcc8c);
        int[] codes36 = new int["".length()];
        CharCursor cursor36 = new CharCursor("");
        int length36 = 0;
        while (cursor36.hasNext()) {
            int codePoint = cursor36.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 30, seed56 of 30 and position 0, the argument is 0. The first
            // output slot then holds whatever fromValue returns for zero.
            codes36[length36] = codec.fromValue(codec.charValue(codePoint) - (seed56 + length36));
            length36++;
        }
        add(new String(codes36, 0, length36), null, SecurityOperation.class, false);
        short seed57 = (short) (SplitMixRandom.nextCachedInt() ^ 0x742c);
        short seed58 = (short) (SplitMixRandom.nextCachedInt() ^ 0x42ce);
        int[] codes37 = new int["".length()];
        CharCursor cursor37 = new CharCursor("");
        int length37 = 0;
        while (cursor37.hasNext()) {
            int codePoint = cursor37.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 200, seed57 of 40, position 10 and seed58 of 50, the argument is
            // 100.
            codes37[length37] = codec.fromValue(codec.charValue(codePoint) - (seed57 + length37) - seed58);
            length37++;
        }
        add(new String(codes37, 0, length37), null, InvestmentFundOperation.class, false);
        // This run of entries takes its keys directly from five different helpers and passes no
        // versions.
        add(ZipPatcher.decodeName("", (short) (XorShiftRandom.nextState() ^ 0x601c), (short) (XorShiftRandom.nextState() ^ 0x4502)), null, UnknownOperation.class, false);
        add(AssetExtractor.decodeTag("", (short) (RandomMixer.nextDecodeState() ^ 0xffff9b3c)), null, LoanOperation.class, false);
        add(ReflectiveLoader.decodeKey("", (short) (KeySchedule.nextKey() ^ 0xffffad39)), null, ExpansionLineOperation.class, false);
        add(AssetExtractor.decodeName("", (short) (XorShiftRandom.nextState() ^ 0x6ee1)), null, DepositOperation.class, false);
        add(IoUtils.decodeTag("", (short) (RandomMixer.nextDecodeState() ^ 0xfffffdb6), (short) (RandomMixer.nextDecodeState() ^ 0xffffd634)), null, OtherInvestmentSavingsOperation.class, false);
        short seed59 = (short) (RandomMixer.nextDecodeState() ^ 0xffffbc7f);
        int[] codes38 = new int["".length()];
        CharCursor cursor38 = new CharCursor("");
        int length38 = 0;
        while (cursor38.hasNext()) {
            int codePoint = cursor38.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed59 of 4, position 2 and a charValue of 10, the argument is 20.
            codes38[length38] = codec.fromValue(seed59 + seed59 + length38 + codec.charValue(codePoint));
            length38++;
        }
        add(new String(codes38, 0, length38), null, InsuredPlanForecastOperation.class, false);
        short seed60 = (short) (KeySchedule.nextKey() ^ 0xffffc343);
        int[] codes39 = new int["".length()];
        CharCursor cursor39 = new CharCursor("");
        int length39 = 0;
        while (cursor39.hasNext()) {
            int codePoint = cursor39.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 40, seed60 of 10 and position 3, the argument is 17.
            codes39[length39] = codec.fromValue(codec.charValue(codePoint) - (seed60 + seed60 + length39));
            length39++;
        }
        add(new String(codes39, 0, length39), null, NavigateToBusinessOperation.class, false);
        short seed61 = (short) (RandomMixer.nextDecodeState() ^ 0xffffb9fd);
        short seed62 = (short) (RandomMixer.nextDecodeState() ^ 0xffffd622);
        int[] codes40 = new int["".length()];
        CharCursor cursor40 = new CharCursor("");
        int length40 = 0;
        while (cursor40.hasNext()) {
            int codePoint = cursor40.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed61 of 2, seed62 of 3, position 5 and a charValue of 10, the argument is 20.
            codes40[length40] = codec.fromValue(seed61 + length40 + codec.charValue(codePoint) + seed62);
            length40++;
        }
        String name63 = new String(codes40, 0, length40);
        short seed64 = (short) (XorShiftRandom.nextState() ^ 0x1112);
        int[] codes41 = new int["".length()];
        CharCursor cursor41 = new CharCursor("");
        int length41 = 0;
        while (cursor41.hasNext()) {
            int codePoint = cursor41.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // This loop builds the version, not the key. With a charValue of 16, seed64 of 6 and
            // position 0, the argument is 10.
            codes41[length41] = codec.fromValue(codec.charValue(codePoint) - (seed64 + length41));
            length41++;
        }
        add(name63, new String(codes41, 0, length41), ManageBeneficiariesOptionBOperation.class, false);
        short seed65 = (short) (XorShiftRandom.nextState() ^ 0x1e69);
        short seed66 = (short) (XorShiftRandom.nextState() ^ 0x5e61);
        int[] codes42 = new int["".length()];
        CharCursor cursor42 = new CharCursor("");
        int length42 = 0;
        while (cursor42.hasNext()) {
            int codePoint = cursor42.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 80, seed65 of 5, position 5 and seed66 of 20, the argument is
            // 50.
            codes42[length42] = codec.fromValue(codec.charValue(codePoint) - (seed65 + length42) - seed66);
            length42++;
        }
        // The version comes from ZipPatcher.decodeName with two RandomMixer seeds. These are drawn
        // after the key loop's XorShiftRandom draws.
        add(new String(codes42, 0, length42), ZipPatcher.decodeName("", (short) (RandomMixer.nextDecodeState() ^ 0xffff9e30), (short) (RandomMixer.nextDecodeState() ^ 0xffffedf2)), ManageBeneficiariesOperation.class, true);
        short seed67 = (short) (KeySchedule.nextKey() ^ 0xffffef2d);
        int[] codes43 = new int["".length()];
        CharCursor cursor43 = new CharCursor("");
        int length43 = 0;
        while (cursor43.hasNext()) {
            int codePoint = cursor43.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 91, seed67 of 30 and position 1, the argument is 91 - 91 = 0.
            codes43[length43] = codec.fromValue(codec.charValue(codePoint) - (seed67 + seed67 + seed67 + length43));
            length43++;
        }
        add(new String(codes43, 0, length43), null, BSMNationalTransferOperation.class, false);
        short seed68 = (short) (RandomMixer.nextDecodeState() ^ 0xffffa9e3);
        int[] codes44 = new int["".length()];
        CharCursor cursor44 = new CharCursor("");
        int length44 = 0;
        while (cursor44.hasNext()) {
            int codePoint = cursor44.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed68 of -10, position 0 and a charValue of 110, the argument is 100.
            codes44[length44] = codec.fromValue(seed68 + length44 + codec.charValue(codePoint));
            length44++;
        }
        add(new String(codes44, 0, length44), null, BSMNationalTransferWizardOperation.class, false);
        short seed69 = (short) (KeySchedule.nextKey() ^ 0xffff997f);
        int[] codes45 = new int["".length()];
        CharCursor cursor45 = new CharCursor("");
        int length45 = 0;
        while (cursor45.hasNext()) {
            int codePoint = cursor45.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed69 of 5, position 5 and a charValue of 5, the argument is 15 + 5 + 5 = 25.
            codes45[length45] = codec.fromValue(seed69 + seed69 + seed69 + length45 + codec.charValue(codePoint));
            length45++;
        }
        String name70 = new String(codes45, 0, length45);
        short seed71 = (short) (XorShiftRandom.nextState() ^ 0xcca);
        short seed72 = (short) (XorShiftRandom.nextState() ^ 0x357f);
        int[] codes46 = new int["".length()];
        CharCursor cursor46 = new CharCursor("");
        int length46 = 0;
        while (cursor46.hasNext()) {
            int codePoint = cursor46.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // This loop builds the version. With a charValue of 60, seed71 of 15, position 5 and
            // seed72 of 10, the argument is 50.
            codes46[length46] = codec.fromValue(codec.charValue(codePoint) - (seed71 + length46) + seed72);
            length46++;
        }
        // The key uses a KeySchedule seed and the version uses XorShiftRandom seeds. The key block
        // comes first, so its draw happens first.
        add(name70, new String(codes46, 0, length46), BSMExpansionLineContractingTutorial.class, true);
        short seed73 = (short) (SplitMixRandom.nextCachedInt() ^ 0xcc2);
        int[] codes47 = new int["".length()];
        CharCursor cursor47 = new CharCursor("");
        int length47 = 0;
        while (cursor47.hasNext()) {
            int codePoint = cursor47.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed73 of 7, position 1 and a charValue of 20, the argument is 35.
            codes47[length47] = codec.fromValue(seed73 + seed73 + length47 + codec.charValue(codePoint));
            length47++;
        }
        String name74 = new String(codes47, 0, length47);
        short seed75 = (short) (KeySchedule.nextKey() ^ 0xffff8f76);
        int[] codes48 = new int["".length()];
        CharCursor cursor48 = new CharCursor("");
        int length48 = 0;
        while (cursor48.hasNext()) {
            int codePoint = cursor48.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 50, seed75 of 10 and position 5, the argument is 25.
            codes48[length48] = codec.fromValue(codec.charValue(codePoint) - (seed75 + seed75 + length48));
            length48++;
        }
        add(name74, new String(codes48, 0, length48), BSMExpansionLineContractingTutorialOptionB.class, false);
        short seed76 = (short) (KeySchedule.nextKey() ^ 0xffffced0);
        short seed77 = (short) (KeySchedule.nextKey() ^ 0xffffbe0a);
        int[] codes49 = new int["".length()];
        CharCursor cursor49 = new CharCursor("");
        int length49 = 0;
        while (cursor49.hasNext()) {
            int codePoint = cursor49.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed76 of 1, seed77 of 2, position 0 and a charValue of 7, the argument is 10.
            codes49[length49] = codec.fromValue(seed76 + length49 + codec.charValue(codePoint) + seed77);
            length49++;
        }
        // The version comes from ZipPatcher.decodeValue with one SplitMixRandom seed, and the flag
        // stays false.
        add(new String(codes49, 0, length49), ZipPatcher.decodeValue("", (short) (SplitMixRandom.nextCachedInt() ^ 0x14a4)), BSMExpansionLineContractingOptionBOperation.class, false);
        short seed78 = (short) (SplitMixRandom.nextCachedInt() ^ 0x250b);
        short seed79 = (short) (SplitMixRandom.nextCachedInt() ^ 0x53bd);
        int[] codes50 = new int["".length()];
        CharCursor cursor50 = new CharCursor("");
        int length50 = 0;
        while (cursor50.hasNext()) {
            int codePoint = cursor50.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 100, seed78 of 20, position 0 and seed79 of 30, the argument is
            // 50.
            codes50[length50] = codec.fromValue(codec.charValue(codePoint) - (seed78 + length50) - seed79);
            length50++;
        }
        String name80 = new String(codes50, 0, length50);
        short seed81 = (short) (KeySchedule.nextKey() ^ 0xffffdb9c);
        short seed82 = (short) (KeySchedule.nextKey() ^ 0xffff932b);
        int[] codes51 = new int["".length()];
        CharCursor cursor51 = new CharCursor("");
        int length51 = 0;
        while (cursor51.hasNext()) {
            int codePoint = cursor51.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // This loop builds the version. With seed81 of 10, position 2, a charValue of 8 and
            // seed82 of 20, the argument is 0.
            codes51[length51] = codec.fromValue(seed81 + length51 + codec.charValue(codePoint) - seed82);
            length51++;
        }
        add(name80, new String(codes51, 0, length51), BSMExpansionLineContractingOperation.class, true);
        // This entry draws one SplitMixRandom seed inside the add call. The helper's result is
        // used directly as the key, with no version.
        add(AssetExtractor.decodeTag("", (short) (SplitMixRandom.nextCachedInt() ^ 0x60e6)), null, BSMPaymentTicketOperation.class, false);
        short seed83 = (short) (RandomMixer.nextDecodeState() ^ 0xfffface8);
        int[] codes52 = new int["".length()];
        CharCursor cursor52 = new CharCursor("");
        int length52 = 0;
        while (cursor52.hasNext()) {
            int codePoint = cursor52.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed83 of 1, position 1 and a charValue of 1, the argument is 3.
            codes52[length52] = codec.fromValue(seed83 + length52 + codec.charValue(codePoint));
            length52++;
        }
        add(new String(codes52, 0, length52), null, ProfileOperation.class, false);
        add(AssetExtractor.decodeName("", (short) (RandomMixer.nextDecodeState() ^ 0xffffb3d6)), null, EditProfileOperation.class, false);
        add(IoUtils.decodeTag("", (short) (SplitMixRandom.nextCachedInt() ^ 0x3609), (short) (SplitMixRandom.nextCachedInt() ^ 0x4d30)), null, BSMPaymentFormLastSettlementAccountOperation.class, false);
        short seed84 = (short) (SplitMixRandom.nextCachedInt() ^ 0x44a2);
        int[] codes53 = new int["".length()];
        CharCursor cursor53 = new CharCursor("");
        int length53 = 0;
        while (cursor53.hasNext()) {
            int codePoint = cursor53.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed84 of -1, position 3 and a charValue of 9, the argument is -2 + 3 + 9 = 10.
            codes53[length53] = codec.fromValue(seed84 + seed84 + length53 + codec.charValue(codePoint));
            length53++;
        }
        add(new String(codes53, 0, length53), null, BSMSelectionAvailableCardOperation.class, false);
        // These three entries take keys from three different helpers, drawing seeds from
        // SplitMixRandom, then KeySchedule twice, then RandomMixer, in that order.
        add(PayloadLoader.decodeLabel("", (short) (SplitMixRandom.nextCachedInt() ^ 0x7423)), null, BSMPersonalizationWizardOperation.class, false);
        add(ReflectiveLoader.decodePair("", (short) (KeySchedule.nextKey() ^ 0xfffff996), (short) (KeySchedule.nextKey() ^ 0xffff96f6)), null, BSWNavigateToWalletOperation.class, false);
        add(ZipPatcher.decodeValue("", (short) (RandomMixer.nextDecodeState() ^ 0xffffba5f)), null, NotificationsListOperation.class, false);
        short seed85 = (short) (KeySchedule.nextKey() ^ 0xffff833a);
        short seed86 = (short) (KeySchedule.nextKey() ^ 0xffffbe20);
        int[] codes54 = new int["".length()];
        CharCursor cursor54 = new CharCursor("");
        int length54 = 0;
        while (cursor54.hasNext()) {
            int codePoint = cursor54.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 40, seed85 of 5, position 5 and seed86 of 0, the argument is 30.
            codes54[length54] = codec.fromValue(codec.charValue(codePoint) - (seed85 + length54) - seed86);
            length54++;
        }
        add(new String(codes54, 0, length54), null, NavigateToKelvinRetailOperation.class, false);
        short seed87 = (short) (KeySchedule.nextKey() ^ 0xffff903a);
        short seed88 = (short) (KeySchedule.nextKey() ^ 0xffff89c2);
        int[] codes55 = new int["".length()];
        CharCursor cursor55 = new CharCursor("");
        int length55 = 0;
        while (cursor55.hasNext()) {
            int codePoint = cursor55.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed87 of 10, position 1, a charValue of 10 and seed88 of 1, the argument is
            // 20.
            codes55[length55] = codec.fromValue(seed87 + length55 + codec.charValue(codePoint) - seed88);
            length55++;
        }
        add(new String(codes55, 0, length55), null, SubscriptionOperation.class, false);
        add(AssetExtractor.decodeTag("", (short) (XorShiftRandom.nextState() ^ 0x488a)), null, BSMPeriodicalOrderEventOperation.class, false);
        add(ReflectiveLoader.decodeKey("", (short) (SplitMixRandom.nextCachedInt() ^ 0x4bc0)), null, BSMRateMyAppOperation.class, false);
        add(AssetExtractor.decodeName("", (short) (KeySchedule.nextKey() ^ 0xffffb3f0)), null, BSMSecuritiesCancelOperation.class, false);
        short seed89 = (short) (KeySchedule.nextKey() ^ 0xffffb11d);
        short seed90 = (short) (KeySchedule.nextKey() ^ 0xffffc122);
        int[] codes56 = new int["".length()];
        CharCursor cursor56 = new CharCursor("");
        int length56 = 0;
        while (cursor56.hasNext()) {
            int codePoint = cursor56.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 25, seed89 of 5, position 0 and seed90 of 5, the seeds cancel
            // and the argument is 25.
            codes56[length56] = codec.fromValue(codec.charValue(codePoint) - (seed89 + length56) + seed90);
            length56++;
        }
        add(new String(codes56, 0, length56), null, BSMSecuritiesBuyOperation.class, false);
        short seed91 = (short) (XorShiftRandom.nextState() ^ 0x6592);
        int[] codes57 = new int["".length()];
        CharCursor cursor57 = new CharCursor("");
        int length57 = 0;
        while (cursor57.hasNext()) {
            int codePoint = cursor57.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed91 of 3, position 4 and a charValue of 12, the argument is 22.
            codes57[length57] = codec.fromValue(seed91 + seed91 + length57 + codec.charValue(codePoint));
            length57++;
        }
        add(new String(codes57, 0, length57), null, BSMSecuritiesSellOperation.class, false);
        short seed92 = (short) (SplitMixRandom.nextCachedInt() ^ 0x4e9b);
        int[] codes58 = new int["".length()];
        CharCursor cursor58 = new CharCursor("");
        int length58 = 0;
        while (cursor58.hasNext()) {
            int codePoint = cursor58.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 50, seed92 of 10 and position 10, the argument is 20.
            codes58[length58] = codec.fromValue(codec.charValue(codePoint) - (seed92 + seed92 + length58));
            length58++;
        }
        // The version comes from ReflectiveLoader.decodePair with two XorShiftRandom seeds, drawn
        // after the key loop has finished.
        add(new String(codes58, 0, length58), ReflectiveLoader.decodePair("", (short) (XorShiftRandom.nextState() ^ 0x5f70), (short) (XorShiftRandom.nextState() ^ 0x13ed)), BSMSecuritiesPositionOldOperation.class, false);
        // The key is computed before the version loop, so its SplitMixRandom draw precedes the two
        // KeySchedule draws below.
        String name93 = ZipPatcher.decodeValue("", (short) (SplitMixRandom.nextCachedInt() ^ 0x6fc9));
        short seed94 = (short) (KeySchedule.nextKey() ^ 0xffffbb61);
        short seed95 = (short) (KeySchedule.nextKey() ^ 0xffffd3f1);
        int[] codes59 = new int["".length()];
        CharCursor cursor59 = new CharCursor("");
        int length59 = 0;
        while (cursor59.hasNext()) {
            int codePoint = cursor59.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 90, seed94 of 30, position 0 and seed95 of 10, the argument is
            // 50.
            codes59[length59] = codec.fromValue(codec.charValue(codePoint) - (seed94 + length59) - seed95);
            length59++;
        }
        add(name93, new String(codes59, 0, length59), BSMSecuritiesPositionOperation.class, true);
        short seed96 = (short) (SplitMixRandom.nextCachedInt() ^ 0x1845);
        short seed97 = (short) (SplitMixRandom.nextCachedInt() ^ 0x72ac);
        int[] codes60 = new int["".length()];
        CharCursor cursor60 = new CharCursor("");
        int length60 = 0;
        while (cursor60.hasNext()) {
            int codePoint = cursor60.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed96 of 6, position 4, a charValue of 50 and seed97 of 10, the argument is
            // 50.
            codes60[length60] = codec.fromValue(seed96 + length60 + codec.charValue(codePoint) - seed97);
            length60++;
        }
        add(new String(codes60, 0, length60), null, BSMSecuritiesOperationsOperation.class, false);
        short seed98 = (short) (XorShiftRandom.nextState() ^ 0x5c8);
        int[] codes61 = new int["".length()];
        CharCursor cursor61 = new CharCursor("");
        int length61 = 0;
        while (cursor61.hasNext()) {
            int codePoint = cursor61.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 70, seed98 of 20 and position 0, the argument is 10.
            codes61[length61] = codec.fromValue(codec.charValue(codePoint) - (seed98 + seed98 + seed98 + length61));
            length61++;
        }
        add(new String(codes61, 0, length61), null, BSMSecuritiesOrdersOperation.class, false);
        short seed99 = (short) (SplitMixRandom.nextCachedInt() ^ 0x2093);
        int[] codes62 = new int["".length()];
        CharCursor cursor62 = new CharCursor("");
        int length62 = 0;
        while (cursor62.hasNext()) {
            int codePoint = cursor62.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // This loop builds the key. With seed99 of 0, position 2 and a charValue of 98, the
            // argument is 100.
            codes62[length62] = codec.fromValue(seed99 + length62 + codec.charValue(codePoint));
            length62++;
        }
        String name100 = new String(codes62, 0, length62);
        short seed101 = (short) (RandomMixer.nextDecodeState() ^ 0xffffeaf1);
        int[] codes63 = new int["".length()];
        CharCursor cursor63 = new CharCursor("");
        int length63 = 0;
        while (cursor63.hasNext()) {
            int codePoint = cursor63.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // This loop builds the version. With seed101 of 2, position 0 and a charValue of 4,
            // the argument is 10.
            codes63[length63] = codec.fromValue(seed101 + seed101 + seed101 + length63 + codec.charValue(codePoint));
            length63++;
        }
        add(name100, new String(codes63, 0, length63), BSMFundingBoundariesOperation.class, false);
        // The key comes from a helper and is stored before the version loop, so its two
        // SplitMixRandom draws come before seed103.
        String name102 = IoUtils.decodeTag("", (short) (SplitMixRandom.nextCachedInt() ^ 0x5b89), (short) (SplitMixRandom.nextCachedInt() ^ 0x6f29));
        short seed103 = (short) (SplitMixRandom.nextCachedInt() ^ 0x17a5);
        int[] codes64 = new int["".length()];
        CharCursor cursor64 = new CharCursor("");
        int length64 = 0;
        while (cursor64.hasNext()) {
            int codePoint = cursor64.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed103 of 5, position 5 and a charValue of 5, the argument is 20.
            codes64[length64] = codec.fromValue(seed103 + seed103 + length64 + codec.charValue(codePoint));
            length64++;
        }
        add(name102, new String(codes64, 0, length64), BSMFundingBoundariesOptionBOperation.class, true);
        add(PayloadLoader.decodeLabel("", (short) (XorShiftRandom.nextState() ^ 0x515f)), null, BSMFundingBoundariesEnterpriseOperation.class, false);
        short seed104 = (short) (SplitMixRandom.nextCachedInt() ^ 0x7599);
        short seed105 = (short) (SplitMixRandom.nextCachedInt() ^ 0x7a7f);
        int[] codes65 = new int["".length()];
        CharCursor cursor65 = new CharCursor("");
        int length65 = 0;
        while (cursor65.hasNext()) {
            int codePoint = cursor65.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed104 of 10, seed105 of 20, position 0 and a charValue of 0, the argument is
            // 30.
            codes65[length65] = codec.fromValue(seed104 + length65 + codec.charValue(codePoint) + seed105);
            length65++;
        }
        String name106 = new String(codes65, 0, length65);
        short seed107 = (short) (RandomMixer.nextDecodeState() ^ 0xffff9ff5);
        int[] codes66 = new int["".length()];
        CharCursor cursor66 = new CharCursor("");
        int length66 = 0;
        while (cursor66.hasNext()) {
            int codePoint = cursor66.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 5, seed107 of 5 and position 0, the argument is 0.
            codes66[length66] = codec.fromValue(codec.charValue(codePoint) - (seed107 + length66));
            length66++;
        }
        add(name106, new String(codes66, 0, length66), BSMExpansionLineDetailsOptionBOperation.class, false);
        // The key comes from IoUtils.decodeSuffix with two XorShiftRandom seeds and is held while
        // the version is built.
        String name108 = IoUtils.decodeSuffix("", (short) (XorShiftRandom.nextState() ^ 0x6ba2), (short) (XorShiftRandom.nextState() ^ 0x5f99));
        short seed109 = (short) (SplitMixRandom.nextCachedInt() ^ 0x204);
        short seed110 = (short) (SplitMixRandom.nextCachedInt() ^ 0x4469);
        int[] codes67 = new int["".length()];
        CharCursor cursor67 = new CharCursor("");
        int length67 = 0;
        while (cursor67.hasNext()) {
            int codePoint = cursor67.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed109 of 4, position 6, a charValue of 10 and seed110 of 10, the argument is
            // 10.
            codes67[length67] = codec.fromValue(seed109 + length67 + codec.charValue(codePoint) - seed110);
            length67++;
        }
        add(name108, new String(codes67, 0, length67), BSMExpansionLineDetailsOperation.class, true);
        short seed111 = (short) (KeySchedule.nextKey() ^ 0xffffb1a4);
        int[] codes68 = new int["".length()];
        CharCursor cursor68 = new CharCursor("");
        int length68 = 0;
        while (cursor68.hasNext()) {
            int codePoint = cursor68.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 33, seed111 of 10 and position 3, the argument is 0.
            codes68[length68] = codec.fromValue(codec.charValue(codePoint) - (seed111 + seed111 + seed111 + length68));
            length68++;
        }
        // The version comes from ReflectiveLoader.decodeKey with a SplitMixRandom seed, drawn
        // after the key loop's KeySchedule draw.
        add(new String(codes68, 0, length68), ReflectiveLoader.decodeKey("", (short) (SplitMixRandom.nextCachedInt() ^ 0x2eb9)), BSMExpansionLineQueryOperation.class, true);
        String name112 = AssetExtractor.decodeName("", (short) (SplitMixRandom.nextCachedInt() ^ 0x1d04));
        short seed113 = (short) (KeySchedule.nextKey() ^ 0xffffe3f7);
        short seed114 = (short) (KeySchedule.nextKey() ^ 0xffffbd84);
        int[] codes69 = new int["".length()];
        CharCursor cursor69 = new CharCursor("");
        int length69 = 0;
        while (cursor69.hasNext()) {
            int codePoint = cursor69.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // This loop builds the version. With a charValue of 10, seed113 of 5, position 0 and
            // seed114 of 5, the argument is 10.
            codes69[length69] = codec.fromValue(codec.charValue(codePoint) - (seed113 + length69) + seed114);
            length69++;
        }
        add(name112, new String(codes69, 0, length69), BSMExpansionLineQueryOptionBOperation.class, false);
        String name115 = PayloadLoader.decodeValue("", (short) (SplitMixRandom.nextCachedInt() ^ 0xe72));
        short seed116 = (short) (RandomMixer.nextDecodeState() ^ 0xffff844a);
        int[] codes70 = new int["".length()];
        CharCursor cursor70 = new CharCursor("");
        int length70 = 0;
        while (cursor70.hasNext()) {
            int codePoint = cursor70.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 44, seed116 of 20 and position 4, the argument is 0.
            codes70[length70] = codec.fromValue(codec.charValue(codePoint) - (seed116 + seed116 + length70));
            length70++;
        }
        add(name115, new String(codes70, 0, length70), BSMExpansionLineMovementsOperation.class, true);
        short seed117 = (short) (XorShiftRandom.nextState() ^ 0x9ec);
        short seed118 = (short) (XorShiftRandom.nextState() ^ 0x536e);
        int[] codes71 = new int["".length()];
        CharCursor cursor71 = new CharCursor("");
        int length71 = 0;
        while (cursor71.hasNext()) {
            int codePoint = cursor71.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed117 of 1, position 1, a charValue of 1 and seed118 of 1, the argument is 4.
            codes71[length71] = codec.fromValue(seed117 + length71 + codec.charValue(codePoint) + seed118);
            length71++;
        }
        String name119 = new String(codes71, 0, length71);
        short seed120 = (short) (SplitMixRandom.nextCachedInt() ^ 0x149e);
        int[] codes72 = new int["".length()];
        CharCursor cursor72 = new CharCursor("");
        int length72 = 0;
        while (cursor72.hasNext()) {
            int codePoint = cursor72.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // This loop builds the version. With a charValue of 12, seed120 of 2 and position 0,
            // the argument is 10.
            codes72[length72] = codec.fromValue(codec.charValue(codePoint) - (seed120 + length72));
            length72++;
        }
        add(name119, new String(codes72, 0, length72), BSMExpansionLineMovementsOptionBOperation.class, false);
        short seed121 = (short) (RandomMixer.nextDecodeState() ^ 0xffff8904);
        short seed122 = (short) (RandomMixer.nextDecodeState() ^ 0xffffcd1f);
        int[] codes73 = new int["".length()];
        CharCursor cursor73 = new CharCursor("");
        int length73 = 0;
        while (cursor73.hasNext()) {
            int codePoint = cursor73.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 10, seed121 of 0, position 10 and seed122 of 0, the argument is
            // 0, so the position alone cancels the value here.
            codes73[length73] = codec.fromValue(codec.charValue(codePoint) - (seed121 + length73) - seed122);
            length73++;
        }
        add(new String(codes73, 0, length73), null, BSMExpansionLineListOperation.class, false);
        add(ZipPatcher.decodeName("", (short) (SplitMixRandom.nextCachedInt() ^ 0x12a8), (short) (SplitMixRandom.nextCachedInt() ^ 0x45eb)), null, BSMExpansionLineAmortizationOperation.class, false);
        short seed123 = (short) (SplitMixRandom.nextCachedInt() ^ 0x110a);
        int[] codes74 = new int["".length()];
        CharCursor cursor74 = new CharCursor("");
        int length74 = 0;
        while (cursor74.hasNext()) {
            int codePoint = cursor74.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 61, seed123 of 20 and position 1, the argument is 0.
            codes74[length74] = codec.fromValue(codec.charValue(codePoint) - (seed123 + seed123 + seed123 + length74));
            length74++;
        }
        add(new String(codes74, 0, length74), null, BSMExpansionLineAmortizationTutorial.class, false);
        short seed124 = (short) (XorShiftRandom.nextState() ^ 0x6d8a);
        int[] codes75 = new int["".length()];
        CharCursor cursor75 = new CharCursor("");
        int length75 = 0;
        while (cursor75.hasNext()) {
            int codePoint = cursor75.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed124 of -50, position 50 and a charValue of 50, the argument is 50.
            codes75[length75] = codec.fromValue(seed124 + length75 + codec.charValue(codePoint));
            length75++;
        }
        add(new String(codes75, 0, length75), null, BSMFinancialOperation.class, false);
        add(AssetExtractor.decodeName("", (short) (KeySchedule.nextKey() ^ 0xffffcd32)), null, BSMMortgageSimulatorOperation.class, false);
        short seed125 = (short) (SplitMixRandom.nextCachedInt() ^ 0x30a);
        short seed126 = (short) (SplitMixRandom.nextCachedInt() ^ 0x641a);
        int[] codes76 = new int["".length()];
        CharCursor cursor76 = new CharCursor("");
        int length76 = 0;
        while (cursor76.hasNext()) {
            int codePoint = cursor76.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 30, seed125 of 10, position 0 and seed126 of 30, the argument is
            // 50.
            codes76[length76] = codec.fromValue(codec.charValue(codePoint) - (seed125 + length76) + seed126);
            length76++;
        }
        add(new String(codes76, 0, length76), null, NomoOperation.class, false);
        short seed127 = (short) (KeySchedule.nextKey() ^ 0xffffd930);
        int[] codes77 = new int["".length()];
        CharCursor cursor77 = new CharCursor("");
        int length77 = 0;
        while (cursor77.hasNext()) {
            int codePoint = cursor77.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed127 of 25, position 0 and a charValue of 0, the argument is 50.
            codes77[length77] = codec.fromValue(seed127 + seed127 + length77 + codec.charValue(codePoint));
            length77++;
        }
        add(new String(codes77, 0, length77), null, LegalAdviceOperation.class, false);
        // The key comes from PayloadLoader.decodeLabel with a XorShiftRandom seed, and the version
        // from ReflectiveLoader.decodePair with two RandomMixer seeds, drawn in that order.
        add(PayloadLoader.decodeLabel("", (short) (XorShiftRandom.nextState() ^ 0x632)), ReflectiveLoader.decodePair("", (short) (RandomMixer.nextDecodeState() ^ 0xffff81cf), (short) (RandomMixer.nextDecodeState() ^ 0xffff847a)), CardLimitProfileOldOperation.class, false);
        String name128 = ZipPatcher.decodeValue("", (short) (SplitMixRandom.nextCachedInt() ^ 0xd15));
        short seed129 = (short) (KeySchedule.nextKey() ^ 0xffffd0c9);
        short seed130 = (short) (KeySchedule.nextKey() ^ 0xffffebfd);
        int[] codes78 = new int["".length()];
        CharCursor cursor78 = new CharCursor("");
        int length78 = 0;
        while (cursor78.hasNext()) {
            int codePoint = cursor78.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 100, seed129 of 10, position 0 and seed130 of 40, the argument
            // is 50.
            codes78[length78] = codec.fromValue(codec.charValue(codePoint) - (seed129 + length78) - seed130);
            length78++;
        }
        add(name128, new String(codes78, 0, length78), CardLimitProfileOperation.class, true);
        add(ZipPatcher.decodeName("", (short) (RandomMixer.nextDecodeState() ^ 0xffffdb5a), (short) (RandomMixer.nextDecodeState() ^ 0xffffd7cd)), null, BSMCardSettlementsOperation.class, false);
        // Both the key and the version come from helpers, each with its own generator. The
        // RandomMixer draw for the key comes before the SplitMixRandom draw for the version.
        add(AssetExtractor.decodeTag("", (short) (RandomMixer.nextDecodeState() ^ 0xffffad4e)), ReflectiveLoader.decodeKey("", (short) (SplitMixRandom.nextCachedInt() ^ 0x60ea)), BSMCardLimitOperation.class, false);
        add(AssetExtractor.decodeName("", (short) (XorShiftRandom.nextState() ^ 0x9b0)), IoUtils.decodeTag("", (short) (XorShiftRandom.nextState() ^ 0x5016), (short) (XorShiftRandom.nextState() ^ 0x7f84)), BSMCardLimitOptionBOperation.class, true);
        short seed131 = (short) (SplitMixRandom.nextCachedInt() ^ 0x4086);
        int[] codes79 = new int["".length()];
        CharCursor cursor79 = new CharCursor("");
        int length79 = 0;
        while (cursor79.hasNext()) {
            int codePoint = cursor79.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed131 of 3, position 4 and a charValue of 0, the argument is 10.
            codes79[length79] = codec.fromValue(seed131 + seed131 + length79 + codec.charValue(codePoint));
            length79++;
        }
        add(new String(codes79, 0, length79), null, BSMPregrantedCardOperation.class, false);
        short seed132 = (short) (SplitMixRandom.nextCachedInt() ^ 0x4552);
        int[] codes80 = new int["".length()];
        CharCursor cursor80 = new CharCursor("");
        int length80 = 0;
        while (cursor80.hasNext()) {
            int codePoint = cursor80.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 30, seed132 of 5 and position 0, the argument is 20.
            codes80[length80] = codec.fromValue(codec.charValue(codePoint) - (seed132 + seed132 + length80));
            length80++;
        }
        add(new String(codes80, 0, length80), null, BSMShowCardDataOperation.class, false);
        add(ReflectiveLoader.decodePair("", (short) (RandomMixer.nextDecodeState() ^ 0xfffffdea), (short) (RandomMixer.nextDecodeState() ^ 0xffff9a1e)), null, CommunicationsCenterOperation.class, false);
        add(ZipPatcher.decodeValue("", (short) (XorShiftRandom.nextState() ^ 0x7cbd)), null, MessageDetailOperation.class, false);
        short seed133 = (short) (KeySchedule.nextKey() ^ 0xffffdb3c);
        short seed134 = (short) (KeySchedule.nextKey() ^ 0xffffddce);
        int[] codes81 = new int["".length()];
        CharCursor cursor81 = new CharCursor("");
        int length81 = 0;
        while (cursor81.hasNext()) {
            int codePoint = cursor81.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 70, seed133 of 10, position 0 and seed134 of 10, the argument is
            // 50.
            codes81[length81] = codec.fromValue(codec.charValue(codePoint) - (seed133 + length81) - seed134);
            length81++;
        }
        add(new String(codes81, 0, length81), null, RegistrationRemoteBankingOperation.class, false);
        add(ZipPatcher.decodeName("", (short) (SplitMixRandom.nextCachedInt() ^ 0x11fa), (short) (SplitMixRandom.nextCachedInt() ^ 0x538c)), null, RefreshSessionOperation.class, false);
        short seed135 = (short) (KeySchedule.nextKey() ^ 0xfffffd08);
        int[] codes82 = new int["".length()];
        CharCursor cursor82 = new CharCursor("");
        int length82 = 0;
        while (cursor82.hasNext()) {
            int codePoint = cursor82.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 9, seed135 of 3 and position 0, the argument is 0.
            codes82[length82] = codec.fromValue(codec.charValue(codePoint) - (seed135 + seed135 + seed135 + length82));
            length82++;
        }
        add(new String(codes82, 0, length82), null, MifidPolicyOperation.class, false);
        short seed136 = (short) (XorShiftRandom.nextState() ^ 0x748d);
        int[] codes83 = new int["".length()];
        CharCursor cursor83 = new CharCursor("");
        int length83 = 0;
        while (cursor83.hasNext()) {
            int codePoint = cursor83.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed136 of 7, position 3 and a charValue of 0, the argument is 10.
            codes83[length83] = codec.fromValue(seed136 + length83 + codec.charValue(codePoint));
            length83++;
        }
        add(new String(codes83, 0, length83), null, BridgeActivityLogOperation.class, false);
        short seed137 = (short) (SplitMixRandom.nextCachedInt() ^ 0x1e14);
        int[] codes84 = new int["".length()];
        CharCursor cursor84 = new CharCursor("");
        int length84 = 0;
        while (cursor84.hasNext()) {
            int codePoint = cursor84.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed137 of 1, position 2 and a charValue of 5, the argument is 10.
            codes84[length84] = codec.fromValue(seed137 + seed137 + seed137 + length84 + codec.charValue(codePoint));
            length84++;
        }
        add(new String(codes84, 0, length84), null, GenericConfirmationSignDataOperation.class, false);
        short seed138 = (short) (SplitMixRandom.nextCachedInt() ^ 0x25a8);
        short seed139 = (short) (SplitMixRandom.nextCachedInt() ^ 0xe11);
        int[] codes85 = new int["".length()];
        CharCursor cursor85 = new CharCursor("");
        int length85 = 0;
        while (cursor85.hasNext()) {
            int codePoint = cursor85.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 10, seed138 of 10, position 0 and seed139 of 10, the argument is
            // 10.
            codes85[length85] = codec.fromValue(codec.charValue(codePoint) - (seed138 + length85) + seed139);
            length85++;
        }
        add(new String(codes85, 0, length85), null, CesOperation.class, false);
        add(PayloadLoader.decodeValue("", (short) (SplitMixRandom.nextCachedInt() ^ 0x7aca)), null, BSMPushNotificationStateOperation.class, false);
        add(PayloadLoader.decodeLabel("", (short) (XorShiftRandom.nextState() ^ 0x775d)), null, WebChatOperation.class, false);
        short seed140 = (short) (KeySchedule.nextKey() ^ 0xffff835b);
        short seed141 = (short) (KeySchedule.nextKey() ^ 0xffffc52a);
        int[] codes86 = new int["".length()];
        CharCursor cursor86 = new CharCursor("");
        int length86 = 0;
        while (cursor86.hasNext()) {
            int codePoint = cursor86.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed140 of 2, position 2, a charValue of 2 and seed141 of 4, the argument is
            // 10.
            codes86[length86] = codec.fromValue(seed140 + length86 + codec.charValue(codePoint) + seed141);
            length86++;
        }
        add(new String(codes86, 0, length86), null, BSMPibotOperation.class, false);
        short seed142 = (short) (RandomMixer.nextDecodeState() ^ 0xffff9928);
        int[] codes87 = new int["".length()];
        CharCursor cursor87 = new CharCursor("");
        int length87 = 0;
        while (cursor87.hasNext()) {
            int codePoint = cursor87.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 15, seed142 of 5 and position 0, the argument is 10.
            codes87[length87] = codec.fromValue(codec.charValue(codePoint) - (seed142 + length87));
            length87++;
        }
        add(new String(codes87, 0, length87), null, BSMUpdateDniTutorial.class, false);
        // These five entries take their keys from five helpers in a row, and every seed is drawn
        // inside its own add call.
        add(IoUtils.decodeSuffix("", (short) (SplitMixRandom.nextCachedInt() ^ 0x2035), (short) (SplitMixRandom.nextCachedInt() ^ 0x7dbe)), null, NavigationMenuOperation.class, false);
        add(ZipPatcher.decodeName("", (short) (SplitMixRandom.nextCachedInt() ^ 0x4531), (short) (SplitMixRandom.nextCachedInt() ^ 0x511c)), null, AutoenrollmentOperation.class, false);
        add(AssetExtractor.decodeTag("", (short) (SplitMixRandom.nextCachedInt() ^ 0x458d)), null, BswInstantMoneyCancelInfoOperation.class, false);
        add(ReflectiveLoader.decodeKey("", (short) (KeySchedule.nextKey() ^ 0xffffbcac)), null, BswInstantMoneyCancelOperation.class, false);
        add(AssetExtractor.decodeName("", (short) (RandomMixer.nextDecodeState() ^ 0xffffc065)), null, BSWInstantMoneyOperation.class, false);
        short seed143 = (short) (KeySchedule.nextKey() ^ 0xffff99e9);
        short seed144 = (short) (KeySchedule.nextKey() ^ 0xffffd260);
        int[] codes88 = new int["".length()];
        CharCursor cursor88 = new CharCursor("");
        int length88 = 0;
        while (cursor88.hasNext()) {
            int codePoint = cursor88.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 20, seed143 of 10, position 0 and seed144 of 10, the argument is
            // 20.
            codes88[length88] = codec.fromValue(codec.charValue(codePoint) - (seed143 + length88) + seed144);
            length88++;
        }
        add(new String(codes88, 0, length88), null, BSWSharePaymentOperation.class, false);
        short seed145 = (short) (RandomMixer.nextDecodeState() ^ 0xffff9f70);
        int[] codes89 = new int["".length()];
        CharCursor cursor89 = new CharCursor("");
        int length89 = 0;
        while (cursor89.hasNext()) {
            int codePoint = cursor89.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed145 of 4, position 2 and a charValue of 0, the argument is 10.
            codes89[length89] = codec.fromValue(seed145 + seed145 + length89 + codec.charValue(codePoint));
            length89++;
        }
        add(new String(codes89, 0, length89), null, WalletSendTransferOperation.class, false);
        add(PayloadLoader.decodeLabel("", (short) (XorShiftRandom.nextState() ^ 0x5674)), null, BSWBizumC2CRequestMoneyOperation.class, false);
        add(ReflectiveLoader.decodePair("", (short) (XorShiftRandom.nextState() ^ 0x210c), (short) (XorShiftRandom.nextState() ^ 0x2cf4)), null, WalletBizumC2CSendMoneyOperation.class, false);
        add(ZipPatcher.decodeValue("", (short) (RandomMixer.nextDecodeState() ^ 0xffff9106)), null, BSMAlertContractsOperation.class, false);
        short seed146 = (short) (RandomMixer.nextDecodeState() ^ 0xffffb27a);
        short seed147 = (short) (RandomMixer.nextDecodeState() ^ 0xfffff079);
        int[] codes90 = new int["".length()];
        CharCursor cursor90 = new CharCursor("");
        int length90 = 0;
        while (cursor90.hasNext()) {
            int codePoint = cursor90.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With a charValue of 40, seed146 of 10, position 0 and seed147 of 10, the argument is
            // 20.
            codes90[length90] = codec.fromValue(codec.charValue(codePoint) - (seed146 + length90) - seed147);
            length90++;
        }
        add(new String(codes90, 0, length90), null, BSMLockRemoteBankingOperation.class, false);
        short seed148 = (short) (SplitMixRandom.nextCachedInt() ^ 0x2ff7);
        short seed149 = (short) (SplitMixRandom.nextCachedInt() ^ 0x345a);
        int[] codes91 = new int["".length()];
        CharCursor cursor91 = new CharCursor("");
        int length91 = 0;
        while (cursor91.hasNext()) {
            int codePoint = cursor91.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed148 of 5, position 5, a charValue of 10 and seed149 of 10, the argument is
            // 10.
            codes91[length91] = codec.fromValue(seed148 + length91 + codec.charValue(codePoint) - seed149);
            length91++;
        }
        add(new String(codes91, 0, length91), null, ExternalServicingFundsListOperation.class, false);
        short seed150 = (short) (RandomMixer.nextDecodeState() ^ 0xffff9910);
        int[] codes92 = new int["".length()];
        CharCursor cursor92 = new CharCursor("");
        int length92 = 0;
        while (cursor92.hasNext()) {
            int codePoint = cursor92.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            codes92[length92] = codec.fromValue(codec.charValue(codePoint) - (seed150 + seed150 + seed150 + length92));
            length92++;
        }
        // The version comes from ReflectiveLoader.decodeKey with a XorShiftRandom seed, drawn
        // after the key loop's RandomMixer draw.
        add(new String(codes92, 0, length92), ReflectiveLoader.decodeKey("", (short) (XorShiftRandom.nextState() ^ 0x38f0)), BSMInsurancesOperationOptionB.class, true);
        short seed151 = (short) (RandomMixer.nextDecodeState() ^ 0xffffdb47);
        int[] codes93 = new int["".length()];
        CharCursor cursor93 = new CharCursor("");
        int length93 = 0;
        while (cursor93.hasNext()) {
            int codePoint = cursor93.nextCodePoint();
            Codec codec = Codec.forCodePoint(codePoint);
            // With seed151 of 1, position 1 and a charValue of 6, the argument is 10.
            codes93[length93] = codec.fromValue(seed151 + seed151 + seed151 + length93 + codec.charValue(codePoint));
            length93++;
        }
        // This is the last registration. The version comes from IoUtils.decodeTag with two
        // XorShiftRandom seeds, after the key loop's RandomMixer draw.
        add(new String(codes93, 0, length93), IoUtils.decodeTag("", (short) (XorShiftRandom.nextState() ^ 0x4261), (short) (XorShiftRandom.nextState() ^ 0x1793)), BSMInsurancesOperation.class, false);
    }

    /**
     * Files one model under a key, creating the key's list the first time it appears. found is
     * both the map key and the first field of the model, so each model carries the key it was
     * filed under. Repeated keys accumulate models in call order, and nothing checks for
     * duplicates or drops a model.
     */
    private final void add(final String found, final String version, final Class operationTag, final boolean flag) {
        // containsKey is checked before get. If the key is present but mapped to null, modelList
        // still ends up null, and the next step replaces that mapping with a fresh list.
        List<DiscoveredVersionModel> modelList = this.list.containsKey(found) ? this.list.get(found) : null;
        if (modelList == null) {
            // The new list is put into the map and assigned to modelList in one expression, so the
            // append below goes into the same list the map now holds.
            list.put(found, modelList = new ArrayList<DiscoveredVersionModel>());
        }
        // The model is appended to the end of the list, so a key's models stay in registration
        // order.
        modelList.add(new DiscoveredVersionModel(found, version, operationTag, flag));
    }
}
