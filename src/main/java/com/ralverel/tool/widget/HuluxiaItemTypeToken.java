package com.ralverel.tool.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class HuluxiaItemTypeToken extends AnimatorListenerAdapter {
    public final CompassServantView view;

    public HuluxiaItemTypeToken(CompassServantView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        view.previousValue = view.currentValue;
        view.invalidate();
    }
}
