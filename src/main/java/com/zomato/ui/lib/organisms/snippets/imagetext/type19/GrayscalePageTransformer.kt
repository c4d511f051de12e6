/*
 * Applies one fixed saturation color filter to the rounded image views of each ViewPager page. A
 * saturation of 0 turns the images gray, and 1 leaves their colors as they are.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

class GrayscalePageTransformer(
    val saturation: Float
) : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val matrix = ColorMatrix()
        matrix.setSaturation(saturation)
        val filter = ColorMatrixColorFilter(matrix)
        // Only direct children are checked, and position is ignored, so every page gets the same
        // filter.
        if (page is ViewGroup) {
            val childCount = page.childCount
            for (i in 0 until childCount) {
                val child = page.getChildAt(i)
                if (child is ZRoundedImageView) {
                    child.colorFilter = filter
                }
            }
        }
    }
}
