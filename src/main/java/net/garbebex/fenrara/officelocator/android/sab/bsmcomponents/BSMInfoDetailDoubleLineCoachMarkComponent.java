package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.garbebex.fenrara.officelocator.android.sab.R;

/**
 * A two-line movement row: title and amount with its currency, subtitles and the balance after
 * it, the original amount or commission, an image and an optional coach mark.
 */
public class BSMInfoDetailDoubleLineCoachMarkComponent extends LinearLayout {

    private final View mCoachMark;
    private final ImageView mImage;
    private final TextView mTitleLeft;
    private final TextView mTitleRight;
    private final TextView mCurrency;
    private final TextView mSubtitleLeft;
    private final TextView mSecondSubtitleLeft;
    private final TextView mSubtitleRight;
    private final TextView mBalance;
    private final TextView mBalCurrency;
    private final TextView mOriginAmountOrCommission;
    private final TextView mOriginAmountOrCommissionAmount;
    private String mCurrencySymbol;

    public BSMInfoDetailDoubleLineCoachMarkComponent(Context context) {
        this(context, null);
    }

    public BSMInfoDetailDoubleLineCoachMarkComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mCoachMark = new View(context);
        mCoachMark.setBackgroundColor(getResources().getColor(R.color.bsm_red_tomato));
        mCoachMark.setVisibility(GONE);
        addView(mCoachMark, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (4 * getResources().getDisplayMetrics().density)));
        LinearLayout first = line(context);
        mImage = new ImageView(context);
        first.addView(mImage);
        mTitleLeft = text(first, 1);
        mTitleRight = text(first, 0);
        mCurrency = text(first, 0);
        LinearLayout second = line(context);
        mSubtitleLeft = text(second, 1);
        mBalance = text(second, 0);
        mBalCurrency = text(second, 0);
        LinearLayout third = line(context);
        mSecondSubtitleLeft = text(third, 1);
        mSubtitleRight = text(third, 0);
        LinearLayout fourth = line(context);
        mOriginAmountOrCommission = text(fourth, 1);
        mOriginAmountOrCommissionAmount = text(fourth, 0);
    }

    private LinearLayout line(Context context) {
        LinearLayout line = new LinearLayout(context);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return line;
    }

    private TextView text(LinearLayout line, int weight) {
        TextView text = new TextView(getContext());
        line.addView(text, weight == 0 ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return text;
    }

    public void setTitleLeft(String text) {
        mTitleLeft.setText(text);
    }

    /** The amount of the movement. */
    public void setTitleRight(String amount) {
        mTitleRight.setText(amount);
    }

    public void setCurrency(String currency) {
        mCurrency.setText(currency);
    }

    public void setBalance(String balance) {
        mBalance.setText(balance);
    }

    public void setBalCurrency(String currency) {
        mBalCurrency.setText(currency);
    }

    public void setOriginAmountOrCommission(String text) {
        mOriginAmountOrCommission.setText(text);
    }

    /** The original amount or commission, followed by the currency symbol. */
    public void setOriginAmountOrCommissionAmount(String amount) {
        mOriginAmountOrCommissionAmount.setText(amount == null ? null : amount + (mCurrencySymbol == null ? "" : " " + mCurrencySymbol));
    }

    public void setCurrencySymbol(String currencySymbol) {
        mCurrencySymbol = currencySymbol;
    }

    public void setSubtitleLeft(String text) {
        mSubtitleLeft.setText(text);
    }

    public void setSecondSubtitleLeft(String text) {
        mSecondSubtitleLeft.setText(text);
    }

    public void setSubtitleRight(String text) {
        mSubtitleRight.setText(text);
    }

    /** Shows the drawable resource image; 0 hides the image. */
    public void setImage(int image) {
        mImage.setImageResource(image);
        mImage.setVisibility(image == 0 ? GONE : VISIBLE);
    }

    public void showCoachMark() {
        mCoachMark.setVisibility(VISIBLE);
    }

    public void hideCoachMark() {
        mCoachMark.setVisibility(GONE);
    }

    /** The colour resource of the amount and its currency. */
    public void setColor(int colorId) {
        int color = getResources().getColor(colorId);
        mTitleRight.setTextColor(color);
        mCurrency.setTextColor(color);
    }

    /** The colour resource of the balance and its currency. */
    public void setBalColor(int colorId) {
        int color = getResources().getColor(colorId);
        mBalance.setTextColor(color);
        mBalCurrency.setTextColor(color);
    }

    public void setSubtitleRightColor(int colorId) {
        mSubtitleRight.setTextColor(getResources().getColor(colorId));
    }
}
