/*
 * Keeps one shared StaticContext that holds an Android Context and the display size. The size is
 * read on each context assignment and stored portrait-first, with and without system bars.
 * getInstance must run first, and every other static method forwards to the stored instance, so
 * they throw NullPointerException while it is unset, including after finish. Corrected window
 * sizes stretch the screen to a document's aspect ratio and are cached. getReferenceImageRegion
 * lays a document rectangle over the screen in landscape and shifts it by half of the cached
 * correction.
 */
package com.talbetro.vdlibraryimageprocessing;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

public class StaticContext {

    //Reference image width in pixels
    static final private int IMAGE_WIDTH_REFERENCE = 1280;
    /**
     * Value used as reference to get the top margin on getReferenceImageRegion.
     */
    static final private int IMAGE_REFERENCE_TOP = 30;

    /**
     * Side margin, in pixels of the 1280-wide reference image, used when the document's proportion
     * exceeds the screen's.
     */
    static final private int IMAGE_WIDTH_MULTIPLIER = 60;

    private static StaticContext mStaticContext;

    private Context mContext = null;

    /**
     * Filled by getScreenSizes with the smaller dimension in x and the larger in y, so rotation
     * does not change them; the two pairs differ only when system bars take space.
     */
    private Point mWindowSize = null;
    private Point mWindowSizeWithoutBar = null;

    /**
     * Results of the first corrected-size computation; both are filled together and cleared by
     * finish.
     */
    private Point mCorrectedWindowSize = null;
    private Point mCorrectedWindowSizeWithoutBar = null;

    /**
     * Returns nothing: it points the static reference at the holder's single instance and stores
     * the context, which also re-measures the screen.
     */
    public static void getInstance(Context context) throws IllegalArgumentException{
        if(context == null)
            throw new IllegalArgumentException("Delegate must be non-null");

        mStaticContext = StaticContext.SingletonHolder.instance;
        mStaticContext.setContextInstance(context);
    }

    /**
     * Requires a prior getInstance call, and has no null check, so a null context fails when
     * getScreenSizes asks it for the window service.
     */
    public static void setContext(Context context){
         mStaticContext.setContextInstance(context);
    }

    public static void finish(){ mStaticContext.finishInstance(); }

    public static Context getContext(){
        return mStaticContext.getContextInstance();
    }

    /**
     * Obtain the current window size adjusted to the document's proportion
     * @param documentWidth The document frame's width
     * @param documentHeight The document frame's height
     * @return the window's corrected size
     */
    public static Point getCorrectedWindowSize(int documentWidth, int documentHeight)
    { return mStaticContext.getCorrectedWindowSizeInstance(documentWidth, documentHeight, false); }

    public static Point getCorrectedWindowSizeWithoutBar(int documentWidth, int documentHeight)
    { return mStaticContext.getCorrectedWindowSizeInstance(documentWidth, documentHeight, true); }

    public static Rect getReferenceImageRegion(String documentName)
    { return mStaticContext.getReferenceImageRegionInstance(documentName); }

    public static Point getWindowSize(){
        return mStaticContext.getWindowSizeInstance();
    }

    public static Point getWindowSizeWithoutBar(){
        return mStaticContext.getWindowSizeWithoutBarInstance();
    }

    public static boolean hasBar(){
        return mStaticContext.hasBarInstance();
    }

    /**
     * The instance is created when this holder is first accessed.
     */
    public static class SingletonHolder {
        public static final StaticContext instance = new StaticContext();
    }

    /**
     * Returns the currently set context
     * @return the current context
     */
    private Context getContextInstance(){ return this.mContext; }

    private Point getWindowSizeInstance(){
        return mWindowSize;
    }

    private Point getWindowSizeWithoutBarInstance(){
        return mWindowSizeWithoutBar;
    }

    private boolean hasBarInstance(){
        // True when the real display size differs from the usable size; if sizes were never
        // measured both are null and the result is false.
        return mWindowSize != null ? !mWindowSize.equals(mWindowSizeWithoutBar) : mWindowSizeWithoutBar != null;
    }

    private void finishInstance(){
        // The static reference, context and cached corrections are cleared. The window sizes
        // remain on the holder's instance until set again.
        mStaticContext = null;
        mContext = null;
        mCorrectedWindowSize = null;
        mCorrectedWindowSizeWithoutBar = null;
    }

    /**
     * On the first miss both variants are computed together, and the cache ignores the document
     * dimensions, so later calls return the first results until finish clears them.
     */
    private Point getCorrectedWindowSizeInstance(int documentWidth, int documentHeight, boolean withoutBar){
        if(withoutBar && mCorrectedWindowSizeWithoutBar != null){
            return mCorrectedWindowSizeWithoutBar;
        }

        if(!withoutBar && mCorrectedWindowSize != null){
            return mCorrectedWindowSize;
        }

        Point windowWithBar = getWindowSizeInstance();
        Point windowWithoutBar = getWindowSizeWithoutBarInstance();

        mCorrectedWindowSize = getCorrectedWindowSizeFromWindowSize(documentWidth, documentHeight, windowWithBar);
        mCorrectedWindowSizeWithoutBar = getCorrectedWindowSizeFromWindowSize(documentWidth, documentHeight, windowWithoutBar);

        return withoutBar ? mCorrectedWindowSizeWithoutBar : mCorrectedWindowSize;
    }

    /**
     * documentRatio is width over height while windowRatio is height over width. A 856x540
     * document gives about 1.585 and a 1080x1920 window gives 1.778, so x becomes (int)(1920 /
     * 1.585) = 1211 and the result is 1211x1920. Otherwise y is recomputed from x.
     */
    private Point getCorrectedWindowSizeFromWindowSize(int documentWidth, int documentHeight, Point windowSize){
        double documentRatio = (double) documentWidth / documentHeight;
        double windowRatio = (double) windowSize.y / windowSize.x;

        Point correctedWindowSize = new Point(windowSize.x, windowSize.y);

        if(windowRatio > documentRatio){
            correctedWindowSize.x = (int) ((double) windowSize.y / documentRatio);
        }
        else{
            correctedWindowSize.y = (int) ((double) windowSize.x * documentRatio);
        }

        return correctedWindowSize;
    }

    private Rect getReferenceImageRegionInstance(String documentType)
    {
        // The long side (y) is passed as width and the short side (x) as height, so the region is
        // laid out in landscape.
        Point windowSize = getWindowSize();
        return getReferenceImageRegionForSizeInstance(documentType, windowSize.y, windowSize.x);
    }

    /**
    * Obtain a Rect of the proportional bounds of the document region.
    *@param documentType The ID of the document
    *@param width The width of the area
    *@param height The height of the area
    *@return The region where the document is
    */
    private Rect getReferenceImageRegionForSizeInstance(String documentType, int width, int height){
        double documentProportion = ValiDasDocumentsDB.getDocumentWithID(documentType).getProportion();
        Point realSize = getWindowSize();
        double realProportion = (double) realSize.y / (double) realSize.x;

        int scaledRegionX = 0;
        int scaledRegionY = 0;
        int scaledRegionWidth = 0;
        int scaledRegionHeight = 0;

        // Proportion = height/width
        if (documentProportion > realProportion) {
            //Reference image proportion to calculate the 60 pixels of multiplier on
            int scaledMultiplier = width * IMAGE_WIDTH_MULTIPLIER / realSize.y;

            // Through getReferenceImageRegion, width equals realSize.y, so scaledMultiplier is
            // exactly 60. For width 1920: X = (int)(60 * 1.5) = 90 and region width 1740, and the
            // height comes from dividing by documentProportion and is centred.
            scaledRegionX = (int) (scaledMultiplier * ((float) width / (float) IMAGE_WIDTH_REFERENCE));
            //Keeping the margin on each side, we use documentProportion to find the height left
            scaledRegionWidth = width - (2 * scaledRegionX);
            scaledRegionHeight = (int) (scaledRegionWidth / documentProportion);
            scaledRegionY = (height - scaledRegionHeight) / 2;
        } else {
            //Reference image proportion to calculate the 30 pixels on top
            scaledRegionY = (int) (IMAGE_REFERENCE_TOP * ((float) width / (float) IMAGE_WIDTH_REFERENCE));
            // For a 1920x1080 area the top margin is (int)(30 * 1.5) = 45 and the height is 1080 -
            // 90 = 990. With proportion 1.5 the width is 1485, centred at X = (1920 - 1485) / 2 =
            // 217.
            scaledRegionHeight = height - (2 * scaledRegionY);
            scaledRegionWidth = (int) (scaledRegionHeight * documentProportion);
            scaledRegionX = (width - scaledRegionWidth) / 2;
        }

        Rect documentBounds = new Rect(scaledRegionX, scaledRegionY, scaledRegionWidth + scaledRegionX, scaledRegionHeight + scaledRegionY);

        // Only the with-bar corrected size is used, and only once a getCorrectedWindowSize call
        // has cached it; otherwise the bounds stay unshifted.
        Point correctedSize = mCorrectedWindowSize;
        if(correctedSize != null){
            Point diff = new Point(correctedSize.x - getWindowSize().x, correctedSize.y - getWindowSize().y);

            // In landscape, the short-side difference diff.x moves the region vertically and
            // diff.y horizontally. The int += float truncates, so a diff.x of 131 adds 65 to a
            // non-negative top.
            documentBounds.top += (float) diff.x / 2;
            documentBounds.bottom += (float) diff.x / 2;

            documentBounds.left += (float) diff.y / 2;
            documentBounds.right += (float) diff.y / 2;
        }

        return documentBounds;
    }

    /**
     * Every context assignment re-reads the screen sizes.
     */
    private void setContextInstance(Context delegate){
        this.mContext = delegate;
        getScreenSizes();
    }

    private void getScreenSizes(){
        WindowManager windowManager = ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE));

        // Without a window manager, previously measured sizes stay as they were.
        if(windowManager == null) {
            return;
        }

        Display display = windowManager.getDefaultDisplay();
        Point realSize = new Point();
        Point sizeWithoutBar = new Point();

        // getSize excludes system decoration areas while getRealSize covers the whole display;
        // below API 17 both come from getSize, so the sizes match and hasBar is false.
        display.getSize(sizeWithoutBar);

        if(Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(realSize);
        }
        else{
            display.getSize(realSize);
        }

        // A landscape reading of 1920x1080 is stored as 1080x1920.
        mWindowSize = new Point(realSize.x > realSize.y ? realSize.y : realSize.x, realSize.x > realSize.y ? realSize.x : realSize.y);
        mWindowSizeWithoutBar = new Point(sizeWithoutBar.x > sizeWithoutBar.y ? sizeWithoutBar.y : sizeWithoutBar.x, sizeWithoutBar.x > sizeWithoutBar.y ? sizeWithoutBar.x : sizeWithoutBar.y);
    }
}
