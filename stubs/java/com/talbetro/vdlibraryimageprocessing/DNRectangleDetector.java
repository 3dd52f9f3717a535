// Stand-in for the document SDK's rectangle detector, its vision core, which no served package does: the document is
// found as the largest rectangle of the reference document's proportions (ID-1 card, 85.6 x 54) centred in the picture.
package com.talbetro.vdlibraryimageprocessing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class DNRectangleDetector {
    private static final double REFERENCE_PROPORTION = 85.6d / 54d;
    private static final int JPEG_QUALITY = 90;

    private static Rect centredRectangle(int width, int height) {
        int rectWidth = width;
        int rectHeight = (int) (width / REFERENCE_PROPORTION);
        if (rectHeight > height) {
            rectHeight = height;
            rectWidth = (int) (height * REFERENCE_PROPORTION);
        }
        int left = (width - rectWidth) / 2;
        int top = (height - rectHeight) / 2;
        return new Rect(left, top, left + rectWidth, top + rectHeight);
    }

    public Rect findRectanglesInImage(byte[] image, int width, int height, int orientation) {
        if (image == null || image.length == 0 || width <= 0 || height <= 0) {
            return null;
        }
        return centredRectangle(width, height);
    }

    /**
     * Returns the picture and the document cut out of it, both as JPEG; empty when the picture
     * can't be read.
     */
    public List<byte[]> findDocumentAndCutInImage(byte[] image, int width, int height, int orientation, Rect boundaries) {
        List<byte[]> result = new ArrayList<>();
        Bitmap picture = image == null ? null : BitmapFactory.decodeByteArray(image, 0, image.length);
        if (picture == null) {
            return result;
        }
        Rect document = centredRectangle(picture.getWidth(), picture.getHeight());
        Bitmap cut = Bitmap.createBitmap(picture, document.left, document.top, document.width(), document.height());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        cut.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        result.add(image);
        result.add(out.toByteArray());
        return result;
    }
}
