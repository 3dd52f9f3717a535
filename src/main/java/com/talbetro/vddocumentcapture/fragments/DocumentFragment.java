/*
 * Drives a landscape camera screen that guides the user to frame an identity document. It finds
 * the document in preview frames through ValiDas, then takes an obverse picture, an optional flash
 * picture and an optional reverse picture, and hands each to an IVDDocumentFragment delegate.
 * setDocuments must run before onCreate, and most delegate calls are unchecked, so setDelegate
 * must come first too. Preview frames are analysed on the camera thread; the IValiDas callbacks
 * then drive the countdown, help text and takeFirstPicture, and mGenericDocumentState picks each
 * next step. Pictures are cut and compressed on a save thread and delivered on the UI thread,
 * while timers bring up help and the shutter button.
 */
package com.talbetro.vddocumentcapture.fragments;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.legacy.app.FragmentCompat;

import com.talbetro.vddocumentcapture.R;
import com.talbetro.vddocumentcapture.activities.HelpActivity;
import com.talbetro.vddocumentcapture.other.Arrow;
import com.talbetro.vddocumentcapture.other.BubbleWindow;
import com.talbetro.vddocumentcapture.other.DocumentRectangleOrFace;
import com.talbetro.vddocumentcapture.other.FirebaseLogDocument;
import com.talbetro.vddocumentcapture.other.Rectangle;
import com.talbetro.vddocumentcapture.other.ResizeAnimation;
import com.talbetro.vddocumentcapture.other.TranslucentLayer;
import com.talbetro.vddocumentcapture.other.VDDocumentConfig;
import com.talbetro.vddocumentcapture.other.VDEnums;
import com.talbetro.vdlibraryimageprocessing.ValiDas;
import com.talbetro.vdlibraryimageprocessing.ValiDasConstants;
import com.talbetro.vdlibraryimageprocessing.ValiDasDocumentsDB;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;

public class DocumentFragment extends Fragment implements ValiDas.IValiDas {

    private static final String FRAGMENT_DIALOG = "dialog";
    /**
     * Request code for camera permissions.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    /**
     * Minimum size needed.
     */
    private static final int MINIMUM_SIZE = 300;
    /**
     * Flip animation time in milliseconds
     */
    private static final int FLIP_ANIMATION_TIME = 1500;
    /**
     * Build version code above which the custom dialog design is used.
     */
    private static final int SDK_FOR_CUSTOM_DESIGN = 20;
    /**
     * Close button proportion.
     */
    private static final float CLOSE_BUTTON_PROPORTION = 0.09f;
    /**
     * Countdown animation duration in milliseconds
     */
    private static final int COUNTDOWN_ANIMATION_DURATION = 400;
    private static final String TAG = "DocumentFragment";
    /**
     * Passport ID
     */
    public static final String PASSPORT_ID = "Passport";
    /**
     * Maximum number of focus attempts
     */
    private static final int MAX_NUMBER_FOCUS = 3;
    /**
     * Variance-of-Laplacian level below which a picture counts as blurry. pictureIsBlurry uses it
     * to decide whether to retry focusing. Every delivery also passes "variance below this" to the
     * delegate as its blurry flag.
     */
    private static final double THRESHOLD_TO_WARN_ABOUT_PICTURE_BLURRINESS = 600;
    /**
     * Static, so the last measured variance is shared by every instance. It starts far above the
     * threshold, so deliveries report not blurry until a picture has been measured. Flash pictures
     * and flash frames skip pictureIsBlurry, so they carry the value left by the last non-flash
     * measurement.
     */
    private static double mVarianceOfLaplacian = 100000;
    /**
     * Android Camera
     */
    private Camera mCamera = null;
    /**
     * Surface to show Camera capture.
     */
    private SurfaceView mSurface = null;
    /**
     * Rectangle drawn for detections
     */
    private Rectangle mRectangle = null;
    /**
     * Preview Size
     */
    private Camera.Size mPreviewSize = null;
    /**
     * Saved Screen Size
     */
    private Point mScreenSize;
    /**
     * Reference rectangle to place document
     */
    private Rect mReferenceRect;
    /**
     * Last document rectangle found in a preview frame
     */
    private Rect mRect;
    /**
     * ProgressDialog for showing messages and waiting the camera to focus
     */
    private ProgressDialog mDialog;
    /**
     * AlertDialog for showing user information
     */
    private AlertDialog mAlertDialog;
    /**
     * Interface to set delegate for documents
     */
    private IVDDocumentFragment mDelegate;
    /**
     * Boolean to show if camera permissions are accepted
     */
    private boolean mPermissions;
    /**
     * Android Thread to handle Picture calls and Preview callbacks.
     */
    private HandlerThread mBackgroundThread = null;
    /**
     * Android Thread to handle Image Saving.
     */
    private HandlerThread mSaveImageBackgroundThread = null;
    /**
     * Android Thread to handle help text/image.
     */
    private HandlerThread mHelpHandlerThread = null;
    /**
     * Android Handler to handle Picture calls and Preview callbacks.
     */
    private Handler mBackgroundHandler = null;
    /**
     * Handler to save images.
     */
    private Handler mProcessImageHandler = null;
    /**
     * Handler to account for time without taking a picture.
     */
    private Handler mHelpHandler = null;
    /**
     * Handler to account for time showing shutter button.
     */
    private Handler mShutterButtonHandler = new Handler();
    /**
     * Number of focus attempts made for the current picture
     */
    private int mFocusAttempts = 0;
    /**
     * Camera orientation relative to its sensor.
     */
    private int mCameraSensorRotation = 0;
    /**
     * Camera capture sizes
     */
    private Camera.Size mCaptureSize = null;
    /**
     * Properties to handle internal behavior.
     */
    private Properties mProperties;
    /**
     * Permission alert.
     */
    private AlertDialog mPermissionDialog = null;
    /**
     * Document Fragment View
     */
    private View mView;
    /**
     * Possible documents
     */
    private List<String> mPossibleDocs;
    /**
     * Original documents
     */
    private List<String> mOriginalDocs;
    /**
     * Documents to search for
     */
    private List<String> mDocumentType;
    private byte[] mJdata;
    /**
     * Boolean to set if document arrows may be displayed
     */
    private boolean mArrows = true;
    /**
     * Proximity level of document to camera
     */
    public ValiDasConstants.TemplateProximity previousProxim = ValiDasConstants.TemplateProximity.NOT_FOUND;
    /**
     * Document rectangle to surround documents.
     */
    private DocumentRectangleOrFace mDocuRect;
    /**
     * Translucent layer that covers all the screen except the reference rect.
     */
    private TranslucentLayer mTranslucentLayer;
    /**
     * Top Left Arrow to guide user
     */
    private Arrow mArrowTopLeft = null;
    /**
     * Top Right Arrow to guide user
     */
    private Arrow mArrowTopRight = null;
    /**
     * Bottom Left Arrow to guide user
     */
    private Arrow mArrowBottomLeft = null;
    /**
     * Bottom Right Arrow to guide user
     */
    private Arrow mArrowBottomRight = null;
    private final float mRatioErrorAllowed = 0.13f;
    /**
     * Number of seconds to show user help
     */
    private int mSecondsForHelp = 40;
    /**
     * Flag that tells if the user help dialog should be shown
     */
    private boolean mShouldHelpUser = true;
    /**
     * ImageView to show document help
     */
    private ImageView mImageViewHelpDoc;
    /**
     * Text view to help user
     */
    private TextView mTextViewHelp;
    /**
     * Generic document flash state
     */
    private GenericDocumentState mGenericDocumentState = GenericDocumentState.GENERIC_DOCUMENT_CALCULATING_FPS;
    /**
     * Button to close session
     */
    private ImageButton mCloseButton;
    private ValueAnimator mColorAnim = null;
    private int mHighJpegQuality = 85;
    private int mMediumJpegQuality = 70;
    /**
     * Tells if the surface has a previewing frame.
     */
    private boolean mPreviewing;
    /**
     * Text to show in help text.
     */
    private String mTextToShow;
    /**
     * Vibrator to handle vibrator objects.
     */
    private Vibrator mVibrator = null;
    /**
     * Type of countdown being displayed.
     */
    private CountDownState mCountDownState = CountDownState.COUNTDOWN_INVISIBLE;
    /**
     * Indicates if a document was captured with the shutter button.
     */
    private boolean mPictureWithButton;
    /**
     * TextView to show countdowns animation.
     */
    private TextView mCountDown;
    /**
     * ImageView to show validation ticks.
     */
    private ImageView mTickView;
    /**
     * Boolean to check if the first autofocus response was received when trying to take photos.
     * This boolean will try to handle any autofocus issue that could happen when calling autofocus.
     */
    private boolean mAutofocusResponded;
    /**
     * Indicates in seconds when must the shutter button become clickable on obverse mode.
     */
    private int mSecondsWithoutShutterButtonObverse = 8;
    /**
     * Indicates in seconds when must the shutter button become clickable on reverse mode.
     */
    private int mSecondsWithoutShutterButtonReverse = 8;
    /**
     * Indicates when the waiting time for the shutter button is finished.
     */
    private boolean mShutterButtonTimeIsFinished;
    /**
     * Indicates in seconds when must the message be shown to user for the shutter button.
     */
    private int mSecondsWithShutterButtonMessage = 8;
    /**
     * Indicates if the shutter button message is being shown.
     */
    private boolean mShutterButtonMessage;
    /**
     * Flag to validate whether document capture can start or not.
     */
    private boolean mCanDetect;
    /**
     * Bubble window to guide users to shutter button.
     */
    private BubbleWindow mBubbleWindow;
    /**
     * Determines whether reverse flip animation has happened.
     */
    private boolean mAlreadyFlipped;

    /**
     * Shows help to user after reaching the timeout without capture.
     */
    private Runnable mShowHelp = new Runnable() {
        @Override
        public void run() {
            // The three reverse states report the reverse type. Every other state, including
            // passport, FPS and flash-obverse, reports obverse. Both choices are the without-flash
            // variants.
            final VDEnums.VDCaptureType vdCaptureType;
            if (mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_REVERSE_WITHOUT_FLASH || mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_ANALIZING_REVERSE_WITH_FLASH || mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_ANALIZING_REVERSE_WITHOUT_FLASH)
                vdCaptureType = VDEnums.VDCaptureType.VD_REVERSE_WITHOUT_FLASH;
            else
                vdCaptureType = VDEnums.VDCaptureType.VD_OBVERSE_WITHOUT_FLASH;
            // The delegate is told on the UI thread whether or not help is enabled. The runnable
            // itself was posted to mHelpHandler, so up to here it runs on the help thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FirebaseLogDocument.i("TIME_WITHOUT_PHOTO_TAKEN", "VDTimeWithoutPhotoTaken called");
                    mDelegate.VDTimeWithoutPhotoTaken(mSecondsForHelp, vdCaptureType);
                }
            });
            // With showUserHelp set to NO (read in createAlert), the runnable only reschedules
            // itself. The delegate then keeps getting VDTimeWithoutPhotoTaken every
            // mSecondsForHelp seconds until removeCallbacks cancels it.
            if (mShouldHelpUser) {
                AlertDialog.Builder builder;
                // The custom style is used only above API 20 and when alertstyle is not "white".
                // The same test decides whether the button colour listener is added below.
                // alertstyle must be present, because equalsIgnoreCase is called on the property
                // value.
                if (Build.VERSION.SDK_INT > SDK_FOR_CUSTOM_DESIGN && !mProperties.getProperty("alertstyle").equalsIgnoreCase("white")) {
                    builder = new AlertDialog.Builder(getActivity(), R.style.veridasDialog);
                } else {
                    builder = new AlertDialog.Builder(getActivity());
                }
                builder.setMessage(mProperties.getProperty("userHelpDialogMessage"))
                        .setTitle(mProperties.getProperty("userHelpDialogTitle"));
                // The positive button passes the current properties and candidate list to
                // HelpActivity through its static setters before starting it. The help timer is
                // not armed again on this path.
                builder.setPositiveButton(mProperties.getProperty("userHelpDialogPositiveButton"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                HelpActivity.setProperties(mProperties);
                                HelpActivity.setDocuments(mPossibleDocs);
                                Intent intent = new Intent(getActivity(), HelpActivity.class);
                                startActivity(intent);
                            }
                        });
                // Declining arms the same runnable again, so the question comes back after another
                // mSecondsForHelp seconds. For example, secondswithoutpicture set to 40 gives a
                // 40000 ms delay.
                builder.setNegativeButton(mProperties.getProperty("userHelpDialogNegativeButton"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mHelpHandler.postDelayed(mShowHelp, mSecondsForHelp * 1000);
                            }
                        });
                final AlertDialog dialog = builder.create();

                if (Build.VERSION.SDK_INT > SDK_FOR_CUSTOM_DESIGN && !mProperties.getProperty("alertstyle").equalsIgnoreCase("white")) {
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogC) {
                            // The dialog's buttons exist only once it is shown, so the positive
                            // button is recoloured from the show listener.
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dialogButton));
                        }
                    });
                }

                dialog.show();
            } else {
                mHelpHandler.postDelayed(mShowHelp, mSecondsForHelp * 1000);
            }
        }
    };
    private Button mShutterButton;
    /**
     * Shutter button appear runnable.
     */
    private Runnable mShutterButtonAppearRunnable = new Runnable() {
        @Override
        public void run() {
            // Only raises the flag. showShutterButton reveals the button on the next searching
            // progress report under 25 once this is true.
            mShutterButtonTimeIsFinished = true;
        }
    };

    //*** Activity functions *** //

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Landscape is forced before any size is read, and the later layout and dialog placement
        // use these screen values.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        mProperties = VDDocumentConfig.getProperties();
        mScreenSize = ValiDas.getWindowSize();
        // mDocumentType must already be filled through setDocuments and must not be empty. Its
        // first entry picks the reference rectangle, and the passport check reads the same entry.
        mReferenceRect = ValiDas.getReferenceRect(mDocumentType.get(0));

        // mPossibleDocs starts as a copy of the request and is later narrowed by
        // documentTypeFound. mDocumentType and mOriginalDocs keep their own separate lists.
        mPossibleDocs = new ArrayList<>(mDocumentType);
        // createAlert reads mProperties and mDocumentType, so it must come after both are ready.
        // It also sets mShouldHelpUser, which mShowHelp reads.
        createAlert();

        mVibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // Each timing property must hold an integer string. A missing or non-numeric value makes
        // parseInt throw NumberFormatException and stops creation.
        mSecondsForHelp = Integer.parseInt(mProperties.getProperty("secondswithoutpicture"));
        mSecondsWithoutShutterButtonObverse = Integer.parseInt(mProperties.getProperty("secondswithoutshutterbuttonobverse"));
        mSecondsWithoutShutterButtonReverse = Integer.parseInt(mProperties.getProperty("secondswithoutshutterbuttonreverse"));
        mSecondsWithShutterButtonMessage = Integer.parseInt(mProperties.getProperty("secondswithshutterbuttonmessage"));

        // Only the value NO, in any case, turns the guide arrows off. Any other value keeps them.
        if (mProperties.getProperty("arrows").equalsIgnoreCase("NO")) {
            mArrows = false;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers the activity and this fragment with ValiDas, so its detection callbacks
        // (documentDetected, templateDistance, progress, type found, FPS) reach this instance.
        ValiDas.setContext(getActivity());
        ValiDas.setDelegate(this);
    }

    @Override
    @Nullable
    @RequiresApi(api = 19)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_document, container, false);

        mTextViewHelp = (TextView) mView.findViewById(R.id.help_text_document_less21);
        mShutterButton = (Button) mView.findViewById(R.id.camera_button_shutter);

        mBubbleWindow = new BubbleWindow(getActivity());

        // The post puts createShutterButton on the main looper, so it runs after onCreateView has
        // returned. It needs mReferenceRect and mScreenSize, both set in onCreate.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                createShutterButton();
            }
        });

        mSurface = (SurfaceView) mView.findViewById(R.id.surface_view_camara);
        mImageViewHelpDoc = (ImageView) mView.findViewById(R.id.imageView_help_documents_less21);
        mRectangle = (Rectangle) mView.findViewById(R.id.rectangle_EspDni20FragmentApiLess21);

        mDocuRect = (DocumentRectangleOrFace) mView.findViewById(R.id.documentRectangle_less21);

        mTranslucentLayer = (TranslucentLayer) mView.findViewById(R.id.document_translucent_layer);

        mArrowTopLeft = (Arrow) mView.findViewById(R.id.arrow_top_left);
        mArrowTopRight = (Arrow) mView.findViewById(R.id.arrow_top_right);
        mArrowBottomLeft = (Arrow) mView.findViewById(R.id.arrow_bottom_left);
        mArrowBottomRight = (Arrow) mView.findViewById(R.id.arrow_bottom_right);

        // Managing Tick View and its colors.
        mTickView = (ImageView) mView.findViewById(R.id.tick_view);
        // Needs mTickView from the line above. Bad colour strings are caught inside
        // setImageDrawableWithColors.
        setImageDrawableWithColors(mProperties.getProperty("tickcolor"), mProperties.getProperty("tickcirclecolor"));

        // Countdown
        mCountDown = (TextView) mView.findViewById(R.id.countdown);

        // The first prompt depends only on whether the first requested document is the passport
        // ID, compared without case.
        if (mDocumentType.get(0).equalsIgnoreCase(PASSPORT_ID)) {
            mTextViewHelp.setText(mProperties.getProperty("passportnotfoundtext"));
            mTextViewHelp.setVisibility(View.VISIBLE);
        } else {
            mTextViewHelp.setText(mProperties.getProperty("obversenotfoundtext"));
            mTextViewHelp.setVisibility(View.VISIBLE);
        }

        // With fixedrectangle NO, the guide rectangle stays in the layout but fully transparent.
        // Otherwise it is drawn on the reference rectangle with -1 as the colour argument, the
        // value this class uses for the idle look.
        if (mProperties.getProperty("fixedrectangle").equalsIgnoreCase("NO")) {
            mDocuRect.setAlpha(0);
        } else {
            mDocuRect.setDocumentOrFaceRectangle(-1, mReferenceRect, DocumentRectangleOrFace.typesDrawables.ROUNDED_RECTANGLE, mScreenSize.x, getActivity());
        }

        if (mProperties.getProperty("fixedtemplate").equalsIgnoreCase("NO")) {
            mImageViewHelpDoc.setVisibility(View.INVISIBLE);
        } else {
            mImageViewHelpDoc.setVisibility(View.VISIBLE);
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so both
        // colour properties must be valid.
        mTextViewHelp.setBackgroundColor(Color.parseColor(mProperties.getProperty("textbackgroundcolor")));
        mTextViewHelp.setTextColor(Color.parseColor(mProperties.getProperty("informativetextcolor")));

        // Same style rule as the other dialogs. This progress dialog is reused by showDialog for
        // the flash wait message.
        if (Build.VERSION.SDK_INT > SDK_FOR_CUSTOM_DESIGN && !mProperties.getProperty("alertstyle").equalsIgnoreCase("white")) {
            mDialog = new ProgressDialog(getActivity(), R.style.veridasProgressDialog);
        } else {
            mDialog = new ProgressDialog(getActivity());
        }
        // Indeterminate and not cancelable by the user. It closes only through dismissDialog,
        // finishedFpsCalculation or onDestroy.
        mDialog.setIndeterminate(true);
        mDialog.setCancelable(false);

        // The close button exists only when closebutton is YES. correctSurfaceSize checks the same
        // property before moving it.
        if (mProperties.getProperty("closebutton").equalsIgnoreCase("YES")) {
            createCloseButton();
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Threads must exist before askForPermissions, because the capture it can start posts to
        // mBackgroundHandler and mHelpHandler.
        startBackgroundThreads();
        askForPermissions();
        // The shutter button starts hidden on every resume. restartWaitingShutterButton arms its
        // timer once capture starts.
        disableCameraButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
            mPermissionDialog.dismiss();
        }
        // Only the help thread is quit here. The camera and save threads are stopped in onPause.
        if (mHelpHandlerThread != null) {
            mHelpHandlerThread.quit();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // dismissDialog posts to the UI thread, so the progress dialog closes after onPause has
        // returned.
        dismissDialog();
        releaseCamera();
        // Pending help is cancelled on every pause. The help thread keeps running until onDestroy.
        mHelpHandler.removeCallbacks(mShowHelp);

        // Quits and joins the camera and save threads and nulls their fields, so the next onResume
        // builds new ones.
        stopBackgroundThreads();
    }

    /**
     * Does the delegation from the Application to the library.
     *
     * @param delegate is the instance to which library returns information.
     */
    public void setDelegate(IVDDocumentFragment delegate) {
        mDelegate = delegate;
    }

    public void setDocuments(List<String> documents) {
        // Both lists are copies, so later changes to the caller's list do not reach them. This
        // must run before onCreate reads mDocumentType.get(0).
        mDocumentType = new ArrayList<>(documents);
        mOriginalDocs = new ArrayList<>(documents);
    }

    /**
     * Sets tick and tick circle colors.
     */
    private void setImageDrawableWithColors(String tickcolor, String backgroundcolor) {

        // Two layers: the circle at the bottom and the tick on top. Each is recoloured with
        // SRC_IN, so only its own pixels take the new colour.
        Drawable[] layers = new Drawable[2];
        layers[0] = ContextCompat.getDrawable(getActivity(), R.mipmap.circle);
        layers[1] = ContextCompat.getDrawable(getActivity(), R.mipmap.tick);
        // If the circle colour cannot be parsed, neither layer is tinted. If only the tick colour
        // fails, the circle keeps its new colour. Either way the error is logged and the drawable
        // is still set.
        try {
            layers[0].setColorFilter(Color.parseColor(backgroundcolor), PorterDuff.Mode.SRC_IN);
            layers[1].setColorFilter(Color.parseColor(tickcolor), PorterDuff.Mode.SRC_IN);
        } catch (Exception e) {
            Log.e(TAG, "Exception changing tick colors: " + e.toString());
        }

        LayerDrawable layerDrawable = new LayerDrawable(layers);

        mTickView.setImageDrawable(layerDrawable);
    }

    /**
     * Creates alert dialog with properties.
     */
    private void createAlert() {
        //Show alert to user
        AlertDialog.Builder builder;
        // Custom dialog style only above API 20 and when alertstyle is not "white". A missing
        // alertstyle throws, since the value is dereferenced.
        if (Build.VERSION.SDK_INT > SDK_FOR_CUSTOM_DESIGN && !mProperties.getProperty("alertstyle").toString().equalsIgnoreCase("white"))
            builder = new AlertDialog.Builder(getActivity(), R.style.veridasDialog);
        else
            builder = new AlertDialog.Builder(getActivity());

        // Help suppression is decided here, so createAlert must run before mShowHelp can first
        // fire.
        if (mProperties.getProperty("showUserHelp").equalsIgnoreCase("NO"))
            mShouldHelpUser = false;

        // Passport requests get their own title and message. Every other request uses the generic
        // texts.
        if (mDocumentType.get(0).equalsIgnoreCase(PASSPORT_ID)) {
            builder.setTitle(mProperties.getProperty("infoalerttitlepass"));
            builder.setMessage(mProperties.getProperty("infoalertpass"));
        } else {
            builder.setTitle(mProperties.getProperty("infoalerttitle"));
            builder.setMessage(mProperties.getProperty("infoalert"));
        }
        builder.setCancelable(false);
        // The dialog cannot be cancelled, so this button is the only way to start capture and the
        // shutter-button wait when the info alert is used.
        builder.setPositiveButton(mProperties.getProperty("positivebuttontext"),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startCapture();
                        restartWaitingShutterButton();
                        dialog.dismiss();
                    }
                });

        // Closes an older showing instance before the reference is replaced, so it is not left on
        // screen without a handle.
        if (mAlertDialog != null && mAlertDialog.isShowing())
            mAlertDialog.dismiss();

        mAlertDialog = builder.create();
        if (Build.VERSION.SDK_INT > SDK_FOR_CUSTOM_DESIGN && !mProperties.getProperty("alertstyle").equalsIgnoreCase("white")) {
            mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dialogButton));
                }
            });
        }
    }

    private void showAlertDialog() {
        mAlertDialog.show();

        if (Build.VERSION.SDK_INT > SDK_FOR_CUSTOM_DESIGN && !mProperties.getProperty("alertstyle").equalsIgnoreCase("white")) {
            Window window = mAlertDialog.getWindow();

            // Window attributes can only be changed after show. The dialog is pinned left and
            // centred over the reference rectangle. Example: a screen height of 1080 gives width
            // 618, and a rect at left 300 with width 1000 gives x = 300 + (1000 - 618) / 2 = 491.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.LEFT;
            lp.width = (int) (mScreenSize.y * 0.5729166666666666);
            lp.x = mReferenceRect.left + (mReferenceRect.width() - lp.width) / 2;
            window.setAttributes(lp);
        }
    }

    private void createCloseButton() {

        // The diameter is 9% of the screen width. For example, 1920 gives 172.8, truncated to 172
        // for the layout size, while the float 172.8 drives the bitmap scale.
        float buttonDiameter = mScreenSize.x * CLOSE_BUTTON_PROPORTION;

        mCloseButton = new ImageButton(getActivity());
        int buttonSize = (int) buttonDiameter;
        mCloseButton.setLayoutParams(new FrameLayout.LayoutParams(buttonSize, buttonSize));

        Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.closebutton);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // calculate the scale
        float scaleWidth = buttonDiameter / width;
        // Separate x and y scales stretch the decoded bitmap to the diameter on both axes,
        // whatever its own aspect ratio.
        float scaleHeight = buttonDiameter / height;

        // Setting scale
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        // resize the Bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        mCloseButton.setBackgroundColor(Color.TRANSPARENT);
        mCloseButton.setImageBitmap(resizedBitmap);

        // Inset from the top-left corner by 30% of the diameter. correctSurfaceSize later adds
        // half of the surface overflow to these positions.
        mCloseButton.setX((float) (buttonDiameter * 0.3));
        mCloseButton.setY((float) (buttonDiameter * 0.3));

        // Clicking logs the current state and asks the delegate to stop. mDelegate must already be
        // set.
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogDocument.i("CLOSE", "CLOSE_BUTTON with state : " + mGenericDocumentState.name());
                mDelegate.stopsdk();
            }
        });

        ((RelativeLayout) mView).addView(mCloseButton);
    }

    private void startCapture() {
        // The help timer is armed here only in the two searching states or for a passport.
        // removeCallbacks first keeps a single pending copy. During FPS calculation,
        // finishedFpsCalculation arms it instead.
        if (mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_OBVERSE_WITHOUT_FLASH || mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_REVERSE_WITHOUT_FLASH || mDocumentType.get(0).equalsIgnoreCase(PASSPORT_ID)) {
            mHelpHandler.removeCallbacks(mShowHelp);
            mHelpHandler.postDelayed(mShowHelp, mSecondsForHelp * 1000);
        }

        // Detection is held back for the configured delay, starting before the camera has even
        // opened.
        startDocumentDelay();

        // openCamera runs on the camera thread. The platform delivers a camera's callbacks on the
        // looper of the thread that opened it, so preview frames and focus callbacks all arrive on
        // this same thread.
        mBackgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    openCamera();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void startDocumentDelay() {
        int millis;
        // mCanDetect gates frame analysis in mPreviewCallback. Clearing it first means no frame is
        // analysed until the delay below ends.
        mCanDetect = false;

        int secondsDelay;
        String propertyToCheck = "obversedetectiondelay";
        boolean canFlip = false;
        // Any reverse state reads reversedetectiondelay and may flip the guide rectangle. All
        // other states, including passport and FPS, use the obverse delay.
        if (mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_REVERSE_WITHOUT_FLASH ||
                mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_ANALIZING_REVERSE_WITHOUT_FLASH ||
                mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_ANALIZING_REVERSE_WITH_FLASH) {
            propertyToCheck = "reversedetectiondelay";
            canFlip = true;
        }

        secondsDelay = Integer.parseInt(mProperties.getProperty(propertyToCheck));

        // Zero or negative seconds mean no delay. Otherwise seconds become milliseconds, for
        // example 2 gives 2000.
        if (secondsDelay <= 0) {
            millis = 0;
        } else {
            millis = secondsDelay * 1000;
        }

        // mAlreadyFlipped is only ever set, never cleared, so the flip runs at most once per
        // fragment instance.
        if (canFlip && !mAlreadyFlipped) {
            mAlreadyFlipped = true;
            flip();
        }
        // new Handler() uses the looper of the calling thread, either the main thread or the
        // camera thread. When the delay ends, detection is allowed and the shutter-button wait
        // restarts from zero.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mCanDetect = true;
                restartWaitingShutterButton();
            }
        }, millis);
    }

    private void flip() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The camera distance is raised before the Y rotation so the turn is drawn with
                // less perspective distortion. The rectangle then rotates 180 degrees over
                // FLIP_ANIMATION_TIME.
                mDocuRect.setCameraDistance(88888.0f);
                mDocuRect.animate().rotationY(180).setDuration(FLIP_ANIMATION_TIME).start();
            }
        });
    }

    private void drawDocumentHelp(final String document) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null or empty ID clears the help image. So does a document whose obverse
                // template bitmap is null. Every path ends with requestLayout.
                if (document != null && !document.equalsIgnoreCase("")) {
                    Bitmap template = ValiDasDocumentsDB.getDocumentWithID(document).getTemplateBitmapObverse();
                    if (template != null) {
                        int width = template.getWidth();
                        int height = template.getHeight();
                        // The template is stretched to exactly the reference rectangle and placed
                        // at its top-left so it overlays the guide. For example, a 500x316 bitmap
                        // on a 1000x632 rect scales by 2.0 on both axes.
                        int newWidth = mReferenceRect.width();
                        int newHeight = mReferenceRect.height();
                        // calculate the scale
                        float scaleWidth = ((float) newWidth) / width;
                        float scaleHeight = ((float) newHeight) / height;

                        // Setting scale
                        Matrix matrix = new Matrix();
                        matrix.postScale(scaleWidth, scaleHeight);

                        // resize the Bitmap
                        Bitmap resizedBitmap = Bitmap.createBitmap(template, 0, 0, width, height, matrix, true);

                        mImageViewHelpDoc.setX(mReferenceRect.left);
                        mImageViewHelpDoc.setY(mReferenceRect.top);
                        mImageViewHelpDoc.setImageBitmap(resizedBitmap);
                        mImageViewHelpDoc.requestLayout();
                    } else {
                        mImageViewHelpDoc.setImageBitmap(null);
                        mImageViewHelpDoc.requestLayout();
                    }
                } else {
                    mImageViewHelpDoc.setImageBitmap(null);
                    mImageViewHelpDoc.requestLayout();
                }
            }
        });
    }

    /**
     * Same flow as drawDocumentHelp, but with the document's reverse template. Null, empty or
     * missing templates clear the image.
     */
    private void drawReverseHelp(final String document) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (document != null && !document.equalsIgnoreCase("")) {
                    Bitmap template = ValiDasDocumentsDB.getDocumentWithID(document).getTemplateBitmapReverse();
                    if (template != null) {
                        int width = template.getWidth();
                        int height = template.getHeight();
                        int newWidth = mReferenceRect.width();
                        int newHeight = mReferenceRect.height();
                        // calculate the scale
                        float scaleWidth = ((float) newWidth) / width;
                        float scaleHeight = ((float) newHeight) / height;

                        // Setting scale
                        Matrix matrix = new Matrix();
                        matrix.postScale(scaleWidth, scaleHeight);

                        // resize the Bitmap
                        Bitmap resizedBitmap = Bitmap.createBitmap(template, 0, 0, width, height, matrix, true);

                        mImageViewHelpDoc.setX(mReferenceRect.left);
                        mImageViewHelpDoc.setY(mReferenceRect.top);
                        mImageViewHelpDoc.setImageBitmap(resizedBitmap);
                        mImageViewHelpDoc.requestLayout();
                    } else {
                        mImageViewHelpDoc.setImageBitmap(null);
                        mImageViewHelpDoc.requestLayout();
                    }
                } else {
                    mImageViewHelpDoc.setImageBitmap(null);
                    mImageViewHelpDoc.requestLayout();
                }
            }
        });
    }

    /**
     * True while frames should be analysed: the three searching states plus FPS calculation.
     * Analysing, flash and frame-saving states return false, which stops the countdown, help text
     * and preview analysis during capture.
     */
    private boolean isSearching() {
        return mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_OBVERSE_WITHOUT_FLASH || mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_PASSPORT_WITHOUT_FLASH || mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_REVERSE_WITHOUT_FLASH || mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_CALCULATING_FPS;
    }

    /**
     * Passport and FPS calculation count as obverse here, so their shutter wait uses the obverse
     * seconds.
     */
    private boolean isSearchingObverse() {
        return mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_OBVERSE_WITHOUT_FLASH || mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_PASSPORT_WITHOUT_FLASH || mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_CALCULATING_FPS;
    }

    /**
     * Only the reverse search state. Reverse analysing states do not count.
     */
    private boolean isSearchingReverse() {
        return mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_REVERSE_WITHOUT_FLASH;
    }

    /**
     * Starts the camera, image saving and help background threads.
     */
    private void startBackgroundThreads() {

        // Each thread and handler is created only when null, so repeated resumes reuse live ones.
        // onPause nulls the camera and save pairs so they are rebuilt here. The help pair survives
        // pauses.
        if (mBackgroundThread == null) {
            mBackgroundThread = new HandlerThread("CameraBackground");
            mBackgroundThread.start();
        }

        if (mBackgroundHandler == null) {
            mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
        }

        if (mSaveImageBackgroundThread == null) {
            mSaveImageBackgroundThread = new HandlerThread("SaveImage");
            mSaveImageBackgroundThread.start();
        }

        if (mProcessImageHandler == null) {
            mProcessImageHandler = new Handler(mSaveImageBackgroundThread.getLooper());
        }

        if (mHelpHandlerThread == null) {
            mHelpHandlerThread = new HandlerThread("helpThread");
            // The help thread runs at maximum priority so the help timeout is less likely to be
            // delayed by the busy camera thread.
            mHelpHandlerThread.setPriority(Thread.MAX_PRIORITY);
            mHelpHandlerThread.start();
        }

        if (mHelpHandler == null) {
            mHelpHandler = new Handler(mHelpHandlerThread.getLooper());
        }
    }

    private void stopBackgroundThreads() {
        // Both threads must exist, which onResume guarantees before onPause. quit drops pending
        // messages and join waits for the loop to end. The fields are nulled only after a
        // successful join.
        mBackgroundThread.quit();
        try {
            mBackgroundThread.join();
            mBackgroundThread = null;
            mBackgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        mSaveImageBackgroundThread.quit();
        try {
            mSaveImageBackgroundThread.join();
            mSaveImageBackgroundThread = null;
            mProcessImageHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void askForPermissions() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            FirebaseLogDocument.i("CAMERA_PERMISSION", "true");
            // The info alert is skipped in reverse search, so resuming during the reverse goes
            // straight to capture. equals here is case-sensitive, so only "YES" shows it.
            if (mProperties.getProperty("infoalertshow").equals("YES") && mGenericDocumentState != GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_REVERSE_WITHOUT_FLASH) {
                showAlertDialog();
            } else {
                // The 50 ms post on the main looper runs capture and the shutter wait after
                // onResume has returned.
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startCapture();
                        restartWaitingShutterButton();
                    }
                }, 50);
            }
        }
    }

    private void onPictureVibration() {
        // Vibrate if the property is on.
        if (mProperties.getProperty("onpicturevibration").equalsIgnoreCase("YES")) {
            if (mVibrator.hasVibrator()) {
                // A 150 ms buzz, using the one-shot effect on API 26 and later and the millisecond
                // call on older versions. Devices without a vibrator are skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mVibrator.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //deprecated in API 26
                    mVibrator.vibrate(150);
                }
            }
        }
    }

    /**
     * Requests permission to access the camera.
     */
    private void requestCameraPermission() {
        // When the platform says an explanation is due, the fragment's own dialog is shown first
        // and its positive button asks again.
        if (FragmentCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            showPermissionDialog();
        } else {
            FragmentCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // Success means exactly one result and that it is granted. Anything else, including
            // the empty array of a cancelled request, shows the refusal dialog again.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mProperties.getProperty("infoalertshow").equals("YES") && mGenericDocumentState != GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_REVERSE_WITHOUT_FLASH) {
                    showAlertDialog();
                } else {
                    // Unlike askForPermissions, this path does not call
                    // restartWaitingShutterButton directly. startDocumentDelay still restarts it
                    // when its delay ends.
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startCapture();
                        }
                    }, 50);
                }
            } else {
                FirebaseLogDocument.i("CAMERA_PERMISSION", "onRequestPermissionsResult false");
                showPermissionDialog();
            }
        }
    }

    private void showPermissionDialog() {
        Activity activity = getActivity();
        // Built once and reused. It always uses the custom style, whatever alertstyle or the API
        // level say.
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(activity, R.style.veridasDialog)
                    .setMessage(mProperties.getProperty("permissionrefused"))
                    .setTitle(mProperties.getProperty("permissionrefusedtitle"))
                    .setCancelable(false)
                    .setPositiveButton(mProperties.getProperty("positivebuttontext"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Asking again sends the answer back to
                                    // onRequestPermissionsResult, which can show this same dialog
                                    // again on refusal.
                                    FragmentCompat.requestPermissions(DocumentFragment.this,
                                            new String[]{Manifest.permission.CAMERA},
                                            REQUEST_CAMERA_PERMISSION);
                                    dialog.cancel();
                                }
                            })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Cancel ends the session through stopsdk on the UI thread. This is
                            // the one delegate call in the class that is guarded by a null check.
                            if (mDelegate != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        FirebaseLogDocument.i("CAMERA_PERMISSION", "permission rationale false");
                                        mDelegate.stopsdk();
                                    }
                                });
                            }
                        }
                    })
                    .create();
            mPermissionDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    mPermissionDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dialogButton));
                    mPermissionDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dialogButton));
                }
            });

        } else {
            if (!mPermissionDialog.isShowing()) {
                mPermissionDialog.dismiss();
            }
        }
        mPermissionDialog.show();
    }

    /**
     * Opens Android Camera. Configures parameters, sizes and such.
     *
     * @return True once the camera is opened and previewing.
     */
    private boolean openCamera() throws Exception {
        Camera.CameraInfo info = new Camera.CameraInfo();

        int numberOfCameras = Camera.getNumberOfCameras();

        // The first back-facing camera is opened and gives the rotation. With no back
        // camera, mCamera stays null and the next line throws. startCapture catches that and only
        // prints it.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                mCamera = Camera.open(i);

                WindowManager wm = getActivity().getWindowManager();
                Display display = wm.getDefaultDisplay();

                int displayRotation = 0;
                switch (display.getRotation()) {
                    case Surface.ROTATION_0:
                        displayRotation = 0;
                        break;
                    case Surface.ROTATION_90:
                        displayRotation = 90;
                        break;
                    case Surface.ROTATION_180:
                        displayRotation = 180;
                        break;
                    case Surface.ROTATION_270:
                        displayRotation = 270;
                        break;
                }
                // Re-reads the camera info for index i and takes the sensor orientation in
                // degrees.
                int cameraSensorOrientation = getOrientation(info, i);
                // Kept in the range 0 to 359. For example, a sensor at 90 with the display at
                // ROTATION_90 gives (90 - 90 + 360) % 360 = 0, and at ROTATION_270 gives (90 - 270
                // + 360) % 360 = 180. The same value rotates saved pictures and goes to every
                // ValiDas call.
                mCameraSensorRotation = (cameraSensorOrientation - displayRotation + 360) % 360;
                break;
            }
        }

        // Display orientation affects only the on-screen preview. Picture and frame bytes keep the
        // sensor orientation, which is why mCameraSensorRotation is also handed to the image code.
        mCamera.setDisplayOrientation(mCameraSensorRotation);

        Camera.Parameters parameters = mCamera.getParameters();

        List<String> focus = parameters.getSupportedFocusModes();
        // Continuous-picture focus is preferred, with auto as the fallback. With neither
        // supported, the device default stays.
        if (focus.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focus.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        List<Camera.Size> captureSizes = parameters.getSupportedPictureSizes();
        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();

        // Both sizes are chosen against the saved screen size. The capture size is later passed
        // with every full picture to ValiDas and cutPassport, and the preview size with every
        // preview frame.
        mCaptureSize = getOptimalCaptureSize(captureSizes, mScreenSize.x, mScreenSize.y);
        mPreviewSize = getOptimalSize(previewSizes, mScreenSize.x, mScreenSize.y);

        parameters.setPictureSize(mCaptureSize.width, mCaptureSize.height);
        parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);

        FirebaseLogDocument.i("OPEN_CAMERA", "Preview size: " + mPreviewSize.width + "x" + mPreviewSize.height + "; Capture size: " + mCaptureSize.width + "x" + mCaptureSize.height);
        // correctSurfaceSize posts its layout change to the UI thread and records mCorrectedSize
        // for the chosen preview size.
        correctSurfaceSize(mPreviewSize.width, mPreviewSize.height);

        mCamera.setParameters(parameters);

        //If camera crashes it is restarted; if that fails a message is shown to the user
        mCamera.setErrorCallback(new Camera.ErrorCallback() {
            @Override
            public void onError(int error, Camera camera) {
                FirebaseLogDocument.i("CAMERA_ERROR", "in state: " + mGenericDocumentState.name());
                // Recovery runs on the camera thread. It clears pending work, reopens the camera,
                // and for three analysing states resumes the focus ladder from the next attempt
                // number. Reverse-with-flash is not resumed.
                mBackgroundHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing every callback and message also drops queued focus watchdogs
                        // and delayed takePicture posts, so they cannot reach the reopened camera.
                        mBackgroundHandler.removeCallbacksAndMessages(null);
                        // takePicture returns early while this is false, so no picture can be
                        // requested mid-restart.
                        mCanTakePicture = false;
                        try {
                            restartCamera();
                            mCanTakePicture = true;
                            if (mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_ANALIZING_OBVERSE_WITH_FLASH || mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_ANALIZING_OBVERSE_WITHOUT_FLASH || mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_ANALIZING_REVERSE_WITHOUT_FLASH) {
                                tryToTakeAPictureOnFocus();
                            }
                        } catch (Exception e) {
                            // If reopening throws, the info alert is closed and a blocking error
                            // alert offers only stopsdk.
                            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                                mAlertDialog.dismiss();
                            }
                            showCameraErrorAlert();
                        }
                    }
                });
            }
        });

        // unlock followed by reconnect leaves the camera locked again by this process before the
        // preview is attached and started.
        mCamera.unlock();
        mCamera.reconnect();
        mCamera.setPreviewDisplay(mSurface.getHolder());
        // Frames go to mPreviewCallback on the camera thread for as long as the preview runs.
        mCamera.setPreviewCallback(mPreviewCallback);
        mCamera.startPreview();
        return true;
    }

    private void showCameraErrorAlert() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder;
                if (Build.VERSION.SDK_INT > SDK_FOR_CUSTOM_DESIGN && !mProperties.getProperty("alertstyle").toString().equalsIgnoreCase("white"))
                    builder = new AlertDialog.Builder(getActivity(), R.style.veridasDialog);
                else
                    builder = new AlertDialog.Builder(getActivity());

                builder.setTitle(mProperties.getProperty("cameraerroralerttitle"));
                builder.setMessage(mProperties.getProperty("cameraerroralert"));
                builder.setCancelable(false);
                // The only button ends the session. The alert cannot be cancelled, so the user
                // must accept it.
                builder.setPositiveButton(mProperties.getProperty("positivebuttontext"),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                FirebaseLogDocument.i("CAMERA_FATAL_ERROR", "Open camera failure.");
                                mDelegate.stopsdk();
                            }
                        });
                final AlertDialog alert = builder.create();
                if (Build.VERSION.SDK_INT > SDK_FOR_CUSTOM_DESIGN && !mProperties.getProperty("alertstyle").equalsIgnoreCase("white")) {
                    alert.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dialogButton));
                        }
                    });
                }
                alert.show();
            }
        });
    }

    /**
     * Surface size ValiDas gives for the chosen preview size. correctSurfaceSize sets it and
     * getBiggestSizeWithViewAspectRatio reads it.
     */
    private Point mCorrectedSize = null;

    private void correctSurfaceSize(int width, int height) {
        // Must run after the preview size is chosen. It is called from openCamera on the camera
        // thread, and the view changes below are posted to the UI thread.
        mCorrectedSize = ValiDas.getCorrectedWindowSize(width, height);

        // Margins are half of how far the corrected size exceeds the screen on each axis. They are
        // applied as negatives so the enlarged view stays centred. For example, corrected
        // 2160x1080 against a 1920x1080 screen gives leftMargin 120 and topMargin 0.
        int leftMargin = (mCorrectedSize.x - mScreenSize.x) / 2;
        int topMargin = (mCorrectedSize.y - mScreenSize.y) / 2;

        // The layout uses mCorrectedSize.y as width and .x as height. setMargins gets -topMargin
        // for left and right and -leftMargin for top and bottom, so each axis pairs with the other
        // field's name.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mCorrectedSize.y, mCorrectedSize.x);
        layoutParams.setMargins(-topMargin, -leftMargin, -topMargin, -leftMargin);

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.setLayoutParams(layoutParams);
                mView.requestLayout();
                // The close button moves by half the overflow so it sits at the same visible
                // inset. Its Y uses the x overflow and its X the y overflow, matching the layout
                // above. For example, an x overflow of 240 adds 120 to Y.
                float xCloseButton = mCorrectedSize.x - mScreenSize.x;
                if (mProperties.getProperty("closebutton").equalsIgnoreCase("YES")) {
                    float buttonDiameter = mScreenSize.x * CLOSE_BUTTON_PROPORTION;
                    mCloseButton.setY((float) (buttonDiameter * 0.3) + xCloseButton / 2f);
                }

                float yCloseButton = mCorrectedSize.y - mScreenSize.y;
                // The reference rect is read again from ValiDas after the surface change, so
                // everything drawn below uses the refreshed value.
                mReferenceRect = ValiDas.getReferenceRect(mDocumentType.get(0));

                if (mProperties.getProperty("closebutton").equalsIgnoreCase("YES")) {
                    float buttonDiameter = mScreenSize.x * CLOSE_BUTTON_PROPORTION;
                    mCloseButton.setX((float) (buttonDiameter * 0.3) + yCloseButton / 2f);
                }

                // Template help is drawn only when a single document was requested. The state
                // chooses obverse or reverse artwork, and the flash-saving states draw nothing
                // here.
                if (mDocumentType.size() == 1) {
                    if (mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_OBVERSE_WITHOUT_FLASH ||
                            mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_ANALIZING_OBVERSE_WITHOUT_FLASH ||
                            mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_ANALIZING_OBVERSE_WITH_FLASH ||
                            mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_CALCULATING_FPS) {
                        drawDocumentHelp(mDocumentType.get(0));
                    } else if (mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_REVERSE_WITHOUT_FLASH ||
                            mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_ANALIZING_REVERSE_WITHOUT_FLASH ||
                            mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_ANALIZING_REVERSE_WITH_FLASH) {
                        drawReverseHelp(mDocumentType.get(0));
                    }
                }

                // The guide rectangle and the translucent layer both follow the refreshed
                // reference rect, so the cut-out matches the drawn rectangle.
                mDocuRect.setDocumentOrFaceRectangle(-1, mReferenceRect, DocumentRectangleOrFace.typesDrawables.ROUNDED_RECTANGLE, mScreenSize.x, getActivity());
                mTranslucentLayer.setReferenceRect(mReferenceRect, mScreenSize.x);
            }
        });
    }

    /**
     * Stops preview and release the Android Camera
     */
    private void releaseCamera() throws RuntimeException {
        if (mCamera != null) {
            try {
                // The preview is stopped and the callback cleared before release, so no frame
                // arrives for a released camera. mCamera is nulled only after release succeeds,
                // and a failure is printed and rethrown.
                mCamera.stopPreview();
                mCamera.setPreviewCallback(null);
                mCamera.release();
                mCamera = null;
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    private List<byte[]> cutDocument(byte[] imageBytes, VDEnums.VDCaptureType captureType, Rect templateRect) {
        List<byte[]> rBytesList = new ArrayList<>();
        // An empty result is returned as an empty list, which SaveImageTask replaces with the
        // whole picture. Otherwise the first two entries are returned in order. captureType plays
        // no part here.
        List<byte[]> cutList = ValiDas.searchVariousDocumentWithAnalysisAndCutInImage(imageBytes, mCaptureSize.width, mCaptureSize.height, mCameraSensorRotation, templateRect);

        if (cutList.size() == 0) {
            return rBytesList;
        } else {
            rBytesList.add(cutList.get(0));
            rBytesList.add(cutList.get(1));
            return rBytesList;
        }
    }

    private byte[] cutPassport(byte[] imageBytes, Rect template) {

        // Decodes the whole JPEG, then crops the template widened by a margin and rotates the crop
        // by the sensor rotation in one createBitmap call.
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        Matrix matrix = new Matrix();
        matrix.postRotate(mCameraSensorRotation);

        // The margin is 5% of the capture height. For example, a height of 1080 gives 54 px.
        int margin = (int) (mCaptureSize.height * 0.05);
        ByteArrayOutputStream output = null;
        Bitmap cutBitmap = null;
        // A null template returns null, and SaveImageTask then uses the unrotated full picture as
        // the cut.
        if (template != null) {
            int left = template.left - margin < 0 ? 0 : template.left - margin;
            int top = template.top - margin < 0 ? 0 : template.top - margin;

            // Checking if there is an added margin or not.
            int hDif = left == 0 ? 1 : 2;
            // Where the left or top edge was clamped to 0, only one margin is added on that axis
            // instead of two. A template left of 100 with margin 150 gives left 0 and hDif 1.
            int vDif = top == 0 ? 1 : 2;

            // Width is the template plus its margins, limited so it stops at the picture's right
            // edge; height works the same way downward. Example: capture width 4000, left 3500,
            // template width 400, margin 150, hDif 2 gives 400 + 3500 + 300 = 4200, which is over
            // 4000, so width = 4000 - 3500 = 500.
            int width = template.width() + left + hDif * margin > mCaptureSize.width ? mCaptureSize.width - left : template.width() + hDif * margin;
            int height = template.height() + top + vDif * margin > mCaptureSize.height ? mCaptureSize.height - top : template.height() + vDif * margin;

            cutBitmap = Bitmap.createBitmap(bitmap, left, top, width, height, matrix, true);

            output = new ByteArrayOutputStream();
            // The cut is compressed at JPEG quality 50, the same as compressImageToByteArray.
            cutBitmap.compress(Bitmap.CompressFormat.JPEG, 50, output);
            return output.toByteArray();
        } else
            return null;
    }

    private void delegateImagesInAnotherThread(final byte[] imageBytes, final VDEnums.VDCaptureType captureType) {
        // Resets the focus counter, so the next picture, such as the flash picture queued right
        // after, starts the ladder from attempt one.
        mFocusAttempts = 0;

        // Logs the narrowed candidates for detected captures and the original request for shutter
        // captures. The same choice decides the list the delegate receives below.
        if (!mPictureWithButton) {
            FirebaseLogDocument.i("DOCUMENT_CAPTURED", "capture_face : " + captureType.name() + " ; possible_documents : " + mPossibleDocs.toString());
        } else {
            FirebaseLogDocument.i("DOCUMENT_CAPTURED", "capture_face : " + captureType.name() + " ; possible_documents : " + mOriginalDocs.toString());
        }

        final Rect templateRect;

        // The template search runs on the calling thread before the task is queued. Shutter
        // captures and cutimage other than YES pass a null rectangle.
        if (mProperties.getProperty("cutimage").equalsIgnoreCase("YES")) {
            ValiDasDocumentsDB.CaptureFace face;
            // Obverse, its flash variant and any other type, such as the passport, map to OBVERSE.
            // Only the two reverse types map to REVERSE.
            if (captureType == VDEnums.VDCaptureType.VD_OBVERSE_WITHOUT_FLASH || captureType == VDEnums.VDCaptureType.VD_OBVERSE_WITH_FLASH) {
                face = ValiDasDocumentsDB.CaptureFace.OBVERSE;
            } else if (captureType == VDEnums.VDCaptureType.VD_REVERSE_WITH_FLASH || captureType == VDEnums.VDCaptureType.VD_REVERSE_WITHOUT_FLASH) {
                face = ValiDasDocumentsDB.CaptureFace.REVERSE;
            } else {
                face = ValiDasDocumentsDB.CaptureFace.OBVERSE;
            }
            if (!mPictureWithButton) {
                // Only the first candidate is searched, so with several possible documents the
                // rectangle follows whichever name documentTypeFound placed first.
                templateRect = ValiDas.searchDocumentInImage(mPossibleDocs.get(0), face, imageBytes, mCaptureSize.width, mCaptureSize.height, mCameraSensorRotation);
            } else {
                templateRect = null;
            }
        } else {
            templateRect = null;
        }

        // Carries the bytes, type and rectangle into the save thread. Tasks run one at a time in
        // posting order.
        class SaveImageTask implements Runnable {
            public byte[] bytes;
            public VDEnums.VDCaptureType captureType;
            public Rect document;

            public SaveImageTask(byte[] bytes, VDEnums.VDCaptureType captureType, Rect document) {
                this.bytes = bytes;
                this.captureType = captureType;
                this.document = document;
            }

            @Override
            public void run() {
                if (mProperties.getProperty("cutimage").equalsIgnoreCase("YES")) {
                    // Non-passport captures go through cutDocument with the rectangle found above.
                    // The passport goes through cutPassport.
                    if (captureType != VDEnums.VDCaptureType.VD_OBVERSE_PASSPORT_WITHOUT_FLASH) {
                        List<byte[]> rBytesList = cutDocument(bytes, captureType, document);
                        if (rBytesList.isEmpty()) {
                            // The fallback decodes the JPEG once and compresses it rotated for
                            // index 0 and unrotated for index 1.
                            Bitmap picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            rBytesList.add(compressImageToByteArray(picture, true));
                            rBytesList.add(compressImageToByteArray(picture, false));
                        }
                        // Index 0 is read as the full image and index 1 as the cut. When
                        // cutDocument finds nothing, the whole picture fills both.
                        byte[] normalBytes = rBytesList.get(0);
                        byte[] cutBytes = rBytesList.get(1);

                        final ByteArrayInputStream imageInputStream = new ByteArrayInputStream(normalBytes);
                        final ByteArrayInputStream cutImageInputStream = new ByteArrayInputStream(cutBytes);

                        // Both streams reach the delegate on the UI thread, the cut first and the
                        // full picture second. The candidate list is the original request for
                        // shutter captures and the narrowed list otherwise.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mPictureWithButton) {
                                    mDelegate.VDDocumentCutCapturedWithCaptureType(cutImageInputStream, captureType, mOriginalDocs);
                                    // The blurry flag compares the static variance at delivery
                                    // time, so it reflects the last picture measured.
                                    mDelegate.VDDocumentCapturedWithCaptureType(imageInputStream, captureType, mOriginalDocs, mVarianceOfLaplacian < THRESHOLD_TO_WARN_ABOUT_PICTURE_BLURRINESS);
                                } else {
                                    mDelegate.VDDocumentCutCapturedWithCaptureType(cutImageInputStream, captureType, mPossibleDocs);
                                    mDelegate.VDDocumentCapturedWithCaptureType(imageInputStream, captureType, mPossibleDocs, mVarianceOfLaplacian < THRESHOLD_TO_WARN_ABOUT_PICTURE_BLURRINESS);
                                }

                            }
                        });
                    } else {
                        // Passport: the full image is delivered rotated, and the unrotated copy is
                        // the fallback when cutPassport returns null. The JPEG is decoded twice,
                        // once for each copy.
                        final byte[] flipByteResult = compressImageToByteArray(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), false);
                        final byte[] byteResult = compressImageToByteArray(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), true);

                        byte[] cutBytes = cutPassport(bytes, document);

                        if (cutBytes == null) {
                            cutBytes = flipByteResult;
                        }
                        final ByteArrayInputStream imageInputStream = new ByteArrayInputStream(byteResult);
                        final ByteArrayInputStream cutImageInputStream = new ByteArrayInputStream(cutBytes);

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mDelegate.VDDocumentCutCapturedWithCaptureType(cutImageInputStream, VDEnums.VDCaptureType.VD_OBVERSE_PASSPORT_WITHOUT_FLASH, mPossibleDocs);
                                mDelegate.VDDocumentCapturedWithCaptureType(imageInputStream, VDEnums.VDCaptureType.VD_OBVERSE_PASSPORT_WITHOUT_FLASH, mPossibleDocs, mVarianceOfLaplacian < THRESHOLD_TO_WARN_ABOUT_PICTURE_BLURRINESS);
                            }
                        });
                    }

                } else {
                    // Without cutting, only the rotated full image is sent and no cut callback is
                    // made.
                    final byte[] byteResult = compressImageToByteArray(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), true);
                    final ByteArrayInputStream inputStream = new ByteArrayInputStream(byteResult);

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mPictureWithButton) {
                                mDelegate.VDDocumentCapturedWithCaptureType(inputStream, captureType, mOriginalDocs, mVarianceOfLaplacian < THRESHOLD_TO_WARN_ABOUT_PICTURE_BLURRINESS);
                            } else {
                                mDelegate.VDDocumentCapturedWithCaptureType(inputStream, captureType, mPossibleDocs, mVarianceOfLaplacian < THRESHOLD_TO_WARN_ABOUT_PICTURE_BLURRINESS);
                            }
                        }
                    });
                }
                // && binds tighter than ||, so capture ends for: REVERSE_WITH_FLASH always;
                // REVERSE_WITHOUT_FLASH when reverse flash is off; the passport;
                // OBVERSE_WITHOUT_FLASH when there is neither obverse flash nor a reverse;
                // OBVERSE_WITH_FLASH when there is no reverse.
                if (((captureType == VDEnums.VDCaptureType.VD_REVERSE_WITH_FLASH) || (captureType == VDEnums.VDCaptureType.VD_REVERSE_WITHOUT_FLASH) && (!thereIsReverseFlash())) || ((captureType == VDEnums.VDCaptureType.VD_OBVERSE_PASSPORT_WITHOUT_FLASH)) || ((captureType == VDEnums.VDCaptureType.VD_OBVERSE_WITHOUT_FLASH) && !thereIsObverseFlash() && !thereIsReverse()) || (captureType == VDEnums.VDCaptureType.VD_OBVERSE_WITH_FLASH) && !thereIsReverse()) {
                    // With showdocument YES, nothing here tells the delegate the session is over.
                    if (!shouldShowDocument()) {
                        endDocumentCapture();
                    }
                }
            }
        }
        // Queued on the save thread, so work for several pictures runs and delivers in capture
        // order.
        mProcessImageHandler.post(new SaveImageTask(imageBytes, captureType, templateRect));
    }

    private byte[] compressImageToByteArray(Bitmap image, boolean rotated) {
        // Copies the bitmap, rotated by the sensor rotation when asked or through the identity
        // matrix otherwise, and compresses it to JPEG quality 50.
        Matrix m = new Matrix();
        if (rotated)
            m.postRotate(mCameraSensorRotation);
        Bitmap result = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), m, true);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        result.compress(Bitmap.CompressFormat.JPEG, 50, output);
        return output.toByteArray();
    }

    private String saveBitmapInPrivateLocation(Bitmap bitmapToSave, String name) {

        String uri = null;
        FileOutputStream out = null;

        try {
            // Path in the app's private files directory. Returns null when opening or writing
            // throws. The stream is closed in finally on every path.
            uri = getActivity().getFilesDir() + "/" + name + ".jpg";
            out = new FileOutputStream(uri);
            bitmapToSave.compress(Bitmap.CompressFormat.JPEG, 85, out);
        } catch (Exception e) {
            e.printStackTrace();
            uri = null;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return uri;
    }

    private String saveBitmapInPublicLocation(Bitmap bitmapToSave, String name) {

        String uri = null;

        FileOutputStream out = null;

        try {
            // Same as the private variant, but in the directory getExternalFilesDir(null) returns.
            uri = getActivity().getExternalFilesDir(null) + "/" + name + ".jpg";
            out = new FileOutputStream(uri);
            bitmapToSave.compress(Bitmap.CompressFormat.JPEG, 85, out);
        } catch (Exception e) {
            e.printStackTrace();
            uri = null;
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return uri;
    }

    private void endDocumentCapture() {
        // Posted to the UI thread from the save thread after that thread has posted the image
        // callbacks. The UI queue keeps that order, so VDAllFinished comes after the last
        // delivery.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDelegate.VDAllFinished();
            }
        });
    }

    /**
     * Refills info for cameraId and returns the sensor orientation in degrees.
     */
    private int getOrientation(Camera.CameraInfo info, int cameraId) {
        Camera.getCameraInfo(cameraId, info);
        return info.orientation;
    }

    public Camera.Size getOptimalSize(List<Camera.Size> sizes, int width, int height) {
        final float ASPECT_TOLERANCE = 0.13f;

        // The target ratio is height over width, while each size's ratio is width over height. For
        // example, width 1080 and height 1920 give a target of 1.778, which a 1920x1080 size
        // matches exactly.
        float targetRatio = (float) height / width;
        // The 300x300 seed works as a marker: its area of 90000 equals MINIMUM_SIZE squared, which
        // the checks below use to see that nothing was picked. mCamera must be open, because Size
        // is an inner class of Camera.
        Camera.Size optimalSize = mCamera.new Size(300, 300);

        for (Camera.Size size : sizes) {
            float ratio = (float) size.width / size.height;
            boolean greaterThanAnySize = (optimalSize.height * optimalSize.width < size.height * size.width);
            boolean sameRatio = (Math.abs(targetRatio - ratio) == 0);
            boolean enoughSize = size.width >= MINIMUM_SIZE;
            // Keeps the largest size with an exact ratio match and at least 300 wide. The &
            // operators evaluate all three plain booleans.
            if (greaterThanAnySize & sameRatio & enoughSize) {
                optimalSize = size;
            }
        }

        //If no optimal size is found with tolerance equal to zero, then check with a wider tolerance
        if (optimalSize.height * optimalSize.width == MINIMUM_SIZE * MINIMUM_SIZE) {
            // Second pass with a ratio gap under 0.13. For example, a target of 1.778 accepts
            // 1.667 but not 1.333.
            for (Camera.Size size : sizes) {
                float ratio = (float) size.width / size.height;
                boolean greaterThanAnySize = (optimalSize.height * optimalSize.width < size.height * size.width);
                boolean sameRatio = (Math.abs(targetRatio - ratio) < ASPECT_TOLERANCE);
                boolean enoughSize = size.width >= MINIMUM_SIZE;
                if (greaterThanAnySize & sameRatio & enoughSize) {
                    optimalSize = size;
                }
            }

            //If no optimal size is found, get the first one
            if (optimalSize.height * optimalSize.width == MINIMUM_SIZE * MINIMUM_SIZE) {
                // Still nothing picked: the camera's first listed size is used, whatever its ratio
                // or size.
                return sizes.get(0);
            }
        }

        return optimalSize;
    }

    public Camera.Size getOptimalCaptureSize(List<Camera.Size> sizes, int width, int height) {
        // Same ratio convention as getOptimalSize: screen height over width, compared with each
        // size's width over height.
        float targetRatio = (float) height / width;

        final float ASPECT_TOLERANCE = 0.13f;

        ArrayList<Camera.Size> candidates = new ArrayList<>();

        //First we filter by aspect ratio and minimum size
        for (Camera.Size size : sizes) {
            float ratio = (float) size.width / size.height;
            // Candidates within 0.13 of the target ratio and at least 300 wide. Failing that, any
            // size at least 300 wide. Failing that, every size.
            if ((Math.abs(targetRatio - ratio) < ASPECT_TOLERANCE) && (size.width >= MINIMUM_SIZE)) {
                candidates.add(size);
            }
        }

        if (candidates.size() == 0) {
            for (Camera.Size size : sizes) {
                if ((size.width >= MINIMUM_SIZE)) {
                    candidates.add(size);
                }
            }
        }

        if (candidates.size() == 0) {
            for (Camera.Size size : sizes) {
                candidates.add(size);
            }
        }

        // The 1x1 seed marks no pick, since any real size has a larger area.
        Camera.Size optimalCaptureSize = mCamera.new Size(1, 1);

        long x = 0;
        for (Camera.Size size : candidates) {
            // Megapixels rounded to the nearest whole number. For example, 4000x3000 is 12 and
            // 2592x1944 is 5.04, which rounds to 5. "medium" caps at 5, "high" at 8, and any other
            // value takes the largest candidate.
            double ratio = (float) size.width * size.height / 1000000.0;
            x = Math.round(ratio);
            // imagequality is read once per candidate and must be set, because equalsIgnoreCase is
            // called on its value.
            if (mProperties.getProperty("imagequality").equalsIgnoreCase("medium")) {
                if (x <= 5 && (optimalCaptureSize.height * optimalCaptureSize.width < size.height * size.width)) {
                    optimalCaptureSize = size;
                }
            } else if (mProperties.getProperty("imagequality").equalsIgnoreCase("high")) {
                if (x <= 8 && (optimalCaptureSize.height * optimalCaptureSize.width < size.height * size.width)) {
                    optimalCaptureSize = size;
                }
            } else {
                if (optimalCaptureSize.height * optimalCaptureSize.width < size.height * size.width) {
                    optimalCaptureSize = size;
                }
            }
        }
        // If the cap excluded every candidate, the last candidate in the camera's order is used.
        if (optimalCaptureSize.width * optimalCaptureSize.height == 1) {
            optimalCaptureSize = candidates.get(candidates.size() - 1);
        }
        return optimalCaptureSize;
    }

    private boolean correctExposureOpenCV(byte[] image) {
        // Index 0 is read as the overexposed share and index 1 as the underexposed share, both
        // logged.
        double[] proportions = ValiDas.overAndUnderExposedProportion(image, 230, 20);
        double overExposedProportion = proportions[0];
        double underExposedProportion = proportions[1];

        FirebaseLogDocument.i("PICTURE_EXPOSURE", "Overexposed proportion: " + overExposedProportion + "; UnderExposed proportion: " + underExposedProportion);

        // Passes only when the first share is below 0.6 and the second below 0.75. For example,
        // 0.3 and 0.8 fails.
        return overExposedProportion < 0.6 && underExposedProportion < 0.75;
    }

    public void setState(States states) {

        // Clearing the last found name makes the next documentTypeFound redraw its template even
        // if the same document comes back.
        mDocumentFoundPrevious = "";
        // OBVERSE restores both working lists from the original request and leaves shutter mode.
        // REVERSE keeps the current lists, already narrowed by endOfObverseCapture.
        if (states == States.OBVERSE) {
            mPictureWithButton = false;
            hideValidationTick();
            mPossibleDocs = new ArrayList<>(mOriginalDocs);
            mDocumentType = new ArrayList<>(mOriginalDocs);

            if (mDocumentType.size() == 1) {
                drawDocumentHelp(mDocumentType.get(0));
            } else {
                drawDocumentHelp(null);
            }
            if (mDocumentType.get(0).equalsIgnoreCase(PASSPORT_ID)) {
                hideValidationTick();
                mGenericDocumentState = GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_PASSPORT_WITHOUT_FLASH;
                mTextToShow = mProperties.getProperty("passportnotfoundtext");
            } else {
                hideValidationTick();
                mGenericDocumentState = GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_OBVERSE_WITHOUT_FLASH;
                mTextToShow = mProperties.getProperty("obversenotfoundtext");
            }
        } else {
            hideValidationTick();
            if (mDocumentType.size() == 1) {
                drawReverseHelp(mDocumentType.get(0));
            }
            mTextToShow = mProperties.getProperty("reversenotfoundtext");
            mGenericDocumentState = GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_REVERSE_WITHOUT_FLASH;
        }
        // Shooting is allowed again and help is armed. mHelpHandler must exist, so this needs
        // onResume to have run.
        mCanTakePicture = true;
        mHelpHandler.postDelayed(mShowHelp, mSecondsForHelp * 1000);
        Log.i(TAG, "Setting state to: " + mGenericDocumentState);
    }

    /**
     * This method will try to take a picture after setting a different focus hints.
     */
    private void tryToTakeAPictureOnFocus() {
        // Each call moves one step up a ladder. Step 1 autofocuses then shoots; step 2 uses
        // continuous focus and shoots after 600 ms; step 3 uses the torch and autofocus, then
        // shoots after 600 ms; step 4 and later shoot at once. Every step first waits 100 ms on
        // the camera thread. If no preview frame has come since the last picture, it undoes its
        // increment and retries the same step.
        mFocusAttempts++;
        switch (mFocusAttempts) {
            case 1:
                mBackgroundHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPreviewing) {
                            mCamera.cancelAutoFocus();
                            setFocusMode(FocusModes.VD_FOCUS_MODE_AUTO);
                            // A 1.5 s watchdog covers autofocus callbacks that never come. It acts
                            // only if the callback has not yet set mAutofocusResponded, and then
                            // moves to the next step.
                            mAutofocusResponded = false;
                            mBackgroundHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!mAutofocusResponded) {
                                        mAutofocusResponded = true;
                                        mCamera.cancelAutoFocus();
                                        FirebaseLogDocument.i("FOCUS_ATTEMPT", "Camera autoFocus didn't respond");
                                        tryToTakeAPictureOnFocus();
                                    }
                                }
                            }, 1500);
                            // The focus result is handled on the camera thread through a post.
                            // Success shoots with no extra delay, and failure moves to the next
                            // step.
                            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                                @Override
                                public void onAutoFocus(boolean success, Camera camera) {
                                    if (success) {
                                        mBackgroundHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                mAutofocusResponded = true;
                                                mCamera.cancelAutoFocus();
                                                FirebaseLogDocument.i("FOCUS_ATTEMPT", "onAutoFocus success. TakePicture with focus mode: " + mCamera.getParameters().getFocusMode());
                                                takePicture(0);
                                            }
                                        });
                                    } else {
                                        mBackgroundHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                mAutofocusResponded = true;
                                                mCamera.cancelAutoFocus();
                                                FirebaseLogDocument.i("FOCUS_ATTEMPT", "onAutoFocus failure.");
                                                tryToTakeAPictureOnFocus();
                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            // No frame since the last picture: the increment is undone and the
                            // same step is tried again after another 100 ms.
                            mFocusAttempts--;
                            tryToTakeAPictureOnFocus();
                        }
                    }
                }, 100);
                break;
            case 2:
                mBackgroundHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPreviewing) {
                            // Step 2 relies on continuous focus and gives it 600 ms before
                            // shooting.
                            setFocusMode(FocusModes.VD_FOCUS_MODE_CONTINUOUS);
                            FirebaseLogDocument.i("FOCUS_ATTEMPT", "TakePicture with focus mode: " + mCamera.getParameters().getFocusMode());
                            takePicture(600);
                        } else {
                            mFocusAttempts--;
                            tryToTakeAPictureOnFocus();
                        }
                    }
                }, 100);
                break;
            case 3:
                mBackgroundHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPreviewing) {
                            // Step 3 lights the torch while focusing. After a successful focus,
                            // flash is set to ON in the flash-obverse state and OFF otherwise,
                            // then the picture follows 600 ms later.
                            setFlashMode(FlashModes.VD_FLASH_MODE_TORCH);
                            mCamera.cancelAutoFocus();
                            setFocusMode(FocusModes.VD_FOCUS_MODE_AUTO);
                            mAutofocusResponded = false;
                            mBackgroundHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!mAutofocusResponded) {
                                        FirebaseLogDocument.i("FOCUS_ATTEMPT", "Camera autoFocus didn't respond");
                                        mAutofocusResponded = true;
                                        mCamera.cancelAutoFocus();
                                        tryToTakeAPictureOnFocus();
                                    }
                                }
                            }, 1500);
                            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                                @Override
                                public void onAutoFocus(boolean success, Camera camera) {
                                    if (success) {
                                        // Here the flag is set in the callback itself, before the
                                        // post, unlike step 1.
                                        mAutofocusResponded = true;
                                        mBackgroundHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                mCamera.cancelAutoFocus();
                                                if (mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_ANALIZING_OBVERSE_WITH_FLASH) {
                                                    setFlashMode(FlashModes.VD_FLASH_MODE_ON);
                                                } else {
                                                    setFlashMode(FlashModes.VD_FLASH_MODE_OFF);
                                                }
                                                FirebaseLogDocument.i("FOCUS_ATTEMPT", "onAutoFocus success. TakePicture with focus mode: " + mCamera.getParameters().getFocusMode() + " ; FLASH: TORCH_MODE_ON");
                                                takePicture(600);
                                            }
                                        });
                                    } else {
                                        mAutofocusResponded = true;
                                        mBackgroundHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                mCamera.cancelAutoFocus();
                                                tryToTakeAPictureOnFocus();
                                                FirebaseLogDocument.i("FOCUS_ATTEMPT", "onAutoFocus failure.");
                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            mFocusAttempts--;
                            tryToTakeAPictureOnFocus();
                        }
                    }
                }, 100);
                break;
            // Attempts after the third shoot with no focus work. mPictureCallback retries blurry
            // pictures only while mFocusAttempts is at most MAX_NUMBER_FOCUS, so the fourth
            // picture is kept even if blurry.
            default:
                mBackgroundHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPreviewing) {
                            FirebaseLogDocument.i("FOCUS_ATTEMPT", "Last attempt to takePicture.");
                            takePicture(0);
                        } else {
                            mFocusAttempts--;
                            tryToTakeAPictureOnFocus();
                        }
                    }
                }, 100);
        }
    }

    /**
     * Tells if a new picture may be taken.
     */
    private boolean mCanTakePicture = true;

    /**
     * Waits ms milliseconds to take a picture.
     */
    private void takePicture(int ms) {
        // The flag blocks a second picture until some path sets it true again. A blocked call
        // returns silently.
        if (!mCanTakePicture) {
            return;
        }
        mBackgroundHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Taking a picture stops the preview. Clearing mPreviewing makes the next
                    // focus step wait until a fresh frame arrives after startPreview.
                    mPreviewing = false;
                    mCanTakePicture = false;
                    mCamera.takePicture(null, null, mPictureCallback);
                    FirebaseLogDocument.i("CAMERA_TAKE_PICTURE", "Calling mCamera.takePicture with ATTEMPTS: " + String.valueOf(mFocusAttempts));
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                    tryToTakeAPictureOnFocus();
                }
            }
        }, ms);
    }

    private void dismissDialog() {
        // Posted to the UI thread so the camera and save threads can call it. It does nothing when
        // the dialog is not showing.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }

            }
        });
    }

    private void showDialog(final CharSequence message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Acts only when not already showing. It hides the help text and centres the
                // dialog over the reference rect with the same formula as showAlertDialog.
                if (!mDialog.isShowing()) {
                    mTextViewHelp.setVisibility(View.INVISIBLE);
                    mDialog.setMessage(message);
                    mDialog.show();
                    Window window = mDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.gravity = Gravity.LEFT;
                    lp.width = (int) (mScreenSize.y * 0.5729166666666666);
                    lp.x = mReferenceRect.left + (mReferenceRect.width() - lp.width) / 2;
                    window.setAttributes(lp);
                }
            }
        });
    }

    private void showValidationTick() {

        // Hides the countdown and template help before showing the tick. drawDocumentHelp posts
        // again, so the template clears on a later UI pass.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCountDown.setVisibility(View.INVISIBLE);
                drawDocumentHelp(null);
                mTickView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void hideValidationTick() {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTickView.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void setFocusMode(FocusModes mode) {
        // Reads, edits and writes the camera parameters. An unsupported mode leaves the current
        // one, and any camera exception is logged, not thrown.
        try {
            if (mCamera != null) {
                Camera.Parameters parameters = mCamera.getParameters();
                List<String> focusModes = parameters.getSupportedFocusModes();

                switch (mode) {
                    case VD_FOCUS_MODE_AUTO:
                        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                        }
                        break;
                    case VD_FOCUS_MODE_CONTINUOUS:
                        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                        } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                        }
                        break;
                }

                mCamera.setParameters(parameters);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    private void setFlashMode(FlashModes flashModes) {
        try {
            if (mCamera != null) {
                Camera.Parameters parameters = mCamera.getParameters();
                // The supported flash list can be null on a device without flash, hence the null
                // checks. The parameters are then written back unchanged.
                List<String> flashModesList = parameters.getSupportedFlashModes();

                switch (flashModes) {
                    case VD_FLASH_MODE_ON:
                        if (flashModesList != null && flashModesList.contains(Camera.Parameters.FLASH_MODE_ON)) {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                        }
                        break;
                    case VD_FLASH_MODE_OFF:
                        if (flashModesList != null && flashModesList.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        }
                        break;
                    case VD_FLASH_MODE_TORCH:
                        if (flashModesList != null && flashModesList.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        }
                        break;
                }

                mCamera.setParameters(parameters);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    private void restartWaitingShutterButton() {
        // Active only when shutterbuttonshow is YES and the current picture was not taken with the
        // button. It hides the button and restarts the wait from zero.
        if (mProperties.getProperty("shutterbuttonshow").equalsIgnoreCase("YES") && !mPictureWithButton) {
            mShutterButtonTimeIsFinished = false;
            disableCameraButton();
            mShutterButtonHandler.removeCallbacks(mShutterButtonAppearRunnable);
            // Obverse, passport and FPS states use the obverse seconds, and all others the reverse
            // seconds. For example, 8 gives 8000 ms.
            if (isSearchingObverse()) {
                mShutterButtonHandler.postDelayed(mShutterButtonAppearRunnable, mSecondsWithoutShutterButtonObverse * 1000);
            } else {
                mShutterButtonHandler.postDelayed(mShutterButtonAppearRunnable, mSecondsWithoutShutterButtonReverse * 1000);
            }
        }
    }

    private void enableCameraButton() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mShutterButton.setClickable(true);
                mShutterButton.setVisibility(View.VISIBLE);

                final int widthOfButton = mShutterButton.getLayoutParams().width;

                // Bubble position: half the gap between screen height and reference width, plus
                // half the button width, plus 20. For example, 1080, 900 and a 100 px button give
                // 90 + 50 + 20 = 160, with y = -(100 + 20) = -120.
                int x = ((mScreenSize.y - mReferenceRect.width()) / 2) + widthOfButton / 2 + 20;
                int y = -(widthOfButton + 20);
                mBubbleWindow.setVisible(mView, x, y);
                mShutterButtonMessage = true;
                // After mSecondsWithShutterButtonMessage seconds the bubble closes and the message
                // flag clears, which lets help text show again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBubbleWindow.dismiss();
                        mShutterButtonMessage = false;
                    }
                }, mSecondsWithShutterButtonMessage * 1000);
            }
        });
    }

    private void disableCameraButton() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The button is hidden with GONE, the value showShutterButton checks before
                // bringing it back. The message flag also clears, so help text may show.
                mShutterButton.setClickable(false);
                if (mShutterButton.getVisibility() == View.VISIBLE) {
                    mShutterButton.setVisibility(View.GONE);
                }
                mShutterButtonMessage = false;
                if (mBubbleWindow.isShowing())
                    mBubbleWindow.dismiss();
            }
        });
    }

    private void createShutterButton() {
        changeShutterButtonColor();

        // Shifted left by the same half-gap plus 20 used for the bubble. For example, a 1080
        // height and 900 reference width give x = -110.
        int x = -(((mScreenSize.y - mReferenceRect.width()) / 2) + 20);
        mShutterButton.setX(x);

        mShutterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogDocument.i("DOCUMENT_CAPTURED_WITH_BUTTON", "true");
                // Shutter mode is recorded only during obverse search. In reverse or passport
                // search, the button's picture is delivered with mPossibleDocs and goes through
                // the template search.
                if (mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_OBVERSE_WITHOUT_FLASH) {
                    mPictureWithButton = true;
                    mShutterButtonMessage = true;
                }
                disableCameraButton();
                // The button leads into the same takeFirstPicture path as an automatic detection.
                takeFirstPicture();
            }
        });

    }

    private void changeShutterButtonColor() {
        // Expects a StateListDrawable background whose first two children are GradientDrawables,
        // read as pressed then normal. mutate keeps the change off other users of the same
        // drawable.
        StateListDrawable stateListDrawable = (StateListDrawable) mShutterButton.getBackground();
        DrawableContainer.DrawableContainerState dcs = (DrawableContainer.DrawableContainerState) stateListDrawable.mutate().getConstantState();
        Drawable[] drawableItems = dcs.getChildren();
        GradientDrawable gradientDrawable_pressed = (GradientDrawable) drawableItems[0];
        GradientDrawable gradientDrawable_normal = (GradientDrawable) drawableItems[1];

        // The border is 1% of screen height, for example 10 px for 1080. Pressed and normal swap
        // fill and border colours.
        int borderSize = (int) (mScreenSize.y * 0.01);

        gradientDrawable_pressed.setColor(Color.parseColor(mProperties.getProperty("shutterbuttonbackgroundcolor")));
        gradientDrawable_pressed.setStroke(borderSize, Color.parseColor(mProperties.getProperty("shutterbuttonbordercolor")));
        gradientDrawable_normal.setColor(Color.parseColor(mProperties.getProperty("shutterbuttonbordercolor")));
        gradientDrawable_normal.setStroke(borderSize, Color.parseColor(mProperties.getProperty("shutterbuttonbackgroundcolor")));
    }

    private void takeFirstPicture() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Moves a search state to its analysing state. isSearching is false for analysing
                // states, so frame analysis, countdown and help text stop.
                mCountDown.setVisibility(View.INVISIBLE);
                if (mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_OBVERSE_WITHOUT_FLASH || mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_PASSPORT_WITHOUT_FLASH) {
                    mGenericDocumentState = GenericDocumentState.GENERIC_DOCUMENT_ANALIZING_OBVERSE_WITHOUT_FLASH;
                    // The flash wait dialog appears after 400 ms, only when an obverse flash
                    // picture will follow and the document is not a passport.
                    if (thereIsObverseFlash() && !mDocumentType.get(0).equalsIgnoreCase(PASSPORT_ID)) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showDialog(mProperties.getProperty("flashwaitingalert"));
                            }
                        }, 400);
                    }
                    tryToTakeAPictureOnFocus();
                } else if (mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_REVERSE_WITHOUT_FLASH) {
                    // Reverse search moves to reverse analysing. Any other state, such as a repeat
                    // detection during capture, falls through with no effect.
                    mGenericDocumentState = GenericDocumentState.GENERIC_DOCUMENT_ANALIZING_REVERSE_WITHOUT_FLASH;
                    if (thereIsReverseFlash()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showDialog(mProperties.getProperty("flashwaitingalert"));
                            }
                        }, 300);
                    }
                    tryToTakeAPictureOnFocus();
                }
            }
        });
    }

    //***** Function's Callbacks *****//
    @Override
    public void documentDetected(ValiDasConstants.AnalysisType analysisType) {
        // For the rectangle-box analysis, the candidates are reset to the whole original request
        // before shooting, undoing any narrowing by documentTypeFound.
        if (analysisType == ValiDasConstants.AnalysisType.RECTANGLE_BOX_OBVERSE) {
            mPossibleDocs.clear();
            mPossibleDocs.addAll(mOriginalDocs);
        }
        FirebaseLogDocument.i("DOCUMENT_DETECTED", "documentDetected");
        takeFirstPicture();
    }

    @Override
    public void templateDistance(ValiDasConstants.TemplateProximity proximity) {
        FirebaseLogDocument.i("TEMPLATE_DISTANCE", proximity.toString());
        // Help visibility is set before the proximity is handled. The UI post at the end decides
        // again with the newly chosen text.
        if (isSearching() && !mShutterButtonMessage) {
            enableTextViewHelp();
        } else {
            disableTextViewHelp();
        }
        // ERROR paints the rectangle black and resets the prompt for the current face. Each branch
        // stores a proximity in previousProxim, which mPreviewCallback reads to decide on arrows.
        if (proximity == ValiDasConstants.TemplateProximity.ERROR) {
            // Setting ERROR Text
            mDocuRect.setDocumentOrFaceRectangle(Color.BLACK, mReferenceRect, DocumentRectangleOrFace.typesDrawables.ROUNDED_RECTANGLE, mScreenSize.x, getActivity());

            if (mGenericDocumentState.equals(GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_REVERSE_WITHOUT_FLASH)) {
                mTextToShow = mProperties.getProperty("reversenotfoundtext");
            } else if (mGenericDocumentState.equals(GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_PASSPORT_WITHOUT_FLASH)) {
                mTextToShow = mProperties.getProperty("passportnotfoundtext");
            } else {
                mTextToShow = mProperties.getProperty("obversenotfoundtext");
            }
            previousProxim = proximity;

        } else if (proximity == ValiDasConstants.TemplateProximity.NOT_FOUND) {
            // NOT_FOUND resets the rectangle only while searching. Outside the named search
            // states, the text becomes the document_empty string, which the UI post below hides.
            if (isSearching()) {
                mDocuRect.setDocumentOrFaceRectangle(-1, mReferenceRect, DocumentRectangleOrFace.typesDrawables.ROUNDED_RECTANGLE, mScreenSize.x, getActivity());
            }
            if (mGenericDocumentState.equals(GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_REVERSE_WITHOUT_FLASH)) {
                mTextToShow = mProperties.getProperty("reversenotfoundtext");
            } else if (mGenericDocumentState.equals(GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_OBVERSE_WITHOUT_FLASH)) {
                mTextToShow = mProperties.getProperty("obversenotfoundtext");
            } else if (mGenericDocumentState.equals(GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_PASSPORT_WITHOUT_FLASH)) {
                mTextToShow = mProperties.getProperty("passportnotfoundtext");
            } else {
                mTextToShow = String.valueOf(getText(R.string.document_empty));
            }
            previousProxim = proximity;

        } else if (proximity == ValiDasConstants.TemplateProximity.EXTREMELY_FAR && isSearching()) {
            // Setting risky text
            final int riskyColor = Color.parseColor(mProperties.getProperty("documentdetectedveryfarcolor"));
            // Far and close are shown only while searching. Outside search they fall to the last
            // branch.
            mDocuRect.setDocumentOrFaceRectangle(riskyColor, mReferenceRect, DocumentRectangleOrFace.typesDrawables.ROUNDED_RECTANGLE, mScreenSize.x, getActivity());
            mTextToShow = mProperties.getProperty("documentveryfar");
            previousProxim = proximity;
        } else if (proximity == ValiDasConstants.TemplateProximity.EXTREMELY_CLOSE && isSearching()) {
            // Setting risky text
            final int riskyColor = Color.parseColor(mProperties.getProperty("documentdetectedveryclosecolor"));
            mDocuRect.setDocumentOrFaceRectangle(riskyColor, mReferenceRect, DocumentRectangleOrFace.typesDrawables.ROUNDED_RECTANGLE, mScreenSize.x, getActivity());
            mTextToShow = mProperties.getProperty("documentveryclose");
            previousProxim = proximity;
        } else {
            // Setting not detected text
            mTextToShow = mProperties.getProperty("obversenotfoundtext");
            // Any other proximity, or far and close outside search, resets to the obverse prompt
            // and records NOT_FOUND.
            mDocuRect.setDocumentOrFaceRectangle(-1, mReferenceRect, DocumentRectangleOrFace.typesDrawables.ROUNDED_RECTANGLE, mScreenSize.x, getActivity());
            previousProxim = ValiDasConstants.TemplateProximity.NOT_FOUND;
        }
        mTextViewHelp.getCurrentTextColor();

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The text shows only while searching, with no shutter message, and when it is not
                // the document_empty placeholder. Otherwise it is hidden and emptied.
                if (isSearching() && !mShutterButtonMessage && !(mTextToShow.equalsIgnoreCase(getString(R.string.document_empty)))) {
                    mTextViewHelp.setVisibility(View.VISIBLE);
                    mTextViewHelp.setText(mTextToShow);
                } else {
                    mTextViewHelp.setVisibility(View.INVISIBLE);
                    mTextViewHelp.setText("");
                }
            }
        });

    }

    private void disableTextViewHelp() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTextViewHelp.setVisibility(View.GONE);
            }
        });
    }

    private void enableTextViewHelp() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTextViewHelp.setVisibility(View.VISIBLE);
            }
        });
    }

    private void drawRect(final Rect rect) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mRectangle != null) {
                    mRectangle.setRect(rect);
                }
            }
        });

    }

    /**
     * The face callbacks of the interface are left empty here.
     */
    @Override
    public void faceDetected() {

    }

    @Override
    public void faceLost() {

    }

    private float average(byte[] image) {
        // Mean of the byte values strictly between -120 and 120, divided by the full array length,
        // so skipped bytes still count in the denominator. For example, {10, 127, -10, 20} gives
        // 20 / 4 = 5.
        float result = 0;
        for (byte color: image) {
            if (color>-120&&color<120) {
                result += color;
            }
        }
        result /= image.length;
        return result;
    }

    private boolean pictureIsBlurry(byte[] image) {

        // The variance is stored in the static field before comparing, so later deliveries report
        // this picture's result. For example, 450 counts as blurry and 800 does not.
        mVarianceOfLaplacian = ValiDas.varianceOfLaplacian(image, mCaptureSize.width, mCaptureSize.height);
        FirebaseLogDocument.i("PICTURE_BLURRINESS", "variance of laplacian: " + mVarianceOfLaplacian);
        if (mVarianceOfLaplacian < THRESHOLD_TO_WARN_ABOUT_PICTURE_BLURRINESS) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * Last progress seen while searching. The preview callback logs it and shows arrows only when
     * it is under 25.
     */
    private int mProgress;
    /**
     * Runs on document detection progress
     *
     * @param progress is a percentage of the detection progress
     */
    @Override
    public void documentDetectionProgressPercentage(final int progress) {

        if (isSearching()) {
            mProgress = progress;
            CountDownState state;
            // Bands: 0 to 25 hidden, 26 to 62 shows 3, 63 to 99 shows 2, and 100 or more shows 1.
            // Only single steps are allowed, so a jump from 10 to 70 shows 3 now and 2 on a later
            // call, and a jump from hidden straight to 100 changes nothing. mCountDownState
            // updates only when the posted UI work runs.
            if (progress >= 100) {
                state = correctState(mCountDownState, CountDownState.COUNTDOWN_1);
                if (canChangeStateTo(mCountDownState, state)) {
                    setCountDownNumber(state);
                }
            } else if (progress > 62) {
                state = correctState(mCountDownState, CountDownState.COUNTDOWN_2);
                if (canChangeStateTo(mCountDownState, state)) {
                    setCountDownNumber(state);
                }
            } else if (progress > 25) {
                state = correctState(mCountDownState, CountDownState.COUNTDOWN_3);
                if (canChangeStateTo(mCountDownState, state)) {
                    setCountDownNumber(state);
                }
            } else {
                state = correctState(mCountDownState, CountDownState.COUNTDOWN_INVISIBLE);
                if (canChangeStateTo(mCountDownState, state)) {
                    setCountDownNumber(state);
                }
            }

            // Checked on every searching report, so the button can appear or hide between
            // countdown changes.
            showShutterButton(progress);
        }
    }

    private void showShutterButton(final int progress) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSearching()) {
                    // Once the wait is over, the button appears while progress is under 25 and
                    // hides above 80. Between those values its visibility is left as it is.
                    if (mShutterButtonTimeIsFinished && mShutterButton.getVisibility() == View.GONE && progress < 25) {
                        enableCameraButton();
                    }
                    if (mShutterButtonTimeIsFinished && mShutterButton.getVisibility() == View.VISIBLE && progress > 80) {
                        disableCameraButton();
                    }
                }
            }
        });
    }

    /**
     * Last document name drawn by documentTypeFound. setState clears it.
     */
    private String mDocumentFoundPrevious = "";

    @Override
    public void finishedFpsCalculation(double i, double v1) {
        FirebaseLogDocument.i("FPS", String.valueOf(i));
        // Only a report during FPS calculation acts: it closes the progress dialog, enters
        // passport or obverse search, and arms help. Later reports are only logged.
        if (mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_CALCULATING_FPS) {

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDialog.dismiss();
                }
            });
            if (mDocumentType.get(0).equalsIgnoreCase(PASSPORT_ID)) {
                mGenericDocumentState = GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_PASSPORT_WITHOUT_FLASH;
            } else {
                mGenericDocumentState = GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_OBVERSE_WITHOUT_FLASH;
            }
            mHelpHandler.postDelayed(mShowHelp, mSecondsForHelp * 1000);
        }
    }

    //Draws on the screen the document found.
    @Override
    public void documentTypeFound(List<String> doc) {
        String name = "";
        // Acts only when several documents were requested. A changed first name redraws the
        // template for the current search face. A null list gives the name "", which clears the
        // template and leaves mPossibleDocs as it was.
        if (mDocumentType.size() > 1) {
            if (doc != null) {
                name = doc.get(0);
            }
            if (!(mDocumentFoundPrevious.equalsIgnoreCase(name))) {
                mDocumentFoundPrevious = name;

                if ((mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_OBVERSE_WITHOUT_FLASH)) {
                    drawDocumentHelp(name);
                } else if ((mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_REVERSE_WITHOUT_FLASH)) {
                    drawReverseHelp(name);
                }

            }
            // The reported list replaces the candidates, so the first entry becomes the one
            // delegateImagesInAnotherThread searches for.
            if (doc != null) {
                mPossibleDocs.clear();
                mPossibleDocs.addAll(doc);
            }
        }
    }

    private void saveBytes(byte[] bgraData, String name) {
        // Writes the raw bytes to the external files directory as picture_<unix
        // seconds>__<name>.jpg. Two saves with the same name in the same second write to the same
        // file.
        String filename = "picture_";
        long timestamp = System.currentTimeMillis() / 1000;
        String ts = Long.valueOf(timestamp).toString();
        filename += ts + "__" + name + ".jpg";
        FileOutputStream outStream;
        try {
            outStream = new FileOutputStream(getActivity().getExternalFilesDir(null) + "/" + filename);
            outStream.write(bgraData);
            outStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setCountDownNumber(final CountDownState state) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call builds a new 400 ms fade-in and ResizeAnimation. fillAfter keeps the
                // end state, and the end listener hides the number, so each digit shows once.
                AlphaAnimation animAlpha = new AlphaAnimation(0, 1);
                animAlpha.setDuration(COUNTDOWN_ANIMATION_DURATION);
                animAlpha.setFillAfter(true);
                animAlpha.setStartOffset(0);

                ResizeAnimation resizeAnimation = new ResizeAnimation(mCountDown, 160, 140);
                resizeAnimation.setDuration(COUNTDOWN_ANIMATION_DURATION);
                resizeAnimation.setFillAfter(true);

                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(resizeAnimation);
                animationSet.addAnimation(animAlpha);
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mCountDown.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                switch (state) {
                    // Unlike 2 and 3, the 1 case skips the isSearching test and does not force the
                    // view visible first.
                    case COUNTDOWN_1:
                        if (mCountDownState != state) {
                            disableTextViewHelp();
                            mDocuRect.setDocumentOrFaceRectangle(Color.parseColor(mProperties.getProperty("documentdetectedoklevel1color")), mReferenceRect, DocumentRectangleOrFace.typesDrawables.ROUNDED_RECTANGLE, mScreenSize.x, getActivity());
                            mCountDown.setText("1");
                            mCountDown.startAnimation(animationSet);
                        }
                        break;

                    case COUNTDOWN_2:
                        mCountDown.setVisibility(View.VISIBLE);
                        if (mCountDownState != state && isSearching()) {
                            disableTextViewHelp();
                            mDocuRect.setDocumentOrFaceRectangle(Color.parseColor(mProperties.getProperty("documentdetectedoklevel2color")), mReferenceRect, DocumentRectangleOrFace.typesDrawables.ROUNDED_RECTANGLE, mScreenSize.x, getActivity());
                            mCountDown.setText("2");
                            mCountDown.startAnimation(animationSet);
                        }
                        break;

                    case COUNTDOWN_3:
                        mCountDown.setVisibility(View.VISIBLE);
                        if (mCountDownState != state && isSearching()) {
                            disableTextViewHelp();
                            mDocuRect.setDocumentOrFaceRectangle(Color.parseColor(mProperties.getProperty("documentdetectedoklevel3color")), mReferenceRect, DocumentRectangleOrFace.typesDrawables.ROUNDED_RECTANGLE, mScreenSize.x, getActivity());
                            mCountDown.setText("3");
                            mCountDown.startAnimation(animationSet);
                        }
                        break;

                    // Falls through into default, which only breaks.
                    case COUNTDOWN_INVISIBLE:
                        if (mCountDownState != state) {
                            mCountDown.setVisibility(View.INVISIBLE);
                        }
                    default:
                        break;
                }
                // The new state is recorded even when nothing was drawn, for example 2 or 3
                // reached outside search.
                mCountDownState = state;
            }
        });
    }

    private boolean canChangeStateTo(CountDownState current, CountDownState toSet) {
        // Allowed moves: hidden to 3, 3 to 2, 2 to 1, and any number back to hidden. Repeats and
        // skips are refused; for example, current 2 with target 3 returns false.
        switch (current) {
            case COUNTDOWN_3:
                return toSet == CountDownState.COUNTDOWN_INVISIBLE || toSet == CountDownState.COUNTDOWN_2;
            case COUNTDOWN_2:
                return toSet == CountDownState.COUNTDOWN_INVISIBLE || toSet == CountDownState.COUNTDOWN_1;
            case COUNTDOWN_1:
                return toSet == CountDownState.COUNTDOWN_INVISIBLE;
            case COUNTDOWN_INVISIBLE:
                return toSet == CountDownState.COUNTDOWN_3;
            default:
                return false;
        }
    }

    private CountDownState correctState(CountDownState current, CountDownState toSet) {
        // Turns a skip into the next single step: hidden aiming for 2 becomes 3, and 3 aiming for
        // 1 becomes 2. Other pairs pass through for canChangeStateTo to judge.
        if (current == CountDownState.COUNTDOWN_INVISIBLE && toSet == CountDownState.COUNTDOWN_2) {
            return CountDownState.COUNTDOWN_3;
        } else if (current == CountDownState.COUNTDOWN_3 && toSet == CountDownState.COUNTDOWN_1) {
            return CountDownState.COUNTDOWN_2;
        }

        return toSet;
    }

    private List<Integer> documentListToIntList(List<VDEnums.VDDocumentType> list) {
        // Maps each type to its getOrdinal value, in list order.
        List<Integer> toReturn = new ArrayList<>();
        for (VDEnums.VDDocumentType type : list) {
            toReturn.add(type.getOrdinal());
        }
        return toReturn;
    }

    private List<VDEnums.VDDocumentType> intListToDocumentList(List<Integer> list) {
        List<VDEnums.VDDocumentType> documentTypes = new ArrayList<>();

        for (int verIndex : list) {
            // Reverse of the above, indexing VDDocumentType.values. An index outside that array
            // throws ArrayIndexOutOfBoundsException.
            documentTypes.add(VDEnums.VDDocumentType.values[verIndex]);
        }
        return documentTypes;
    }

    private boolean thereIsObverseFlash() {
        // Only YES, in any case, enables the obverse flash picture. A missing property throws on
        // the dereference.
        return mProperties.getProperty("obverseflash").equalsIgnoreCase("YES");
    }

    private boolean thereIsReverse() {
        // A single requested document with no reverse in ValiDasDocumentsDB means no reverse.
        // Otherwise onlyobverse must be NO. With several documents the database is not consulted.
        if (mOriginalDocs.size() == 1) {
            if (!ValiDasDocumentsDB.getDocumentWithID(mOriginalDocs.get(0)).hasReverse()) {
                return false;
            }
        }
        return mProperties.getProperty("onlyobverse").equalsIgnoreCase("NO");
    }

    private boolean thereIsReverseFlash() {
        return mProperties.getProperty("reverseflash").equalsIgnoreCase("YES");
    }

    private boolean shouldShowDocument() {
        // With YES, the fragment does not move on or finish by itself after a face. The reverse
        // must then be started through setState, the only other way into reverse search.
        return mProperties.getProperty("showdocument").equalsIgnoreCase("YES");
    }


    private void startReverseNoFlashSearch() {
        // Enters reverse search, re-arms help and allows shooting again. It is called only when
        // showdocument is not YES, so the block below always runs.
        mGenericDocumentState = GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_REVERSE_WITHOUT_FLASH;
        mHelpHandler.removeCallbacks(mShowHelp);
        mHelpHandler.postDelayed(mShowHelp, mSecondsForHelp * 1000);
        mCanTakePicture = true;

        if (!shouldShowDocument()) {
            // The delay starts before the tick shows, so the rectangle flip and the detection
            // pause begin together.
            startDocumentDelay();
            showValidationTick();
            // After 500 ms the tick hides, the reverse prompt and template are set, and the
            // preview restarts so frames flow again after the picture.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideValidationTick();
                    mTextToShow = mProperties.getProperty("reversenotfoundtext");
                    if (mDocumentType.size() == 1) {
                        drawReverseHelp(mDocumentType.get(0));
                    }
                    mCamera.startPreview();
                }
            }, 500);
        }
    }

    private void endOfObverseCapture() {
        showValidationTick();
        // For detected captures, the reverse is searched for the narrowed candidates. Shutter
        // captures keep the full request.
        if (!mPictureWithButton) {
            mDocumentType.clear();
            mDocumentType.addAll(mPossibleDocs);
            // When both AT_IDCard_2002 and AT_IDCard_2010 remain, 2002 is removed so the reverse
            // is searched for 2010 only.
            if (mDocumentType.contains("AT_IDCard_2002") && mDocumentType.contains("AT_IDCard_2010")) {
                mDocumentType.remove("AT_IDCard_2002");
            }
        }

        // With a reverse to come, the flash is switched off first. Without one, the camera is
        // released unless showdocument is YES.
        if (thereIsReverse()) {
            setFlashMode(FlashModes.VD_FLASH_MODE_OFF);
            if (!shouldShowDocument()) {
                startReverseNoFlashSearch();
            }
        } else {
            if (!shouldShowDocument())
                releaseCamera();
        }
    }


    private void prepareToSaveAFrameWithFlash() {
        // Used when a flash picture fails flashIsCorrect. The preview restarts at the largest size
        // near the view ratio, the torch turns on after 1 s on the camera thread, and from 1.5 s
        // the next frame is taken by mPreviewCallback.
        Camera.Parameters params = mCamera.getParameters();
        Camera.Size size = getBiggestSizeWithViewAspectRatio(params.getSupportedPreviewSizes());
        // This preview size can differ from mPreviewSize, so saveFrame reads the size back from
        // the camera.
        params.setPreviewSize(size.width, size.height);
        mCamera.setParameters(params);
        mCamera.setPreviewCallback(mPreviewCallback);
        mCamera.startPreview();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBackgroundHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setFlashMode(FlashModes.VD_FLASH_MODE_TORCH);
                    }
                });
            }
        }, 1000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGenericDocumentState = GenericDocumentState.GENERIC_DOCUMENT_SAVING_FRAME_WITH_FLASH;
            }
        }, 1500);
    }

    private Camera.Size getBiggestSizeWithViewAspectRatio(List<Camera.Size> sizes) {
        // Sorts the camera's own list in place by area, largest first.
        Collections.sort(sizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size size, Camera.Size t1) {
                return t1.width * t1.height - size.width * size.height;
            }
        });
        int index = 0;
        // Returns the first size whose width/height is within 0.2 of mCorrectedSize.y /
        // mCorrectedSize.x, or the last, smallest size when none is. For example, a view ratio of
        // 1.778 accepts 1920x1080 but skips 1440x1080 at 1.333.
        while (index < sizes.size() - 1) {
            float sizeRatio = (float) sizes.get(index).width / sizes.get(index).height;
            float viewRatio = (float) mCorrectedSize.y / mCorrectedSize.x;
            if (!(Math.abs(sizeRatio - viewRatio) > 0.2)) {
                break;
            }
            index++;
        }
        return sizes.get(index);
    }

    //This method will compress the preview frame and send it to the delegate as an image.
    private void saveFrame(final byte[] frame) {
        // The size is read before the restart, while the flash preview size is still set. Preview
        // frames are NV21 unless the format is changed, and this class never changes it.
        final Camera.Size size = mCamera.getParameters().getPreviewSize();
        setFlashMode(FlashModes.VD_FLASH_MODE_OFF);
        mBackgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The camera is reopened with normal sizes before the obverse is wrapped up. A
                    // failed restart is only printed, and the flow continues.
                    restartCamera();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (shouldShowDocument()) {
                    dismissDialog();
                    showValidationTick();
                }
                endOfObverseCapture();
                dismissDialog();
                byte[] data;
                // The frame is compressed to a quality-100 JPEG and delivered as
                // VD_OBVERSE_WITH_FLASH, like a real flash picture.
                YuvImage image = new YuvImage(frame, ImageFormat.NV21, size.width, size.height, null);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 100, outputStream);
                data = outputStream.toByteArray();
                delegateImagesInAnotherThread(data, VDEnums.VDCaptureType.VD_OBVERSE_WITH_FLASH);
            }
        });
    }

    //Restarts the Android Camera
    private void restartCamera() throws Exception {
        // Release then reopen. openCamera chooses sizes again, reruns correctSurfaceSize, and
        // throws if no back camera opens.
        releaseCamera();
        openCamera();
    }

    /**
     * Aux function to tell if the document was captured with Flash
     */
    private boolean flashIsCorrect(byte[] image) {
        // Accepted only when the exposure check passes and ValiDas finds at least one light spot.
        // A well-exposed picture with zero spots fails.
        boolean correctExposure = correctExposureOpenCV(image);
        final List<Rect> lightSpots = ValiDas.searchLightSpots(image, mCaptureSize.width, mCaptureSize.height, mCameraSensorRotation);
        FirebaseLogDocument.i("PICTURE_HAS_FLASH", "number of light spots: " + lightSpots.size());
        if (correctExposure && lightSpots.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Face passed to setState: OBVERSE restarts from the original request and REVERSE starts
     * reverse search.
     */
    public enum States {
        OBVERSE,
        REVERSE
    }

    /**
     * setFocusMode maps these to auto and to continuous-picture with an auto fallback. Each keeps
     * the current mode when unsupported.
     */
    public enum FocusModes {
        VD_FOCUS_MODE_AUTO,
        VD_FOCUS_MODE_CONTINUOUS,
    }

    /**
     * Flow: CALCULATING_FPS until finishedFpsCalculation, then SEARCHING_PASSPORT or
     * SEARCHING_OBVERSE. takeFirstPicture moves a search to its ANALIZING state, and the picture
     * callback moves on to the flash or reverse states. SAVING_FRAME_WITH_FLASH and FRAME_SAVED
     * cover the flash-frame fallback. SEARCHING_PASSPORT also moves to
     * ANALIZING_OBVERSE_WITHOUT_FLASH.
     */
    public enum GenericDocumentState {
        GENERIC_DOCUMENT_CALCULATING_FPS,
        GENERIC_DOCUMENT_SEARCHING_PASSPORT_WITHOUT_FLASH,
        GENERIC_DOCUMENT_SEARCHING_OBVERSE_WITHOUT_FLASH,
        GENERIC_DOCUMENT_ANALIZING_OBVERSE_WITHOUT_FLASH,
        GENERIC_DOCUMENT_ANALIZING_OBVERSE_WITH_FLASH,
        GENERIC_DOCUMENT_SEARCHING_REVERSE_WITHOUT_FLASH,
        GENERIC_DOCUMENT_ANALIZING_REVERSE_WITHOUT_FLASH,
        GENERIC_DOCUMENT_ANALIZING_REVERSE_WITH_FLASH,
        GENERIC_DOCUMENT_SAVING_FRAME_WITH_FLASH,
        GENERIC_DOCUMENT_FRAME_SAVED
    }

    /**
     * ON and OFF set the flash used for pictures, and TORCH keeps the light on. setFlashMode
     * ignores any mode the device does not list.
     */
    public enum FlashModes {
        VD_FLASH_MODE_ON,
        VD_FLASH_MODE_OFF,
        VD_FLASH_MODE_TORCH
    }

    /**
     * Countdown type.
     */
    public enum CountDownState {
        COUNTDOWN_3,
        COUNTDOWN_2,
        COUNTDOWN_1,
        COUNTDOWN_INVISIBLE
    }

    /**
     * Callbacks from the document capture to the application.
     */
    public interface IVDDocumentFragment {
        /**
         * Called on the UI thread after the last expected image callback of a session, unless
         * showdocument is YES.
         */
        void VDAllFinished();

        /**
         * Full picture as JPEG bytes, with its capture type, the candidate documents and the
         * blurry flag. Always called on the UI thread.
         */
        void VDDocumentCapturedWithCaptureType(ByteArrayInputStream image, VDEnums.VDCaptureType captureType, List<String> documents,
                boolean blurry);

        /**
         * Cropped document, sent just before the full picture and only when cutimage is YES.
         */
        void VDDocumentCutCapturedWithCaptureType(ByteArrayInputStream image, VDEnums.VDCaptureType captureType, List<String> documents);

        /**
         * Sent each time the help timer fires, with the configured seconds and the current face.
         */
        void VDTimeWithoutPhotoTaken(int seconds, VDEnums.VDCaptureType captureType);

        /**
         * Asked to end the session by the close button, a refused permission or a fatal camera
         * error.
         */
        void stopsdk();
    }

    /**
     * Camera callback.
     * PictureCallback is triggered when the picture is captured.
     */
    private Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] imageBytes, Camera camera) {
            disableTextViewHelp();
            // Empty data is ignored entirely and the state stays as it was.
            if (imageBytes.length != 0) {
                mCamera.cancelAutoFocus();
                // Blur retries apply only to pictures taken without flash. A blurry picture
                // restarts the preview and the focus ladder while attempts are 3 or fewer.
                if (mGenericDocumentState != GenericDocumentState.GENERIC_DOCUMENT_ANALIZING_OBVERSE_WITH_FLASH &&
                        mGenericDocumentState != GenericDocumentState.GENERIC_DOCUMENT_ANALIZING_REVERSE_WITH_FLASH) {
                    final boolean pictureIsBlurry = pictureIsBlurry(imageBytes);
                    if (pictureIsBlurry && mFocusAttempts <= MAX_NUMBER_FOCUS) {
                        mCamera.startPreview();
                        mCanTakePicture = true;
                        tryToTakeAPictureOnFocus();
                        return;
                    }
                }

                onPictureVibration();

                // Focus returns to continuous and the rectangle to its idle look before branching
                // on the state.
                setFocusMode(FocusModes.VD_FOCUS_MODE_CONTINUOUS);

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDocuRect.setDocumentOrFaceRectangle(-1, mReferenceRect, DocumentRectangleOrFace.typesDrawables.ROUNDED_RECTANGLE, mScreenSize.x, getActivity());
                    }
                });

                // Obverse without flash: help stops. A passport finishes here with a delayed tick
                // and a released camera. Other documents either move on to a flash picture or end
                // the obverse.
                if (mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_ANALIZING_OBVERSE_WITHOUT_FLASH) {
                    mHelpHandler.removeCallbacks(mShowHelp);

                    if (mDocumentType.get(0).equalsIgnoreCase(PASSPORT_ID)) {

                        // The tick waits the countdown animation's 400 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showValidationTick();
                            }
                        }, COUNTDOWN_ANIMATION_DURATION);
                        // ***** Here the image is sent to the delegate ***** //
                        delegateImagesInAnotherThread(imageBytes, VDEnums.VDCaptureType.VD_OBVERSE_PASSPORT_WITHOUT_FLASH);

                        releaseCamera();
                        if (shouldShowDocument()) {
                            drawDocumentHelp(null);
                        }
                    } else {

                        // ***** Here the image is sent to the delegate ***** //
                        delegateImagesInAnotherThread(imageBytes, VDEnums.VDCaptureType.VD_OBVERSE_WITHOUT_FLASH);

                        // The flash picture uses the focus ladder from attempt one, since
                        // delegateImagesInAnotherThread has just reset the counter.
                        if (thereIsObverseFlash()) {
                            setFlashMode(FlashModes.VD_FLASH_MODE_ON);
                            mGenericDocumentState = GenericDocumentState.GENERIC_DOCUMENT_ANALIZING_OBVERSE_WITH_FLASH;
                            mCamera.startPreview();
                            mCanTakePicture = true;
                            tryToTakeAPictureOnFocus();
                        } else {
                            endOfObverseCapture();
                        }
                    }
                } else if (mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_ANALIZING_OBVERSE_WITH_FLASH) {
                    // AT_DrivingLicense_2004 skips the flash check. Otherwise a picture failing
                    // flashIsCorrect is replaced by a torch-lit preview frame.
                    if (mDocumentType.contains("AT_DrivingLicense_2004") || flashIsCorrect(imageBytes)) {
                        FirebaseLogDocument.i("PICTURE_WITH_FLASH_IS_A_FRAME", "is a frame: false");
                        if (shouldShowDocument()) {
                            dismissDialog();
                            showValidationTick();
                        }
                        // ***** Here the image is sent to the delegate ***** //
                        delegateImagesInAnotherThread(imageBytes, VDEnums.VDCaptureType.VD_OBVERSE_WITH_FLASH);
                        endOfObverseCapture();
                        dismissDialog();
                    } else {
                        FirebaseLogDocument.i("PICTURE_WITH_FLASH_IS_A_FRAME", "is a frame: true");
                        prepareToSaveAFrameWithFlash();
                    }
                } else if (mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_ANALIZING_REVERSE_WITHOUT_FLASH) {

                    // ***** Here the image is sent to the delegate ***** //
                    delegateImagesInAnotherThread(imageBytes, VDEnums.VDCaptureType.VD_REVERSE_WITHOUT_FLASH);
                    mHelpHandler.removeCallbacks(mShowHelp);
                    // Without reverse flash, the reverse ends here. With showdocument YES, the
                    // camera stays open and shooting is allowed again instead of releasing.
                    if (!thereIsReverseFlash()) {
                        dismissDialog();
                        showValidationTick();
                        if (!shouldShowDocument()) {
                            releaseCamera();
                        } else {
                            drawReverseHelp(null);
                            mCanTakePicture = true;
                        }
                    }
                    // With reverse flash, the wait dialog shows and a flash reverse picture
                    // follows through the ladder.
                    if (thereIsReverseFlash()) {
                        showDialog(mProperties.getProperty("flashwaitingalert"));
                        setFlashMode(FlashModes.VD_FLASH_MODE_ON);
                        mGenericDocumentState = GenericDocumentState.GENERIC_DOCUMENT_ANALIZING_REVERSE_WITH_FLASH;
                        mCamera.startPreview();
                        mCanTakePicture = true;
                        tryToTakeAPictureOnFocus();
                    }
                } else if (mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_ANALIZING_REVERSE_WITH_FLASH) {
                    // The last picture of the reverse: the dialog closes, the tick shows, and the
                    // camera is released.
                    dismissDialog();
                    showValidationTick();
                    // ***** Here the image is sent to the delegate ***** //
                    delegateImagesInAnotherThread(imageBytes, VDEnums.VDCaptureType.VD_REVERSE_WITH_FLASH);
                    releaseCamera();
                }
            }
        }
    };
    /**
     * Runs on the camera thread for each preview frame. mBackgroundHandler uses that same thread,
     * so analysis runs after the callback returns.
     */
    private Camera.PreviewCallback mPreviewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Any frame shows the preview is running again, which the focus ladder waits for.
            mPreviewing = true;
            // In SAVING_FRAME_WITH_FLASH, the first frame is taken and the state moves to
            // FRAME_SAVED at once, so later frames are not saved again.
            if (data.length != 0 && mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_SAVING_FRAME_WITH_FLASH) {
                final byte[] frame = data;
                mGenericDocumentState = GenericDocumentState.GENERIC_DOCUMENT_FRAME_SAVED;
                saveFrame(frame);
            } else if (data.length != 0) {
                // Frames are analysed only in isSearching states. The post keeps a reference to
                // this frame's array.
                if (isSearching()) {
                    final byte[] image = data;
                    //Search for the document in the background thread
                    mBackgroundHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            // Only "capture", in any case, sets the priority flag passed to both
                            // searches.
                            boolean priority = mProperties.getProperty("priority").equalsIgnoreCase("capture");

                            // While measuring FPS, the frame goes through the obverse search with
                            // its rectangle ignored, and calculateFps counts it.
                            if (mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_CALCULATING_FPS) {

                                ValiDas.searchVariousDocumentWithAnalysisInImage(mDocumentType, ValiDasDocumentsDB.CaptureFace.OBVERSE, image, mPreviewSize.width, mPreviewSize.height, mCameraSensorRotation, false, priority);
                                ValiDas.calculateFps(ValiDasConstants.cameraType.BACK_CAMERA);

                            } else {

                                // Frames wait for mCanDetect, set by startDocumentDelay, and for a
                                // named search state. The state may have changed since the frame
                                // was queued, hence this second check.
                                if (mCanDetect && (mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_OBVERSE_WITHOUT_FLASH || mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_REVERSE_WITHOUT_FLASH || mGenericDocumentState == GenericDocumentState.GENERIC_DOCUMENT_SEARCHING_PASSPORT_WITHOUT_FLASH)) {
                                    ValiDasDocumentsDB.CaptureFace face;
                                    switch (mGenericDocumentState) {
                                        case GENERIC_DOCUMENT_SEARCHING_OBVERSE_WITHOUT_FLASH:
                                            face = ValiDasDocumentsDB.CaptureFace.OBVERSE;
                                            break;
                                        case GENERIC_DOCUMENT_SEARCHING_PASSPORT_WITHOUT_FLASH:
                                            face = ValiDasDocumentsDB.CaptureFace.OBVERSE;
                                            break;
                                        case GENERIC_DOCUMENT_SEARCHING_REVERSE_WITHOUT_FLASH:
                                            face = ValiDasDocumentsDB.CaptureFace.REVERSE;
                                            break;
                                        default:
                                            face = null;
                                    }

                                    if (face != null) {
                                        //To search only our document
                                        final Rect documentRect = ValiDas.searchVariousDocumentWithAnalysisInImage(mDocumentType, face, image, mPreviewSize.width, mPreviewSize.height, mCameraSensorRotation, true, priority);

                                        // A found rectangle is kept in mRect. Either result is
                                        // logged with the last progress.
                                        if (documentRect != null) {
                                            FirebaseLogDocument.i("ON_PREVIEW_FRAME", "Document detected with progress: " + mProgress);
                                            mRect = documentRect;
                                        } else {
                                            FirebaseLogDocument.i("ON_PREVIEW_FRAME", "Document not detected with progress: " + mProgress);
                                        }

                                        // Arrows show only for a found document when the last
                                        // proximity was extremely far or extremely close and
                                        // progress is under 25. They point from each document
                                        // corner to the matching reference corner.
                                        if (documentRect != null && mArrows && (previousProxim == ValiDasConstants.TemplateProximity.EXTREMELY_FAR || previousProxim == ValiDasConstants.TemplateProximity.EXTREMELY_CLOSE) && mProgress < 25) {
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The state is checked again on the UI thread, and
                                                    // the arrows are cleared if search has ended in the
                                                    // meantime.
                                                    if (!isSearching()) {
                                                        mArrowTopLeft.setAtributes(null, null, mScreenSize.x);
                                                        mArrowTopRight.setAtributes(null, null, mScreenSize.x);
                                                        mArrowBottomLeft.setAtributes(null, null, mScreenSize.x);
                                                        mArrowBottomRight.setAtributes(null, null, mScreenSize.x);
                                                    } else {
                                                        mArrowTopLeft.setAtributes(new Point(documentRect.left, documentRect.top),
                                                                new Point(mReferenceRect.left, mReferenceRect.top), mScreenSize.x);
                                                        mArrowTopRight.setAtributes(new Point(documentRect.right, documentRect.top),
                                                                new Point(mReferenceRect.right, mReferenceRect.top), mScreenSize.x);
                                                        mArrowBottomLeft.setAtributes(new Point(documentRect.left, documentRect.bottom),
                                                                new Point(mReferenceRect.left, mReferenceRect.bottom), mScreenSize.x);
                                                        mArrowBottomRight.setAtributes(new Point(documentRect.right, documentRect.bottom),
                                                                new Point(mReferenceRect.right, mReferenceRect.bottom), mScreenSize.x);
                                                    }
                                                }
                                            });
                                        } else if (mArrows) {
                                            // Otherwise the arrows are cleared, as long as arrows
                                            // are enabled.
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mArrowTopLeft.setAtributes(null, null, mScreenSize.x);
                                                    mArrowTopRight.setAtributes(null, null, mScreenSize.x);
                                                    mArrowBottomLeft.setAtributes(null, null, mScreenSize.x);
                                                    mArrowBottomRight.setAtributes(null, null, mScreenSize.x);
                                                }
                                            });
                                        }
                                    }

                                }
                            }
                        }
                    });
                }
            }
        }
    };
}
