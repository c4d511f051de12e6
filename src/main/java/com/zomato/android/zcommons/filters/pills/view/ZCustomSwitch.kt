/*
 * Stacks two platform Switches in one FrameLayout, secondary below primary. Its methods apply
 * checked state, minimum width, enabled, clickable and click listener to both switches at once so
 * they stay in step. setThumbFromDrawable renders a drawable into a bitmap used as a switch thumb.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.Switch
import kotlin.math.roundToInt

class ZCustomSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,):
    FrameLayout(context, attrs) {

    /**
     * This init runs before the property initializers below, so the switches read params that are
     * already set.
     */
    init {
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        this.layoutParams = layoutParams
    }

    // Both switches share the container's layout params instance
    val primarySwitch =  Switch(context).apply {
        this.layoutParams = this@ZCustomSwitch.layoutParams
        gravity = Gravity.CENTER
    }

    val secondarySwitch = Switch(context).apply {
        this.layoutParams = this@ZCustomSwitch.layoutParams
        gravity = Gravity.CENTER
    }


    init {
        // Adding secondary first puts primary on top.
        addView(secondarySwitch)
        addView(primarySwitch)
    }

    fun setThumbFromDrawable(
        switch: Switch?,
        thumb: BitmapDrawable?,
        thumbSize: Int,
        scaleX: Float
    ) {
        // Thumb width is thumbSize*scaleX rounded, e.g. 20 and 1.5 give a 30x20 bitmap.
        thumb?.setBounds(0, 0, (thumbSize * scaleX).roundToInt(), thumbSize)
        val bitmap = Bitmap.createBitmap(
            (thumbSize * scaleX).roundToInt(),
            thumbSize,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // A null thumb leaves the bitmap fully transparent.
        thumb?.draw(canvas)
        switch?.thumbDrawable = BitmapDrawable(resources, bitmap)
    }

    fun setState(isApplied:Boolean){
        secondarySwitch?.isChecked = isApplied
        primarySwitch?.isChecked = isApplied
    }

    /**
     * A null width leaves both minimum widths unchanged.
     */
    fun setSwitchWidth(width: Int?){
        width?.let {
            primarySwitch?.switchMinWidth = width
            secondarySwitch?.switchMinWidth = width
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        primarySwitch?.setOnClickListener(l)
        secondarySwitch?.setOnClickListener(l)
        // The container itself also receives the listener.
        super.setOnClickListener(l)
    }

    fun setSwitchEnabled(enabled: Boolean){
        primarySwitch?.isEnabled = enabled
        secondarySwitch?.isEnabled = enabled
    }

    fun setSwitchClickable(clickable: Boolean){
        primarySwitch?.isClickable = clickable
        secondarySwitch?.isClickable = clickable
    }
}
