/*
 * Renders a card that lists rows, each with an optional icon, title and subtitle, followed by an
 * optional bar of up to three buttons. setData clears the inner container and rebuilds every child
 * view from the given data on each call. It also restyles the card's border, background, elevation
 * and radius. Button taps go to the optional Interaction with that button's ButtonData. The last
 * bound data is kept in currentData, and the built views can be read back through itemViews.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5

import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.bindTextData
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.setMarginsFromConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2.applySnippetConfig
import com.zomato.ui.atomiclib.utils.bindIcon
import com.zomato.ui.atomiclib.utils.bindSeparator
import com.zomato.ui.atomiclib.utils.getColorToken
import com.zomato.ui.atomiclib.utils.getDimen
import com.zomato.ui.atomiclib.utils.getFontSize
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.resolveColorOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.lib.R

class MultiLineTextSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
) : MaterialCardView(context, attrs, defStyleAttr), DataBindable<MultilineTextSnippetDataType5> {

    /**
     * Vertical container that holds all rows, separators and the button bar; it is filled only by
     * setData.
     */
    private val itemsContainer: LinearLayout
    /**
     * Set only when setData gets non-null data, so it always matches what is on screen.
     */
    var currentData: MultilineTextSnippetDataType5? = null
    /**
     * Side padding for rows; it is also the top margin of the first row, the bottom margin of the
     * last row, and the base of the title truncation argument.
     */
    private val pageSidePadding = getDimen(R.dimen.sushi_spacing_page_side, context)

    init {
        // The inflated layout must contain ll_items, or the findViewById on the next line fails at
        // construction.
        inflate(context, R.layout.layout_multiline_snippet_type_2, this)
        itemsContainer = findViewById(R.id.ll_items)
        // Turns off clipping so children and padding areas are not cut at the container edges.
        clipChildren = false
        clipToPadding = false
        // These starting radius and elevation values are replaced by the cardUIData values or
        // defaults at the end of setData.
        radius = getDimen(R.dimen.size_10_point_five, context).toFloat()
        cardElevation = getDimen(R.dimen.corner_radius_micro, context).toFloat()
    }

    /**
     * Evaluated lazily against the container, so it reflects the last setData, including
     * separators and the bottom bar.
     */
    val itemViews: Sequence<View>
        get() = itemsContainer.children

    interface Interaction {
        fun onMultilineType4ButtonClicked(buttonData: ButtonData?)
    }

    /**
     * Null data returns early, so the previous content and currentData are left as they were.
     */
    override fun setData(data: MultilineTextSnippetDataType5?) {
        if (data == null) return
        currentData = data

        // Clearing first stops rows from piling up when the same view is bound again with new
        // data.
        itemsContainer.removeAllViews()

        // Border color falls back from cardBorderColor to bgColor to a fixed grey.
        val cardBorderColor = context.resolveColor(data.cardBorderColor) ?: context.resolveColor(data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
        strokeColor = cardBorderColor
        // Stroke width is set here, before the bottom bar is built, because the bar's separator
        // reads strokeWidth for its height.
        strokeWidth = (data.cardUIData?.strokeWidth ?: resources.getDimension(R.dimen.dimen_point_seven)).toInt()

        // Background falls back from cardBgColor to bgColor to the surface-primary color token.
        val cardBgColor = context.resolveColor(data.cardBgColor) ?: context.resolveColor(data.bgColor) ?: context.getColorToken(ColorToken.COLOR_SURFACE_PRIMARY)
        setCardBackgroundColor(cardBgColor)

        // The padding value below is computed on every iteration, but it does not depend on the
        // item.
        data.items?.forEachIndexed { index, item ->

            val vertPadding = data.betweenItemSpacing?.div(2) ?: getDimen(R.dimen.sushi_spacing_macro, context)

            // Not attached on inflation; the row is added to itemsContainer only after padding and
            // margins are set.
            val childLayout =
                LayoutInflater.from(context).inflate(R.layout.multiline_snippet_item_layout, this, false)

            val icon = childLayout.findViewById<ZIconFontTextView>(R.id.icon)
            val title = childLayout.findViewById<ZTruncatedTextView>(R.id.title)
            val subtitle = childLayout.findViewById<StaticTextView>(R.id.subtitle)

            val leftIconData = item.leftIconData
            if (leftIconData != null) {
                icon.visibility = View.VISIBLE
                icon.bindIcon(leftIconData)
                leftIconData.size?.let { icon.textSize = it.toFloat() }
                val iconEndMargin = AtomicLibInit.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                // Example: a title font size of 16 and an icon size of 12 give a top margin of
                // 16/2 - 12/2 = 2. An icon at least as big as the title gets 0.
                val titleFontSize = item.titleData?.font?.getFontSize()
                val iconSize = leftIconData.size
                // Vertically centres a smaller icon against the first line of the title
                icon.setViewMargins(
                    marginTop = if (titleFontSize != null && iconSize != null && iconSize < titleFontSize) {
                        (titleFontSize / 2f - iconSize / 2f).toInt()
                    } else {
                        0
                    },
                    end = iconEndMargin,
                )
            } else {
                // GONE rather than INVISIBLE, so the title takes up the icon's space.
                icon.visibility = View.GONE
            }

            val titleData = item.titleData
            if (titleData != null) {
                title.visibility = View.VISIBLE
                title.bindTextData(
                    data = ZTextData.create(23, titleData, defaultTextColor = R.color.sushi_grey_800)
                )
                // Truncation with a tail is applied only when the suffix text is non-empty.
                // Otherwise the text bound just above stays as it is.
                titleData.suffixButton?.let { suffixButton ->
                    if(suffixButton.text?.isNotEmpty() == true) {
                        title.showFullTextOnClick = true
                        title.tailText = suffixButton.text ?: title.context.getString(R.string.expandable_tail_text)
                        title.tailColor = title.context.resolveColor(suffixButton.color) ?: ContextCompat.getColor(title.context, R.color.sushi_grey_800)
                        // The line limit defaults to 1. The last argument is three times the page
                        // side padding.
                        title.setTruncatedText(
                            (titleData.text).nullToEmpty(),
                            titleData.maxTruncationLineLimit ?: 1,
                            (pageSidePadding * 3).toFloat(),
                        )
                    }
                }
            } else {
                title.visibility = View.GONE
            }

            val subtitleData = item.subtitleData
            if (subtitleData != null) {
                subtitle.visibility = View.VISIBLE
                subtitle.bindTextData(
                    data = ZTextData.create(35, subtitleData, defaultTextColorAttr = R.attr.color_text_default)
                )
            } else {
                subtitle.visibility = View.GONE
            }

            // Example: a betweenItemSpacing of 16 gives 8 above and 8 below each row, so 16
            // between neighbours. An odd value such as 15 is halved by integer division to 7.
            childLayout.setPadding(
               pageSidePadding, vertPadding, pageSidePadding, vertPadding
            )

            // With a single item, index 0 matches first, so that row gets only the top margin and
            // no bottom margin.
            when {
                index == 0 -> {
                    // A margin config replaces the default top margin on the first row.
                    data.marginLayoutConfigData?.let {
                        childLayout.setMarginsFromConfig(it)
                    } ?: childLayout.setViewMargins(marginTop = pageSidePadding)
                }
                index == data.items.size - 1 -> {
                    childLayout.setViewMargins(marginBottom = pageSidePadding)
                }
            }
            itemsContainer.addView(childLayout)

            // The separator is added right after its row, so it sits between that row and the next
            // child.
            item.snippetConfig?.bottomSeparator?.let { bottomSeparator ->
                val zSeparatorType = ZSeparator(context).apply {
                    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    val colorData = context.resolveColorOrNull(bottomSeparator.colorData)
                    val separatorColor = colorData ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
                    setSeparatorColor(separatorColor)
                    // The separator type string is mapped to an int type, and unknown or null
                    // types use 0.
                    setZSeparatorType(
                        when (bottomSeparator.snippetConfigSeparatorType?.type) {
                            "dashed" -> 4
                            "thick" -> 5
                            else -> 0
                        }
                    )
                    setPaddingRes(
                        start = R.dimen.sushi_spacing_page_side,
                        top = R.dimen.sushi_spacing_mini,
                        end = R.dimen.sushi_spacing_page_side,
                        bottom = R.dimen.sushi_spacing_mini
                    )
                }
                itemsContainer.addView(zSeparatorType)
            }
        }

        data.bottomContainer?.let { bottomContainerData ->

            val separator = ZSeparator(context).apply {
                // Height equals the card's stroke width, and the color on the lines below matches
                // the border, so the line looks like part of the card outline.
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    this@MultiLineTextSnippetType5.strokeWidth
                )
                setZSeparatorType(0)
                setSeparatorColor(this@MultiLineTextSnippetType5.strokeColor)
            }
            itemsContainer.addView(separator)

            // Inflated with itemsContainer as the parent but not attached; its layout params are
            // replaced just below.
            val bottomContainer = LayoutInflater.from(context).inflate(R.layout.layout_horizontal_buttons, itemsContainer, false)
            val topSeparator = bottomContainer.findViewById<ZSeparator>(R.id.top_separator)
            val button1 = bottomContainer.findViewById<ZButton>(R.id.button1)
            val button2 = bottomContainer.findViewById<ZButton>(R.id.button2)
            val view = bottomContainer.findViewById<View>(R.id.view)
            val button3 = bottomContainer.findViewById<ZButton>(R.id.button3)
            val view2 = bottomContainer.findViewById<View>(R.id.view2)
            val view3 = bottomContainer.findViewById<View>(R.id.view3)

            bottomContainer.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // The bar's background defaults to white when bgColor does not resolve.
            val bottomContainerBgColor = bottomContainer.context.resolveColor(bottomContainerData.bgColor) ?: ContextCompat.getColor(bottomContainer.context, R.color.sushi_white)
            bottomContainer.setBackgroundColor(bottomContainerBgColor)
            view.setBackgroundColor(strokeColor)

            topSeparator.bindSeparator(bottomContainerData.topSeparator)

            button1.bindButton(bottomContainerData.button1)
            button2.bindButton(bottomContainerData.button2)
            // The views between buttons follow the visibility of the button after them, which
            // bindButton sets to VISIBLE or GONE.
            view.visibility = button2.visibility

            button3.bindButton(bottomContainerData.button3)

            view2.setBackgroundColor(ContextCompat.getColor(bottomContainer.context, R.color.sushi_grey_200))
            view3.setBackgroundColor(ContextCompat.getColor(bottomContainer.context, R.color.sushi_grey_200))

            view2.visibility = button2.visibility
            view3.visibility = button3.visibility

            // Once view2 is shown, view is hidden, so the two never show together.
            if (view2.visibility == View.VISIBLE) {
                view.visibility = View.GONE
            }
            itemsContainer.addView(bottomContainer)
        }

        // These card values are applied after all children are built, and they replace the
        // constructor defaults on every bind.
        cardElevation = data.cardUIData?.elevation ?: resources.getDimension(R.dimen.sushi_spacing_femto)
        radius = data.cardUIData?.radius ?: resources.getDimension(R.dimen.sushi_spacing_femto)
        strokeWidth = (data.cardUIData?.strokeWidth ?: resources.getDimension(R.dimen.dimen_point_seven)).toInt()
        // The layout config and snippet config are applied last, so they can override the padding
        // and styling set earlier.
        itemsContainer.applyLayoutConfig(data.layoutConfigData)
        applySnippetConfig(this, data)
    }

    /**
     * A null ButtonData hides the button. Otherwise it shows the button, binds its text and icons,
     * and sets the click listener.
     */
    private fun ZButton.bindButton(buttonData: ButtonData?) {
        // Uses the card's context, not the button's, when resolving colors and dimensions.
        val cardContext = this@MultiLineTextSnippetType5.context
        buttonData?.let { data ->
            visibility = View.VISIBLE
            setButtonData(data)
            compoundDrawablePadding = getDimen(R.dimen.sushi_spacing_macro, cardContext)
            // Text defaults to empty and its color defaults to black. The prefix icon color falls
            // back to the theme's themeColor500.
            ViewUtils2.setButtonTextWithIcons(
                this,
                data.text ?: "",
                cardContext.resolveColor(data.color) ?: ContextCompat.getColor(cardContext, R.color.sushi_black),
                data.suffixIcon?.code,
                data.prefixIcon?.code,
                getDimen(R.dimen.sushi_textsize_300, cardContext).toFloat(),
                intArrayOf(cardContext.resolveColorOrNull(data.prefixIcon?.color) ?: ThemeUtils.getThemeColor(R.attr.themeColor500, cardContext)),
                floatArrayOf(getDimen(R.dimen.sushi_textsize_500, cardContext).toFloat())
            )
            // The listener reads the interaction when clicked; if there is no interaction, the
            // click does nothing.
            setOnClickListener { interaction?.onMultilineType4ButtonClicked(data) }
        } ?: run { visibility = View.GONE }
    }

}
