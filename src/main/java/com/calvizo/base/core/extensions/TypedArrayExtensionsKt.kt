/*
 * Nullable readers for styled attributes, plus a helper that obtains a TypedArray, hands each
 * attribute index that carries a value to a callback, and recycles the array afterwards.
 */
package com.calvizo.base.core.extensions

import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.view.View

// -1 is used as the "attribute not set" marker for the nullable getters below.
fun TypedArray.getDimensionOrNull(index: Int): Float? {
    val value = getDimension(index, -1f)
    return if (value == -1f) null else value
}

fun TypedArray.getFloatOrNull(index: Int): Float? {
    val value = getFloat(index, -1f)
    return if (value == -1f) null else value
}

fun TypedArray.getIntOrNull(index: Int): Int? {
    val value = getInt(index, -1)
    return if (value == -1) null else value
}

fun View.withStyledAttributes(
    styleable: IntArray,
    attributeSet: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
    block: (TypedArray, Int) -> Unit
) {
    val typedArray = context.obtainStyledAttributes(attributeSet, styleable, defStyleAttr, defStyleRes)
    try {
        // Saving attribute data for view inspection exists only from API 29 (Q), so older devices
        // skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes)
        }
        val indexCount = typedArray.indexCount
        // Looping getIndex over indexCount visits only attributes that have a value; a styleable
        // of 5 entries with 2 set calls block twice, each time with that attribute's styleable
        // index.
        for (position in 0 until indexCount) {
            block(typedArray, typedArray.getIndex(position))
        }
    } finally {
        // Recycling in finally returns the array even when block throws, so block must not keep
        // the TypedArray.
        typedArray.recycle()
    }
}
