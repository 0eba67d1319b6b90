package animation

import android.animation.ValueAnimator
import android.view.View

/** Opens or closes a panel by animating its layout height. */
object HeightAnimator {

    @JvmStatic
    fun animateHeight(view: View, from: Int, to: Int, duration: Long) {
        ValueAnimator.ofInt(from, to).apply {
            this.duration = duration
            addUpdateListener {
                view.layoutParams = view.layoutParams.apply { height = it.animatedValue as Int }
            }
            start()
        }
    }
}
