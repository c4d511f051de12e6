/*
 * Fills a layout, inflated into this FrameLayout, from a CartDeliveryInstructionData, and setData
 * is the only method that does real work. It runs top to bottom: header texts, tags and icon
 * first, then the top-right button, the image and the root click, then rows built in code inside
 * rightLayout, then the bottom button, and finally the container's margin and background. Order
 * matters because the container's bottom margin reads the visibility that earlier steps gave
 * leftButtons and image. Click listeners get this view and the bound data, and the constructor
 * stores the interaction object for callers to reach.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.media3.ui.MergedClickListener
import com.calvizo.calvizoCommonsKit.base.gms.SnippetClickListener
import com.calvizo.calvizoCommonsKit.databinding.TagButtonBinding
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.sushilib.R as SushiR
import com.zomato.commons.R as CommonsR
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyZTextData
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.bindZTextData
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getItemOrNull
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setDimenMargins
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsPx
import com.zomato.ui.atomiclib.utils.setRoundedBorderBackground
import com.zomato.ui.lib.R as UiLibR

class CartDeliveryInstructionView : FrameLayout, SnippetLifecycleHolder<CartDeliveryInstructionData> {

    /**
     * Created once in the constructor and attached to this view, so every child view setData
     * touches is reached through it.
     */
    val binding: TagButtonBinding
    val interaction: CartDeliveryInteraction

    /**
     * The interaction parameter comes after the defaulted ones, so Kotlin callers that leave out
     * attrs or defStyleAttr must pass it by name.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = defaultValue,
        interaction: CartDeliveryInteraction
    ) : super(context, attrs, defStyleAttr) {
        this.interaction = interaction
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // so no separate addView is needed.
        binding = TagButtonBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    companion object {
        /**
         * Zero is the usual View constructor value for "no default style attribute".
         */
        const val defaultValue = 0
    }

    /**
     * Nothing is cleared here; the rows under rightLayout are removed at the start of setData
     * instead.
     */
    override fun resetState() {}

    override fun releaseResources() {}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.rightLayout.childCount
    }

    /**
     * A null argument returns at once and leaves whatever an earlier call bound on screen.
     */
    override fun setData(data: CartDeliveryInstructionData?) {
        data ?: return
        with(binding) {

            // A missing left icon hides the icon view.
            icon.bindIconData(data.leftIcon, View.GONE)

            // The data's title drives the footer row, its tag (tagTwo) and the description text;
            // when it is null, footer and description are both hidden.
            val title = data.title
            if (title != null) {
                footer.visibility = View.VISIBLE
                // The start margin uses the dimension resource from titleContainerLayoutConfigData
                // and falls back to dimen_5.
                footer.setMarginsPx(
                    start = footer.resources.getDimensionPixelOffset(
                        data.titleContainerLayoutConfigData?.marginStart ?: UiLibR.dimen.dimen_5)
                )
                tagTwo.setZTagDataWithVisibility(ZTagData.create(data.titleTag))

                description.bindZTextData(
                    ZTextData.Companion.create(
                        45, title,
                        textColor = UiLibR.color.sushi_grey_900,
                        isMarkdown = true
                    )
                )
                description.apply {
                    // The title's own letter spacing is applied after binding, with 0f when it
                    // gives none.
                    setLetterSpacing(
                        title.letterSpacing ?: 0f
                    )
                    // Without a left icon code the text needs a wider start gap (size_7); with one
                    // it sits close to the icon (sushi_spacing_femto).
                    if (data.leftIcon?.code == null) {
                        setDimenMargins(marginStart = UiLibR.dimen.size_7)
                    }
                    else {
                        setDimenMargins(marginStart = UiLibR.dimen.sushi_spacing_femto)
                    }
                }
            }
            else {
                description.visibility = View.GONE
                footer.visibility = View.GONE
            }

            // subtitle1, with its prefix and suffix text, goes into the view named title, and
            // subtitle1Tag goes into tagOne.
            val subtitle1 = data.subtitle1
            if (subtitle1 != null) {
                with(tagOne) {
                    setZTagDataWithVisibility(
                        ZTagData.create(data.subtitle1Tag)
                    )
                }
                binding.title.bindZTextData(
                    ZTextData.Companion.create(
                        25, subtitle1,
                        prefixText = subtitle1.prefixText,
                        suffixText = subtitle1.suffixText,
                        textColor = UiLibR.color.sushi_grey_900,
                        isMarkdown = true
                    )
                )
            }
            else {
                // Only the text view is hidden here; tagOne is left in the state an earlier call
                // gave it.
                binding.title.visibility = View.GONE
            }

            // subtitle2 is drawn as plain grey_600 text, without markdown.
            if (data.subtitle2 != null) {
                subtitle.bindZTextData(
                    ZTextData.Companion.create(
                        12, data.subtitle2,
                        textColor = UiLibR.color.sushi_grey_600
                    )
                )
            }
            else {
                subtitle.visibility = View.GONE
            }

            if (data.topRightButton!=null) {
                buttonTwo.visibility = View.VISIBLE
                buttonTwo.applyButtonData(data.topRightButton)
                // The listener is built from the top-right button data and the index 0.
                buttonTwo.setOnClickListener(
                    CartDeliveryInstructionClickListener(this@CartDeliveryInstructionView , data,
                        data.topRightButton!!,
                        0)
                )
            }
            else {
                buttonTwo.visibility = View.GONE
            }

            // The image is shown only when bottomRightImage is present; its visibility feeds the
            // container margin rule further down.
            data.bottomRightImage?.let {
                image.loadImageData(it)
                image.visibility = View.VISIBLE
            } ?: image.setVisibility(View.GONE)

            // Clearing the listener when clickAction is null keeps a rebound view from firing a
            // listener set by earlier data.
            if (data.clickAction!=null) {
                rootView.setOnClickListener(
                    SnippetClickListener(6,
                        this@CartDeliveryInstructionView,
                        data
                    )
                )
            }
            else {
                rootView.setOnClickListener(null)
            }

            // The root takes the resolved bgColor and falls back to white; the container may get
            // its own background at the end.
            rootView.setBackgroundColor(data.bgColor?.let { context?.resolveColorData(it) } ?:
                    ContextCompat.getColor(context, UiLibR.color.sushi_white))

            with(rightLayout) {
                // All old rows are removed first, so rebinding never stacks new rows on top of
                // those from earlier data.
                removeAllViews()

                // Each item becomes one horizontal LinearLayout that can hold an icon, an image, a
                // title and a button, added in that order.
                data.bottomItems?.let { itemList ->
                    rightLayout.visibility = View.VISIBLE

                    itemList.forEachIndexed { index, item ->
                        val horizontalLayout = LinearLayout(context).apply {
                            // Text-only rows align to the top, and rows with an icon or image
                            // centre vertically.
                            gravity = if ((item.leftIcon == null) && (item.leftImage == null))
                                Gravity.TOP
                                else Gravity.CENTER_VERTICAL
                            minimumHeight = dimenToPx(UiLibR.dimen.sushi_spacing_loose, context)

                            val isFirst: Boolean = (index == 0)
                            val isLast: Boolean = (index == (itemList.size - 1))

                            // Vertical padding is size_3, except that the first row drops its top
                            // padding and the last row drops its bottom padding when that row has
                            // a leftImage. With three items, the first and last having images, the
                            // paddings are (0, size_3), (size_3, size_3) and (size_3, 0); a single
                            // item with an image gets (0, 0).
                            setPadding(0,
                                if (isFirst && item.leftImage !=null) 0
                                else resources.getDimensionPixelOffset(UiLibR.dimen.size_3),
                                0,
                                if (isLast && item.leftImage !=null) 0
                                else resources.getDimensionPixelOffset(UiLibR.dimen.size_3)
                            )

                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER_VERTICAL
                            }
                        }

                        item.leftIcon?.let {
                            horizontalLayout.addView(ZIconFontTextView(context).apply {
                                bindIconData(it)
                                // The icon's size value, when present, is used directly as the
                                // text size of the icon font view.
                                it.size?.let { sizeMulti ->
                                    textSize = sizeMulti.toFloat()
                                }
                            })
                        }

                        item.leftImage?.let {
                            // Images are fixed at size_28 square and centred in the row.
                            ZRoundedImageView(context).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    resources.getDimensionPixelOffset(UiLibR.dimen.size_28),
                                    resources.getDimensionPixelOffset(UiLibR.dimen.size_28),
                                ).apply {
                                    gravity = Gravity.CENTER_VERTICAL
                                }
                                loadImageData(it)
                            } .also {
                                horizontalLayout.addView(it)
                            }
                        }

                        item.title?.let {
                            horizontalLayout.addView(
                                ZTextView(context).apply {
                                    // A row title is grey_900 text with no markdown flag.
                                    applyZTextData(
                                        ZTextData.Companion.create(
                                            21, it,
                                            textColor = UiLibR.color.sushi_grey_900
                                        )
                                    )

                                    layoutParams = LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        gravity = Gravity.CENTER
                                    }

                                    // A row with neither icon nor image starts its title at margin
                                    // 0. Otherwise the margin comes from
                                    // bottomItemTitleLayoutConfigData.marginStart, read as a
                                    // dimension resource id, and falls back to dimen_10.
                                    setMargins(
                                        if ((item.leftIcon == null) && (item.leftImage == null)) 0
                                        else data.bottomItemTitleLayoutConfigData?.marginStart?.let {
                                            resources.getDimensionPixelOffset(it) }
                                                ?: resources.getDimensionPixelOffset(UiLibR.dimen.dimen_10),
                                        0
                                    )
                                }
                            )
                        }

                        item.buttonData?.let { buttonData ->
                            horizontalLayout.addView(
                                ZButton(context).apply {
                                    applyButtonData(buttonData)
                                    // Horizontal and top padding are dimen_0, and the bottom gets
                                    // sushi_spacing_pico only when the button has underline data,
                                    // which leaves room under the underline.
                                    setPadding(
                                        ResourceUtils.getDimensionPixelOffset2(UiLibR.dimen.dimen_0),
                                        ResourceUtils.getDimensionPixelOffset2(UiLibR.dimen.dimen_0),
                                        ResourceUtils.getDimensionPixelOffset2(UiLibR.dimen.dimen_0),
                                        if (buttonData.underlineData!=null)
                                            ResourceUtils.getDimensionPixelOffset2(UiLibR.dimen.sushi_spacing_pico)
                                        else ResourceUtils.getDimensionPixelOffset2(UiLibR.dimen.dimen_0)
                                    )

                                    layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        gravity = Gravity.CENTER
                                        // Same start-margin rule as the row title, but read from
                                        // bottomItemButtonLayoutConfigData.
                                        marginStart =
                                            if ((item.leftIcon==null) && (item.leftImage==null)) 0
                                            else { data.bottomItemButtonLayoutConfigData?.marginStart?.let{
                                                ResourceUtils.getDimensionPixelOffset2(it) }
                                                    ?: ResourceUtils.getDimensionPixelOffset2(UiLibR.dimen.dimen_10)
                                            }
                                    }

                                    val clickAction = buttonData.clickAction
                                    // Buttons without a clickAction are made non-clickable and
                                    // lose any listener, so a tap does nothing.
                                    if (clickAction!=null) {
                                        setOnClickListener(
                                            MergedClickListener(
                                                buttonData,
                                                this@CartDeliveryInstructionView,
                                                data,
                                                clickAction,
                                                3
                                            )
                                        )
                                    } else {
                                        isClickable = false
                                        setOnClickListener(null)
                                    }
                                }
                            )
                        }

                        rightLayout.addView(horizontalLayout)
                    }
                } ?: rightLayout.setVisibility(View.GONE)
            }

            // Shows the bottom button inside leftButtons, or hides the whole group when
            // bottomButton is null.
            data.bottomButton?.let { buttonData ->
                leftButtons.visibility = View.VISIBLE
                buttonOne.visibility = View.VISIBLE

                // The icon size and the "text" type are written into the data object itself, so
                // the changes stay on it after binding.
                buttonData.prefixIcon?.size = ResourceUtils.getDimensionPixelSize2(UiLibR.dimen.sushi_textsize_500)

                buttonData.apply { type = "text" }
                    .also { buttonOne.applyButtonData(it) }

                buttonOne.compoundDrawablePadding = ResourceUtils.getDimensionPixelSize2(
                    UiLibR.dimen.sushi_spacing_nano)

                // Fill and stroke fall back to the theme's themeColor500 when bgColor or
                // borderColor does not resolve.
                val backgroundColor = context.resolveColor(buttonData.bgColor) ?:
                    ThemeUtils.getThemeColor(SushiR.attr.themeColor500, context)
                val cornerRadius = ResourceUtils.getDimension3(
                    UiLibR.dimen.sushi_spacing_macro)
                val strokeColor = context.resolveColor(buttonData.borderColor) ?:
                    ThemeUtils.getThemeColor(SushiR.attr.themeColor500, context)
                val rippleColor = ResourceUtils.getColor2(CommonsR.color.photo_feedback_ripple)

                ViewBackgroundUtils.setRippleBackground(leftButtons, backgroundColor, cornerRadius,
                    strokeColor, rippleColor, 12)

                // The whole group and the inner button each get their own listener, so a tap on
                // buttonOne goes to its listener and not to the group's.
                leftButtons.setOnClickListener(CartDeliveryInstructionClickListener(this@CartDeliveryInstructionView,data,
                        buttonData,1))
                buttonOne.setOnClickListener(CartDeliveryClickListener(this@CartDeliveryInstructionView,
                    0))
            } ?:leftButtons.setVisibility(View.GONE)

            // With neither the bottom button nor the image shown, the container keeps the larger
            // sushi_spacing_base bottom margin; otherwise femto spacing leaves them room below.
            if ((leftButtons.visibility == View.GONE) && (image.visibility == View.GONE)) {
                container.setDimenMargins(bottomMargin = UiLibR.dimen.sushi_spacing_base)
            }
            else  {
                container.setDimenMargins(bottomMargin = UiLibR.dimen.sushi_spacing_femto)
            }

            // A border gives the container a white rounded background with a stroke; with no
            // border, the container just takes bgColor or white.
            data.snippetBorder?.let { border ->

                val cornerRadius = ResourceUtils.getDimension3(
                    UiLibR.dimen.sushi_spacing_macro)
                val ffffff = ResourceUtils.getColor2(UiLibR.color.sushi_white)
                // The same macro radius fills all eight entries, so all four corners are rounded
                // alike.
                val cornerRadii = floatArrayOf(cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius)

                // Stroke colour is the first entry of border.colors, or grey_200 when the list or
                // its first colour is missing. Width is border.width converted by dpToPx, or
                // sushi_spacing_pico.
                container.setRoundedBorderBackground(
                    ffffff,
                    cornerRadii,
                    (context.resolveColor(border.colors?.let { getItemOrNull(0, it) })
                        ?: ResourceUtils.getColor2(UiLibR.color.sushi_grey_200)),
                    border.width?.dpToPx()?:
                                ResourceUtils.getDimensionPixelOffset2(UiLibR.dimen.sushi_spacing_pico),
                    null,
                    null
                    )

            }
            ?: container.setBackgroundColor(context?.resolveColorData(data.bgColor)?:
                    ContextCompat.getColor(context, UiLibR.color.sushi_white))

        }
    }
}
