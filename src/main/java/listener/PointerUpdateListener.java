/*
 * Drives a CompassServantView from a ValueAnimator: on each animation frame it stores the animated
 * value in the view's currentValue and asks for a redraw.
 */
package listener;

import android.animation.ValueAnimator;

import com.ralverel.tool.widget.CompassServantView;

public final class PointerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CompassServantView view;

    public PointerUpdateListener(CompassServantView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as one made with ofFloat does, or this cast
        // throws.
        view.currentValue = (float) animation.getAnimatedValue();
        view.invalidate();
    }
}
