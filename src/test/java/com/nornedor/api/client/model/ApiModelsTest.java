package com.nornedor.api.client.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornedor.api.client.model.funds.BSMPeriodicOrderFundDetailModel;
import com.nornedor.api.client.model.product.AccountCreditModel;
import com.nornedor.api.client.model.product.AccountLoanModel;
import com.nornedor.api.client.model.product.FinancialProductModel;
import com.nornedor.api.client.model.product.UnknownModel;
import com.nornedor.api.client.model.servicing.FundExtendedModel;
import com.nornedor.api.client.model.servicing.FundModel;
import com.nornedor.api.client.model.servicing.FundSettlementModel;
import com.nornedor.api.client.model.saving.SavingsPeriodContributionModel;
import com.nornedor.api.client.model.transfer.InternationalTransferModel;
import com.nornedor.api.client.model.transfer.TransferModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the API models. */
@RunWith(RobolectricTestRunner.class)
public class ApiModelsTest {

    private static UnknownModel unknown(String value) {
        UnknownModel model = new UnknownModel();
        model.setAmount(new AmountModel(value, "EUR"));
        return model;
    }

    @Test
    public void financialProductsMenuListsTheGroupsThatHoldDataThenTheUnknownProducts() {
        FinancialProductModel products = new FinancialProductModel();
        assertTrue(products.isEmpty());
        assertEquals(0, products.getMenuItems().length);

        AccountLoanModel loan = new AccountLoanModel();
        loan.setAmount(new AmountModel("1000", "EUR"));
        products.setLoan(loan);
        UnknownModel first = unknown("1");
        UnknownModel second = unknown("2");
        products.setUnknowns(new ArrayList<>(Arrays.asList(first, second)));

        assertFalse(products.isEmpty());
        assertArrayEquals(new IDKDisplayData[] {loan, first, second}, products.getMenuItems());
    }

    @Test
    public void fundModelIsBuiltFromTheExtendedFundOfASettlement() {
        FundExtendedModel extended = new FundExtendedModel();
        extended.setDescripcion("Fondo Renta");
        extended.setSaldoActual(new AmountModel("1500.5", "EUR"));
        extended.setNumParticipaciones(new AmountModel("12.25", null));
        DateEntity date = new DateEntity();
        date.setDay("01");
        date.setMonth("02");
        date.setYear("2024");
        extended.setFechaValorLiq(date);
        FundSettlementModel settlement = new FundSettlementModel();
        settlement.setFund(extended);

        FundModel fund = new FundModel(settlement);

        assertEquals("Fondo Renta", fund.getTitle());
        assertEquals("1.500,50 €", fund.getValue());
        assertEquals("12.25", fund.getNumParticipaciones());
        assertFalse(fund.isEmpty());
        extended.setCodigoFondo("FI01");
        assertEquals("FI01", new FundModel(extended).getTitle());
    }

    private static <T extends Parcelable> T throughParcel(T model, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void modelsKeepTheirFieldsThroughAParcel() {
        FinancialProductModel products = new FinancialProductModel();
        AccountLoanModel loan = new AccountLoanModel();
        loan.setAmount(new AmountModel("1000", "EUR"));
        products.setLoan(loan);
        AccountCreditModel credit = new AccountCreditModel();
        credit.setAmount(new AmountModel("250", "EUR"));
        products.setCredit(credit);
        FinancialProductModel productsCopy = throughParcel(products, FinancialProductModel.CREATOR);
        assertEquals("1000", productsCopy.getLoan().getAmount().getValue());
        assertEquals("250", productsCopy.getCredit().getAmount().getValue());

        BSMPeriodicOrderFundDetailModel fund = new BSMPeriodicOrderFundDetailModel();
        fund.setPriceDate("2024-02-01");
        BSMPeriodicOrderFundDetailModel fundCopy = throughParcel(fund, BSMPeriodicOrderFundDetailModel.CREATOR);
        assertEquals("2024-02-01", fundCopy.getPriceDate());

        InternationalTransferModel transfer = new InternationalTransferModel();
        transfer.setCommissionCodeValue("SHA");
        transfer.setFinancing(true);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(transfer, 0);
        parcel.setDataPosition(0);
        TransferModel transferCopy = parcel.readParcelable(InternationalTransferModel.class.getClassLoader());
        parcel.recycle();
        assertEquals("SHA", ((InternationalTransferModel) transferCopy).getCommissionCodeValue());
        assertTrue(((InternationalTransferModel) transferCopy).isFinancing());
    }

    @Test
    public void anUnknownPeriodicityCountsNoMonths() {
        assertEquals(SavingsPeriodContributionModel.PERIODICITY_MONTHS[0],
                SavingsPeriodContributionModel.getPeriodicityAsInt(SavingsPeriodContributionModel.PERIODICITY_IDENTIFIERS[0]));
        assertEquals(0, SavingsPeriodContributionModel.getPeriodicityAsInt(null));
    }
}
