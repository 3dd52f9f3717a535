/*
 * Shows a segmented progress bar by filling a caller-supplied LinearLayout with one plain View per
 * step; the BSMStepBar view itself is never added to that layout. initViewSteps builds the
 * segments and must run before setStep or setStepWithOffBefore, which recolour segments from the
 * list it fills. Two LayoutParams objects, one with a right gap and one without, are created once
 * and shared by every segment.
 */
package net.garbebex.fenrara.officelocator.android.sab.bsmcomponents;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.utils.BuildVariantsUtils;

public class BSMStepBar extends View {
    private Context mContext;
    private int mTotalSteps;

    private LinearLayout parentLayout;

    /**
     * Shared by all segments that use them, so changing one instance changes every segment holding
     * it.
     */
    private LinearLayout.LayoutParams paramsNotSeleted;
    private LinearLayout.LayoutParams paramsSeleted;

    private int margin;
    private boolean isHasSpaces = true;

    private ArrayList<View> arrayViewsSteps;

    public BSMStepBar(Context context, LinearLayout parentLayout) {
        super(context);
        initClass(context, parentLayout);
    }

    public BSMStepBar(Context context, LinearLayout parentLayout, boolean isHasSpaces) {
        super(context);
        this.isHasSpaces = isHasSpaces;
        initClass(context, parentLayout);
    }

    private void initClass(Context context, LinearLayout parentLayout) {
        this.mContext = context;
        this.parentLayout = parentLayout;

        arrayViewsSteps = new ArrayList<>();

        // Gap between segments: 3dp converted to pixels, for example 9px on a screen with density
        // 3.
        margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, mContext.getResources().getDisplayMetrics());

        paramsNotSeleted = initLayoutParams();
        paramsNotSeleted.setMargins(0, 0, margin, 0);

        // With spaces turned off, both parameter sets have zero margins, so segments touch.
        if (!isHasSpaces) {
            paramsNotSeleted.setMargins(0, 0, 0, 0);
        }

        paramsSeleted = initLayoutParams();
        paramsSeleted.setMargins(0, 0, 0, 0);
    }

    public void initViewSteps(int mTotalSteps) {
        this.mTotalSteps = mTotalSteps;

        // Rebuilding clears both the layout and the list, so repeated calls do not stack segments.
        parentLayout.removeAllViews();
        arrayViewsSteps.clear();

        for (int i = 0; mTotalSteps > i; i++) {
            View viewStep = new View(mContext);
            viewStep.setLayoutParams(paramsNotSeleted);

            // The last segment gets no right margin, so 4 steps leave 3 gaps and the bar ends
            // flush with the layout.
            if (i == (mTotalSteps - 1))
                viewStep.setLayoutParams(paramsSeleted);

            viewStep.setBackgroundColor(mContext.getResources().getColor(R.color.step_bar_not_selected));
            arrayViewsSteps.add(viewStep);

            parentLayout.addView(viewStep);
        }
    }

    public void setStep(int mStep) {
        for (int i = 0; arrayViewsSteps.size() > i; i++) {
            arrayViewsSteps.get(i).setBackgroundColor(mContext.getResources().getColor(R.color.step_bar_not_selected));
        }

        // Fills segments 0 to mStep-1; mStep must be at most the number of segments, and 0 fills
        // none. Filled segments lose their gap except the last one filled, so the finished part
        // reads as one block. Segments beyond it keep their earlier parameters.
        for (int i = 0; mStep > i; i++) {
            arrayViewsSteps.get(i).setLayoutParams(paramsSeleted);

            if (i == (mStep - 1))
                arrayViewsSteps.get(i).setLayoutParams(paramsNotSeleted);

            // The filled colour depends on the build variant. When neither check passes, filled
            // segments keep the not-selected colour set above.
            if(BuildVariantsUtils.isSabadell()){
                arrayViewsSteps.get(i).setBackgroundColor(mContext.getResources().getColor(R.color.step_bar_selected_Sabadell));
            }else{
                if(BuildVariantsUtils.isActivoBank()){
                    arrayViewsSteps.get(i).setBackgroundColor(mContext.getResources().getColor(R.color.step_bar_selected_AB));
                }
            }


        }
    }
    /**
     * Lights only segment mStep-1, with mStep counted from 1 and between 1 and the segment count.
     * Every layout parameter is left unchanged.
     */
    public void setStepWithOffBefore(int mStep) {
        for (int i = 0; arrayViewsSteps.size() > i; i++) {
            arrayViewsSteps.get(i).setBackgroundColor(mContext.getResources().getColor(R.color.step_bar_not_selected));
        }

        if(BuildVariantsUtils.isSabadell()){

            arrayViewsSteps.get(mStep-1).setBackgroundColor(mContext.getResources().getColor(R.color.step_bar_selected_Sabadell));
        }else{
            if(BuildVariantsUtils.isActivoBank()){
                arrayViewsSteps.get(mStep-1).setBackgroundColor(mContext.getResources().getColor(R.color.step_bar_selected_AB));

            }
        }

    }

    private LinearLayout.LayoutParams initLayoutParams() {
        // Zero-content width plus weight 1 makes the layout share its width equally among
        // segments, and MATCH_PARENT gives them the layout's height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        return lp;
    }

    public int getTotalSteps() {
        return mTotalSteps;
    }
}
