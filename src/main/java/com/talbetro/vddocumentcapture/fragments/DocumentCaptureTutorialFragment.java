package com.talbetro.vddocumentcapture.fragments;

import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbetro.vddocumentcapture.R;
import com.talbetro.vddocumentcapture.other.VDDocumentConfig;
import com.talbetro.vdlibraryimageprocessing.ValiDas;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import app.integrity.AssetGuard;

public class DocumentCaptureTutorialFragment extends Fragment
{

    private static final String TAG = DocumentCaptureTutorialFragment.class.getSimpleName();
    /**
     * Static, so every instance shares one delegate and it survives re-creation. setDelegate must
     * be called before either button is pressed.
     */
    private static IDocumentCaptureTutorialFragment mDelegate = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is forced as soon as the fragment is created, before its view is built.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Properties sdkSettings = VDDocumentConfig.getProperties();
        View view = inflater.inflate(R.layout.fragment_document_capture_tutorial, container, false);
        view.setBackgroundColor(Color.parseColor(sdkSettings.getProperty("tutorialbackgroundcolor")));

        TextView tutorialTitle = (TextView)view.findViewById(R.id.tutorial_title);
        tutorialTitle.setText(sdkSettings.getProperty("tutorialtitle"));
        tutorialTitle.setTextColor(Color.parseColor(sdkSettings.getProperty("tutorialtitlecolor")));

        WebView documentCaptureGIF = (WebView) view.findViewById(R.id.document_gif);

        AssetsInfo assetsInfo = new AssetsInfo(sdkSettings.getProperty("tutorialgifpath"));
        AssetsInfo alternativeAssetsInfo = new AssetsInfo(sdkSettings.getProperty("tutorialalternativepath"));

        // The image is shown only when both the main asset and the alternative asset can be
        // opened. If either is missing, the WebView is hidden.
        if (!checkAssetsExistence(assetsInfo.getName()) || !checkAssetsExistence(alternativeAssetsInfo.getName())) {
            documentCaptureGIF.setVisibility(View.GONE);
        } else {
            // The main asset URL becomes the img src, and the alternative asset URL becomes its
            // alt attribute.
            String imgCode = "<div align=center><img style='border-color:#000;border-style:solid;width: 100%;border-width:1px;' src=" +
                    assetsInfo.getFullPath() +
                    " alt=" +
                    alternativeAssetsInfo.getFullPath() +
                    " border=0></div>";

            documentCaptureGIF.setBackgroundColor(Color.TRANSPARENT);
            documentCaptureGIF.loadDataWithBaseURL("", imgCode, "text/html",  "UTF-8", "");
        }

        TextView steps = (TextView)view.findViewById(R.id.document_steps);
        steps.setText(sdkSettings.getProperty("tutorialtext"));
        steps.setTextColor(Color.parseColor(sdkSettings.getProperty("tutorialtextcolor")));

        Button continueDocumentCapture = (Button) view.findViewById(R.id.document_continue_button);
        continueDocumentCapture.setText(sdkSettings.getProperty("tutorialcontinuebuttontext"));
        continueDocumentCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click handlers already run on the UI thread, so runOnUiThread invokes the
                // delegate right away.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDelegate.documentCaptureTutorialFragmentFinished();
                    }
                });
            }
        });
        continueDocumentCapture.setBackgroundColor(Color.parseColor(sdkSettings.getProperty("tutorialcontinuebuttoncolor")));
        continueDocumentCapture.setTextColor(Color.parseColor(sdkSettings.getProperty("tutorialcontinuebuttontextcolor")));

        // Adds a 50 dp bottom margin to the second layout when the device shows a navigation bar.
        // At density 3.0 that is 150 px.
        if (this.hasNavBar()){
            LinearLayout linearLayout2 = (LinearLayout)view.findViewById(R.id.secondLinear);
            int padding= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
            ((ViewGroup.MarginLayoutParams)linearLayout2.getLayoutParams()).setMargins(0, 0,0,padding);
        }

        // Matches "yes" in any letter case. Adding the button requires the inflated root view to
        // be a RelativeLayout.
        if (sdkSettings.getProperty("closebutton").equalsIgnoreCase("YES")) {
            ImageButton closeButton = new ImageButton(this.getActivity());

            createCloseButton(closeButton);
            ((RelativeLayout)view).addView(closeButton);
        }

        return view;
    }

    public static void setDelegate(@NonNull IDocumentCaptureTutorialFragment fragmentDelegate) {
        mDelegate = fragmentDelegate;
    }

    private void createCloseButton(ImageButton closeButton) {
        // The button side is 9% of the window width. For example, 1080 × 0.09 = 97.2, which
        // intValue truncates to 97 px.
        Double buttonSize = ValiDas.getWindowSize().x * 0.09;

        closeButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize.intValue(), buttonSize.intValue()));

        Bitmap bitmap = BitmapFactory.decodeResource(this.getActivity().getResources(),
                R.drawable.closebutton
        );

        // The drawable is scaled by a matrix to exactly the button size, so a 200 × 200 source
        // becomes 97 × 97 with a scale of 0.485 on each axis.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth = closeButton.getLayoutParams().width;
        int newHeight = closeButton.getLayoutParams().height;

        // calculate the scale
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale(scaleWidth, scaleHeight);

        // recreate the new Bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                width, height, matrix, true);

        closeButton.setBackgroundColor(Color.TRANSPARENT);
        closeButton.setImageBitmap(resizedBitmap);

        // Offsets the button from the top-left corner by 20% of its size, so 97.2 × 0.20 ≈ 19.4
        // px.
        closeButton.setX((float)(buttonSize * 0.20));
        closeButton.setY((float)(buttonSize * 0.20));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDelegate.stopsdk();
                    }
                });
            }
        });
    }

    public interface IDocumentCaptureTutorialFragment {
        void stopsdk();
        void documentCaptureTutorialFragmentFinished();
    }

    /**
     * An asset counts as existing when AssetGuard.openAsset returns without an IOException. The
     * stream is closed in every case, and close errors are only logged.
     */
    private boolean checkAssetsExistence(String name) {
        boolean exist;

        InputStream inputStream = null;
        try {
            inputStream = AssetGuard.openAsset(getResources().getAssets(), name);

            exist = true;
        } catch (IOException e) {
            exist = false;
            Log.e(TAG, e.toString());
        } finally {
            if (inputStream != null) {
                try {
                   inputStream.close();
                } catch (IOException e) {
                    Log.e(TAG, e.toString());
                }
            }
        }

        return exist;
    }

    /**
     * Reads the framework's config_showNavigationBar boolean. getIdentifier returns 0 when that
     * resource does not exist, and the method then reports false.
     */
    public boolean hasNavBar() {

        Resources resources = getResources();

        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");

        return id > 0 && resources.getBoolean(id);

    }

    public class AssetsInfo {
        private String mName;
        private String mPath;


        public String getName() {
            return mName;
        }

        public String getFullPath() {
            return mPath;
        }


        public AssetsInfo(String path) {
            if (path.contains("file:///android_asset/")) {
                this.mName = path.replace("file:///android_asset/", "");

                this.mPath = path;
            } else {
                mName = path;

                mPath = "file:///android_asset/" + path;
            }
        }
    }
}
