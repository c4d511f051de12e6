/*
 * Routes clicks on a type 79 image-text snippet to its listener, one click kind per instance fixed
 * by clickType. Every branch reads snippet.data when the click happens rather than at
 * construction. A root click may first play a ripple tinted from the data. A right-button click
 * also swaps between the button and its loader.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import android.view.View
import com.zomato.sushilib.utils.color.ColorResolver
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ViewUtils.toPixelSize
import com.zomato.ui.lib.utils.ViewVisibilityUtils

class ImageTextClickListener(
    private val snippet: ZV2ImageTextSnippetType79,
    private val clickType: Int
) : View.OnClickListener {
    /**
     * Click kinds; any other clickType value falls to the else branch, which reports a right-image
     * click.
     */
    companion object {
        const val ROOT_CLICK = 0
        const val RIGHT_BUTTON_CLICK = 1
        const val LEFT_BUTTON_CLICK = 2
        const val RIGHT_ICON_CLICK = 3
    }
    override fun onClick(v: View?) {
        when (clickType) {
            ROOT_CLICK -> {
                // The ripple runs only when rippleColorData is present: its type names the colour,
                // defaulting to grey, and a tint, if set, becomes the shade.
                snippet.data?.rippleColorData?.let {
                    ViewVisibilityUtils.showRippleEffect(
                        view=snippet,
                        endColorRes = ColorResolver(snippet.context).apply {
                            colorName = it.type ?: "grey"
                            it.tint?.let { tint ->
                                shade = tint.toInt()
                            }
                        }.getColorResource()
                    )
                }
                // Reported whether or not a ripple was shown.
                snippet.listener?.onV2ImageTextSnippetType79Clicked(snippet.data)
            }

            RIGHT_BUTTON_CLICK -> {
                snippet.listener?.onV2ImageTextSnippetType79RightButtonClicked(snippet.data)
                // The loader flag is read after the listener callback, so a change the listener
                // makes to the data is seen here.
                val showLoader = snippet.data?.shouldShowRightButtonLoader == true
                val rtBtnProgressBar = snippet.rightButtonLoader
                val button = snippet.rightButton
                if (showLoader) {
                    // INVISIBLE keeps the button's space in the layout while the loader shows.
                    button?.visibility = View.INVISIBLE
                    rtBtnProgressBar?.visibility = View.VISIBLE
                } else {
                    // Otherwise the button is rebuilt from the current right-container button
                    // data. Its drawable padding is rightButtonDrawablePadding in pixels, or the
                    // micro spacing dimen when that is null. The loader is hidden.
                    button?.updateVisibility(snippet.data?.rightContainer?.button, R.dimen.dimen_0)
                    snippet.setRightButton(snippet.data?.rightContainer?.button, button)
                    button?.compoundDrawablePadding = snippet.data?.rightButtonDrawablePadding?.let { toPixelSize(it) }
                        ?: ViewUtils.getDimenPixelSize(
                            com.zomato.ui.snippet.commons.R.dimen.sushi_spacing_micro,
                            snippet.context
                        )
                    rtBtnProgressBar?.visibility = View.GONE
                }
            }

            LEFT_BUTTON_CLICK -> snippet.listener?.onV2ImageTextSnippetType79LeftButtonClicked(snippet.data)

            RIGHT_ICON_CLICK -> {
                // An icon without its own action behaves like a click on the whole snippet
                val clickAction = snippet.data?.rightContainer?.icon?.clickAction
                if (clickAction != null) {
                    snippet.listener?.onV2ImageTextSnippetType79RightIconClicked(snippet.data)
                } else {
                    snippet.listener?.onV2ImageTextSnippetType79Clicked(snippet.data)
                }
            }

            else -> snippet.listener?.onV2ImageTextSnippetType79RightImageClicked(snippet.data)


        }
    }
}
