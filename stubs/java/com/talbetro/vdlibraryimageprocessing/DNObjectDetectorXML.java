// Stand-in for the document SDK's cascade object (face) detector, its vision core (not served): it hands on to OpenCV's
// cascade classifier, with the config's cascade, scale, neighbours and sizes. The SDK's own cascades are not in this
// source: where the config's cascade file isn't there, the frontal-face Haar cascade that OpenCV carries is used.
package com.talbetro.vdlibraryimageprocessing;

import static org.bytedeco.opencv.global.opencv_core.CV_8UC4;
import static org.bytedeco.opencv.global.opencv_imgproc.COLOR_BGRA2GRAY;
import static org.bytedeco.opencv.global.opencv_imgproc.cvtColor;

import android.graphics.Bitmap;
import android.graphics.Rect;

import org.bytedeco.javacpp.IntPointer;
import org.bytedeco.javacpp.Loader;
import org.bytedeco.javacpp.PointerScope;
import org.bytedeco.opencv.opencv_core.Mat;
import org.bytedeco.opencv.opencv_core.RectVector;
import org.bytedeco.opencv.opencv_core.Size;
import org.bytedeco.opencv.opencv_objdetect.CascadeClassifier;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public class DNObjectDetectorXML {
    private static final String CARRIED_CASCADE = "share/opencv4/haarcascades/haarcascade_frontalface_alt2.xml";
    private CascadeConfig mConfig;
    private CascadeClassifier mClassifier;

    public DNObjectDetectorXML(CascadeConfig config) {
        mConfig = config;
    }

    public Object getConfig() {
        return mConfig;
    }

    /** The config's cascade, or the one OpenCV carries where that file isn't there. */
    private CascadeClassifier classifier() {
        if (mClassifier == null) {
            String path = mConfig.getCascadePath();
            if (path == null || new File(path).length() == 0) {
                try {
                    path = Loader.cacheResource(CascadeClassifier.class, "/org/bytedeco/opencv/" + Loader.getPlatform() + "/" + CARRIED_CASCADE).getPath();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            mClassifier = new CascadeClassifier(path);
        }
        return mClassifier;
    }

    /** The picture in grey: a Bitmap, an NV21 frame of width x height, or an encoded picture (JPEG). */
    private static Mat grey(Object image, int width, int height) {
        Mat grey = new Mat();
        if (image instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) image;
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            cvtColor(new Mat(bitmap.getHeight(), bitmap.getWidth(), CV_8UC4, new IntPointer(pixels)), grey, COLOR_BGRA2GRAY);
        } else if (image instanceof byte[] && ((byte[]) image).length > 0) {
            grey = DNRectangleDetector.grey((byte[]) image, width, height);
        }
        return grey;
    }

    public List<Rect> findObjects(Object image, int width, int height, int rotation, double scale, boolean thumbnail) {
        List<Rect> objects = new ArrayList<>();
        CascadeClassifier classifier = classifier();
        try (PointerScope scope = new PointerScope()) {
            Mat grey = grey(image, width, height);
            if (grey.empty()) {
                return objects;
            }
            RectVector found = new RectVector();
            classifier.detectMultiScale(grey, found, mConfig.getScale(), mConfig.getNeighbours(), 0,
                    new Size(mConfig.getMinSizeWidth(), mConfig.getMinSizeHeight()),
                    new Size(mConfig.getMaxSizeWidth(), mConfig.getMaxSizeHeight()));
            for (long i = 0; i < found.size(); i++) {
                org.bytedeco.opencv.opencv_core.Rect box = found.get(i);
                objects.add(new Rect(box.x(), box.y(), box.x() + box.width(), box.y() + box.height()));
            }
        }
        return objects;
    }

    public void finish() {
        if (mClassifier != null) {
            mClassifier.close();
        }
        mClassifier = null;
        mConfig = null;
    }
}
