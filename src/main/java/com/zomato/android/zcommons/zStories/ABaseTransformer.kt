package com.zomato.android.zcommons.zStories

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Base of the stories pager's page transformers (such as [CubeOutTransformer]): each page's
 * position relative to the current one (-1 left, 0 centred, 1 right) is handed to [onTransform].
 */
abstract class ABaseTransformer : ViewPager.PageTransformer {

    abstract fun onTransform(position: Float, page: View)

    override fun transformPage(page: View, position: Float) {
        onTransform(position, page)
    }
}
