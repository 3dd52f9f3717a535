package net.garbebex.fenrara.officelocator.android.sab.ui.customer.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeController;
import net.garbebex.fenrara.officelocator.android.sab.model.OperativeBaseModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.BaseFragment;

/**
 * The result screen of an operative: it takes the operative's model from its arguments, fetches the result,
 * and shows whether the operation went well, its message and the operation's fields (label and value).
 */
public abstract class ResultFragment extends BaseFragment {

    protected OperativeBaseModel mOperativeModel;
    protected int mAnalyticsViewName;
    private LinearLayout mContainer;
    private ImageView mResultIcon;
    private TextView mResultText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContainer = new LinearLayout(inflater.getContext());
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mResultIcon = new ImageView(inflater.getContext());
        mResultText = new TextView(inflater.getContext());
        mContainer.addView(mResultIcon);
        mContainer.addView(mResultText);
        return mContainer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeData();
        parseOperativeModel();
        fetchData();
    }

    public void initializeData() {
    }

    public void setAnalyticsViewName(int analyticsViewName) {
        mAnalyticsViewName = analyticsViewName;
    }

    /** Takes the operative's model from the arguments. */
    public void parseOperativeModel() {
        if (getArguments() != null) {
            mOperativeModel = getArguments().getParcelable(OperativeController.EXTRA_OPERATIVE_MODEL);
        }
    }

    public abstract void loadModelFields();

    public abstract void fetchData();

    public abstract void loadData();

    /** Shows the fields, each a label and its value, in order. */
    public void loadFields(LinkedHashMap<String, String> fields) {
        for (Map.Entry<String, String> field : fields.entrySet()) {
            TextView row = new TextView(getContext());
            row.setText(field.getKey() + ": " + field.getValue());
            mContainer.addView(row);
        }
    }

    public void onValidResult(String message) {
        mResultIcon.setImageResource(R.drawable.ic_result_ok);
        mResultText.setText(message);
        loadModelFields();
    }

    public void onErrorResult(String message) {
        mResultIcon.setImageResource(R.drawable.ic_result_error);
        mResultText.setText(message);
    }
}
