package com.nornedor.components.card;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the seconds left of a 60-second countdown, from 60 down to 0.
 */
public class IDKCountdownTextView extends TextView {

    private static final long DURATION = 60_000L;
    private static final long TICK = 1_000L;

    private CountDownTimer mTimer;

    public IDKCountdownTextView(Context context) {
        super(context);
    }

    public IDKCountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts again from 60, stopping a countdown in progress. */
    public void startCountdown() {
        stopCountdown();
        setText(String.valueOf(DURATION / TICK));
        mTimer = new CountDownTimer(DURATION, TICK) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.valueOf((millisUntilFinished + TICK - 1) / TICK));
            }

            @Override
            public void onFinish() {
                setText("0");
            }
        }.start();
    }

    public void stopCountdown() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
