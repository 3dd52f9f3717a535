// Stand-in for the document SDK's rectangle detector, its vision core (not served): it hands on to OpenCV, which finds the
// document as the largest four-sided contour whose sides are near the reference document's proportions (ID-1, 85.6 x 54).
package com.talbetro.vdlibraryimageprocessing;

import static org.bytedeco.opencv.global.opencv_core.CV_8UC1;
import static org.bytedeco.opencv.global.opencv_imgcodecs.IMREAD_COLOR;
import static org.bytedeco.opencv.global.opencv_imgcodecs.IMREAD_GRAYSCALE;
import static org.bytedeco.opencv.global.opencv_imgcodecs.IMWRITE_JPEG_QUALITY;
import static org.bytedeco.opencv.global.opencv_imgcodecs.imdecode;
import static org.bytedeco.opencv.global.opencv_imgcodecs.imencode;
import static org.bytedeco.opencv.global.opencv_imgproc.CHAIN_APPROX_SIMPLE;
import static org.bytedeco.opencv.global.opencv_imgproc.COLOR_BGR2GRAY;
import static org.bytedeco.opencv.global.opencv_imgproc.Canny;
import static org.bytedeco.opencv.global.opencv_imgproc.GaussianBlur;
import static org.bytedeco.opencv.global.opencv_imgproc.RETR_LIST;
import static org.bytedeco.opencv.global.opencv_imgproc.approxPolyDP;
import static org.bytedeco.opencv.global.opencv_imgproc.arcLength;
import static org.bytedeco.opencv.global.opencv_imgproc.boundingRect;
import static org.bytedeco.opencv.global.opencv_imgproc.contourArea;
import static org.bytedeco.opencv.global.opencv_imgproc.cvtColor;
import static org.bytedeco.opencv.global.opencv_imgproc.dilate;
import static org.bytedeco.opencv.global.opencv_imgproc.findContours;
import static org.bytedeco.opencv.global.opencv_imgproc.isContourConvex;
import static org.bytedeco.opencv.global.opencv_imgproc.minAreaRect;

import android.graphics.Rect;

import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.javacpp.IntPointer;
import org.bytedeco.javacpp.PointerScope;
import org.bytedeco.opencv.opencv_core.Mat;
import org.bytedeco.opencv.opencv_core.MatVector;
import org.bytedeco.opencv.opencv_core.Size;
import org.bytedeco.opencv.opencv_core.Size2f;

import java.util.ArrayList;
import java.util.List;

public class DNRectangleDetector {
    private static final double REFERENCE_PROPORTION = 85.6d / 54d;
    /** How far the long side over the short one may be from the reference proportion, as a share of it. */
    private static final double PROPORTION_TOLERANCE = 0.15d;
    /** The smallest document, as a share of the picture's area: below it, a shape is taken for a detail. */
    private static final double MIN_AREA_SHARE = 0.02d;
    private static final int JPEG_QUALITY = 90;

    /** The picture in grey: an NV21 frame of width x height as the preview hands it, or an encoded picture (JPEG). */
    static Mat grey(byte[] image, int width, int height) {
        if (image.length == width * height * 3 / 2) {
            return new Mat(height, width, CV_8UC1, new BytePointer(image));
        }
        return imdecode(new Mat(image), IMREAD_GRAYSCALE);
    }

    /** The bounding rectangle of the largest four-sided contour of the document's proportions, or null. */
    private static Rect findDocument(Mat grey) {
        Mat edges = new Mat();
        GaussianBlur(grey, edges, new Size(5, 5), 0);
        Canny(edges, edges, 50, 150);
        dilate(edges, edges, new Mat());
        MatVector contours = new MatVector();
        findContours(edges, contours, new Mat(), RETR_LIST, CHAIN_APPROX_SIMPLE);
        double largest = MIN_AREA_SHARE * grey.rows() * grey.cols();
        Rect document = null;
        for (long i = 0; i < contours.size(); i++) {
            Mat contour = contours.get(i);
            Mat polygon = new Mat();
            approxPolyDP(contour, polygon, 0.02d * arcLength(contour, true), true);
            if (polygon.total() != 4 || !isContourConvex(polygon)) {
                continue;
            }
            Size2f sides = minAreaRect(polygon).size();
            double proportion = Math.max(sides.width(), sides.height()) / Math.min(sides.width(), sides.height());
            double area = contourArea(polygon);
            if (Math.abs(proportion / REFERENCE_PROPORTION - 1) <= PROPORTION_TOLERANCE && area > largest) {
                largest = area;
                org.bytedeco.opencv.opencv_core.Rect box = boundingRect(polygon);
                document = new Rect(box.x(), box.y(), box.x() + box.width(), box.y() + box.height());
            }
        }
        return document;
    }

    public Rect findRectanglesInImage(byte[] image, int width, int height, int orientation) {
        if (image == null || image.length == 0 || width <= 0 || height <= 0) {
            return null;
        }
        try (PointerScope scope = new PointerScope()) {
            Mat grey = grey(image, width, height);
            return grey.empty() ? null : findDocument(grey);
        }
    }

    /**
     * Returns the picture and the document cut out of it where it was found, both as JPEG; empty when no
     * document is found or the picture can't be read.
     */
    public List<byte[]> findDocumentAndCutInImage(byte[] image, int width, int height, int orientation, Rect boundaries) {
        List<byte[]> result = new ArrayList<>();
        if (image == null || image.length == 0) {
            return result;
        }
        try (PointerScope scope = new PointerScope()) {
            Mat picture = imdecode(new Mat(image), IMREAD_COLOR);
            if (picture.empty()) {
                return result;
            }
            Mat grey = new Mat();
            cvtColor(picture, grey, COLOR_BGR2GRAY);
            Rect document = findDocument(grey);
            if (document == null) {
                return result;
            }
            Mat cut = new Mat(picture, new org.bytedeco.opencv.opencv_core.Rect(document.left, document.top, document.width(), document.height()));
            BytePointer jpeg = new BytePointer();
            imencode(".jpg", cut, jpeg, new IntPointer(IMWRITE_JPEG_QUALITY, JPEG_QUALITY));
            byte[] cutBytes = new byte[(int) jpeg.limit()];
            jpeg.get(cutBytes);
            result.add(image);
            result.add(cutBytes);
        }
        return result;
    }
}
