package ui.animation

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

/**
 * WidthAnimationListener is a small animator update listener that sets the
 * view width from the animated value, hiding the view at the start of the
 * animation and showing it again at the end.
 */
class WidthAnimationListener(
    val view: AppCompatTextView,
    rect: Rect
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The view is hidden while the width changes and shown again only when the fraction is
        // exactly 1.
        if (animation.animatedFraction == 0f) {
            view.visibility = View.INVISIBLE
        }

        val params = view.layoutParams
        // This cast requires an Int animator, such as one from ValueAnimator.ofInt.
        params.width = animation.animatedValue as Int

        if (animation.animatedFraction == 1f) {
            view.visibility = View.VISIBLE
        }

        // Changing layoutParams alone does not trigger a new layout pass.
        view.requestLayout()
    }
}
