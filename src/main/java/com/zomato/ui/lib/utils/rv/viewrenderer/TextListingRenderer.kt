/*
 * Renders TextListingData rows as an icon, a title, an optional tag and an optional separator
 * inflated from layout_icon_text_item. The renderer creates a TextListingViewHolder with the
 * optional click interaction, and bind runs the base binding before the holder's setData. The
 * holder keeps the last bound item in data, which its single click listener reads. It sets the
 * visibility of each optional view on every bind, so a recycled row does not show a previous
 * item's tag, icon or separator.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.utils.ViewVisibilityUtils

class TextListingRenderer(
    private val interaction: TextListingInteraction?
) : BaseRenderer<TextListingData, TextListingRenderer.TextListingViewHolder>(TextListingData::class.java) {

    interface TextListingInteraction {
        fun onItemClick(item: TextListingData)
    }

    class TextListingViewHolder(
        parent: ViewGroup,
        val interaction: TextListingInteraction?
    ) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_icon_text_item,
                parent,
                false
            )
        ),
        DataBindable<TextListingData> {

        /**
         * Every view lookup is nullable, so a layout lacking any of these ids is tolerated; each
         * use goes through a safe call or a null check.
         */
        private val icon: ZIconFontTextView? =
            itemView.findViewById<ZIconFontTextView>(R.id.icon)

        private val title: ZTextView? =
            itemView.findViewById<ZTextView>(R.id.title)

        private val tag: ZTag? =
            itemView.findViewById<ZTag>(R.id.tag)

        private val separator: ZSeparator? =
            itemView.findViewById<ZSeparator>(R.id.separator)

        /**
         * Set in setData and read by the click listener; it is null until the first bind, so taps
         * before that report nothing.
         */
        internal var data: TextListingData? = null
        /**
         * Fallback corner radius, in pixels, for items that give no topRadius or bottomRadius.
         */
        private val defaultRadius =
            ViewUtils2.getDimensionPixelSize(
                com.zomato.ui.atomiclib.R.dimen.sushi_spacing_femto,
                itemView.context
            ).toFloat()

        /**
         * Runs once per holder, so the click listener and the icon background survive rebinding;
         * the icon's rounded background repeats the size_100 radius eight times over a
         * COLOR_SURFACE_INSET_INTENSE fill.
         */
        init {
            // Reports clicks with the most recently bound item
            itemView.setOnClickListener {
                data?.let { interaction?.onItemClick(it) }
            }
            val cornerRadius = ViewUtils2.getDimensionPixelSize(R.dimen.size_100, itemView.context).toFloat()
            if (icon != null) {
                ViewUtils2.setRoundedRectBackground(
                    icon,
                    ViewUtils2.getColorFromToken(
                        icon.context,
                        ColorToken.COLOR_SURFACE_INSET_INTENSE
                    ),
                    floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius
                    ),
                    ContextCompat.getColor(icon.context, R.color.color_transparent),
                    icon.resources.getDimensionPixelOffset(R.dimen.dimen_0),
                    null,
                    null
                )
            }
            ViewVisibilityUtils.applyColorRes(itemView, R.color.sushi_grey_100)
        }

        /**
         * Accepts null: the radii fall back to the default, and the tag, icon and separator are
         * all hidden.
         */
        override fun setData(data: TextListingData?) {
            val topCornerRadius = data?.topRadius ?: defaultRadius
            val bottomCornerRadius = data?.bottomRadius ?: defaultRadius
            // Redrawn on every bind so each item can round its top and bottom independently; an
            // item with only topRadius set still gets the femto default at the bottom.
            ViewUtils2.setTopBottomRoundedBackground(
                itemView,
                topCornerRadius,
                bottomCornerRadius,
                ViewUtils2.getColorFromToken(itemView.context, ColorToken.COLOR_SURFACE_PRIMARY)
            )

            val finalData = data?.tag
            if (finalData != null) {
                tag?.apply {
                    context?.let { tagContext ->
                        val tagData = ZTagData.create(finalData)
                        // The resolved tag color is used both here and for the rounded background
                        // set below.
                        val color = tagData.tagColor.getColor(tagContext)
                        setBackgroundColor(color)
                        // When the tag has no text data, the text is cleared and the previous text
                        // color is left unchanged.
                        text = tagData.zTextData?.text
                        tagData.zTextData?.let { textData ->
                            setTextColor(textData.getTextColor(tagContext))
                        }
                        setVisibility(View.VISIBLE)
                        val cornerRadius =
                            ViewUtils2.getDimensionPixelSize(R.dimen.size_100, itemView.context).toFloat()
                        ViewUtils2.setRoundedRectBackground(
                            this,
                            color,
                            floatArrayOf(
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius
                            ),
                            ContextCompat.getColor(context, R.color.color_transparent),
                            resources.getDimensionPixelOffset(R.dimen.dimen_0),
                            null,
                            null
                        )
                    }
                }
            } else {
                // Hiding the tag when it is absent matters for recycled holders that last showed
                // an item with a tag.
                tag?.setVisibility(View.GONE)
            }

            // Set Icon
            icon?.text = data?.icon?.code

            // Cache Data
            this.data = data

            // Built from the item's title with the fixed arguments 24 and sushi_grey_900 on every
            // bind; null data passes a null title.
            ViewUtils2.setTextData(
                title,
                ZTextData.create(
                    24,
                    data?.title,
                    textColorResId = R.color.sushi_grey_900
                )
            )

            // Visibility follows whether an icon exists, not its code, so an icon whose code is
            // null stays visible with empty text.
            icon?.setVisibility(if (data?.icon == null) View.GONE else View.VISIBLE)

            // Separator
            separator?.visibility =
                if (data?.shouldShowSeparator == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * The base binding runs first, then setData fills the row; a null holder skips setData.
     */
    override fun bind(item: TextListingData, holder: TextListingViewHolder?) {
        super.bind(item, holder)
        holder?.setData(item)
    }

    override fun createViewHolder(parent: ViewGroup): TextListingViewHolder {
        return TextListingViewHolder(parent, interaction)
    }
}
