/*
 * Binds one child view of a group image snippet, chosen by the id given at construction. It reads
 * the data from the snippet view each time it runs. Ids 0 to 3 cast the passed object to a text or
 * image view and fill it with the overflow-count tag, background image, subtitle or top image. Any
 * other id resets the passed view's transform and reports a click on the snippet data to the
 * interaction listener. As a (Any?) -> Unit, each instance can be handed out as a plain function.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet

import android.view.View
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class GroupImageSnippetViewBinder(
    val snippetView: BaseGroupImageSnippetView<*>,
    val id: Int
) : (Any?) -> Unit {
    // Each id binds a different child view of the snippet
    override fun invoke(obj: Any?) {
        when (id) {
            0 -> {
                // The passed object must match the view type for its id, because this cast throws
                // on any other type and also on null.
                val tagZtv = obj as CalvizoTextView
                tagZtv.bindTextDataWithDefaults(
                    ZTextData.Companion.create(22, snippetView.data?.groupedItem?.overlayMoreCountLabel?.tagText)
                )
                val tagCtx = snippetView.context
                // Tag colour, corner radius and border colour each fall back to a fixed resource
                // value when the label or that field is missing.
                val tagColor: Int = ViewUtils2.resolveColor(tagCtx, snippetView.data?.groupedItem?.overlayMoreCountLabel?.tagColorData)
                    ?: ResourceUtils.getColor(R.color.sushi_red_600)
                val tagRadius: Float = snippetView.data?.groupedItem?.overlayMoreCountLabel?.cornerRadius?.let { ViewUtils2.toFloatValue(it) }
                    ?: ResourceUtils.getDimension(R.dimen.size_6)
                val tagBorderCtx = snippetView.context
                val tagBorderColor: Int = ViewUtils2.resolveColor(tagBorderCtx, snippetView.data?.groupedItem?.overlayMoreCountLabel?.borderColor)
                    ?: ResourceUtils.getColor(R.color.sushi_white)
                ViewUtils2.setRoundedBackground(
                    tagZtv, tagColor, tagRadius, tagBorderColor,
                    snippetView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico), null
                )
            }
            1 -> {
                val bgImageSiv = obj as BShapeableImageView
                ViewUtils2.setImageData(bgImageSiv, snippetView.data?.bgImage, null)
            }
            2 -> {
                val subtitleZtv = obj as CalvizoTextView
                subtitleZtv.bindTextDataWithDefaults(
                    ZTextData.Companion.create(22, snippetView.data?.subtitle)
                )
                ViewUtils2.applyLayoutConfig(subtitleZtv, CommonUtils.createPaddingConfig(snippetView.data?.subtitleSpacing))
            }
            3 -> {
                val topImageSiv = obj as BShapeableImageView
                topImageSiv.bindImageData(snippetView.data?.topImage)
                ViewUtils2.applyLayoutConfig(topImageSiv, snippetView.data?.topImageLayoutConfig)
            }
            else -> {
                // Every id outside 0 to 3 lands here. A null obj only skips the transform reset,
                // and the click is still reported.
                val rootCl = obj as View?
                if (rootCl != null) {
                    with(ViewAnimations) { rootCl.resetTransform() }
                }
                // With no interaction listener set, no click is delivered. The data passed on may
                // itself be null.
                snippetView.interaction?.onGroupImageSnippetClick(snippetView.data)
            }
        }
    }
}
