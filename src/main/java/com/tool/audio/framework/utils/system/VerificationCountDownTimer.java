package com.tool.audio.framework.utils.system;

import android.os.CountDownTimer;

/**
 * Countdown for the verification-code button: onTick every interval, onFinish at the end.
 */
public abstract class VerificationCountDownTimer extends CountDownTimer {

    private final long millisInFuture;

    public VerificationCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.millisInFuture = millisInFuture;
    }

    /**
     * Starts the countdown from the full time. With tickNow, onTick runs at once with the full
     * time, before the first scheduled tick.
     */
    public void timerStart(boolean tickNow) {
        if (tickNow) {
            onTick(millisInFuture);
        }
        start();
    }
}
