package com.talbetro.vdlibraryimageprocessing;

import android.os.SystemClock;

/**
 * Measures the frame rate of each camera from the times at which frames are analysed. A plain
 * measure counts frames over a window and then tells the listener; the filtered one keeps a
 * running mean of the frame intervals.
 */
public class FpsCalculator {
    private static final int FRAMES_TO_MEASURE = 30;
    private static final double FILTER_WEIGHT = 0.1d;
    private static final double DEFAULT_FPS = 15d;

    private static FpsListener mListener;
    private static double mBackFps = DEFAULT_FPS;
    private static double mFrontFps = DEFAULT_FPS;
    private static long mFirstFrameTime;
    private static int mFrames;
    private static long mLastFilteredTime;

    public interface FpsListener {
        void finishedFpsCalculation(double backFps, double frontFps);
    }

    public static void setListener(FpsListener listener) {
        mListener = listener;
    }

    public static void measureFps(ValiDasConstants.cameraType camera) {
        long now = SystemClock.elapsedRealtimeNanos();
        if (mFrames == 0) {
            mFirstFrameTime = now;
        }
        mFrames++;
        if (mFrames > FRAMES_TO_MEASURE && now > mFirstFrameTime) {
            setFps(camera, (mFrames - 1) * 1e9d / (now - mFirstFrameTime));
            mFrames = 0;
            if (mListener != null) {
                mListener.finishedFpsCalculation(mBackFps, mFrontFps);
            }
        }
    }

    public static void measureFpsFiltered(ValiDasConstants.cameraType camera) {
        long now = SystemClock.elapsedRealtimeNanos();
        if (mLastFilteredTime != 0 && now > mLastFilteredTime) {
            double fps = 1e9d / (now - mLastFilteredTime);
            double previous = camera == ValiDasConstants.cameraType.BACK_CAMERA ? mBackFps : mFrontFps;
            setFps(camera, previous + FILTER_WEIGHT * (fps - previous));
        }
        mLastFilteredTime = now;
    }

    private static void setFps(ValiDasConstants.cameraType camera, double fps) {
        if (camera == ValiDasConstants.cameraType.BACK_CAMERA) {
            mBackFps = fps;
        } else {
            mFrontFps = fps;
        }
    }

    public static double getBackCameraFps() {
        return mBackFps;
    }

    public static double getFrontCameraFps() {
        return mFrontFps;
    }

    public static void reset() {
        mBackFps = DEFAULT_FPS;
        mFrontFps = DEFAULT_FPS;
        mFrames = 0;
        mLastFilteredTime = 0;
    }
}
