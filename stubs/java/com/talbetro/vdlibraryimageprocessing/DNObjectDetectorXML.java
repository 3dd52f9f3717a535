// Stand-in for the document SDK's cascade object (face) detector, its vision core, which no served package does: it
// reports one object, a square centred in the picture, as large as the configured maximum size allows.
package com.talbetro.vdlibraryimageprocessing;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class DNObjectDetectorXML {
    private CascadeConfig mConfig;

    public DNObjectDetectorXML(CascadeConfig config) {
        mConfig = config;
    }

    public Object getConfig() {
        return mConfig;
    }

    public List<Rect> findObjects(Object image, int width, int height, int rotation, double scale, boolean thumbnail) {
        List<Rect> objects = new ArrayList<>();
        int side = Math.min(Math.min(width, height), Math.min(mConfig.getMaxSizeWidth(), mConfig.getMaxSizeHeight()));
        if (image == null || side < Math.max(mConfig.getMinSizeWidth(), mConfig.getMinSizeHeight()) || side <= 0) {
            return objects;
        }
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        objects.add(new Rect(left, top, left + side, top + side));
        return objects;
    }

    public void finish() {
        mConfig = null;
    }
}
