/*
 * Draws a promo card, a ConstraintLayout that inflates its own binding and implements DataBindable
 * so a recycler renderer can feed it PromoCardV2Data. setData stores the item and then styles the
 * rounded background. It then fills the header texts and image, then the footer ticket with its
 * texts and up to two buttons. Last, it rebuilds the rows of vertical subtitles. The button click
 * listeners are set once in init and read the data field when tapped, so they report the item most
 * recently bound, or null before any bind.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promoCardSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.NitroSeparatorItemBinding
import com.calvizo.calvizoCommonsKit.utils.extensions.applyAlignment
import com.calvizo.calvizoCommonsKit.utils.extensions.bindButton
import com.calvizo.calvizoCommonsKit.utils.extensions.orNull
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.getColor
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setLayoutConfig
import com.zomato.ui.atomiclib.utils.toPx
import com.zomato.ui.atomiclib.utils.setPaddingDimens

/**
 * The listener is fixed at construction, and the renderer passes its own listener to every card it
 * creates.
 */
class PromoCardV2VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @JvmField val listener: PromoCardV2Interaction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataBindable<PromoCardV2Data> {

    /**
     * Click handlers read this field at click time instead of capturing an item, so a recycled
     * card reports its current item.
     */
    @JvmField
    var data: PromoCardV2Data? = null

    /**
     * The inflated layout is attached to this view at construction, and every later step works
     * through this binding.
     */
    @JvmField
    val binding: NitroSeparatorItemBinding =
        NitroSeparatorItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is captured before any bind changes it, so the else branch in setData can restore the
     * layout's own bottom padding after an earlier bind replaced it.
     */
    private val footerSubtitleBottomPadding = binding.footerSubtitle.paddingBottom

    init {
        // With clipping turned off, children can draw outside this view's bounds and padding area.
        clipChildren = false
        clipToOutline = false
        clipToPadding = false
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.leftButton.setOnClickListener {
            listener?.onPromoCardLeftButtonClick(data)
        }
        binding.rightButton.setOnClickListener {
            listener?.onPromoCardRightButtonClick(data)
        }
    }

    override fun setData(data: PromoCardV2Data?) {
        // A null item leaves both the previous content and the stored data untouched.
        data ?: return
        this.data = data
        with(binding) {
            // Setting the background shape......
            val cornerRadius = data.cardConfig?.cornerRadius?.toFloat() ?: ResourceUtils.getDimension(R.dimen.float_25)
            // The same radius fills all eight entries, so every corner is rounded equally.
            val corners =
                floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            // Both the fill and the border use the transparent color, so the background gives the
            // rounded shape without visible color.
            val transparentColor = ResourceUtils.getColor(R.color.color_transparent)
            root.setRoundedBackgroundWithBorder(
                transparentColor,
                corners,
                transparentColor,
                ResourceUtils.getDimension(R.dimen.float_1).toInt(),
                null,
                null,
            )

            // Setting the header part......
            data.headerData.let {
                // let runs even when headerData is null. The header views are then set from null
                // values rather than keeping a previous item's content.
                headerTitle.setData(
                    ZTextData.Companion.create(39, it?.title, textColorRes = R.color.white),
                )
                headerSubtitle.setData(
                    ZTextData.Companion.create(39, it?.subtitle, textColorRes = R.color.white),
                )
                image.loadImage(it?.image)
                // The image corners follow the image border radius, converted to pixels, and fall
                // back to 0f.
                applyCornerRadius(0, it?.image?.border?.radius?.toPx() ?: 0f, image)
            }

            // Setting the footer part......
            ticketView.setVisible(data.footerData != null || data.verticalSubtitles != null)
            // As with the header, this block also runs for null footerData and resets the footer
            // views.
            data.footerData.let {
                ticketView.zSeparatorType = 0
                footerTitle.setData(ZTextData.Companion.create(39, it?.title))
                footerTitle.applyAlignment(it?.title?.alignment)
                footerSubtitle.setData(ZTextData.Companion.create(39, it?.subtitle))
                footerSubtitle.applyAlignment(it?.subtitle?.alignment)
                // Without a left button the subtitle gets extra bottom padding. Otherwise the
                // original bottom padding is restored for recycled views.
                if (it?.leftButtonData == null) {
                    footerSubtitle.setPaddingDimens(
                        bottom = R.dimen.dimen_23,
                    )
                } else {
                    footerSubtitle.setPadding(footerSubtitle.paddingLeft, footerSubtitle.paddingTop, footerSubtitle.paddingRight, footerSubtitleBottomPadding)
                }
                // Each button is shown only when its data is present, but the binding, padding and
                // stroke width are reapplied on every bind.
                leftButton.setVisible(it?.leftButtonData != null)
                leftButton.bindButton(it?.leftButtonData)
                leftButton.setLayoutConfig(LayoutConfigData(paddingStart = R.dimen.dimen_12, paddingEnd = R.dimen.dimen_12))
                leftButton.setStrokeWidth(ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_five))
                rightButton.setVisible(it?.rightButtonData != null)
                rightButton.bindButton(it?.rightButtonData)
                rightButton.setLayoutConfig(LayoutConfigData(paddingStart = R.dimen.dimen_12, paddingEnd = R.dimen.dimen_12))
                rightButton.setStrokeWidth(ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_five))
            }

            // Setting the vertical subtitles..........
            val offerList = data.verticalSubtitles?.orNull()
            // When verticalSubtitles or its orNull result is null, the container is hidden and its
            // earlier rows stay in it unseen.
            if (offerList == null) {
                termsAndConditionsList.visibility = View.GONE
            } else {
                // Earlier rows are removed first, or a recycled card would pile up rows from
                // previous binds.
                termsAndConditionsList.removeAllViews()
                termsAndConditionsList.visibility = View.VISIBLE
                // Each row gets the macro spacing as top padding. The mini spacing becomes the gap
                // between the text and its icons.
                val topMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                val bottomMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                for (offer in offerList) {
                    val textView = ZTextView(context)
                    textView.setPadding(0, topMargin, 0, 0)
                    textView.gravity = Gravity.TOP
                    textView.compoundDrawablePadding = bottomMargin
                    // Rows with no icons go through plain setData with the black text color.
                    if (offer.prefixIcon == null && offer.suffixIcon == null) {
                        textView.setData(
                            ZTextData.Companion.create(14, offer, textColorRes = R.color.sushi_black),
                        )
                    } else {
                        // The text color comes from the offer, else black. The icon color prefers
                        // the prefix icon's color, then the suffix icon's color, then the text
                        // color.
                        val finalColor = textView.context.getColor(offer.color)
                            ?: ContextCompat.getColor(context, R.color.sushi_black)
                        val iconColor = textView.context.getColor(offer.prefixIcon?.color ?: offer.suffixIcon?.color) ?: finalColor
                        val text = offer.text
                        val suffixCode = offer.suffixIcon?.code
                        val prefixCode = offer.prefixIcon?.code
                        // "$" marks where each icon is placed in the text
                        val builder = StringBuilder()
                        val iconCodes = ArrayList<String>()
                        // With prefix code p, suffix code s and text T, the builder becomes "$  T
                        // $" and iconCodes is [p, s]. The icons then match the markers left to
                        // right.
                        if (!prefixCode.isNullOrEmpty()) {
                            builder.append("\$  ")
                            iconCodes.add(prefixCode)
                        }
                        builder.append(text)
                        if (!suffixCode.isNullOrEmpty()) {
                            builder.append("  \$")
                            iconCodes.add(suffixCode)
                        }
                        // Icons are sized from the sushi_textsize_300 dimension and tinted with
                        // iconColor.
                        textView.text = TextIconSupportUtils.applyIconSpansDefault(
                            textView.context,
                            builder,
                            iconCodes.toTypedArray(),
                            null,
                            null,
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_textsize_300).toFloat(),
                            iconColor,
                        )
                        // The font type falls back to 14 when the offer has no font.
                        textView.setTextViewType(offer.font?.getTextViewType() ?: 14)
                        textView.setTextColor(finalColor)
                    }
                    termsAndConditionsList.addView(textView)
                }
            }
        }
    }

    /**
     * Both callbacks receive the item that is bound when the tap happens, which is null if nothing
     * has been bound yet.
     */
    interface PromoCardV2Interaction {
        fun onPromoCardRightButtonClick(data: PromoCardV2Data?)

        fun onPromoCardLeftButtonClick(data: PromoCardV2Data?)
    }
}
