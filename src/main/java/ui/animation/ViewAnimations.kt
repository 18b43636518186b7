package ui.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat
import android.animation.ArgbEvaluator

/**
 * ViewAnimations provides helpers for animating an image's color filter
 * and for giving a view a rounded, tinted background.
 */
object ViewAnimations {
    /**
     * Return an [Animator] that animates the color filter of [view]
     * from [from] to [to] over [duration] milliseconds.
     */
    fun animateFilter(view: ImageView, from: Int, to: Int, duration: Long): Animator {
        // The animator is returned unstarted, so the caller must call start().
        return ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
            this.duration = duration
            addUpdateListener {
                // This cast requires the evaluator to produce Int values; any other type throws
                // ClassCastException.
                val animatedValue = it.animatedValue as Int
                view.setColorFilter(animatedValue)
            }
        }
    }

    /**
     * Apply a simple rounded tint background to the given [view] using the
     * supplied [color] and an alpha multiplier [alphaFactor].
     */
    fun setTintBackground(view: LinearLayoutCompat, color: Int, alphaFactor: Float) {
        val background = GradientDrawable().apply {
            // The radius is in pixels and is limited to half the shorter side, so views up to
            // 200px tall get fully rounded ends.
            cornerRadius = 100f
            // toInt truncates: alpha 255 with a factor of 0.5 gives 127.5, which becomes 127.
            val a = Color.alpha(color).times(alphaFactor).toInt()
            val r = Color.red(color)
            val g = Color.green(color)
            val b = Color.blue(color)
            setTint(Color.argb(a, r, g, b))
        }
        view.background = background
    }
}
