/*
 * ViewPager that sizes its height to its tallest child. Each onMeasure pass starts from
 * lastHeight, so the height never shrinks between passes. A data set observer on the adapter sets
 * dataChangedFlag, and the next measure pass then restarts from zero. A reflective call runs
 * before the children are measured, and a reflective flag is cleared on each child's layout
 * params.
 */
package com.zomato.ui.lib.organisms.navigation

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.math.max

open class WrapContentViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * Tallest child height from the last pass, excluding vertical padding. It is the starting
     * value for the next pass.
     */
    private var lastHeight = 0
    /**
     * Set by the adapter observer and cleared by onMeasure, which then measures from zero instead
     * of lastHeight.
     */
    internal var dataChangedFlag = false

    private val dataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            super.onChanged()
            dataChangedFlag = true
        }
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        // At this point this.adapter still returns the old adapter, so the observer is detached
        // from it before the replacement. Changes in the old adapter then no longer reset the
        // height.
        this.adapter?.unregisterDataSetObserver(dataSetObserver)

        super.setAdapter(adapter)

        adapter?.registerDataSetObserver(dataSetObserver)
    }

    private var populateMethod: Method? = null
    private var isDecorField: Field? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode: Int = View.MeasureSpec.getMode(heightMeasureSpec)
        var heightSize: Int = View.MeasureSpec.getSize(heightMeasureSpec)
        var tempHeight = lastHeight

        if (dataChangedFlag) {
            tempHeight = 0
            dataChangedFlag = false
        }

        val widthWithoutPadding = View.MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)

        // the framework doesn't know our height so we can't set our height wrap_content -> we have to do it here
        val newWidthMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(widthWithoutPadding, widthMode)
        // When the parent gives a height bound, children may take up to that bound minus vertical
        // padding. Otherwise they are measured without a limit.
        val newHeightMeasureSpec = when (heightMode) {
            View.MeasureSpec.AT_MOST, View.MeasureSpec.EXACTLY -> View.MeasureSpec.makeMeasureSpec(
                max(0, heightSize - paddingTop - paddingBottom),
                View.MeasureSpec.AT_MOST
            )
            else -> View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }

        // The lookup is cached. If it fails, the field stays null, the lookup is tried again on
        // the next pass, and the safe call below skips the invocation.
        if (populateMethod == null) {
            try {
                populateMethod = ViewPager::class.java.getDeclaredMethod("s")
                populateMethod?.isAccessible = true
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        try {
            populateMethod?.invoke(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val childCount: Int = childCount
        // Example: heightSize 500 AT_MOST, padding 10 top and bottom, lastHeight 0, children 200
        // and 300. tempHeight becomes 300, then 320 with padding. It fits, so the height is 320
        // and lastHeight is 300. If a later pass finds only a 250 child, it still yields 320.
        for (i in 0 until childCount) {
            val child = getChildAt(i)

            // allow views to take their height any size -> fills our measure spec
            child?.measure(newWidthMeasureSpec, newHeightMeasureSpec)
            val params = child?.layoutParams as? ViewPager.LayoutParams

            // clear the child's decor flag via reflection
            if (isDecorField == null) {
                try {
                    isDecorField = ViewPager.LayoutParams::class.java.getDeclaredField("d")
                    isDecorField?.setAccessible(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            try {
                // If the child's params are not ViewPager.LayoutParams, params is null. Setting an
                // instance field on null throws, and the exception is caught and printed.
                isDecorField?.set(params, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val h = child?.measuredHeight ?: 0
            if (h > tempHeight) {
                tempHeight = h
            }
        }

        tempHeight += paddingTop + paddingBottom

        // && binds tighter than ||. An EXACTLY spec always wins, AT_MOST is used only when the
        // content overflows it, and in every other case the content height is used.
        heightSize = if (heightMode == View.MeasureSpec.EXACTLY || heightMode == View.MeasureSpec.AT_MOST && tempHeight > heightSize) {
            heightSize
        } else {
            tempHeight
        }

        lastHeight = max(0, heightSize - paddingTop - paddingBottom)

        // The measured width is the full spec size, while children got the width minus horizontal
        // padding.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), heightSize)
    }
}
