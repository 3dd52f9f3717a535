/*
 * Shows a captured document image for the user to accept or retake, and reports the choice through
 * ICheckDocumentFragment.userSelection. The image can arrive through setDocumentToShow either
 * before or after onCreateView. Whichever of the two runs second displays it: onCreateView applies
 * a stored mBitmap, and setDocumentToShow touches views only once they exist. Colours, texts and
 * the button width divisor come from VDDocumentConfig properties. An information button opens a
 * centred popup of HTML help text, and when the blurry-picture argument is set, onResume opens it
 * by itself with the bad-quality message. Both choice buttons clear the screen through
 * resetFragment before calling the delegate, so the next review needs a new image.
 */
package com.talbetro.vddocumentcapture.fragments;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talbetro.vddocumentcapture.R;
import com.talbetro.vddocumentcapture.other.VDDocumentConfig;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Properties;

public class CheckDocumentFragment extends Fragment {

    private static final String TAG = CheckDocumentFragment.class.getSimpleName();

    /**
     * Must be set through setDelegate before either choice button is clicked, because the click
     * handlers call it without checking for null.
     */
    private ICheckDocumentFragment mDelegate = null;
    private View generalView;
    private ProgressBar mProgressBar = null;
    private ImageView mDocumentView = null;
    /**
     * Holds the image to display. Null means nothing has been supplied yet, or resetFragment has
     * cleared it after a choice.
     */
    private Bitmap mBitmap = null;
    private Button mRepeatButton = null;
    private Button mLikeButton = null;
    private ImageButton mInformationButton = null;
    private TextView mConfirmationText = null;
    private PopupWindow popupWindow;
    /**
     * Read once in onCreate. It picks the popup message key and decides whether onResume opens the
     * popup automatically.
     */
    private boolean mPictureIsBlurry = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this.getArguments() != null) {
            // getBoolean returns false when the key is absent, so a fragment without this argument
            // behaves as if the picture were sharp.
            mPictureIsBlurry = this.getArguments().getBoolean("com.talbetro.vddocumentcapture.pictureIsBlurry");
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             Bundle savedInstanceState) {

        final Properties properties = VDDocumentConfig.getProperties();
        generalView = inflater.inflate(R.layout.fragment_ckeck_document,
                container,
                false);

        // Each colour property must be a string that Color.parseColor accepts, such as "#RRGGBB";
        // otherwise parsing throws while the view is being created.
        generalView.findViewById(R.id.fullScreen).setBackgroundColor(Color.parseColor(properties.getProperty("validationbackgroundcolor")));

        this.mRepeatButton = (Button) generalView.findViewById(R.id.repeatButton);
        this.mRepeatButton.setText(properties.getProperty("repeatbuttontext"));
        this.mRepeatButton.setTextColor(Color.parseColor(properties.getProperty("repeatbuttontextcolor")));
        this.mRepeatButton.setBackgroundColor(Color.parseColor(properties.getProperty("repeatbuttonbackgroundcolor")));
        // Both buttons start disabled. They are enabled when a bitmap is already present, after
        // the first layout pass, or by setDocumentToShow.
        this.mRepeatButton.setEnabled(false);
        this.mRepeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the image and hides the controls before reporting a rejection (false), so
                // the next capture starts from a blank screen.
                resetFragment();

                mDelegate.userSelection(false);
            }
        });

        this.mLikeButton = (Button) generalView.findViewById(R.id.likeButton);
        this.mLikeButton.setText(properties.getProperty("continuebuttontext"));
        this.mLikeButton.setTextColor(Color.parseColor(properties.getProperty("continuebuttontextcolor")));
        this.mLikeButton.setBackgroundColor(Color.parseColor(properties.getProperty("continuebuttonbackgroundcolor")));
        this.mLikeButton.setEnabled(false);
        this.mLikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFragment();

                mDelegate.userSelection(true);
            }
        });

        this.mProgressBar = (ProgressBar) generalView.findViewById(R.id.loading);
        this.mProgressBar.setVisibility(View.VISIBLE);

        this.mDocumentView = (ImageView) generalView.findViewById(R.id.documentImage);
        this.mDocumentView.setAdjustViewBounds(true);

        // Covers the case where setDocumentToShow ran before this view existed: at that point it
        // could only store the bitmap.
        if (mBitmap != null)
        {
            this.mProgressBar.setVisibility(View.GONE);

            this.mDocumentView.setImageBitmap(mBitmap);
            if (this.mLikeButton != null) {
                this.mLikeButton.setEnabled(true);
                this.mRepeatButton.setEnabled(true);
            }
        }

        final View fragmentGeneralView = generalView;
        // One-shot listener that runs after the first layout, when mDocumentView has a real width
        // instead of 0. For example, a width of 900 with divisor "2.5" gives buttons 360 px wide.
        // A divisor that is not a number makes Float.valueOf throw.
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int buttonsWidth = (int)(mDocumentView.getWidth() / Float.valueOf(properties.getProperty("validatedocumentbuttonswidthdivisor")));
                mLikeButton.setWidth(buttonsWidth);
                mRepeatButton.setWidth(buttonsWidth);

                mLikeButton.invalidate();
                mRepeatButton.invalidate();

                mLikeButton.requestLayout();
                mRepeatButton.requestLayout();

                // The buttons become visible here only if an image is present. Otherwise
                // setDocumentToShow makes them visible later.
                if (mBitmap != null) {
                    mLikeButton.setVisibility(View.VISIBLE);
                    mRepeatButton.setVisibility(View.VISIBLE);
                }

                mLikeButton.setEnabled(true);
                mRepeatButton.setEnabled(true);

                // The listener removes itself so the sizing happens once and not on every later
                // layout.
                fragmentGeneralView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        };

        generalView.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        this.mConfirmationText = (TextView) generalView.findViewById(R.id.confirmation_text);
        this.mConfirmationText.setText(properties.getProperty("checkdocumenttext"));

        this.mInformationButton = (ImageButton) generalView.findViewById(R.id.information);
        this.mInformationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prevents a second popup from stacking on top of one that is already showing.
                if (popupWindow == null || !popupWindow.isShowing()) {
                    showPopupWindow(fragmentGeneralView, inflater, container);
                }
            }
        });

        return generalView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores the image view hidden by resetFragment when the fragment comes back to the
        // foreground.
        mDocumentView.setVisibility(View.VISIBLE);

        if (mPictureIsBlurry) {
            // The 300 ms delay lets the view be attached and measured before the popup takes its
            // width from the view. Any exception from the delayed click is swallowed, for example
            // if the fragment is gone by then.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        mInformationButton.performClick();
                    } catch (Exception ignored) { }
                }
            }, 300);
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses the popup together with the view so the popup window does not outlive the view
        // it was shown over.
        if (popupWindow != null) {
            dismissPopupWindow();
        }
        super.onDestroyView();
    }

    public void setDelegate(ICheckDocumentFragment fragmentDelegate) {
        this.mDelegate = fragmentDelegate;
    }

    /**
     * Accepts a ByteArrayInputStream, a Bitmap or a byte[]. Any other type leaves mBitmap as it
     * was. Bytes that don't decode give a null bitmap, and then the image view is not updated, but
     * the buttons are still shown and enabled. A non-null mProgressBar means onCreateView has run,
     * so the other views exist too.
     */
    public void setDocumentToShow(Object image)
    {
        if (image instanceof ByteArrayInputStream) {
            final byte[] bytes = read((ByteArrayInputStream)image);
            this.mBitmap = BitmapFactory.decodeByteArray(bytes,
                    0,
                    bytes.length);
        } else if (image instanceof Bitmap) {
            this.mBitmap = (Bitmap) image;
        } else if (image instanceof byte[]) {
            final byte[] bytes = (byte[]) image;
            this.mBitmap = BitmapFactory.decodeByteArray(bytes,
                    0,
                    bytes.length);
        }

        if (this.mProgressBar != null) {
            this.mProgressBar.setVisibility(View.GONE);
            this.mLikeButton.setVisibility(View.VISIBLE);
            this.mRepeatButton.setVisibility(View.VISIBLE);
        }
        if (this.mLikeButton != null) {
            this.mLikeButton.setEnabled(true);
            this.mRepeatButton.setEnabled(true);
        }
        if ( (this.mDocumentView != null) && (this.mBitmap != null)) {
            // The image view is updated through runOnUiThread, which requires the fragment to be
            // attached to an activity.
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDocumentView.setImageBitmap(mBitmap);
                }
            });
        }
    }

    public interface ICheckDocumentFragment {
        void userSelection(boolean accepted);
    }

    /**
     * For a ByteArrayInputStream, available() equals the remaining byte count, so a single read
     * fills the array. If an IOException occurs, it is logged and the array is returned as it
     * stands.
     */
    private byte[] read(ByteArrayInputStream bis) {
        byte[] bytes = new byte[bis.available()];
        try {
            bis.read(bytes);
        } catch (IOException e) {
            Log.e(TAG, "Decoding exception" +e.getMessage());
        }

        return bytes;
    }

    /**
     * Hides the progress bar, buttons, information button, text and image, drops the bitmap, and
     * disables both buttons. Afterwards only a new setDocumentToShow call, together with onResume
     * for the image view, brings the content back.
     */
    private void resetFragment() {
        this.mProgressBar.setVisibility(View.INVISIBLE);
        this.mLikeButton.setVisibility(View.INVISIBLE);
        this.mRepeatButton.setVisibility(View.INVISIBLE);
        this.mInformationButton.setVisibility(View.INVISIBLE);
        this.mDocumentView.setImageBitmap(null);
        this.mDocumentView.setVisibility(View.INVISIBLE);
        this.mBitmap = null;
        this.mLikeButton.setEnabled(false);
        this.mRepeatButton.setEnabled(false);
        this.mConfirmationText.setVisibility(View.INVISIBLE);
    }

    /**
     * The popup message key depends on mPictureIsBlurry. The width is two thirds of the view width
     * with integer division first, so a width of 1000 gives 1000/3 = 333, then 333 × 2 = 666 px.
     */
    private void showPopupWindow(final View view, final LayoutInflater inflater, final ViewGroup container) {

        View popupView = inflater.inflate(R.layout.popup_window, container, false);

        WebView webView = (WebView) popupView.findViewById(R.id.popupId);
        String key =
                mPictureIsBlurry ? "badqualitypictureinfo" : "userinfo";
        String informationMessage = VDDocumentConfig.getProperties().getProperty(key);
        String htmlData = "<string name=\"help\";>\n" +
                "<html>\n" +
                " <head></head>\n" +
                " <body style=\"text-align:justify;color:" +
                VDDocumentConfig.getProperties().getProperty("popupvalidationtextcolor") +
                ";font-size:20px;background-color:none;margin-left:50;margin-right:50;margin-top:20;margin-bottom:20;\">\n" +
                informationMessage +
                " </body>\n" +
                "</html>\n" +
                "</string>";
        webView.setVerticalScrollBarEnabled(false);
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);

        webView.setBackgroundColor(Color.parseColor(VDDocumentConfig.getProperties().getProperty("popupvalidationbackgroundcolor")));

        int width = view.getWidth() / 3 * 2;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.popupWindow = new PopupWindow(popupView, width, height, false);

        this.popupWindow.setTouchable(true);
        this.popupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable, because older Android
        // versions deliver outside touches to a PopupWindow only when it has one.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Any touch, inside or outside, dismisses the popup. Outside touches return false so they
        // stay unconsumed; inside touches return true, which also stops the WebView from handling
        // them.
        View.OnTouchListener contactListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismissPopupWindow();

                    return false;
                }

                dismissPopupWindow();

                return true;
            }
        };
        this.popupWindow.setTouchInterceptor(contactListener);
        popupView.setOnTouchListener(contactListener);
        webView.setOnTouchListener(contactListener);

        if (!this.popupWindow.isShowing()) {
            this.popupWindow.showAtLocation(generalView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Dismissal errors are logged instead of thrown, so onDestroyView and the touch handlers
     * cannot fail on them.
     */
    private void dismissPopupWindow() {
        try {
            this.popupWindow.dismiss();
        } catch (Exception e) {
            Log.e(TAG, "Error dismissing popup window: " + e.getMessage());
        }
    }
}
