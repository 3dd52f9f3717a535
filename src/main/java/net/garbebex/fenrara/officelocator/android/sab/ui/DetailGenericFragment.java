package net.garbebex.fenrara.officelocator.android.sab.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.garbebex.fenrara.officelocator.android.sab.controller.OperativeController;
import net.garbebex.fenrara.officelocator.android.sab.model.OperativeBaseModel;
import net.garbebex.fenrara.officelocator.android.sab.ui.interfaces.OnDismissCallback;

/**
 * A detail screen of an operative: a header (inside a shadow frame) and a body, filled with the views that
 * the subclass adds in fillViews. It takes the operative's model from its arguments.
 */
public abstract class DetailGenericFragment extends BaseFragment {

    protected OperativeBaseModel mOperativeModel;
    protected LinearLayout mContainerParent;
    protected int mTitleActionBar;
    protected LinearLayout mHeaderShadowContainer;
    protected LinearLayout mHeaderContainer;
    protected LinearLayout mBodyContainer;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mBodyViews = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContainerParent = newColumn();
        mHeaderShadowContainer = newColumn();
        mHeaderContainer = newColumn();
        mBodyContainer = newColumn();
        mHeaderShadowContainer.addView(mHeaderContainer);
        mContainerParent.addView(mHeaderShadowContainer);
        mContainerParent.addView(mBodyContainer);
        ScrollView scrollView = new ScrollView(inflater.getContext());
        scrollView.addView(mContainerParent);
        return scrollView;
    }

    private LinearLayout newColumn() {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        return column;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeData();
        parseOperativeModel();
        fillViews();
    }

    public void initializeData() {
    }

    /** Takes the operative's model from the arguments. */
    public void parseOperativeModel() {
        if (getArguments() != null) {
            mOperativeModel = getArguments().getParcelable(OperativeController.EXTRA_OPERATIVE_MODEL);
        }
    }

    /** Puts the header and body views added so far in their containers. */
    public void fillViews() {
        mHeaderContainer.removeAllViews();
        mBodyContainer.removeAllViews();
        for (View header : mHeaderViews) {
            mHeaderContainer.addView(header);
        }
        for (View body : mBodyViews) {
            mBodyContainer.addView(body);
        }
    }

    public void clearArraysViews() {
        mHeaderViews.clear();
        mBodyViews.clear();
    }

    /** Hook for the views that the subclass looks up after adding them. */
    public void initViewsMap() {
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
    }

    public void addBodyView(View view) {
        mBodyViews.add(view);
    }

    /** Shows the whole text that a field cuts short. */
    public void showTooltip(String text, View anchor) {
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }

    /** The toolbar's left button: the content is dismissed. */
    public void executeLeftAction(OnDismissCallback callback, OnDismissCallback errorCallback) {
        onDismissContent(callback, errorCallback);
    }

    public void onDismissContent(OnDismissCallback callback, OnDismissCallback errorCallback) {
        if (callback != null) {
            callback.onDismiss();
        }
    }
}
