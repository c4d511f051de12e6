/*
 * Returns a fixed fraction for the child by its runtime type: 0.6 for ZV2ResCardVideoViewHolder,
 * 0.5 for BillBoardType1VH and BaseGalleryView, 0.8 for anything else.
 */
package com.zomato.android.zcommons.utils

import android.view.View
import com.zomato.ui.lib.data.interfaces.ViewFractionProvider
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager2.vh.BillBoardType1VH

class CommonsLifecycleEventNotifierImpl : ViewFractionProvider {

    override fun getViewFraction(child: View): Float {
        return when(child) {
            is ZV2ResCardVideoViewHolder -> 0.6f
            is BillBoardType1VH,
            is BaseGalleryView -> 0.5f
            else -> 0.8f
        }
    }
}
