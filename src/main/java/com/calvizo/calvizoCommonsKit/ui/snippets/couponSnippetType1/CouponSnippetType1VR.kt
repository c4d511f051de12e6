/*
 * Renders coupon snippets in a list. createView builds a CouponSnippetType1VH with the optional
 * config as its click listener. bindData adjusts the image before the base renderer binds.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.couponSnippetType1

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import android.content.Context

class CouponSnippetType1VR(
    val viewHolderConfig: CouponSnippetType1VH.CouponSnippetType1Config?,
    columnSpan: Int = 1
) : BaseSnippetRenderer<CouponSnippetType1Data, View>(CouponSnippetType1Data::class.java, columnSpan) {

    override fun createView(parent: ViewGroup): View =
        CouponSnippetType1VH(parent.context, clickListener = viewHolderConfig)

    override fun bindData(context: Context, data: CouponSnippetType1Data) {
        val couponData = data
        // This runs before super.bindData, so its changes are in place when the base binding runs.
        // The safe cast passes null when media is absent or is not ImageData.
        ViewStyleUtils.setImageDimension(couponData.media?.mediaData as? ImageData, couponData)
        super.bindData(context, couponData)
    }
}
