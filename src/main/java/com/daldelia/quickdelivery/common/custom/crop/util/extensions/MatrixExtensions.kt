package com.daldelia.quickdelivery.common.custom.crop.util.extensions

import android.graphics.Matrix

/**
 * A new matrix for the crop view's transforms (identity until changed).
 */
fun createMatrix(): Matrix = Matrix()

/**
 * A new matrix set to identity, reset explicitly so it is the identity however it is used next.
 */
fun identityMatrix(): Matrix = Matrix().apply { reset() }
