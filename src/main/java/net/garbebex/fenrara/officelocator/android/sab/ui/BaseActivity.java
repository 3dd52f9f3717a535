package net.garbebex.fenrara.officelocator.android.sab.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import net.garbebex.fenrara.officelocator.android.sab.R;

/**
 * Base of the app's activities: one frame (VIEW_FRAME) that the screens are shown in. A screen may take
 * Back for itself, and an error dialog records that an error was shown and the action it offers.
 */
public class BaseActivity extends FragmentActivity {

    public static final int VIEW_FRAME = R.id.fragment_container;

    /** A screen that takes Back for itself. */
    public interface OnFragmentBackPressed {
        void onFragmentBackPressed();
    }

    protected OnFragmentBackPressed onFragmentBackPressed;
    private boolean errorProduced;
    private String errorAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(VIEW_FRAME);
        setContentView(frame);
    }

    public void setOnFragmentBackPressed(OnFragmentBackPressed onFragmentBackPressed) {
        this.onFragmentBackPressed = onFragmentBackPressed;
    }

    @Override
    public void onBackPressed() {
        if (onFragmentBackPressed != null) {
            onFragmentBackPressed.onFragmentBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    public void setErrorProduced(boolean errorProduced) {
        this.errorProduced = errorProduced;
    }

    public boolean isErrorProduced() {
        return errorProduced;
    }

    public void setErrorAction(String errorAction) {
        this.errorAction = errorAction;
    }

    public String getErrorAction() {
        return errorAction;
    }
}
