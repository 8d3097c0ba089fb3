/*
 * Animates a view flying toward another view, dipping upward first, while shrinking to nothing
 * over one second.
 */
package app.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

object FlyAnimationUtils {


    @JvmStatic
    fun playFlyAnimation(targetView: View, endView: View) {
        val startLocation = IntArray(2)  // 一个整型数组，用来存储按钮的 在屏幕的X、Y 坐标
        targetView.getLocationOnScreen(startLocation)
        val endLocation = IntArray(2)
        endView.getLocationOnScreen(endLocation)
        // Offsets are differences between the two views' screen corners; the x target is shifted a
        // third of endView's width to the right, e.g. start 100, end 400, width 90 gives 330.
        val offsetX = endLocation[0] - startLocation[0] + endView.getWidth() / 3
        val offsetY = endLocation[1] - startLocation[1]
        val animatorTranslationX =
            ObjectAnimator.ofFloat(targetView, "translationX", 0f, offsetX.toFloat())
        // Y first rises 50px, then passes half the offset (shr 1 halves and rounds toward negative
        // infinity), then lands on the full offset.
        val animatorTranslationY = ObjectAnimator.ofFloat(
            targetView,
            "translationY",
            0f,
            -50f,
            (offsetY shr 1).toFloat(),
            offsetY.toFloat()
        )
        val animatorScaleX =
            ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 0f) // 缩放动画 1 → 0

        val animatorScaleY = ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 0f)
        val transAnimatorSet = AnimatorSet()
        transAnimatorSet.play(animatorTranslationX).with(animatorTranslationY)
            .with(animatorScaleX).with(animatorScaleY)
        transAnimatorSet.duration = 1000
        transAnimatorSet.start()
    }
}
