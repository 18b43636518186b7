/*
 * Shrinks a text view's width to zero while a value animation runs and hides the view on the last
 * frame. Each frame also passes MenuAnimations.updateItem the menu item, its position and a value
 * that falls from 0.15 to 0.
 */
package ui.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class WidthAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ViewPropertyAnimator animator;

    public final LinearLayoutCompat menuItem;

    public final int position;

    public final AppCompatTextView view;

    /**
     * Width from the view's layout params when the listener was built; every frame scales this,
     * not the current width.
     */
    private final int initialWidth;

    public WidthAnimatorListener(final ViewPropertyAnimator animator, final AppCompatTextView view, final LinearLayoutCompat menuItem, final int position) {
        this.animator = animator;
        this.view = view;
        this.menuItem = menuItem;
        this.position = position;
        this.initialWidth = view.getLayoutParams().width;
    }


    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        Intrinsics.checkNotNullExpressionValue(valueAnimator, "it");
        // The cut is taken from the width the view had when the listener was made: from 200,
        // fraction 0.5 gives 100, then fraction 0.6 gives 80.
        lp.width = (int) (initialWidth - (initialWidth * valueAnimator.getAnimatedFraction()));
        // The view is hidden only on a frame whose fraction equals exactly 1f.
        if (valueAnimator.getAnimatedFraction() == 1f) {
            view.setVisibility(View.GONE);
            // Once the view is gone, alpha is set back to full.
            view.setAlpha(1f);
        }
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(350);
        // The value is 0.15 at fraction 0, 0.075 at 0.5 and 0 at 1.
        MenuAnimations.updateItem(menuItem, position, 0.15f - valueAnimator.getAnimatedFraction() * 0.15f);
        // The new width applies only after a layout pass.
        view.requestLayout();
    }

}
