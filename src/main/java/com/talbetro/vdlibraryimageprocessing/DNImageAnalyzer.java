package com.talbetro.vdlibraryimageprocessing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture checks on luminance: blur (variance of the Laplacian), over- and under-exposure and
 * light spots. The data is either an encoded picture (a camera JPEG) or a gray plane of
 * width x height bytes (the Y plane that starts a preview frame).
 */
public class DNImageAnalyzer {
    private static final double BLUR_THRESHOLD = 100d;
    private static final int LIGHT_SPOT_LUMINANCE = 250;
    private static final double LIGHT_SPOT_MIN_AREA = 0.0005d;

    /**
     * Gray levels (0-255) in rows, with the width and height in the last two places.
     */
    private static int[] grayPlane(byte[] data, int width, int height) {
        boolean encoded = data.length > 2 && ((data[0] == (byte) 0xFF && data[1] == (byte) 0xD8) || (data[0] == (byte) 0x89 && data[1] == 'P'));
        Bitmap bitmap = encoded ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
        int[] gray;
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            gray = new int[pixels.length + 2];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                gray[i] = (299 * Color.red(p) + 587 * Color.green(p) + 114 * Color.blue(p)) / 1000;
            }
        } else {
            if (width <= 0 || height <= 0 || width * height > data.length) {
                width = data.length;
                height = 1;
            }
            gray = new int[width * height + 2];
            for (int i = 0; i < width * height; i++) {
                gray[i] = data[i] & 0xFF;
            }
        }
        gray[gray.length - 2] = width;
        gray[gray.length - 1] = height;
        return gray;
    }

    public static double varianceOfLaplacian(byte[] grayData, int width, int height) {
        int[] gray = grayPlane(grayData, width, height);
        int w = gray[gray.length - 2];
        int h = gray[gray.length - 1];
        double sum = 0;
        double sumOfSquares = 0;
        int count = 0;
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int i = y * w + x;
                int laplacian = gray[i - 1] + gray[i + 1] + gray[i - w] + gray[i + w] - 4 * gray[i];
                sum += laplacian;
                sumOfSquares += (double) laplacian * laplacian;
                count++;
            }
        }
        if (count == 0) {
            return 0;
        }
        double mean = sum / count;
        return sumOfSquares / count - mean * mean;
    }

    public static boolean isImageBlurry(byte[] imageData, int width, int height) {
        return varianceOfLaplacian(imageData, width, height) < BLUR_THRESHOLD;
    }

    public static double luminanceProportionGreaterThanThreshold(byte[] grayData, int threshold) {
        return overAndUnderExposedProportion(grayData, threshold, -1)[0];
    }

    public static double luminanceProportionLessThanThreshold(byte[] grayData, int threshold) {
        return overAndUnderExposedProportion(grayData, 256, threshold)[1];
    }

    /**
     * Proportions of the pixels brighter than the first threshold and darker than the second.
     */
    public static double[] overAndUnderExposedProportion(byte[] grayData, int overThreshold, int underThreshold) {
        int[] gray = grayPlane(grayData, 0, 0);
        int pixels = gray.length - 2;
        int over = 0;
        int under = 0;
        for (int i = 0; i < pixels; i++) {
            if (gray[i] > overThreshold) {
                over++;
            } else if (gray[i] < underThreshold) {
                under++;
            }
        }
        return new double[]{pixels == 0 ? 0 : (double) over / pixels, pixels == 0 ? 0 : (double) under / pixels};
    }

    /**
     * Bounding boxes of the connected areas of saturated pixels that cover at least a small part
     * of the picture.
     */
    public static List<Rect> searchLightSpots(byte[] grayData, int width, int height, int orientation) {
        int[] gray = grayPlane(grayData, width, height);
        int w = gray[gray.length - 2];
        int h = gray[gray.length - 1];
        boolean[] seen = new boolean[w * h];
        int[] stack = new int[w * h];
        List<Rect> spots = new ArrayList<>();
        for (int start = 0; start < w * h; start++) {
            if (seen[start] || gray[start] < LIGHT_SPOT_LUMINANCE) {
                continue;
            }
            Rect bounds = new Rect(start % w, start / w, start % w + 1, start / w + 1);
            int area = 0;
            int top = 0;
            stack[top++] = start;
            seen[start] = true;
            while (top > 0) {
                int i = stack[--top];
                int x = i % w;
                int y = i / w;
                area++;
                bounds.union(x, y);
                bounds.union(x + 1, y + 1);
                int[] neighbours = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
                for (int n : neighbours) {
                    if (n >= 0 && !seen[n] && gray[n] >= LIGHT_SPOT_LUMINANCE) {
                        seen[n] = true;
                        stack[top++] = n;
                    }
                }
            }
            if (area >= LIGHT_SPOT_MIN_AREA * w * h) {
                spots.add(bounds);
            }
        }
        return spots;
    }
}
