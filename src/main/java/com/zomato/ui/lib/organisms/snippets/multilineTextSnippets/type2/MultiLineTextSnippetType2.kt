/*
 * Renders a MultilineTextSnippetDataType2 as a Material card whose rows are built in code and
 * appended to one vertical container. setData clears that container and colours the card. It then
 * adds an optional top sticky container with a divider, one block per item with optional
 * separators around it, and an optional bottom divider with a sticky container, before setting
 * elevation, radius, layout config and click handling. The helper builders read currentData and
 * the card's strokeColor and strokeWidth, so setData must store the data and set the stroke colour
 * before calling them. Whether the data carries a separator switches paddings, margins and the top
 * divider style throughout.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.card.MaterialCardView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

class MultiLineTextSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: MultiLineTextInteraction? = null,
) : MaterialCardView(context, attrs, defStyleAttr),
    DataBindable<MultilineTextSnippetDataType2> {

    /**
     * Used as the horizontal item padding when there is no separator, as the first and last item
     * margins in that case, and as both the width and height of each item's left image.
     */
    private val pageSidePadding = ViewUtils.getDimenPixel(R.dimen.sushi_spacing_page_side, context)
    companion object {
        const val DEFAULT_VALUE = 0
    }
    private val size14 = ViewUtils.getDimenPixel(R.dimen.size14, context)
    private val femtoSpacing = ViewUtils.getDimenPixel(R.dimen.sushi_spacing_femto, context)
    /**
     * Holds every view setData generates. It is cleared at the start of each bind, so rebinding
     * replaces the rows rather than appending to them.
     */
    private val itemsContainer: LinearLayout

    /**
     * Stored by setData before any child is built, because createDivider, createStickyContainer,
     * the item padding and the click listener all read it instead of taking the data as a
     * parameter.
     */
    var currentData: MultilineTextSnippetDataType2? = null

    init {
        View.inflate(
            context,
            R.layout.layout_multiline_snippet_type_2,
            this,
        )

        itemsContainer = findViewById(R.id.ll_items)
        // Turning off clipping for children and padding lets child views draw outside their own
        // bounds and into the card padding.
        clipChildren = false
        clipToPadding = false

        // These defaults apply only until the first setData, which overwrites radius and
        // cardElevation. strokeWidth set here is also reused as the height of every divider.
        val cornerRadius = ViewUtils.getDimenPixel(R.dimen.size_10_point_five, context).toFloat()
        radius = cornerRadius
        cardElevation =
            ViewUtils.getDimenPixel(R.dimen.corner_radius_micro, context).toFloat()
        strokeWidth = ViewUtils.getDimenPixel(R.dimen.dimen_point_seven, context)
    }

    /**
     * Builds a full-width separator for an item's snippetConfig top or bottom separator, with
     * page-side horizontal and mini vertical margins.
     */
    private fun createSeparatorView(
        snippetConfigSeparator: SnippetConfigSeparator,
        ): ZSeparator {
        return ZSeparator(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            setSeparatorColor(
                context?.let { ViewUtils.resolveColor(it, snippetConfigSeparator.colorData) }
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
            )
            // The type string picks the ZSeparator type. "dashed" gives 4, "thick" gives 5, and
            // any other value, including a null type, gives 0.
            setZSeparatorType(when (snippetConfigSeparator.snippetConfigSeparatorType?.type) {
                "dashed" -> 4
                "thick" -> 5
                else -> 0
            })
            ViewUtils.setMarginsFromDimens(
                this,
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_mini,
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_mini
            )
        }
    }

    /**
     * Builds a divider one strokeWidth tall. The top divider copies the snippet-level separator
     * style when one exists. Every other case draws a plain type-0 line in the card's current
     * strokeColor, so setData must assign strokeColor before calling this.
     */
    private fun createDivider(isTopDivider: Boolean): ZSeparator {
        return ZSeparator(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                strokeWidth
            )
            if (isTopDivider && currentData?.separator != null) {
                ViewUtils.applySeparatorType(this, currentData?.separator)
                ViewUtils.setOptionalMargins(
                    this,
                    start = R.dimen.sushi_spacing_extra,
                    end = R.dimen.sushi_spacing_extra
                )
            } else {
                setZSeparatorType(0)
                setSeparatorColor(strokeColor)
                ViewUtils.setOptionalMargins(
                    this,
                    start = R.dimen.sushi_spacing_femto,
                    end = R.dimen.sushi_spacing_femto
                )
            }
        }
    }

    /**
     * Inflates the sticky container layout and fills its image, title, three subtitles and button
     * from containerData. setData uses it for both the top and the bottom container, so the button
     * callback is named for the bottom container even when the top one is clicked. Its background
     * falls back to sushi_blue_100 when bgColor does not resolve.
     */
    private fun createStickyContainer(containerData: MultilineTextType2StickyContainer): View {
        val layoutInflater = LayoutInflater.from(context)
        val stickyContainerLayout = layoutInflater.inflate(
            R.layout.layout_multiline_sticky_container,
            null,
            false
        )
        val button = stickyContainerLayout.findViewById<ZButton>(R.id.button)
        val image = stickyContainerLayout.findViewById<ZRoundedImageView>(R.id.image)
        val subtitle1 = stickyContainerLayout.findViewById<ZTextView>(R.id.subtitle1)
        val subtitle2 = stickyContainerLayout.findViewById<ZTextView>(R.id.subtitle2)
        val subtitle3 = stickyContainerLayout.findViewById<ZTextView>(R.id.subtitle3)
        val title = stickyContainerLayout.findViewById<ZTextView>(R.id.title)

        stickyContainerLayout.layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )

        stickyContainerLayout.setBackgroundColor(
            ViewUtils.resolveColorOrNull(stickyContainerLayout.context, containerData.bgColor)
                ?: ContextCompat.getColor(stickyContainerLayout.context, R.color.sushi_blue_100)
        )

        // Sizes the image from imageData, using 40-dimen width and height and a 14-dimen corner as
        // the fallbacks passed in.
        ImageUtils.setImageDimensions(
            image,
            containerData.imageData,
            resources.getDimensionPixelSize(R.dimen.size_40),
            resources.getDimensionPixelSize(R.dimen.size_40),
            resources.getDimension(R.dimen.dimen_14),
            true
        )
        ViewUtils.setImageData(image, containerData.imageData, null)
        ViewUtils.setTextData(
            title,
            ZTextData.create(
                size = 23,
                textData = containerData.titleData,
                colorRes = R.color.sushi_grey_700,
            )
        )
        // The title's gravity follows the alignment in titleData, so a null titleData still goes
        // through getGravityForAlignment with a null alignment.
        title.gravity = ViewUtils.getGravityForAlignment(containerData.titleData?.alignment)

        ViewUtils.setTextData(
            subtitle1,
            ZTextData.create(
                size = 23,
                textData = containerData.subtitleData,
                colorRes = R.color.sushi_grey_700,
            ),
        )
        ViewUtils.setTextData(
            subtitle2,
            ZTextData.create(
                size = 23,
                textData = containerData.subtitle2Data,
                colorRes = R.color.sushi_grey_700,
            ),
        )
        ViewUtils.setTextData(
            subtitle3,
            ZTextData.create(
                size = 11,
                textData = containerData.subtitle3Data,
                colorAttr = R.attr.color_text_default,
            ),
        )

        ZButton.applyButtonDataDefault(button, containerData.button)
        // The button typeface is only set on API 26 and above. It uses the font named in the
        // button data when present, otherwise the okra_regular font resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            button.typeface = containerData.button?.font?.let {
                ViewUtils.getTypefaceFor(it, 0)
            }
                ?: ResourcesCompat.getFont(stickyContainerLayout.context, R.font.okra_regular)
        }
        // The first lambda supplies the button data when it is needed. The click forwards to the
        // interaction only when the button data is non-null.
        ViewUtils.setTrackedClickListener(
            button,
            { containerData.button },
            {
                containerData.button?.let { buttonData ->
                    interaction?.onMultilineType2BottomContainerButtonClick(buttonData)
                }
            },
        )

        // With a snippet separator, the title and button get micro margins; without one, they get
        // femto margins. This matches the wider item padding used in the separator case.
        if (currentData?.separator != null) {
            ViewUtils.setOptionalMargins(
                title,
                start = R.dimen.sushi_spacing_micro,
                top = R.dimen.sushi_spacing_micro
            )
            ViewUtils.setOptionalMargins(
                button,
                end = R.dimen.sushi_spacing_micro
            )
        } else {
            ViewUtils.setOptionalMargins(
                title,
                start = R.dimen.sushi_spacing_femto,
                top = R.dimen.sushi_spacing_femto
            )
            ViewUtils.setOptionalMargins(
                button,
                end = R.dimen.sushi_spacing_femto
            )
        }

        return stickyContainerLayout
    }

    /**
     * Width 0 with weight 1 means the title and subtitle views share the row width equally after
     * any fixed-width image or badge. For example, with both present and a 40-pixel image, each
     * text takes half of the remaining space.
     */
    private fun createTextView(data: TextData?, textSizeData: Int, colorRes: Int, gravity: Int): ZTextView {
        return ZTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            this.gravity = gravity
            compoundDrawablePadding = ViewUtils.getDimenPixel(R.dimen.sushi_spacing_macro, context)
            val textData = ZTextData.create(size = textSizeData, textData = data, colorRes = colorRes)
            ViewUtils.setTextData(this, textData)
        }
    }

    /**
     * A null bind returns early and leaves the previous views and currentData in place. Any other
     * bind rebuilds every child from scratch.
     */
    override fun setData(data: MultilineTextSnippetDataType2?) {
        if (data == null) return

        currentData = data
        itemsContainer.removeAllViews()

        // Card colors
        strokeColor =   ViewUtils.resolveColorOrNull(context, data.cardBorderColor)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_300)

        val bgColor = ViewUtils.resolveColorOrNull(context, data.cardBgColor)
        setCardBackgroundColor(
            bgColor ?: ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        )

        // The top container goes first, and its divider uses the snippet separator style when
        // data.separator is set.
        data.topContainer?.let {
            itemsContainer.addView(createStickyContainer(it))
            itemsContainer.addView(createDivider(isTopDivider = true))
        }

        // Each item adds, in order, its optional top separator, its item container and its
        // optional bottom separator.
        data.items?.forEachIndexed { index, itemData ->
            itemData.snippetConfig?.let {
                it.topSeparator?.let { separator ->
                    itemsContainer.addView(createSeparatorView(separator))
                }
            }
            val itemContainer = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                // Without a snippet separator, items use page-side horizontal and micro vertical
                // padding. With one, they use extra horizontal and mini vertical padding.
                if (currentData?.separator == null) {
                    // Padding
                    setPadding(pageSidePadding, ViewUtils.getDimenPixel(R.dimen.sushi_spacing_micro, context),
                        pageSidePadding, ViewUtils.getDimenPixel(R.dimen.sushi_spacing_micro, context))
                } else {
                    setPadding(
                        ViewUtils.getDimenPixel(R.dimen.sushi_spacing_extra, context),
                        ViewUtils.getDimenPixel(R.dimen.sushi_spacing_mini, context),
                        ViewUtils.getDimenPixel(R.dimen.sushi_spacing_extra, context),
                        ViewUtils.getDimenPixel(R.dimen.sushi_spacing_mini, context)
                    )
                }
            }

            // Top row layout
            val topRow = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                gravity = Gravity.CENTER_VERTICAL
            }

            // Optional Image
            itemData.leftImageData?.let { imageData ->
                val imageView = ZRoundedImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(pageSidePadding, pageSidePadding).apply {
                        marginEnd = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    }
                    ViewUtils.setImageData(this, imageData, null)
                }
                topRow.addView(imageView)
            }
            // When dishItemView has titleData, a 13-size text badge is added to the row. It has a
            // sushi_green_100 rounded fill, a sushi_green_600 pico stroke, a minimum width of
            // size_20, and macro/micro padding.
            itemData.dishItemView?. let { dishItemData ->
                dishItemData.titleData?.let {
                    val textView = ZTextView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        ).apply {
                            marginEnd = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                        }

                        val veggieNonVeggieGradient = GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            setColor(
                                context.resources.getColor(
                                    R.color.sushi_green_100
                                )
                            )
                            cornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_micro)
                            setStroke(context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                                context.resources.getColor(R.color.sushi_green_600))
                        }

                        background = veggieNonVeggieGradient
                        minWidth = context.resources.getDimensionPixelOffset(R.dimen.size_20)
                        setPadding(
                            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                        )
                    }
                    ViewUtils.setTextData(
                        textView, ZTextData.create(
                            13, it,
                        )
                    )
                    topRow.addView(textView)
                }
            }

            // Title and Subtitle
            itemData.titleData?.let { titleData ->
                topRow.addView(createTextView(titleData, 13, R.color.sushi_grey_700, Gravity.START or Gravity.CENTER_VERTICAL))
            }

            // The subtitle sits right-aligned in its weighted half of the row, opposite the
            // start-aligned title.
            itemData.subtitleData?.let { subtitleData ->
                topRow.addView(createTextView(subtitleData, 35, R.color.sushi_black, Gravity.END))
            }

            itemContainer.addView(topRow)

            // Vertical subtitles container
            val verticalContainer = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }

            // Each vertical subtitle gets its own full-width line under the top row, with mini top
            // padding and femto padding on the other sides.
            itemData.verticalSubtitles?.forEach { subtitleData ->
                val subtitleText = ZTextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    setPadding(femtoSpacing, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini), femtoSpacing, femtoSpacing)
                    ViewUtils.setTextData(this, ZTextData.create(
                        size = 13,
                        textData = subtitleData,
                    ))
                }
                verticalContainer.addView(subtitleText)
            }

            itemContainer.addView(verticalContainer)

            // The first item gets a top margin: pageSidePadding without a separator, macro spacing
            // with one. A one-item list meets both this check and the last-index check below, so
            // its single item gets both margins.
            if (index == 0) {
                val marginTop = if (currentData?.separator == null) pageSidePadding
                else resources.getDimensionPixelOffset((R.dimen.sushi_spacing_macro))

                ViewUtils.setMarginsPx(
                    itemContainer,
                    top = marginTop
                )
            }

            data.items?.let {
                if (index == it.size - 1) {
                    // The last item's bottom margin is pageSidePadding without a separator and
                    // extra spacing with one.
                    ViewUtils.setMarginsPx(
                        itemContainer,
                        bottom = if (currentData?.separator == null) pageSidePadding
                        else resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    )
                }
            }

            itemsContainer.addView(itemContainer)
            itemData.snippetConfig?.let {
                it.bottomSeparator?.let { separator ->
                    itemsContainer.addView(createSeparatorView(separator))
                }
            }
        }

        // The bottom container always gets a plain divider above it, regardless of the snippet
        // separator.
        data.bottomContainer?. let {
            itemsContainer.addView(createDivider(false))
            itemsContainer.addView(createStickyContainer(it))
        }
        // Card elevation, corner radius and layout config
        val cardUIData = data.cardUIData
        // Elevation comes from cardUIData, otherwise femtoSpacing. The radius prefers
        // cardUIData.radius, then cornerRadius converted from dp to pixels, then femtoSpacing. For
        // example, a cornerRadius of 8 with no cardUIData gives dpToPx(8) as the radius.
        cardElevation = cardUIData?.elevation ?: femtoSpacing.toFloat()
        radius = cardUIData?.radius ?: (data.cornerRadius?.let { ViewUtils.dpToPx(it) } ?: femtoSpacing).toFloat()

        // The layout config is applied after all children are added, and it targets the inner
        // container rather than the card.
        ViewUtils.applyLayoutConfig(itemsContainer, data.layoutConfigData)
        // Setup click if present
        data.clickAction?.let {
            // The listener reads currentData when the click happens, so it reports whatever data
            // was bound most recently. When clickAction is null, the card is made non-clickable
            // instead.
            setOnClickListener {
                currentData?.let { snippetData ->
                    interaction?.onMultilineType2SnippetClick(snippetData)
                }
            }
        } ?: run { isClickable = false }
    }

    /**
     * The callbacks this card reports to. The snippet click receives the bound data, and the
     * button click receives the sticky container's button data.
     */
    interface MultiLineTextInteraction {
        fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?)
        fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?)
    }
}
