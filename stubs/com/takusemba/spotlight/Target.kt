// Stand-in for com.takusemba.spotlight.Target of the Spotlight library (not on Maven Central).
package com.takusemba.spotlight

import android.graphics.PointF
import android.view.View
import com.takusemba.spotlight.effect.Effect
import com.takusemba.spotlight.effect.InstantEffect
import com.takusemba.spotlight.shape.CircleShape
import com.takusemba.spotlight.shape.Shape

/**
 * One place the [Spotlight] points at: the [shape] is cut out of the dim background around [anchor],
 * and [overlay] (if any) is shown above it.
 */
class Target(
    val anchor: PointF,
    val shape: Shape,
    val effect: Effect,
    val overlay: View?,
    val listener: OnTargetListener?
) {

    class Builder {
        private var anchor = PointF(0f, 0f)
        private var shape: Shape = CircleShape(100f)
        private var overlay: View? = null
        private var listener: OnTargetListener? = null

        /** The centre of [view] in window coordinates; the view must be laid out. */
        fun setAnchor(view: View): Builder = apply {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            anchor = PointF(location[0] + view.width / 2f, location[1] + view.height / 2f)
        }

        fun setShape(shape: Shape): Builder = apply { this.shape = shape }

        fun setOverlay(overlay: View): Builder = apply { this.overlay = overlay }

        fun setOnTargetListener(listener: OnTargetListener): Builder = apply { this.listener = listener }

        fun build(): Target = Target(anchor, shape, InstantEffect(), overlay, listener)
    }
}
