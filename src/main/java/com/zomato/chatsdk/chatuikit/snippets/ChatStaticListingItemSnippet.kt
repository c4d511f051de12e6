/*
 * Shows one static chat listing row made of a title, a subtitle and a right text over a rounded
 * background that can have a border. The constructor inflates the layout into the view itself and
 * looks up the three text views. setData stores the item, binds each text, then draws the
 * background and applies spacing, all from the stored item.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.snippets.data.ChatStaticListingItemData
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ChatStaticListingItemSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle, defStyleRes), DataBindable<ChatStaticListingItemData> {

    /**
     * These views are nullable because findViewById returns null when the layout lacks the id, and
     * setData then skips binding that view.
     */
    private val titleView: StaticTextView?
    private val rightTextView: StaticTextView?
    private val subtitleView: StaticTextView?
    private var data: ChatStaticListingItemData? = null

    init {
        val view = View.inflate(ctx, R.layout.chat_generic_listing_item_snippet, this)
        titleView = view.findViewById(R.id.title)
        rightTextView = view.findViewById(R.id.right_text)
        subtitleView = view.findViewById(R.id.subtitle)
    }

    override fun setData(data: ChatStaticListingItemData?) {
        // A null item returns before anything changes, so the view keeps showing the previous item
        // and its styling.
        data ?: return
        // The item is stored first because the subtitle, right text, styling and spacing steps
        // read this.data rather than the parameter.
        this.data = data
        titleView?.let {
            StaticViewBinder.bindTextData(it, ZTextData.create(13, data.titleData))
        }
        subtitleView?.let {
            StaticViewBinder.bindTextData(it, ZTextData.create(13, this.data?.subtitleData))
        }
        rightTextView?.let {
            StaticViewBinder.bindTextData(it, ZTextData.create(13, this.data?.rightTextData))
        }
        setupSnippetStyles()
        // Spacing is applied after the background is set, using the stored item's spacing config.
        ViewUtils2.applySpacingConfig(this, this.data?.spacingConfigData)
    }

    // Each corner contributes an (x, y) radius pair, hence every value appears twice.
    private fun setupSnippetStyles() {
        // The fill comes from the item's color data and falls back to the primary surface token.
        // The border uses only the first listed color, or transparent if there is none, and its dp
        // width becomes pixels, or 0 when absent. Radii go from dp to px, so a null
        // bottomLeftRadius sets the last two entries to 0f and leaves that corner square.
        ViewUtils2.setRoundedBackgroundWithStroke(
            this,
            ViewUtils2.getColorFromColorData(context, data?.snippetBgColor)
                ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
            floatArrayOf(
                data?.snippetCornerRadiusData?.topLeftRadius?.let { ViewUtils2.floatDpToPx(it) } ?: 0f,
                data?.snippetCornerRadiusData?.topLeftRadius?.let { ViewUtils2.floatDpToPx(it) } ?: 0f,
                data?.snippetCornerRadiusData?.topRightRadius?.let { ViewUtils2.floatDpToPx(it) } ?: 0f,
                data?.snippetCornerRadiusData?.topRightRadius?.let { ViewUtils2.floatDpToPx(it) } ?: 0f,
                data?.snippetCornerRadiusData?.bottomRightRadius?.let { ViewUtils2.floatDpToPx(it) } ?: 0f,
                data?.snippetCornerRadiusData?.bottomRightRadius?.let { ViewUtils2.floatDpToPx(it) } ?: 0f,
                data?.snippetCornerRadiusData?.bottomLeftRadius?.let { ViewUtils2.floatDpToPx(it) } ?: 0f,
                data?.snippetCornerRadiusData?.bottomLeftRadius?.let { ViewUtils2.floatDpToPx(it) } ?: 0f,
            ),
            ViewUtils2.getColorFromColorData(context, data?.snippetBorderData?.colors?.let { getListItemOrNull(0, it) })
                ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BASE_TRANSPARENT),
            data?.snippetBorderData?.width?.let { ViewUtils2.dpToPx(it) } ?: 0,
            null,
            null
        )
    }
}
