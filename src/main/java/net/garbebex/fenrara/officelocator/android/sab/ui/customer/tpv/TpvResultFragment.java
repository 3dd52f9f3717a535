/*
 * Shows the outcome of one operation: it recovers the model from the base fragment, lists
 * merchant, terminal, amount, hour, date and order rows, and shows the valid or error result based
 * on the model's success flag. loadModelFields and loadData both dereference mTpvOperativeModel,
 * so they rely on parseOperativeModel having set it.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.tpv;

import com.nornedor.formatter.IDKAmountFormatter;

import java.util.LinkedHashMap;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.ui.customer.common.ResultFragment;

public class TpvResultFragment extends ResultFragment {

    /**
     * Stays null until parseOperativeModel finds a non-null base model.
     */
    public TpvOperativeModel mTpvOperativeModel;

    public static TpvResultFragment newInstance() {
        return new TpvResultFragment();
    }

    @Override
    public void initializeData() {
        super.initializeData();
        setAnalyticsViewName(R.string.tracking_id_native_operation_tpv_result);
    }

    @Override
    public void parseOperativeModel() {
        super.parseOperativeModel();

        if (mOperativeModel != null) {
            // The cast throws ClassCastException if the base model is of any other type.
            mTpvOperativeModel = (TpvOperativeModel) mOperativeModel;
        }
    }

    @Override
    public void loadModelFields() {
        // LinkedHashMap keeps insertion order, so rows appear as put below; two labels that
        // translate to the same text would merge into one row. A null merchant or terminal throws
        // NullPointerException.
        LinkedHashMap<String, String> stringStringLinkedHashMap = new LinkedHashMap<>();

        stringStringLinkedHashMap.put(Translator.t(R.string.lng_operations_tpv_merchant), mTpvOperativeModel.getMerchant().getName());
        stringStringLinkedHashMap.put(Translator.t(R.string.lng_operations_tpv_merchantCode), mTpvOperativeModel.getMerchant().getId());
        stringStringLinkedHashMap.put(Translator.t(R.string.lng_operations_tpv_terminal), mTpvOperativeModel.getTerminal().getId());
        stringStringLinkedHashMap.put(Translator.t(R.string.lng_generic_amount), IDKAmountFormatter.format(mTpvOperativeModel.getAmount()));
        stringStringLinkedHashMap.put(Translator.t(R.string.lng_operations_securities_hour), mTpvOperativeModel.getHour());
        stringStringLinkedHashMap.put(Translator.t(R.string.lng_generic_date), mTpvOperativeModel.getDate());
        stringStringLinkedHashMap.put(Translator.t(R.string.lng_generic_operation), mTpvOperativeModel.getOrder());

        loadFields(stringStringLinkedHashMap);
    }

    @Override
    public void fetchData() {
        loadData();
    }

    @Override
    public void loadData() {
        // The flag defaults to false, so a model that was never marked successful shows the error
        // result.
        if (mTpvOperativeModel.isResultOk()) {
            onValidResult("");
        } else {
            onErrorResult("");
        }
    }

}
