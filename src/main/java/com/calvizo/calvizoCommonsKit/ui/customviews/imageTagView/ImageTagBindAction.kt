/*
 * Binds one child of an ImageTagView from that view's currentData and is passed as the argument to
 * the child's setData. Index 0 casts the received view to CalvizoTextView and styles it as a tag
 * label. Any other index casts it to OverlayBadgeView and gives it the badge list. It reads
 * currentData only when invoked, so the data used is whatever the parent holds at that moment.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.imageTagView

import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ImageTagBindAction(
    private val imageTagView: ImageTagView,
    private val index: Int
): (Any?) -> Unit {
    override fun invoke(view: Any?) {
        // Every index except 0 takes the badge branch, and a view of the wrong type makes the cast
        // throw.
        when(index) {
            0 -> {
                val context = imageTagView.context
                (view as CalvizoTextView).apply {
                    bindTextDataWithDefaults(ZTextData.Companion.create(22, imageTagView.currentData?.tag?.tagText))
                    // Each style value falls back to a resource when the tag has none: red
                    // background, size_6 radius and white stroke. The tag's cornerRadius is
                    // converted from dp to pixels.
                    ViewUtils2.setRoundedBackground(
                        view = this,
                        bgColor = ViewUtils2.getColor(context, imageTagView.currentData?.tag?.tagColorData) ?: ResourceUtils.getColor2(
                            com.calvizo.calvizoCommonsKit.R.color.sushi_red_600),
                        radius = imageTagView.currentData?.tag?.cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: ResourceUtils.getDimension3(com.calvizo.calvizoCommonsKit.R.dimen.size_6),
                        strokeColor = ViewUtils2.getColor(context, imageTagView.currentData?.tag?.borderColor) ?: ResourceUtils.getColor2(com.calvizo.calvizoCommonsKit.R.color.sushi_white),
                        strokeWidth = imageTagView.context.resources.getDimensionPixelSize(com.calvizo.calvizoCommonsKit.R.dimen.sushi_spacing_pico)
                    )
                }
            }
            else -> (view as OverlayBadgeView).setData(imageTagView.currentData?.overlayBadgeData)
        }
    }
}
