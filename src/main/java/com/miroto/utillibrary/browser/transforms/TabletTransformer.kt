/*
 * Turns pages in 3D about the vertical axis, up to 30 degrees at one page of offset. It also
 * shifts each page sideways by how far its corner moves under that perspective turn.
 * computeTranslation projects the bottom-right corner through a Camera rotation about the page
 * centre and returns the horizontal shortfall. The matrix, camera and point buffer are companion
 * state that every call reuses.
 */
package com.miroto.utillibrary.browser.transforms

import android.graphics.Camera
import android.graphics.Matrix
import android.view.View

open class TabletTransformer : ABaseTransformer() {
    override fun applyTransform(page: View, position: Float) {
        // Left pages turn +30 and right pages -30, scaled by distance; position 0.5 gives -15
        // degrees.
        val rotation = if (position < 0) 30f else -30f
        val absPosition = Math.abs(position)
        page.translationX = computeTranslation(rotation * absPosition, page.width, page.height)
        page.pivotX = 0.5f * page.width
        page.pivotY = 0f
        page.rotationY = rotation * absPosition
    }

    companion object {
        private val matrix = Matrix()
        private val camera = Camera()
        private val points = FloatArray(2)

        protected fun computeTranslation(position: Float, width: Int, height: Int): Float {
            matrix.reset()
            camera.save()
            camera.rotateY(Math.abs(position))
            camera.getMatrix(matrix)
            camera.restore()
            // Shifting to the centre before the rotation and back after it makes the turn pivot on
            // the page centre.
            matrix.preTranslate(-width * 0.5f, -height * 0.5f)
            matrix.postTranslate(width * 0.5f, height * 0.5f)
            points[0] = width.toFloat()
            points[1] = height.toFloat()
            matrix.mapPoints(points)
            // The corner's shortfall takes the sign of the angle.
            return (width - points[0]) * if (position > 0.0f) 1.0f else -1.0f
        }
    }
}
