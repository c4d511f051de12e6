/*
 * Renders a cart bar with a payment section, a checkout card, an optional message strip, a
 * tooltip, a separator and a list of sticky footer rows. bindData is the main entry point. It
 * stores the data, fills each section through the setters below and then sets clickability and
 * visibility, so later calls override earlier writes to the same view. The inner ViewHolder looks
 * up every child view once after inflation, and every setter reads views from it. Payment and
 * checkout taps go to the CartButtonListener given to setListener, while footer rows handle their
 * own taps by toggling their check box.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.bindImageAction
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.getAttrColor
import com.zomato.ui.atomiclib.utils.getColor
import com.zomato.ui.atomiclib.utils.ViewUtils2.createPlaceholderDrawable
import com.zomato.ui.atomiclib.utils.parseColorOrDefault
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setBackground
import com.zomato.ui.atomiclib.utils.setDataBackground
import com.zomato.ui.atomiclib.utils.setIcon
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setOnClickWithData
import com.zomato.ui.atomiclib.utils.applySeparator
import com.zomato.ui.atomiclib.utils.setSpacing
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.zimageloader.ZImageLoader
import java.io.Serializable

/**
 * Compound view that inflates its layout into itself and reads the GenericCartButton styled
 * attributes; ctx and attrs stay available as public properties.
 */
class GenericCartButton @JvmOverloads constructor(
    val ctx: Context,
    val attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle) {

    /**
     * Colour for the enabled checkout card in bindData. The theme default set here lasts only if
     * the context has no theme, because init replaces it with the styled attribute or that
     * attribute's own fallback.
     */
    private var checkoutColor = ThemeUtils.getThemeAttrColor(R.attr.themeColor500, context)

    /**
     * Only stored here; the click handlers installed in setListener capture their argument
     * directly rather than reading this field.
     */
    internal var listener: CartButtonListener? = null
    /**
     * Last data given to bindData; null until the first bind, and only bindData can change it.
     */
    var buttonData: GenericCartButtonData? = null
        private set
    var viewHolder: ViewHolder

    init {
        // Must run before ViewHolder is built, because the holder looks up child ids in this
        // inflated layout.
        LayoutInflater.from(ctx).inflate(R.layout.generic_cart_button, this, true)
        viewHolder = ViewHolder(this)
        ctx.theme?.obtainStyledAttributes(
            attrs,
            R.styleable.GenericCartButton,
            defStyle,
            0
        )?.run {
            // The checkout colour comes from the checkoutButtonColor attribute, falling back to
            // the primary button background theme colour; it is applied at once and kept for later
            // binds.
            checkoutColor = getInt(
                R.styleable.GenericCartButton_checkoutButtonColor,
                ThemeUtils.getThemeAttrColor(R.attr.color_button_primary_background, context)
            )
            val showTopShadow = getBoolean(R.styleable.GenericCartButton_showTopShadow, false)
            setCheckoutBackgroundColor(checkoutColor)
            // The top shadow is shown only when the attribute is true; it defaults to false, so it
            // is hidden unless requested.
            if (showTopShadow)
                viewHolder.cartTopShadow.visibility = View.VISIBLE
            else
                viewHolder.cartTopShadow.visibility = View.GONE
        }
    }

    interface CartButtonListener {
        fun onCheckoutClicked()

        fun onPaymentClicked()
    }

    /**
     * View.setOnClickListener also marks a view clickable, so calling this after bindData turns
     * clickability back on for views that bindData had made unclickable.
     */
    fun setListener(listener: CartButtonListener) {
        this.listener = listener
        viewHolder.checkoutContainer.setOnClickListener {
            listener.onCheckoutClicked()
        }
        viewHolder.paymentContainer.setOnClickListener {
            listener.onPaymentClicked()
        }
        // Taps on the disabled overlay still reach onCheckoutClicked, so the listener hears
        // checkout taps while the card is disabled.
        viewHolder.disabledCheckoutContainer.setOnClickListener {
            listener.onCheckoutClicked()
        }
    }

    /**
     * Swaps the checkout texts for a spinner and turns checkout clicks off while loading, or does
     * the reverse.
     */
    fun setCheckoutLoading(isLoading: Boolean) {
        if (isLoading) {
            // INVISIBLE rather than GONE keeps the texts' space, so the card does not change size
            // while the spinner shows.
            viewHolder.checkoutTitle.visibility = View.INVISIBLE
            viewHolder.checkoutSubtitle.visibility = View.INVISIBLE
            viewHolder.checkoutActionText.visibility = View.INVISIBLE
            viewHolder.checkoutProgress.visibility = View.VISIBLE
            setCheckoutClickable(false)
        } else {
            // These are made VISIBLE regardless of content, which overrides the INVISIBLE state
            // setCheckoutSection gives an empty title or subtitle; the empty text itself still
            // shows nothing.
            viewHolder.checkoutTitle.visibility = View.VISIBLE
            viewHolder.checkoutSubtitle.visibility = View.VISIBLE
            viewHolder.checkoutActionText.visibility = View.VISIBLE
            viewHolder.checkoutProgress.visibility = View.GONE
            setCheckoutClickable(true)
        }
    }

    /**
     * shouldShow refers to the shimmer loader. True hides every payment icon and text, shows the
     * shimmer and makes the section unclickable. False restores the content and makes the section
     * clickable.
     */
    fun updatePaymentVisibility(paymentData: GenericPaymentData?, shouldShow: Boolean) {
        setPaymentClickable(!shouldShow)
        if (shouldShow) {
            viewHolder.paymentTypeIcon.visibility = View.GONE
            viewHolder.paymentTitle.visibility = View.GONE
            viewHolder.paymentSubtitle1.visibility = View.GONE
            viewHolder.paymentSubtitle2.visibility = View.GONE
            viewHolder.paymentRightSubtitle2.visibility = View.GONE
            viewHolder.paymentShimmer.visibility = View.VISIBLE
        } else {
            viewHolder.paymentTypeIcon.visibility = View.VISIBLE
            viewHolder.paymentTitle.visibility = View.VISIBLE
            // Subtitle1 is shown whatever its content, unlike the two subtitle2 fields, which
            // depend on paymentData.
            viewHolder.paymentSubtitle1.visibility = View.VISIBLE

            // Each subtitle2 field is shown only when its string is non-empty; a null paymentData
            // hides both.
            if (!paymentData?.paymentSubTitle2.isNullOrEmpty()) {
                viewHolder.paymentSubtitle2.visibility = View.VISIBLE
            } else {
                viewHolder.paymentSubtitle2.visibility = View.GONE
            }
            if (!paymentData?.paymentRightSubTitle2.isNullOrEmpty()) {
                viewHolder.paymentRightSubtitle2.visibility = View.VISIBLE
            } else {
                viewHolder.paymentRightSubtitle2.visibility = View.GONE
            }
            viewHolder.paymentShimmer.visibility = View.GONE
        }
    }

    /**
     * Binds in a fixed order; several steps write the same property, and the last write decides
     * the final state.
     */
    fun bindData(cartButtonData: GenericCartButtonData) {
        buttonData = cartButtonData
        cartButtonData.paymentData?.let {
            setPaymentSection(it)
        }
        cartButtonData.checkoutData?.let {
            setCheckoutSection(it)
        }
        // updatePaymentVisibility sets clickability again right after this, so the final payment
        // clickability is the inverse of shouldShowPaymentLoader. For example,
        // isPaymentSectionClickable=false with the loader off ends clickable.
        setPaymentClickable(cartButtonData.isPaymentSectionClickable)
        updatePaymentVisibility(
            cartButtonData.paymentData,
            cartButtonData.shouldShowPaymentLoader
        )
        // Replaced two lines later by CENTER when the payment section is hidden or END when it is
        // shown, so the data's own alignment does not last.
        setCheckoutActionTextAlignment(cartButtonData.checkoutActionTextAlignment)
        if (cartButtonData.shouldHidePaymentSection) {
            viewHolder.paymentContainer.visibility = View.GONE
            setCheckoutActionTextAlignment(Gravity.CENTER)
        } else {
            viewHolder.paymentContainer.visibility = View.VISIBLE
            setCheckoutActionTextAlignment(Gravity.END)
        }
        // A disabled checkout always uses grey_400, ignoring checkoutColor and any attribute
        // colour.
        val checkoutButtonColor = if (cartButtonData.isCheckoutButtonEnabled) {
            checkoutColor
        } else {
            ContextCompat.getColor(ctx, R.color.sushi_grey_400)
        }
        viewHolder.checkoutContainer.isEnabled = cartButtonData.isCheckoutButtonEnabled
        // Checkout clickability is written three times: here, from isCheckoutSectionClickable, and
        // by setCheckoutLoading. The last one wins, so it is clickable exactly when the checkout
        // loader is off. For example, enabled=false with the loader off ends clickable, though the
        // overlay then catches taps.
        setCheckoutClickable(cartButtonData.isCheckoutButtonEnabled)
        viewHolder.checkoutContainer.setCardBackgroundColor(checkoutButtonColor)
        // The overlay appears only when checkout is disabled; it receives the taps that
        // setListener forwards to onCheckoutClicked.
        if (cartButtonData.isCheckoutButtonEnabled) {
            viewHolder.disabledCheckoutContainer.visibility = View.GONE
        } else {
            viewHolder.disabledCheckoutContainer.visibility = View.VISIBLE
        }
        setCheckoutClickable(cartButtonData.isCheckoutSectionClickable)
        setCheckoutLoading(cartButtonData.shouldShowCheckoutLoader)
        // Visibility follows the flag alone; the message text and background below are applied
        // even while the strip is hidden.
        if (cartButtonData.shouldShowCartMessage) {
            viewHolder.cartMessage.visibility = View.VISIBLE
        } else {
            viewHolder.cartMessage.visibility = View.GONE
        }
        setCartMessageData(cartButtonData.cartButtonMessage)
        setCartMessageBackground(cartButtonData.cartButtonBackgroundColor)
        setStickyFooter(cartButtonData.stickyFooterData)
        setSeparator(cartButtonData.separator)
        // Runs after setSeparator, so the separator visibility it sets (hidden with a tooltip,
        // shown without) is the one that remains.
        setTooltip(cartButtonData.tooltip)

        // Touches only views that already have click listeners, so it must run after
        // setStickyFooter has recreated the rows and their handlers.
        setClickableRecursive(viewHolder.stickyFooter, cartButtonData.isStickyFooterClickable)
    }

    /**
     * A non-null tooltip shows the title and both anchor views with matching colours and hides the
     * separator; null reverses all four.
     */
    fun setTooltip(tooltip: CartButtonNetworkData.TooltipContainerData?) {
        tooltip?.let {
            viewHolder.tooltipTitle.run {
                setTextData(
                    ZTextData.create(
                        11, it.titleData,
                        textColorRes = R.color.sushi_yellow_800
                    )
                )
                // The gradient gets one colour, the background colour, or an empty list when
                // bgColorData is null.
                val list = arrayListOf<ColorData>()
                it.bgColorData?.let {
                    list.add(it)
                }
                // The outline uses the first border colour at a width of 1, with the corner radius
                // taken from the femto spacing dimension.
                val stroke = ZColorData.create(it.borderData?.colors?.get(0))
                val strokeWidth = 1
                val gradientColorData = GradientColorData(
                    list,
                    strokeColor = stroke,
                    strokeWidth = strokeWidth
                )
                this.setDataBackground(
                    gradientColorData,
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM,
                    cornerRadius = R.dimen.sushi_spacing_femto
                )
            }
            // If a colour does not resolve, the anchor keeps whatever background it had before.
            context?.getColor(it.bgColorData)?.let { color ->
                viewHolder.anchorView2.setBackgroundColor(color)
            }

            context?.getColor(it.borderData?.colors?.get(0))?.let { color ->
                viewHolder.anchorView1.setBackgroundColor(color)
            }

            viewHolder.tooltipTitle.visibility = View.VISIBLE
            viewHolder.anchorView1.visibility = View.VISIBLE
            viewHolder.anchorView2.visibility = View.VISIBLE
            viewHolder.separator.visibility = View.GONE
        } ?: kotlin.run {
            viewHolder.tooltipTitle.visibility = View.GONE
            viewHolder.anchorView1.visibility = View.GONE
            viewHolder.anchorView2.visibility = View.GONE
            viewHolder.separator.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the footer on every call: each item gets a freshly inflated row that is configured
     * and appended to stickyFooter.
     */
    fun setStickyFooter(stickyFooterData: List<CartButtonNetworkData.StickyFooterDataItem>?) {
        // Clearing first keeps repeated binds from stacking rows.
        viewHolder.stickyFooter.removeAllViews()

        if (!stickyFooterData.isNullOrEmpty()) {
            viewHolder.stickyFooter.visibility = View.VISIBLE
            // The loop variable shadows the list parameter, so inside the loop stickyFooterData is
            // the single item.
            stickyFooterData.forEach { stickyFooterData ->
                val itemView = LayoutInflater.from(context)
                    .inflate(
                        R.layout.generic_cart_sticky_footer_item, parent as? ViewGroup, false
                    )

                val viewTitle = itemView.findViewById<ZTextView>(R.id.sticky_footer_view_title)
                val viewSubTitle = itemView.findViewById<ZTextView>(R.id.sticky_footer_view_subtitle)
                val leftImageView = itemView.findViewById<ZRoundedImageView>(R.id.sticky_footer_view_left_image)
                val viewSeparator = itemView.findViewById<ZSeparator>(R.id.sticky_footer_view_bottom_separator)
                val rightIcon = itemView.findViewById<ZIconFontTextView>(R.id.sticky_footer_view_right_icon)
                val viewCheckBox = itemView.findViewById<ZCheckBox>(R.id.sticky_footer_view_checkbox)
                val viewCheckBoxFrame = itemView.findViewById<FrameLayout>(R.id.sticky_footer_view_checkbox_frame)
                val titleRightImage = itemView.findViewById<ZRoundedImageView>(R.id.sticky_footer_view_title_suffix_image)
                val endBarrier = itemView.findViewById<Barrier>(R.id.end_barrier)
                // The flag lives on the item object, so binding the same item again does not
                // dispatch again; it is set even when no delegate is present and nothing was
                // dispatched.
                if (stickyFooterData.isTracked.not()) {
                    UiLibBridge.delegate?.also {
                        AnalyticsTrackingProvider()
                            .dispatchTrackingData(stickyFooterData)
                    }
                    stickyFooterData.isTracked = true
                }
                viewTitle.bindTextData(
                    ZTextData.create(
                        13, stickyFooterData.title,
                        textColorRes = R.color.sushi_grey_900
                    )
                )
                viewSubTitle.bindTextData(
                    ZTextData.create(
                        12,
                        stickyFooterData.subtitle,
                        textColorRes = R.color.sushi_grey_600
                    )
                )
                val titleTextData = viewTitle.layoutParams as? ConstraintLayout.LayoutParams
                val suffixImageViewLayoutParams = titleRightImage.layoutParams as? ConstraintLayout.LayoutParams
                // A centred title forms a packed chain with its suffix image, which is pinned to
                // the parent end, and a 0.5 bias centres the pair; other values start-align the
                // title.
                if (stickyFooterData.title?.alignment == "center") {
                    suffixImageViewLayoutParams?.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    suffixImageViewLayoutParams?.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                    titleTextData?.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                    titleTextData?.horizontalBias = 0.5f
                } else {
                    // -1 is ConstraintLayout's UNSET value, clearing the chain style and end
                    // constraint set by an earlier centred configuration.
                    titleTextData?.horizontalChainStyle = -1
                    titleTextData?.horizontalBias = 0.0f
                    suffixImageViewLayoutParams?.horizontalChainStyle = -1
                    suffixImageViewLayoutParams?.endToEnd = -1
                }
                viewTitle.layoutParams = titleTextData
                titleRightImage.layoutParams = suffixImageViewLayoutParams

                val subTitleTextData = viewSubTitle.layoutParams as? ConstraintLayout.LayoutParams
                // A centred subtitle starts after the end barrier, wraps its content and is
                // centred with a 0.5 bias; otherwise it aligns with the title's start and fills
                // the remaining width.
                if (stickyFooterData.subtitle?.alignment == "center") {
                    subTitleTextData?.startToStart = -1
                    subTitleTextData?.startToEnd = endBarrier.id
                    subTitleTextData?.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    subTitleTextData?.horizontalBias = 0.5f
                } else {
                    subTitleTextData?.startToStart = viewTitle.id
                    subTitleTextData?.startToEnd = -1
                    subTitleTextData?.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    subTitleTextData?.horizontalBias = 0.0f
                }
                viewSubTitle.layoutParams = subTitleTextData
                ViewUtils2.setImageData(titleRightImage, stickyFooterData.title?.suffixImage, 2.25f, R.dimen.dimen_16)
                titleRightImage.bindImageAction(stickyFooterData.title?.suffixImage, null)
                ViewUtils2.setImageData(leftImageView, stickyFooterData.leftImage, 1f, R.dimen.dimen_16)
                leftImageView.bindImageAction(stickyFooterData.leftImage, null)
                // With a bottom separator the row gets the small femto bottom margin; without one
                // the separator is hidden and the row gets the larger base margin.
                stickyFooterData.bottomSeparator?.let { snippetConfigSeparator ->
                    applySeparator(viewSeparator, snippetConfigSeparator)
                    itemView.setMargins(bottom = R.dimen.sushi_spacing_femto)
                } ?: run {
                    viewSeparator.visibility = View.GONE
                    itemView.setMargins(bottom = R.dimen.sushi_spacing_base)
                }

                rightIcon.setIcon(
                    stickyFooterData.rightIcon,
                    defaultColor = ContextCompat.getColor(rootView.context, R.color.sushi_grey_600)
                )
                val gradientColorData = stickyFooterData.gradientColorData
                val bgColorData = stickyFooterData.bgColorData
                // Background precedence: gradient first, then solid colour, falling back to the
                // primary surface token when bgColorData does not resolve, and otherwise no
                // background.
                if (gradientColorData != null) {
                    itemView.setBackground(
                        gradientColorData,
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    )
                } else if (bgColorData != null) {
                    itemView.setBackgroundColor(
                        context?.getColor(bgColorData)
                            ?: getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
                    )
                } else {
                    itemView.background = null
                }
                val checkBoxData = stickyFooterData.checkBoxData
                // Rows with checkBoxData show the check box and its tap frame and tint them; the
                // others hide both and only adjust title spacing.
                if (checkBoxData != null) {
                    viewCheckBox.visibility = View.VISIBLE
                    viewCheckBoxFrame.visibility = View.VISIBLE
                    // isChecked is assigned while no listener is attached, so the initial state is
                    // not written back; the listener added next copies every later change into
                    // checkBoxData.isChecked.
                    viewCheckBox.setOnCheckedChangeListener(null)
                    viewCheckBox.isChecked = checkBoxData.isChecked ?: false
                    // A null isDisabled counts as enabled, so the box is enabled and clickable by
                    // default.
                    viewCheckBox.isEnabled = checkBoxData.isDisabled?.not() ?: true
                    viewCheckBox.isClickable = checkBoxData.isDisabled?.not() ?: true
                    viewCheckBox.setOnCheckedChangeListener { _, isChecked ->
                        checkBoxData.isChecked = isChecked
                    }
                    val isDisabled = checkBoxData.isDisabled ?: false
                    val disabled = ContextCompat.getColor(viewCheckBox.context, R.color.sushi_grey_200)
                    // In the enabled case all three states map to the same colour, so the tint
                    // does not change between checked and unchecked.
                    val checkBoxCheckStateList = arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_enabled)
                    )
                    if (isDisabled.not()) {
                        // The tint uses the item's check box colour when it resolves, otherwise
                        // the theme's themeColor500.
                        val enabled = viewCheckBox.context.resolveColor(stickyFooterData.checkBoxData?.color)
                            ?: getAttrColor(R.attr.themeColor500, viewCheckBox.context)
                        val checkBoxColorList = intArrayOf(enabled, enabled, enabled)
                        viewCheckBox.buttonTintList = ColorStateList(checkBoxCheckStateList, checkBoxColorList)
                    } else {
                        // Only the not-enabled state is listed; since isEnabled was set false
                        // above, the box matches it and takes grey_200.
                        val checkBoxDisabledStateList = arrayOf(
                            intArrayOf(-android.R.attr.state_enabled)
                        )
                        val thumbDisabledCheckBoxColorList = intArrayOf(disabled)
                        viewCheckBox.buttonTintList = ColorStateList(checkBoxDisabledStateList, thumbDisabledCheckBoxColorList)
                    }
                    viewTitle.setSpacing(R.dimen.size_3)
                } else {
                    // Title spacing: macro when a left image has a non-empty or null url, femto
                    // when the url is empty or there is no left image. For example, leftImage with
                    // url "" gives femto.
                    if (stickyFooterData.leftImage != null) {
                        if (stickyFooterData.leftImage?.url?.isEmpty() == true) {
                            viewTitle.setSpacing(R.dimen.sushi_spacing_femto)
                        } else {
                            viewTitle.setSpacing(R.dimen.sushi_spacing_macro)
                        }
                    } else {
                        viewTitle.setSpacing(R.dimen.sushi_spacing_femto)
                    }
                    viewCheckBox.visibility = View.GONE
                    viewCheckBoxFrame.visibility = View.GONE
                }
                // Tapping anywhere on the row toggles an enabled check box, and the toggle fires
                // the listener that stores the new state.
                itemView.setOnClickWithData({ stickyFooterData }) {
                    if (stickyFooterData.checkBoxData != null && viewCheckBox.isEnabled) {
                        viewCheckBox.toggle()
                    }
                }
                // The frame around the box toggles it the same way, so a tap near the box counts
                // too.
                viewCheckBoxFrame.setOnClickWithData({ stickyFooterData.checkBoxData }) {
                    if (viewCheckBox.isEnabled) {
                        viewCheckBox.toggle()
                    }
                }
                viewHolder.stickyFooter.addView(itemView)
            }
        } else {
            // Reached for null or empty data; the rows were already removed above.
            viewHolder.stickyFooter.visibility = View.GONE
        }
    }

    fun setSeparator(separator: SnippetConfigSeparator?) {
        applySeparator(viewHolder.separator, separator)
    }

    /**
     * Fills the checkout texts. An empty or null title or subtitle becomes blank and INVISIBLE,
     * keeping its space, while a null action text leaves the previous text in place.
     */
    fun setCheckoutSection(genericCheckoutData: GenericCheckoutData) {
        // An empty string is turned into null, so it takes the same branch as a missing title.
        val title = genericCheckoutData.checkoutTitle?.run {
            takeIf { this.isNotEmpty() } ?: run { null }
        }

        title?.let {
            viewHolder.checkoutTitle.run {
                text = title
                visibility = View.VISIBLE
            }
        } ?: run {
            viewHolder.checkoutTitle.run {
                text = ""
                visibility = View.INVISIBLE
            }
        }

        val subTitle = genericCheckoutData.checkoutSubTitle?.run {
            takeIf { this.isNotEmpty() } ?: run { null }
        }

        subTitle?.let {
            viewHolder.checkoutSubtitle.run {
                text = subTitle
                visibility = View.VISIBLE
            }
        } ?: run {
            viewHolder.checkoutSubtitle.run {
                text = ""
                visibility = View.INVISIBLE
            }
        }

        genericCheckoutData.checkoutActionText?.let {
            viewHolder.checkoutActionText.text = it
        }
    }

    /**
     * Overridden later in bindData by updatePaymentVisibility.
     */
    fun setPaymentClickable(clickable: Boolean) {
        viewHolder.paymentContainer.isClickable = clickable
    }

    /**
     * Called from bindData and setCheckoutLoading as well; whichever runs last decides.
     */
    fun setCheckoutClickable(clickable: Boolean) {
        viewHolder.checkoutContainer.isClickable = clickable
    }

    fun setCheckoutActionTextAlignment(alignment: Int) {
        viewHolder.checkoutActionText.gravity = alignment
    }

    fun setCartMessageData(data: ZTextData?) {
        viewHolder.cartMessage.setTextData(data)
    }

    /**
     * Uses the message colour when it resolves, and the menu message background resource
     * otherwise, including when data is null.
     */
    fun setCartMessageBackground(data: ZColorData?) {
        val defaultColor = ContextCompat.getColor(ctx, R.color.menu_button_message_bg)
        viewHolder.cartMessage.setBackgroundColor(
            data?.getColor(ctx, defaultColor) ?: defaultColor
        )
    }

    fun setCheckoutBackgroundColor(backgroundColor: Int) {
        viewHolder.checkoutContainer.setCardBackgroundColor(backgroundColor)
    }

    /**
     * If colorData does not resolve, the return leaves the function with the card colour
     * unchanged.
     */
    fun setCardBackgroundColor(colorData: ColorData?) {
        context?.run {
            viewHolder.checkoutContainer.setCardBackgroundColor(getColor(colorData) ?: return)
        }
    }

    fun setCartMessageTextColor(textColor: Int) {
        viewHolder.cartMessage.setTextColor(textColor)
    }

    fun setCheckoutTitleText(titleText: String) {
        viewHolder.checkoutTitle.text = titleText
    }

    /**
     * Fills the payment section. An empty image URL gets a placeholder drawable, a null title
     * keeps the previous text, and empty or null subtitles are hidden rather than blanked.
     */
    fun setPaymentSection(genericPaymentData: GenericPaymentData) {
        // TextUtils.isEmpty treats null and "" alike, so either gives the placeholder.
        if (!TextUtils.isEmpty(genericPaymentData.paymentImageURL))
            ZImageLoader.loadImageAuto(
                viewHolder.paymentTypeIcon,
                genericPaymentData.paymentImageURL,
                null
            )
        else viewHolder.paymentTypeIcon.setImageDrawable(
            createPlaceholderDrawable(null, viewHolder.paymentTypeIcon, false)
        )
        genericPaymentData.paymentTitle?.let {
            viewHolder.paymentTitle.text = it
        }

        genericPaymentData.paymentSubTitle1?.run {
            takeIf { this.isNotEmpty() } ?: run { null }
        }?.let {
            viewHolder.paymentSubtitle1.visibility = View.VISIBLE
            viewHolder.paymentSubtitle1.text = it
        } ?: run {
            viewHolder.paymentSubtitle1.visibility = View.GONE
        }

        genericPaymentData.paymentSubTitle2?.run {
            takeIf { this.isNotEmpty() } ?: run { null }
        }?.let {
            viewHolder.paymentSubtitle2.visibility = View.VISIBLE
            viewHolder.paymentSubtitle2.text = it
        } ?: run {
            viewHolder.paymentSubtitle2.visibility = View.GONE
        }

        genericPaymentData.paymentRightSubTitle2?.run {
            takeIf { this.isNotEmpty() } ?: run { null }
        }?.let {
            viewHolder.paymentRightSubtitle2.visibility = View.VISIBLE
            viewHolder.paymentRightSubtitle2.text = it
            viewHolder.paymentRightSubtitle2.run {
                // The fallback is the white colour resource; parseColorOrDefault uses it when
                // paymentRightSubTitle2Color cannot be used.
                val greenColor = resources.getColor(R.color.sushi_color_white)
                setTextColor(
                    parseColorOrDefault(
                        greenColor,
                        genericPaymentData.paymentRightSubTitle2Color
                    )
                )
            }
        } ?: run {
            viewHolder.paymentRightSubtitle2.visibility = View.GONE
        }
    }

    /**
     * A null resource hides the icon; otherwise the icon is shown with that drawable.
     */
    fun setLeftIcon(@DrawableRes resource: Int?) {
        resource?.let {
            viewHolder.leftIcon.visibility = View.VISIBLE
            viewHolder.leftIcon.setImageResource(it)
        } ?: run {
            viewHolder.leftIcon.visibility = View.GONE
        }
    }

    /**
     * Bind model for the whole button; each flag is read by bindData, and the defaults give an
     * enabled, clickable checkout with no loaders, message or footer.
     */
    class GenericCartButtonData : BaseSnippetData(), UniversalRvData, BgColorHolder, Serializable,
        ActionDataHolder {
        var cartButtonMessage: ZTextData? = null

        var cartButtonBackgroundColor: ZColorData? = null

        var shouldShowCartMessage: Boolean = false

        var paymentData: GenericPaymentData? = null

        var checkoutData: GenericCheckoutData? = null

        /**
         * bindData applies this, then immediately replaces it with CENTER or END depending on
         * shouldHidePaymentSection.
         */
        var checkoutActionTextAlignment: Int = Gravity.END

        var shouldShowCheckoutLoader: Boolean = false

        var shouldHidePaymentSection: Boolean = false

        var shouldShowPaymentLoader: Boolean = false

        /**
         * Overridden in bindData by the payment loader flag, so the loader state decides final
         * payment clickability.
         */
        var isPaymentSectionClickable: Boolean = false

        /**
         * False greys the card, disables it and shows the overlay that still forwards taps.
         */
        var isCheckoutButtonEnabled: Boolean = true

        var isCheckoutSectionClickable: Boolean = true

        var dismissableTooltipData: TooltipActionData? = null

        var stickyFooterData: List<CartButtonNetworkData.StickyFooterDataItem>? = null

        var separator: SnippetConfigSeparator? = null

        var tooltip: CartButtonNetworkData.TooltipContainerData? = null

        /**
         * Applied to footer rows through setClickableRecursive after they are rebuilt.
         */
        var isStickyFooterClickable: Boolean = true

        override var bgColor: ColorData? = null
        override var cornerRadius: Int? = null
    }

    /**
     * Payment texts and image for setPaymentSection, where empty strings count as absent.
     */
    class GenericPaymentData(
        var paymentImageURL: String? = null,

        var paymentTitle: String? = null,

        var paymentSubTitle1: String? = null,

        var paymentSubTitle2: String? = null,

        var paymentRightSubTitle2: String? = null,

        var paymentRightSubTitle2Color: String? = null,

        var clickAction: ActionItemData? = null
    ) : BaseTrackingData()

    /**
     * Checkout texts for setCheckoutSection, where an empty title or subtitle counts as absent.
     */
    class GenericCheckoutData(
        var checkoutTitle: String? = null,

        var checkoutSubTitle: String? = null,

        var checkoutActionText: String? = null,

        var clickAction: ActionItemData? = null,

        var checkoutActionData: TextData? = null
    ) : BaseTrackingData()

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Sets the clickable state of every descendant of [parent] that has a click listener.
         */
        @JvmStatic
        fun setClickableRecursive(parent: ViewGroup, clickable: Boolean) {
            // The parent itself is left unchanged; nested groups are always descended into,
            // whether or not they have a listener.
            val elementCount = parent.childCount
            for (i in 0 until elementCount) {
                val view = parent.getChildAt(i)
                if (view.hasOnClickListeners()) {
                    view.isClickable = clickable
                }
                if (view is ViewGroup) {
                    setClickableRecursive(view, clickable)
                }
            }
        }
    }

    /**
     * Child views looked up once from the inflated root; it must be built after inflation or the
     * lookups would find nothing.
     */
    inner class ViewHolder(rootView: View) {
        val cartTopShadow: View = rootView.findViewById(R.id.cart_top_shadow)

        val cartMessage: ZTextView = rootView.findViewById(R.id.tv_cart_message)

        val paymentContainer: ConstraintLayout = rootView.findViewById(R.id.cl_cart_payment)
        val paymentTypeIcon: AppCompatImageView = rootView.findViewById(R.id.iv_payment_type)
        val paymentTitle: TextView = rootView.findViewById(R.id.tv_payment_title)
        val paymentSubtitle1: TextView = rootView.findViewById(R.id.tv_payment_subtitle1)
        val paymentSubtitle2: TextView = rootView.findViewById(R.id.tv_payment_subtitle2)
        val paymentRightSubtitle2: TextView = rootView.findViewById(R.id.tv_payment_right_subtitle2)
        val paymentShimmer: ShimmerView = rootView.findViewById(R.id.shimmer_cart_payment)

        val disabledCheckoutContainer: FrameLayout = rootView.findViewById(R.id.disabled_checkout_container)

        val checkoutContainer: CardView = rootView.findViewById(R.id.cv_checkout_container)

        init {
            // The checkout layout is looked up but not kept.
            val layout: ConstraintLayout = rootView.findViewById(R.id.cl_cart_checkout)
        }

        val checkoutTitle: TextView = rootView.findViewById(R.id.tv_checkout_title)
        val leftIcon = rootView.findViewById<ImageView>(R.id.left_icon)
        val checkoutSubtitle: TextView = rootView.findViewById(R.id.tv_checkout_subtitle)
        val checkoutActionText: TextView = rootView.findViewById(R.id.tv_action_text)
        val checkoutProgress: ProgressBar = rootView.findViewById(R.id.pb_checkout_cart)
        val tooltipTitle: ZTextView = rootView.findViewById(R.id.tooltip_title_view)
        val anchorView1: View = rootView.findViewById(R.id.anchor_view_1)
        val anchorView2: View = rootView.findViewById(R.id.anchor_view_2)
        val stickyFooter: LinearLayout = rootView.findViewById(R.id.sticky_footer_view)
        val separator: ZSeparator = rootView.findViewById(R.id.separator)
    }
}
