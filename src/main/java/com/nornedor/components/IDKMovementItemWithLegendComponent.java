/*
 * Places an existing IDKMovementItemComponent inside a layout next to a round colored marker,
 * taking its context from that component. The constructor stores the color and the component, then
 * inflates the layout, finds the marker and container views, inserts the component and paints the
 * marker. setLegendColor can repaint the marker later, and getText delegates to the wrapped
 * component.
 */
package com.nornedor.components;

import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Componente que muestra un item de movimiento con una leyenda al lado
 */

public class IDKMovementItemWithLegendComponent extends IDKComponent {

    private static final int VIEW_ID = R.layout.component_legend_item_list;

    private int mColor;
    private ImageView mLegend;
    private IDKMovementItemComponent mIdkMovementItemComponent;
    private ViewGroup mMovementItemContent;

    public IDKMovementItemWithLegendComponent(int color, IDKMovementItemComponent idkMovementItemComponent) {
        super(idkMovementItemComponent.getContext());
        // Both fields must be set before init, because loadData reads them.
        mColor = color;
        mIdkMovementItemComponent = idkMovementItemComponent;
        init();
    }

    private void init() {
        loadView(mIdkMovementItemComponent.getContext(), VIEW_ID);
        findViews();
        loadData();
    }

    public void findViews() {
        mLegend = (ImageView) findViewById(R.id.component_legend_item_list_iv);
        mMovementItemContent = (ViewGroup) findViewById(R.id
                .component_legend_item_list_movement_item_fl);
    }

    public void loadData() {
        // Android's addView throws if the component already has a parent, so the caller must pass
        // one that is not attached elsewhere.
        mMovementItemContent.addView(mIdkMovementItemComponent);

        setLegendColor(mColor);
    }

    public void setLegendColor(int color) {
        mColor = color;
        // A new oval drawable is created on each call, so changing the color does not affect
        // drawables handed out earlier.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(color);

        mLegend.setImageDrawable(gradientDrawable);
    }

    public IDKMovementItemComponent getIdkMovementItemComponent() {
        return mIdkMovementItemComponent;
    }

	@Override
	public String getText() {
		return mIdkMovementItemComponent.getText();
	}
}
