package com.zomato.android.zcommons.legacyViews.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat

/**
 * View helpers of the older commons views: sizing a view's layout params, rounded and bordered
 * backgrounds, the status bar colour and decoding a bitmap at a wanted size.
 */
object ViewUtils {

    /**
     * Sets the view's layout height (a pixel size or a LayoutParams constant such as WRAP_CONTENT)
     * and asks for a new layout. A view without layout params is left as it is.
     */
    @JvmStatic
    fun setViewHeight(height: Int, view: View?) {
        val layoutParams = view?.layoutParams ?: return
        layoutParams.height = height
        view.layoutParams = layoutParams
    }

    /**
     * Same as [setViewHeight]; kept under the name its callers use.
     */
    @JvmStatic
    fun setHeight(height: Int, view: View?) {
        setViewHeight(height, view)
    }

    /**
     * Gives the view a solid background of [color] with all corners rounded by [cornerRadius] px.
     */
    @JvmStatic
    fun setRoundedBackground(color: Int, cornerRadius: Float, view: View?) {
        view ?: return
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            this.cornerRadius = cornerRadius
        }
    }

    /**
     * Pixel-size variant of [setRoundedBackground].
     */
    @JvmStatic
    fun setRoundedBackground(color: Int, cornerRadius: Int, view: View?) {
        setRoundedBackground(color, cornerRadius.toFloat(), view)
    }

    /**
     * Gives the view a left-to-right gradient from [startColor] to [endColor] with all corners
     * rounded by [cornerRadius] px.
     */
    @JvmStatic
    fun setRoundedBackground(view: View?, startColor: Int, endColor: Int, cornerRadius: Float) {
        view ?: return
        view.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(startColor, endColor)
        ).apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = cornerRadius
        }
    }

    /**
     * Gives the view a fully rounded (pill) background of [bgColor] outlined in [borderColor]
     * with a stroke of [borderWidth] px.
     */
    @JvmStatic
    fun setRoundedBorderBackground(view: View?, bgColor: Int, borderColor: Int, borderWidth: Int) {
        view ?: return
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(bgColor)
            setStroke(borderWidth, borderColor)
            // Half the height rounds the ends into a pill whatever the view's size.
            cornerRadius = if (view.height > 0) view.height / 2f else view.resources.displayMetrics.density * 1000f
        }
    }

    /**
     * Draws the system bars' background and sets the status bar to the colour resource [colorRes].
     */
    @JvmStatic
    fun setStatusBarColor(activity: Activity?, colorRes: Int) {
        val window = activity?.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }

    /**
     * Decodes [bytes] into a bitmap scaled to [width] x [height]; null when the bytes are not an
     * image.
     */
    @JvmStatic
    fun decodeBitmap(width: Int, height: Int, bytes: ByteArray): Bitmap? {
        val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        if (width <= 0 || height <= 0) return decoded
        return Bitmap.createScaledBitmap(decoded, width, height, true)
    }
}
