/*
 * Configures one child view of a VerticalTextImageSnippet, chosen by kind. Kind 0 attaches a click
 * listener to an icon view. Kind 1 binds a text view as the image overlay and styles its
 * background. Any other kind binds the top-right icon with a rounded, bordered background.
 * Implementing Function1<Any, Unit> lets it be passed wherever a callback taking Any is expected.
 * The argument is cast to the view type its kind implies, so a mismatched view throws
 * ClassCastException. All data is read from the snippet's snippetData when the function is
 * invoked, not when the object is built.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet

import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.base.core.extensions.bindIconView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.gms.SnippetClickListener
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.bindImageOverlay
import com.calvizo.calvizoCommonsKit.utils.extensions.setIconSize
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils

/**
 * kind is fixed at construction, so each instance only ever handles one kind of view.
 */
class SnippetViewConfigurer(private val snippet: VerticalTextImageSnippet, private val kind: Int) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                with (p1 as CalvizoIconView) {
                    // The listener receives 28, this icon view and the snippet.
                    setOnClickListener(SnippetClickListener(28, this, snippet))
                }
            }
            1 -> {
                with (p1 as ZTextView) {
                    // The text binding runs even when imageOverlay is null. Only the background
                    // styling below depends on the overlay data.
                    this.bindImageOverlay(
                        ZTextData.create(
                            type = 55,
                            textData = snippet.snippetData?.imageOverlay?.textData,
                            textColor = R.color.sushi_black,
                            maxLines = 1
                        ),
                        snippet.snippetData?.imageOverlay
                    )
                    // The overlay background is only drawn when a background colour is configured
                    val bgColor = snippet.snippetData?.imageOverlay?.bgConfig?.color ?: return@with
                    val backgroundColor = CalvizoUiHelpers.resolveColorResource(
                        R.color.color_transparent,
                        ColorUtils,
                        snippet.context,
                        bgColor
                    )
                    // The border radius from the config is converted to pixels. Without it, the
                    // micro spacing dimension is used.
                    val radius = snippet.snippetData?.imageOverlay?.bgConfig?.border?.radius?.let { ViewUtils.toPixelInt(it) }
                        ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    // Only the first entry of the border colour list is looked at. Transparent is
                    // passed as the fallback colour.
                    val borderColor = ColorUtils.resolveColorOrFallback(
                        snippet.context,
                        snippet.snippetData?.imageOverlay?.bgConfig?.border?.colors?.let { CommonUtils.getSafely(0, it) },
                        ResourceUtils.getColor(R.color.color_transparent)
                    )
                    // When no border width is given, the stroke width is 0.
                    val borderWidth = snippet.snippetData?.imageOverlay?.bgConfig?.border?.width?.let { ViewUtils.toPixelInt(it) } ?: 0
                    // The radius is an Int pixel value, so it is widened to Float for this call.
                    ViewUtils.setRoundedRectBackground(this, backgroundColor, radius.toFloat(), borderColor, borderWidth)
                }
            }
            else -> {
                // Every kind other than 0 or 1 lands here, so its argument must also be a
                // CalvizoIconView.
                with (p1 as CalvizoIconView) {
                    // Without topRightIconData the icon is neither bound nor restyled and keeps
                    // its previous state.
                    val iconData: IconData = snippet.snippetData?.topRightIconData ?: return@with
                    // The bound icon uses the 20 size when its data gives no font size.
                    this.bindIconView(iconData, fallbackSize = 20f)
                    // Each style value has its own fallback: a white fill, femto spacing for both
                    // the corner radius and the stroke width, and grey 200 for the stroke colour.
                    ViewUtils.setRoundedRectBackground(
                        this,
                        bgColor = ColorUtils.resolveColor(context = snippet.context, color = iconData.bgColor)
                            ?: ResourceUtils.getColor(R.color.sushi_color_white),
                        cornerRadius = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat(),
                        strokeWidth = iconData.border?.width?.let { ViewUtils.toPixelInt(it) }
                            ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                        strokeColor = ViewUtils.resolveColorInt(
                            context = snippet.context,
                            colorData = iconData.border?.colors?.let { CommonUtils.getSafely(0, it) }
                        ) ?: ResourceUtils.getColor(R.color.sushi_grey_200)
                    )
                }
            }
        }
    }
}
