/*
 * Holds the views of a restaurant auto-suggest row and binds its multiline action button. The
 * constructor gives the overlay a rounded, tinted background and sets the row's accessibility
 * mode. bindActionButton fills the title and subtitle inside a given layout. In error state it
 * switches them to grey and dims the layout; it then attaches a click dispatcher and shows the
 * layout. With null data it hides the layout instead.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.ClickDispatcher
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.search.AutoSuggestInteraction
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.renderers.AutoSuggestResRenderer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import android.view.View

class AutoSuggestResViewHolder(
    viewGroup: ViewGroup,
    interaction: AutoSuggestInteraction? = null
) : RecyclerView.ViewHolder(
    LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_auto_suggest_res_v14, viewGroup, false)
) {
    var data: AutoSuggestData.Data? = null
    var resData: AutoSuggestResRenderer.Data? = null

    val content: ViewGroup = itemView.findViewById(R.id.content)
    val resIcon: AppCompatImageView = itemView.findViewById(R.id.res_icon)
    val flexboxGroup: Group = itemView.findViewById(R.id.flexboxGroup)
    val linearCtaLayout: LinearLayout = itemView.findViewById(R.id.linearCtaLayout)
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subText: ZTextView = itemView.findViewById(R.id.subText)
    val infoText: ZTextView = itemView.findViewById(R.id.infoText)
    val adTag: ZTag = itemView.findViewById(R.id.adTag)
    val overlayView: View = itemView.findViewById(R.id.overlayView)
    val overlayIcon: ZIconFontTextView = itemView.findViewById(R.id.overlayIcon)
    val ratingView: RatingSnippetItem = itemView.findViewById(R.id.ratingViewHorizontal)

    init {
        // The overlay colour and corner radius come from resources and are applied once per
        // holder, not on each bind.
        ViewUtils.setRoundedBackground(
            ResourceUtils.getColor(overlayView.context, R.color.overlay_auto_suggest_res),
            ResourceUtils.getDimension3(R.dimen.sushi_spacing_micro),
            overlayView
        )

        AccessibilityUtils.setImportantForAccessibilityMode(934890, itemView)
    }

    fun bindActionButton(
        actionBtnLayout: ViewGroup,
        actionBtnData: AutoSuggestData.MultilineActionButton?
    ) {
        if (actionBtnData != null) {
            // Error state swaps the red defaults for grey ones: the title uses grey 500 instead of
            // red 400, and the subtitle uses grey 400 instead of red 300.
            val titleTextColor = if (actionBtnData.errorState) R.color.sushi_grey_500 else R.color.sushi_red_400
            val subTitleTextColor = if (actionBtnData.errorState) R.color.sushi_grey_400 else R.color.sushi_red_300

            // A missing title view is skipped through let instead of failing.
            actionBtnLayout.findViewById<ZTextView>(R.id.title)?.let {
                // In error state, Int.MIN_VALUE is passed instead of a theme attribute, alongside
                // the grey defaultColorRes; otherwise the theme 400 attribute is passed with red
                // 400 as the default.
                ViewUtils.setTextData(
                    it,
                    ZTextData.create(
                        13,
                        actionBtnData.titleData,
                        colorResId = if (actionBtnData.errorState) Int.MIN_VALUE else R.attr.themeColor400,
                        defaultColorRes = titleTextColor
                    )
                )
            }

            actionBtnLayout.findViewById<ZTextView>(R.id.subtitle)?.let {
                // Same colour scheme as the title, at size 12 with the 300 shades.
                ViewUtils.setTextData(
                    it,
                    ZTextData.create(
                        12,
                        actionBtnData.subTitleData,
                        colorResId = if (actionBtnData.errorState) Int.MIN_VALUE else R.attr.themeColor300,
                        defaultColorRes = subTitleTextColor
                    )
                )
            }
            // Alpha is lowered to 0.5 in error state and set back to 1 for non-error data.
            if (actionBtnData.errorState) {
                actionBtnLayout.alpha = 0.5f
            } else {
                actionBtnLayout.alpha = 1f
            }
            // A new ClickDispatcher replaces the listener on every bind, so a reused layout
            // dispatches the latest button data.
            actionBtnLayout.setOnClickListener(ClickDispatcher(this, 19, actionBtnData, actionBtnData))
            // Set to VISIBLE explicitly because a reused layout may have been hidden by an earlier
            // bind with null data.
            actionBtnLayout.visibility = View.VISIBLE
        } else {
            actionBtnLayout.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
