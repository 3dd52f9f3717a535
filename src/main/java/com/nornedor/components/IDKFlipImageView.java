/*
 * An ImageView that switches between a normal and a flipped drawable, either at once or through a
 * Y-axis flip animation, when clicked or when told to in code. Clicks go to onClick and then
 * toggleFlip, which either starts the single shared FlipAnimator or sets the image directly, and
 * inverts mIsFlipped right away in both cases. FlipAnimator swaps in the target drawable at the
 * halfway frame. The animation callbacks keep mIsFlipping current and notify the optional
 * OnFlipListener. The flipped drawable starts null, so setFlippedDrawable must be called before
 * the first flip, or that flip clears the image.
 */
package com.nornedor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

/**
 * Rotates an image on click and changes the drawable. This class can be used as ImageView replacement for
 * activities or fragments.
 */
public class IDKFlipImageView extends ImageView implements View.OnClickListener, Animation.AnimationListener {
    /**
     * One animation instance is reused for every animated toggle, with this view as its listener.
     */
    private FlipAnimator mAnimation;

    /**
     * Logical state: it changes as soon as toggleFlip runs, before any animation has finished.
     */
    private boolean mIsFlipped;
    /**
     * True only between the animation's start and end callbacks.
     */
    private boolean mIsFlipping;
    private boolean mIsRotationYEnabled;
    /**
     * When true, applyTransformation negates the rotation, so the flip turns the other way.
     */
    private boolean mIsRotationReversed;

    private Drawable mDrawable;
    private Drawable mFlippedDrawable;

    private OnFlipListener mListener;

    /**
     * Used by the one-argument setFlipped and by toggleFlip() to decide whether to animate.
     */
    private boolean mIsDefaultAnimated;

    /**
     * Duration in milliseconds, shared by every instance.
     */
    private static int sDefaultDuration = 500;

    public IDKFlipImageView(Context context) {
        super(context);

        init(context, null, 0);
    }

    public IDKFlipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);
    }

    public IDKFlipImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle){
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.IDKComponent, defStyle, 0
        );

        mIsFlipped = false;
        int duration = sDefaultDuration;
        Interpolator interpolator = new AccelerateDecelerateInterpolator();
        mIsRotationYEnabled = true;
        mIsDefaultAnimated = true;

        // Picks up any drawable the super constructor already set, for example from XML, as the
        // unflipped image.
        mDrawable = getDrawable();

        mAnimation = new FlipAnimator();
        mAnimation.setAnimationListener(this);
        mAnimation.setInterpolator(interpolator);
        mAnimation.setDuration(duration);

        setOnClickListener(this);
        setImageDrawable((mIsFlipped) ? mFlippedDrawable : mDrawable);

        mIsFlipping = false;

        a.recycle();
    }

    /*
        Setters and getters
     */
    public void setFlippedDrawable(Drawable drawable) {
        // The new image is shown at once only while flipped; otherwise it is kept for the next
        // toggle.
        mFlippedDrawable = drawable;

        if (mIsFlipped) {
            setImageDrawable(mFlippedDrawable);
        }
    }

    public void setDrawable(Drawable drawable) {
        mDrawable = drawable;

        if (!mIsFlipped) {
            setImageDrawable(mDrawable);
        }
    }

    public FlipAnimator getFlipAnimation() {
        return mAnimation;
    }

    public void setInterpolator(Interpolator interpolator) {
        mAnimation.setInterpolator(interpolator);
    }

    public boolean isFlipped() {
        return mIsFlipped;
    }

    public boolean isFlipping() {
        return mIsFlipping;
    }

    public boolean isRotationReversed() {
        return mIsRotationReversed;
    }

    public void setRotationReversed(boolean rotationReversed) {
        mIsRotationReversed = rotationReversed;
    }

    public boolean isAnimated() {
        return mIsDefaultAnimated;
    }

    public void setAnimated(boolean animated) {
        mIsDefaultAnimated = animated;
    }

    /*
        Public methods: code interface
     */
    public void setFlipped(boolean flipped) {
        setFlipped(flipped, mIsDefaultAnimated);
    }

    public void setFlipped(boolean flipped, boolean animated) {
        // Does nothing when the state already matches, so repeated calls don't animate again.
        if (flipped != mIsFlipped) {
            toggleFlip(animated);
        }
    }

    public void toggleFlip() {
        toggleFlip(mIsDefaultAnimated);
    }

    public void toggleFlip(boolean animated) {
        if (animated) {
            // The target is the drawable for the state after the toggle, for example
            // mFlippedDrawable when currently unflipped. setToDrawable also clears the swap flag,
            // so each run swaps once.
            mAnimation.setToDrawable((mIsFlipped) ? mDrawable : mFlippedDrawable);
            startAnimation(mAnimation);
        } else {
            setImageDrawable((mIsFlipped) ? mDrawable : mFlippedDrawable);
        }

        // Runs before the animation plays, so isFlipped() already reports the new state during the
        // flip.
        mIsFlipped = !mIsFlipped;
    }

    /*
        Listeners
     */
    public void setOnFlipListener(OnFlipListener onFlipListener) {
        mListener = onFlipListener;
    }

    @Override
    public void onClick(View view) {
        // The toggle runs first, so the listener's onClick already sees the new isFlipped() value.
        toggleFlip();

        if (mListener != null) {
            mListener.onClick(this);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (mListener != null) {
            mListener.onFlipStart(this);
        }

        // The listener runs before the flag is set, so isFlipping() still returns false inside
        // onFlipStart.
        mIsFlipping = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (mListener != null) {
            mListener.onFlipEnd(this);
        }

        // Likewise, isFlipping() still returns true inside onFlipEnd.
        mIsFlipping = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Do nothing
    }

    /*
        Public interfaces
     */

    /**
     * Describes interface for methods that observe state changing during Flip action.
     */
    public interface OnFlipListener {
        void onClick(IDKFlipImageView view);
        void onFlipStart(IDKFlipImageView view);
        void onFlipEnd(IDKFlipImageView view);
    }

    /*
        Animation
     */

    /**
     * Describes animation itself. Automatically fires drawable change inside and updates rotation.
     */
    public class FlipAnimator extends Animation {
        private Camera camera;

        private float centerX;
        private float centerY;

        /**
         * Keeps the drawable swap to one per run, even though every frame after the midpoint
         * passes the check.
         */
        private boolean visibilitySwapped;
        private Drawable toDrawable;

        public void setToDrawable(Drawable _drawable) {
            toDrawable = _drawable;
            visibilitySwapped = false;
        }

        public FlipAnimator() {
            // Keeps the last frame after the animation ends; at time 1 the rotation works out to
            // 180 − 180 = 0, so the view comes to rest flat.
            setFillAfter(true);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            camera = new Camera();
            // Integer division, so an odd width of 101 gives a pivot of 50.
            this.centerX = width / 2;
            this.centerY = height / 2;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Maps animation progress 0..1 onto 0..π radians.
            final double radInterpolated = interpolatedTime * Math.PI;

            final double cameraLocation = 150;
            // The depth offset follows a sine curve, from 0 at the ends to 150 at the midpoint, so
            // the image recedes while it is edge-on.
            final double cameraOffset = Math.sin(radInterpolated) * cameraLocation;

            // Converts back to degrees, 0..180; for example, time 0.25 gives 45.
            float rotation = (float) (180 * (radInterpolated) / Math.PI);

            if (mIsRotationReversed) {
                rotation = -1 * rotation;
            }

            // From the midpoint on, shifting by 180 makes the second half show the new drawable
            // unmirrored: time 0.75 gives 135 − 180 = −45, or −135 + 180 = 45 when reversed.
            if (interpolatedTime >= 0.5f) {
                if (mIsRotationReversed) {
                    rotation += 180;
                } else {
                    rotation -= 180;
                }

                // The swap happens at the edge-on moment, when neither face is visible.
                if (visibilitySwapped == false) {
                    setImageDrawable(toDrawable);

                    visibilitySwapped = true;
                }
            }

            Matrix matrix = t.getMatrix();
            camera.save();
            camera.translate(0, 0, (float)cameraOffset);

            camera.rotateY(rotation);
            camera.rotateX(0);
            camera.rotateZ(0);

            // Copies the camera transform into the frame matrix; save/restore keep this frame's
            // changes from carrying into the next.
            camera.getMatrix(matrix);
            camera.restore();

            // Pre/post translation moves the rotation pivot from the top-left corner to the view's
            // centre.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    };
}
