/*
 * Keeps the most recently built scale animation so that a caller can build it, then fetch it and
 * start it on a view. getScaleAnimation returns null before the first build, and each build
 * replaces the previous one.
 */
package com.cyrano.tvlauncher.utils;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Builds the scale animations of focused items.
 */
public class AnimationHelper {
    private ScaleAnimation scaleAnimation;

    /**
     * Builds a new scale animation about the view's centre that keeps its end size; it is started
     * by whoever gets it from getScaleAnimation.
     */
    public void startScaleAnimation(float fromX, float toX, float fromY, float toY, long duration) {
        scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(duration);
        scaleAnimation.setFillAfter(true);
    }

    public Animation getScaleAnimation() {
        return scaleAnimation;
    }
}
