/*
 * Once an animation ends, copies the held view's currentValue into previousValue and asks the view
 * to redraw.
 */
package com.ralverel.tool.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class PointerAnimationEndListener extends AnimatorListenerAdapter {
    public final CompassServantView view;

    public PointerAnimationEndListener(CompassServantView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        view.previousValue = view.currentValue;
        view.invalidate();
    }
}
