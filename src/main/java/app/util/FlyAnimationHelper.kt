/*
 * Plays a one-second "fly to target" animation that moves `targetView` toward `endView` while
 * shrinking it to nothing. On-screen positions give the distance, and four property animators run
 * together.
 */
package app.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

object FlyAnimationHelper {

    @JvmStatic
    fun playFlyAnimation(targetView: View, endView: View) {
        // 计算目标视图的位置
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)

        // 计算终点视图相对于目标视图的位置
        val endLocation = IntArray(2)
        endView.getLocationOnScreen(endLocation)
        // Both positions are screen coordinates, so the delta is independent of parent layouts.
        // For example, a target at x=100 and an end view at x=400 with width 90 gives
        // 400-100+30=330.
        val deltaX = endLocation[0] - location[0] + endView.width / 3
        val deltaY = endLocation[1] - location[1]

        // 创建动画效果
        val translationX =
            ObjectAnimator.ofFloat(targetView, "translationX", 0f, deltaX.toFloat())
        // Keyframes make the view rise 50px first, then pass half the distance (`shr 1` halves:
        // 300→150), then land on deltaY.
        val translationY = ObjectAnimator.ofFloat(
            targetView,
            "translationY",
            0f,
            -50f,
            (deltaY shr 1).toFloat(),
            deltaY.toFloat()
        )
        val scaleX = ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 0f)
        val scaleY = ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 0f)

        // 创建动画集合
        val animatorSet = AnimatorSet()
        animatorSet.play(translationX)
            .with(translationY)
            .with(scaleX)
            .with(scaleY)
        animatorSet.duration = 1000

        // 开始动画
        animatorSet.start()
    }
}
