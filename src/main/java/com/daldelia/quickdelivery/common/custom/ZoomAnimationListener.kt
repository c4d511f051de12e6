package com.daldelia.quickdelivery.common.custom

import android.animation.ValueAnimator
import android.graphics.Matrix

// Writes the animated value into one entry of the view's image matrix on every frame.
class ZoomAnimationListener(val zoomView: ZoomView, val valueIndex: Int) : ValueAnimator.AnimatorUpdateListener {

    private val matrixValues = FloatArray(9)
    private val matrix = Matrix()

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Start from the view's current matrix so only the entry at valueIndex changes and the
        // other eight values stay as they are.
        matrix.set(zoomView.imageMatrix)
        matrix.getValues(matrixValues)
        // The animator must produce Float values, or this cast throws.
        matrixValues[valueIndex] = animation.animatedValue as Float
        matrix.setValues(matrixValues)
        zoomView.imageMatrix = matrix
    }
}
