/*
 * Renders a vertical card that stacks child views built from a list of item data. Static listing
 * items and text separators each get their own new view inside an inner container, and the card
 * itself gets a rounded, bordered background. setData drives everything: each call with non-null
 * data rebuilds the inner container from scratch and reapplies the background, so the view can be
 * rebound to new data. Items of any other type get no view.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.snippets.data.ChatGenericListingSnippetData
import com.zomato.chatsdk.chatuikit.snippets.data.ChatStaticListingItemData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.getColorFromColorData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.toDimensPixelSize
import com.zomato.ui.atomiclib.utils.toFloatSize
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithText
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData

class ChatGenericListingSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    callback: ListingSnippetCallback? = null
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), DataBindable<ChatGenericListingSnippetData> {

    /**
     * Nullable because findViewById returns null when the inflated layout lacks that id. Every use
     * goes through ?., so a missing container turns all item work into no-ops while the card
     * background is still set.
     */
    private val snippetsLayout: LinearLayout?
    private var snippetData: ChatGenericListingSnippetData? = null
    // Used for any corner whose radius is not given in the data
    private val defaultCornerRadius = 12f
    /**
     * Border width used when the data gives none: the value 1 passed through toDimensPixelSize.
     */
    private val defaultBorderWidth = 1.toDimensPixelSize()
    init {
        orientation = VERTICAL
        // Passing this as the root attaches the inflated layout to this view, so the lookup
        // searches the newly added children.
        snippetsLayout = View.inflate(ctx, R.layout.chat_generic_listing_snippet, this).findViewById(R.id.snippets_layout)
    }

    override fun setData(data: ChatGenericListingSnippetData?) {
        // Null data leaves the current children and background as they were.
        data ?: return
        snippetData = data
        // The elvis at the end fires only when snippets is null, because this block ends in
        // forEach and yields Unit. An empty list keeps the container visible but empty. A null
        // list hides the container without removing its old children.
        data.snippets?.let { snippets ->
            snippetsLayout?.visibility = View.VISIBLE
            // Clearing first keeps a rebind from appending to the previous items.
            snippetsLayout?.removeAllViews()
            // Reads the stored field, which was just set to data. It falls back to the surface
            // primary token when bgColor is absent or does not resolve.
            snippetsLayout?.setBackgroundColor(
                getColorFromColorData(context, snippetData?.bgColor)
                    ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
            )

            // Inside this loop the name refers to each item, shadowing the stored field.
            snippets.forEach { snippetData ->
                if (snippetData is ChatStaticListingItemData) {
                    val params = LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )

                    // A missing itemSpacing, or any missing side, becomes a 0 margin. For example,
                    // start 8 and top 4 give those two sides through toDimensPixelSize, while end
                    // and bottom stay 0.
                    snippetData.itemSpacing.let {
                        params.setMargins(
                            it?.start?.toDimensPixelSize() ?: 0,
                            it?.top?.toDimensPixelSize() ?: 0,
                            it?.end?.toDimensPixelSize() ?: 0,
                            it?.bottom?.toDimensPixelSize() ?: 0
                        )
                    }

                    val chatStaticListingItemSnippet = ChatStaticListingItemSnippet(context)
                    chatStaticListingItemSnippet.setData(snippetData)
                    snippetsLayout?.addView(chatStaticListingItemSnippet, params)
                } else if (snippetData is ZSeparatorWithTextData) {
                    val params = LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    )

                    // With no itemSpacing, the new params keep their default margins.
                    snippetData.itemSpacing?.let {
                        params.setMargins(
                            it.start?.toDimensPixelSize() ?: 0,
                            it.top?.toDimensPixelSize() ?: 0,
                            it.end?.toDimensPixelSize() ?: 0,
                            it.bottom?.toDimensPixelSize() ?: 0
                        )
                    }

                    // A fresh view is built for each item, since the container was cleared above.
                    val zSeparatorView = ZSeparatorWithText(context)
                    zSeparatorView.setData(snippetData)
                    snippetsLayout?.addView(zSeparatorView, params)
                }
            }
        } ?: snippetsLayout?.setVisibility(View.GONE)

        // Runs for every non-null data, whether or not snippets exist. Radii go in as eight
        // values, each corner twice, in the order top-left, top-right, bottom-right, bottom-left.
        // For example, only topLeftRadius 8 gives two converted 8s followed by six 12s. The border
        // color is the first entry of snippetBorderData.colors, or grey 100 otherwise. Its width
        // loses any fraction through toInt before pixel conversion.
        ViewUtils2.setRoundedBackground(
            this,
            getColorFromColorData(context, snippetData?.snippetBgColor)
                ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
            floatArrayOf(
                data.snippetCornerRadiusData?.topLeftRadius?.toFloatSize() ?: defaultCornerRadius,
                data.snippetCornerRadiusData?.topLeftRadius?.toFloatSize() ?: defaultCornerRadius,
                data.snippetCornerRadiusData?.topRightRadius?.toFloatSize() ?: defaultCornerRadius,
                data.snippetCornerRadiusData?.topRightRadius?.toFloatSize() ?: defaultCornerRadius,
                data.snippetCornerRadiusData?.bottomRightRadius?.toFloatSize() ?: defaultCornerRadius,
                data.snippetCornerRadiusData?.bottomRightRadius?.toFloatSize() ?: defaultCornerRadius,
                data.snippetCornerRadiusData?.bottomLeftRadius?.toFloatSize() ?: defaultCornerRadius,
                data.snippetCornerRadiusData?.bottomLeftRadius?.toFloatSize() ?: defaultCornerRadius
            ),
            getColorFromColorData(
                this.context,
                data.snippetBorderData?.colors?.let { getListItemOrNull(0, it) }
            ) ?: getColorFromToken(context, ColorToken.COLOR_BASE_GREY_100),
            data.snippetBorderData?.width?.toInt()?.toDimensPixelSize() ?: defaultBorderWidth,
            null,
            null
        )
    }

    /**
     * Declares no members.
     */
    interface ListingSnippetCallback

}
