/*
 * Turns one PaymentOption into a payment-method row in a RecyclerView list. The ViewHolderFactory
 * inflates the row layout and builds the holder, then bind copies the option's logo, texts,
 * enabled state, loader, tokenisation label and icon, divider and background styling onto child
 * views that are looked up through lazyView delegates. Clicks reach a PaymentOptionListener
 * through PaymentOptionClickListener instances tagged 0 for the whole row, 1 for the right text
 * and 2 for the right icon. When the option's extra data marks the tokenisation page flow, bind
 * restyles the row as a rounded card and attaches no listener to the right text.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.ui.lazyView
import payments.zomato.paymentkit.ui.setTextWithColor
import payments.zomato.paymentkit.ui.utils.applyInsetBackgrounds
import payments.zomato.paymentkit.ui.utils.parseColor

/**
 * The constructor is private, so holders can only be built by ViewHolderFactory.create, which
 * inflates the matching row layout.
 */
class PaymentOptionViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each child view is found by id inside the row through the lazyView delegate rather than in
     * the constructor.
     */
    private val container by lazyView<ConstraintLayout>(R.id.container, view)
    private val optionLogo by lazyView<ZRoundedImageView>(R.id.option_logo, view)
    private val title by lazyView<ZTextView>(R.id.title, view)
    private val subtitle by lazyView<ZTextView>(R.id.subtitle, view)
    private val subtitle2 by lazyView<ZTextView>(R.id.subtitle2, view)
    private val description by lazyView<ZTextView>(R.id.description, view)
    private val refreshLoader by lazyView<ProgressBar>(R.id.refresh_loader, view)
    private val rightIcon by lazyView<ZIconFontTextView>(R.id.right_icon, view)
    private val rightText by lazyView<ZTextView>(R.id.right_tv, view)
    private val prefixIconRightText by lazyView<ZIconFontTextView>(R.id.prefix_icon_right_tv, view)
    private val subtitleRightImage by lazyView<ZRoundedImageView>(R.id.subtitle_right_image, view)
    private val divider by lazyView<View>(R.id.divider, view)
    /**
     * This is the fallback corner radius, used when the option carries no cornerRadius of its own.
     */
    private val defaultCornerRadius =
        getDimenPx(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_femto, view.context)

    fun bind(option: PaymentOption?, listener: PaymentOptionListener) {
        // A null option returns at once, so the views keep whatever they showed before.
        if (option == null) return

        container.contentDescription = option.contentDescription?.accessibilityTextToRead
        // The row is enabled only when the option is active and has an action, while the right
        // icon depends on status alone.
        container.isEnabled = option.status && option.action != null
        rightIcon.isEnabled = option.status
        // Without an image URL the logo is hidden.
        option.imageUrl?.let {
            optionLogo.setImageData(
                ZImageData.fromImageData(ImageData(it)),
                null
            )
        } ?: optionLogo.run { visibility = View.GONE }
        // Rich title data, when present, takes precedence over the plain title string.
        option.titleData?.let {
            title.setTextData(ZTextData.create(14, it, textColorAttr = R.attr.color_text_primary))
        } ?: title.setTextWithColor(option.title, null)
        subtitle.setTextWithColor(option.subtitle, option.subtitleColour)
        subtitle2.setTextWithColor(option.subtitle2, option.subtitle2Colour)
        description.setTextWithColor(option.description, option.descriptionColour)
        rightIcon.setIconData(
            ZIconData.create(
                textStyle = option.rightIcon,
                colorStartKeyRes = R.attr.color_icon_tertiary
            )
        )
        refreshLoader.visibility = if (option.refreshingLoader) {
            View.VISIBLE
        } else {
            View.GONE
        }
        option.subtitleRightImageUrl?.let {
            subtitleRightImage.setImageData(ZImageData.fromImageData(ImageData(it)), null)
        } ?: run {
            subtitleRightImage.visibility = View.GONE
        }

        // An inactive option dims every direct child of the container to half opacity. For
        // example, status false gives each child an alpha of 0.5f.
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            child.alpha = if (option.status) 1f else 0.5f
        }

        val tokenisationInfoData = option.extraData?.tokenisationInfoData
        rightText.run {
            // The right text appears only with tokenisation info. It is clickable only when that
            // info has an action, and it loses its background when there is none.
            if (tokenisationInfoData != null) {
                visibility = View.VISIBLE
                text = tokenisationInfoData.title
                tokenisationInfoData.color?.let { setTextColor(parseColor(it)) }
                isClickable = tokenisationInfoData.action != null
                if (tokenisationInfoData.action == null) background = null
            } else {
                visibility = View.GONE
            }
        }

        prefixIconRightText.run {
            // The prefix icon shows only when tokenisation info has one. Its colour falls back to
            // green, and its glyph is resolved from the icon code.
            tokenisationInfoData?.prefixIcon?.let { iconData ->
                visibility = View.VISIBLE
                iconData.color?.let { color -> setTextColor(parseColor(color)) }
                    ?: setTextColor(itemView.context.resources.getColor(R.color.sushi_green_500))
                text = iconData.code?.let { ViewUtils2.resolveIconCode(it) }
            } ?: run {
                visibility = View.GONE
            }
        }
        divider.run {
            // INVISIBLE rather than GONE keeps the divider's space in the layout, so row heights
            // stay the same.
            visibility = if (option.shouldShowDivider) View.VISIBLE else View.INVISIBLE
        }

        // The option's cornerRadius overrides defaultCornerRadius, and the value is passed as a
        // float.
        container?.applyInsetBackgrounds(
            top = option.shouldClipBottom,
            bottom = option.shouldClipTop,
            topAndBottom = option.shouldClipTopBottom,
            fill = option.noClip,
            cornerRadius = (option.cornerRadius ?: defaultCornerRadius).toFloat(),
            strokeWidth = option.strokeWidth,
            fillColor = null
        )
        // The margin config is applied before the tokenisation block, so that block's right-margin
        // change comes after it.
        ViewUtils2.applyLayoutConfig(container, option.marginConfigLayoutData)
        // Card styling for the tokenisation page flow
        if (option.extraData?.isTokenisationPageFlow == true) {
            // Card rows always hide the divider, overriding the visibility set above.
            divider.visibility = View.INVISIBLE
            ViewUtils2.setMarginsFromDimens(container, right = R.dimen.dimen_16)
            val tokenisationInfo = option.extraData?.tokenisationInfoData
            // With an action, the right text is made inert and itemView gets a rounded card made
            // of eight equal radii, one x/y pair per corner. Without an action, the same colours
            // and stroke are applied through the single-radius overload.
            tokenisationInfo?.action?.also {
                rightText.apply {
                    background = null
                    isClickable = false
                }
                val radius =
                    itemView.context.resources.getDimensionPixelSize(R.dimen.size_12).toFloat()
                ViewUtils2.setRoundedBackground(
                    view = itemView,
                    bgColor = itemView.context.getColorFromToken(
                        ColorToken.COLOR_SURFACE_PRIMARY
                    ),
                    radius = floatArrayOf(radius, radius, radius, radius,
                        radius, radius, radius, radius),
                    strokeColor = itemView.context.resources.getColor(R.color.sushi_grey_200),
                    strokeWidth = itemView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
            } ?: ViewUtils2.setRoundedBackground(
                view = itemView,
                bgColor = itemView.context.getColorFromToken(
                    ColorToken.COLOR_SURFACE_PRIMARY
                ),
                radius = itemView.context.resources.getDimensionPixelSize(R.dimen.size_12),
                strokeColor = itemView.context.resources.getColor(R.color.sushi_grey_200),
                strokeWidth = itemView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
        }

        // The integer tags 0, 1 and 2 tell the click listener which of the three targets was
        // tapped. The row listener is set even when the row is disabled.
        container.setOnClickListener(PaymentOptionClickListener(listener, option, 0))
        // In the tokenisation flow the right text gets no listener here, which matches its
        // isClickable=false above.
        if (option.extraData?.isTokenisationPageFlow != true) {
            rightText.setOnClickListener(
                PaymentOptionClickListener(
                    listener,
                    option,
                    1
                )
            )
        }
        rightIcon.setOnClickListener(PaymentOptionClickListener(listener, option, 2))
    }

    /**
     * These callbacks receive the tapped option. The right-icon callback gets no view argument.
     */
    interface PaymentOptionListener {
        fun onItemClick(view: View, paymentOption: PaymentOption)
        fun onRightTextClick(view: View, paymentOption: PaymentOption)
        fun onRightIconClick(paymentOption: PaymentOption)
    }

    companion object ViewHolderFactory {
        fun create(parent: ViewGroup): PaymentOptionViewHolder {
            // The row is inflated with parent so it gets layout params, and with attachToRoot
            // false because RecyclerView attaches it itself.
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.payments_payment_option_item, parent, false)
            return PaymentOptionViewHolder(view)
        }
    }
}
