/*
 * Builds a two-part cart bar in this ConstraintLayout: a payment section with an icon, title and
 * subtitles, and a checkout section with titles, action text, an arrow and a progress bar. The
 * init block inflates qd_generic_cart_button and caches its children in ViewHolder. It then reads
 * the color and top-shadow XML attributes and wires the payment and disabled-checkout clicks to
 * CartListener. bindData is the main entry: it passes GenericCartButtonData through
 * setPaymentSection and setCheckoutSection, then lets its flags override visibility, colors and
 * clickability. Because bindData also resets the cart message, message setters have to be called
 * after it.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.applyCornerRadius
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisibleIf
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader

open class GenericCartButton @JvmOverloads constructor(
    val ctx: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    /**
     * Receives the three click callbacks; while it is null, clicks on the payment, checkout and
     * disabled areas do nothing.
     */
    var listener: CartListener? = null
    /**
     * Defaults to the theme's themeColor500 and is replaced by the checkoutButtonColor XML
     * attribute when that is set. It is initialised before the init block runs, so init can pass
     * it as the attribute default. bindData uses it as the checkout background whenever checkout
     * is enabled.
     */
    private var themeColor: Int = ThemeUtils.resolveThemeColor(R.attr.themeColor500, context)
    /**
     * Assigned in init right after inflation, because its lookups need the inflated children.
     */
    var viewHolder: ViewHolder
    private val paddingMap: Map<Int, Array<Int>>

    interface CartListener {
        fun onPaymentClicked()
        fun onCheckoutClicked()
        fun onDisabledCheckoutClicked()
    }

    init {
        val zero = ResourceUtils.getDimensionPixelOffset2(R.dimen.dimen_0)
        val eight = ResourceUtils.getDimensionPixelOffset2(R.dimen.qd_margin_8)
        val sixteen = ResourceUtils.getDimensionPixelOffset2(R.dimen.qd_margin_16)
        val twentyFour = ResourceUtils.getDimensionPixelOffset2(R.dimen.qd_margin_24)
        // attachToRoot is true, so the inflated children are added directly to this view and
        // ViewHolder can find them from this.
        LayoutInflater.from(ctx).inflate(R.layout.qd_generic_cart_button, this, true)
        viewHolder = ViewHolder(this)
        ctx.theme?.let {
            // Reads the GenericCartButton attributes; defStyleAttr lets a theme style supply their
            // defaults.
            it.obtainStyledAttributes(attrs, R.styleable.GenericCartButton, defStyleAttr, 0)
                ?.let {
                    themeColor = it.getInt(R.styleable.GenericCartButton_checkoutButtonColor, themeColor)
                    val showTopShadow =
                        it.getBoolean(R.styleable.GenericCartButton_showTopShadow, false)

                    // Applied at once so the checkout area is colored before any bindData; the
                    // next bindData repaints it.
                    setCheckoutBackgroundColor(themeColor)

                    if (showTopShadow) {
                        viewHolder.cartTopShadow.visibility = View.VISIBLE
                    } else {
                        viewHolder.cartTopShadow.visibility = View.GONE
                    }

                    // Releases the TypedArray, so every attribute has to be read above this call.
                    it.recycle()
                }
        }
        // Applied once at construction. The BORDER_RADIUS value of 12 is passed as given.
        // Bottom corners included, so all four corners are rounded.
        viewHolder.checkoutLayout.applyCornerRadius(
            CornerRadiusData(isRounded = true, cornerRadius = BORDER_RADIUS)
        )
        paddingMap = mapOf(
            1 to arrayOf(zero, zero, zero),
            2 to arrayOf(eight, zero, zero),
            3 to arrayOf(sixteen, eight, zero),
            4 to arrayOf(twentyFour, sixteen, eight)
        )

        // Payment and disabled-checkout clicks are wired once here; the checkout click is wired
        // later, by bindClickListeners.
        viewHolder.run {
            cartPayment.setOnClickListener { listener?.onPaymentClicked() }
            disabledCheckoutContainer.setOnClickListener { listener?.onDisabledCheckoutClicked() }
        }
    }

    /**
     * Called from setCheckoutSection on each bind, so checkout clicks only reach the listener once
     * a checkout section has been bound. Subclasses can override it to change the handling. Each
     * call replaces the earlier listener instead of adding another.
     */
    open fun bindClickListeners() {
        viewHolder.run {
            checkoutLayout.setOnClickListener {
                listener?.onCheckoutClicked()
            }
        }
    }

    /**
     * Payment and checkout content is replaced only when its data is non-null; passing null keeps
     * whatever was bound before. The flags then override visibility, colors and clickability, so
     * setters called before bindData may be overwritten. Example: checkoutEnabled=false and
     * checkoutLoading=false give a grey background, the disabled container visible and the
     * checkout texts shown.
     */
    fun bindData(cartButtonData: GenericCartButtonData) {
        cartButtonData.paymentData?.let {
            setPaymentSection(it)
        }

        cartButtonData.checkoutData?.let {
            setCheckoutSection(it)
        }
        setPaymentClickable(cartButtonData.paymentClickable)
        setPaymentClickable(!cartButtonData.paymentDisabled)

        // While payment is disabled, a shimmer replaces the payment content. Icon, title and
        // subtitle1 go INVISIBLE so they keep their space, while subtitle2 and the right subtitle
        // go GONE.
        if (cartButtonData.paymentDisabled) {
            viewHolder.paymentTypeIcon.visibility = View.INVISIBLE
            viewHolder.paymentTitle.visibility = View.INVISIBLE
            viewHolder.paymentSubtitle1.visibility = View.INVISIBLE
            viewHolder.paymentSubtitle2.visibility = View.GONE
            viewHolder.paymentRightSubtitle2.visibility = View.GONE
            viewHolder.cartPaymentShimmer.visibility = View.VISIBLE
        } else {
            viewHolder.paymentTypeIcon.visibility = View.VISIBLE
            viewHolder.paymentTitle.visibility = View.VISIBLE
            viewHolder.paymentSubtitle1.visibility = View.VISIBLE
            // Recomputed from the data because a disabled bind may have hidden these earlier. A
            // null paymentData counts as empty and hides both.
            viewHolder.paymentSubtitle2.setVisibleIf(!cartButtonData.paymentData?.subtitle2.isNullOrEmpty())
            viewHolder.paymentRightSubtitle2.setVisibleIf(!cartButtonData.paymentData?.rightSubtitle.isNullOrEmpty())
            viewHolder.cartPaymentShimmer.visibility = View.GONE
        }

        setCheckoutActionTextAlignment(cartButtonData.checkoutActionGravity)

        val checkoutEnabled = cartButtonData.checkoutEnabled
        val checkoutLoading = cartButtonData.checkoutLoading
        val hasBorder = cartButtonData.hasBorder

        // Enabled checkout uses the theme or XML color, and disabled checkout uses sushi_grey_400.
        // The same color is used as the fill of the stroked background below, so both checkout
        // layers match.
        val backgroundColor =
            if (checkoutEnabled) themeColor else ContextCompat.getColor(ctx, R.color.sushi_grey_400)
        viewHolder.checkoutContainer.isEnabled = checkoutEnabled
        setCheckoutClickable(checkoutEnabled && checkoutLoading)
        viewHolder.checkoutContainer.setBackgroundColor(backgroundColor)

        // With a border, checkoutLayout gets a rounded fill with a black stroke. radius_12dp is
        // read as a dimension, and 1.1 dp is converted to pixels for the stroke width.
        if (hasBorder) {
            val borderRadius = ResourceUtils.getDimension3(R.dimen.radius_12dp)
            val borderColor = ResourceUtils.getColorFromContext(context, R.color.sushi_black)
            val borderWidth = ViewUtils2.dpToPx(1.1f)
            ViewBackgroundUtils.setStrokedBackground(
                viewHolder.checkoutLayout,
                fillColor = backgroundColor,
                cornerRadius = borderRadius,
                strokeColor = borderColor,
                strokeWidth = borderWidth
            )
        } else {
            viewHolder.checkoutLayout.setBackgroundColor(backgroundColor)
        }

        // The disabled container shows only when checkout is disabled, and its click goes to
        // onDisabledCheckoutClicked, wired in init. INVISIBLE rather than GONE keeps its space in
        // the layout.
        if (checkoutEnabled) {
            viewHolder.disabledCheckoutContainer.visibility = View.INVISIBLE
        } else {
            viewHolder.disabledCheckoutContainer.visibility = View.VISIBLE
        }

        // Loading hides the checkout texts with INVISIBLE, so the section keeps its size around
        // the progress bar, and turns checkout clicks off. The other branch turns them back on.
        if (checkoutLoading) {
            viewHolder.checkoutTitle.visibility = View.INVISIBLE
            viewHolder.checkoutSubtitle.visibility = View.INVISIBLE
            viewHolder.actionText.visibility = View.INVISIBLE
            viewHolder.rightArrow.visibility = View.INVISIBLE
            viewHolder.actionSubtitleText.visibility = View.GONE
            viewHolder.checkoutProgress.visibility = View.VISIBLE
            setCheckoutClickable(false)
        } else {

            viewHolder.checkoutTitle.visibility = View.VISIBLE
            viewHolder.checkoutSubtitle.visibility = View.VISIBLE
            viewHolder.actionText.visibility = View.VISIBLE

            // Replaces the arrow state that setCheckoutSection derived from actionText. Here the
            // arrow shows when either the checkout title or the action subtitle currently has
            // text.
            viewHolder.rightArrow.visibility =
                if (!viewHolder.checkoutTitle.text.isNullOrEmpty() || !viewHolder.actionSubtitleText.text.isNullOrEmpty()) View.VISIBLE else View.GONE
            viewHolder.actionSubtitleText.visibility =
                if (viewHolder.actionSubtitleText.text.isNotEmpty()) View.VISIBLE else View.GONE

            viewHolder.checkoutProgress.visibility = View.INVISIBLE
            setCheckoutClickable(true)
        }

        // Every bind hides the cart message, clears its text data and restores the fallback
        // background. A message therefore has to be set after bindData to survive it.
        viewHolder.cartMessage.visibility = View.GONE
        setCartMessageData(null)
        setCartMessageBackground(null)

        // Applied last, so paymentHidden hides the whole payment section whatever paymentDisabled
        // set above.
        viewHolder.cartPayment.setVisibleIf(!cartButtonData.paymentHidden)
    }

    /**
     * A null image leaves the left icon as it is.
     */
    fun setCartStripImage(data: ImageData?) {
        data?.let {
            ViewUtils2.bindImageData(viewHolder.leftIcon, ZImageData.fromImageData(it, option = 4))
        }
    }

    /**
     * Uses menu_button_message_bg when colorData is null, and also passes it to getColor as the
     * fallback.
     */
    fun setCartMessageBackground(colorData: ZColorData?) {
        val fallbackColor = ContextCompat.getColor(ctx, R.color.menu_button_message_bg)
        viewHolder.cartMessage.setBackgroundColor(colorData?.getColor(ctx, fallbackColor) ?: fallbackColor)
    }

    fun setCartMessageData(data: ZTextData?) {
        ViewUtils2.setTextData(viewHolder.cartMessage, data)
    }

    /**
     * Takes a Gravity value; bindData passes checkoutActionGravity, which defaults to Gravity.END.
     */
    fun setCheckoutActionTextAlignment(gravity: Int) {
        viewHolder.actionText.gravity = gravity
    }

    /**
     * A null resource hides the left icon; any other value shows it with that drawable.
     */
    fun setLeftIcon(@DrawableRes icon: Int?) {
        icon?.let {
            viewHolder.leftIcon.visibility = View.VISIBLE
            viewHolder.leftIcon.setImageResource(icon)
        }
            ?: run {
                viewHolder.leftIcon.visibility = View.GONE
            }
    }

    /**
     * Both checkout layers are set together; the checkout click listener sits on checkoutLayout.
     */
    fun setCheckoutClickable(isCheckoutClickable: Boolean) {
        viewHolder.checkoutContainer.isClickable = isCheckoutClickable
        viewHolder.checkoutLayout.isClickable = isCheckoutClickable
    }

    fun setPaymentClickable(isPaymentClickable: Boolean) {
        viewHolder.cartPayment.isClickable = isPaymentClickable
    }

    fun setCheckoutTitleText(titleText: String) {
        viewHolder.checkoutTitle.text = titleText
    }

    /**
     * Paints both checkout layers; the next bindData repaints them from checkoutEnabled.
     */
    fun setCheckoutBackgroundColor(@ColorInt color: Int) {
        viewHolder.checkoutContainer.setBackgroundColor(color)
        viewHolder.checkoutLayout.setBackgroundColor(color)
    }

    /**
     * A null or empty title or subtitle is cleared and made INVISIBLE, not GONE, so the section
     * keeps its layout when a line is missing. The action text is limited to one line, ellipsized
     * at the end.
     */
    fun setCheckoutSection(checkoutData: GenericCheckoutData) {
        viewHolder.run {
            checkoutData.title
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    checkoutTitle.text = it
                    checkoutTitle.visibility = View.VISIBLE
                }
                ?: run {
                    checkoutTitle.text = ""
                    checkoutTitle.visibility = View.INVISIBLE
                }

            checkoutData.subtitle
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    checkoutSubtitle.text = it
                    checkoutSubtitle.visibility = View.VISIBLE
                }
                ?: run {
                    checkoutSubtitle.text = ""
                    checkoutSubtitle.visibility = View.INVISIBLE
                }

            checkoutData.subtitle2?.takeIf { it.isNotEmpty() }?.let {
                checkoutSubtitle2.text = it
                checkoutSubtitle2.visibility = View.VISIBLE
            } ?: run {
                checkoutSubtitle2.text = ""
                checkoutSubtitle2.visibility = View.INVISIBLE
            }

            actionText.text = checkoutData.actionText
            actionText.maxLines = 1
            actionText.ellipsize = TextUtils.TruncateAt.END

            // Here the arrow follows only whether actionText is non-null; bindData recomputes it
            // afterwards.
            if (checkoutData.actionText != null) {
                rightArrow.visibility = View.VISIBLE
            } else {
                rightArrow.visibility = View.INVISIBLE
            }

            // When arrowEnabled is true, the action text is rebuilt by ViewUtils2.getTextWithIcons
            // with the icon string qd_right_arrow_unicode_string, white color and extra spacing.
            // This happens only when the action view is a ZTextView.
            if (checkoutData.arrowEnabled == true) {
                (actionText as? ZTextView)?.run {
                    text = ViewUtils2.getTextWithIcons(
                        context,
                        actionText.text,
                        ResourceUtils.getColor2(R.color.sushi_white),
                        ResourceUtils.getString(R.string.qd_right_arrow_unicode_string),
                        null,
                        ResourceUtils.getDimension3(R.dimen.sushi_spacing_extra)
                    )
                }
            }

            actionSubtitleText.text = checkoutData.actionSubtitle
            actionSubtitleText.maxLines = 1
            actionSubtitleText.ellipsize = TextUtils.TruncateAt.END
            actionSubtitleText.visibility =
                if (checkoutData.actionSubtitle.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Rebinds the checkout click on each call, so the checkout area responds only after
            // this method has run at least once.
            bindClickListeners()
        }
    }

    /**
     * Loads imageUrl into the payment icon. A null title keeps the previous title text, while a
     * null or empty subtitle is hidden with GONE.
     */
    fun setPaymentSection(paymentData: GenericPaymentData) {
        viewHolder.run {
            ZImageLoader.loadImageAuto(paymentTypeIcon, paymentData.imageUrl, null)
            paymentData.title?.let {
                paymentTitle.text = it
            }

            paymentData.subtitle1
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    paymentSubtitle1.visibility = View.VISIBLE
                    paymentSubtitle1.text = it
                }
                ?: run {
                    paymentSubtitle1.visibility = View.GONE
                }

            paymentData.subtitle2
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    paymentSubtitle2.visibility = View.VISIBLE
                    paymentSubtitle2.text = it
                }
                ?: run {
                    paymentSubtitle2.visibility = View.GONE
                }

            paymentData.rightSubtitle?.takeIf { it.isNotEmpty() }?.let {
                paymentRightSubtitle2.visibility = View.VISIBLE
                paymentRightSubtitle2.text = it
                // The textColor string is parsed through ViewUtils2.parseColor, with
                // transparent_white passed as the default.
                paymentRightSubtitle2.setTextColor(ViewUtils2.parseColor(ContextCompat.getColor(context, R.color.transparent_white),
                    paymentData.textColor))

            } ?: run {
                paymentRightSubtitle2.visibility = View.GONE
            }
        }
    }

    /**
     * Looks up the child views once after inflation, so later binds reuse the same references
     * instead of searching the view tree again.
     */
    inner class ViewHolder(rootView: View) {
        val cartTopShadow: View = rootView.findViewById(R.id.cart_top_shadow)
        val cartMessage: ZTextView = rootView.findViewById(R.id.tv_cart_message)
        private val container: ConstraintLayout = rootView.findViewById(R.id.container)
        val cartPayment: ConstraintLayout = rootView.findViewById(R.id.cl_cart_payment)
        val paymentTypeIcon: AppCompatImageView = rootView.findViewById(R.id.iv_payment_type)
        val paymentTitle: TextView = rootView.findViewById(R.id.tv_payment_title)
        val paymentSubtitle1: TextView = rootView.findViewById(R.id.tv_payment_subtitle1)
        val paymentSubtitle2: TextView = rootView.findViewById(R.id.tv_payment_subtitle2)
        val paymentRightSubtitle2: TextView = rootView.findViewById(R.id.payment_right_subtitle2)
        val cartPaymentShimmer: ShimmerView = rootView.findViewById(R.id.shimmer_cart_payment)
        val disabledCheckoutContainer: FrameLayout = rootView.findViewById(R.id.disabled_checkout_container)
        val checkoutContainer: ConstraintLayout = rootView.findViewById(R.id.cv_checkout_container)
        val checkoutLayout: ConstraintLayout = rootView.findViewById(R.id.cl_cart_checkout)
        val checkoutTitle: TextView = rootView.findViewById(R.id.tv_checkout_title)
        val leftIconContainer: FrameLayout = rootView.findViewById(R.id.left_icon_container)
        val leftIcon = rootView.findViewById<ZRoundedImageView>(R.id.left_icon)
        val checkoutSubtitle: TextView = rootView.findViewById(R.id.tv_checkout_subtitle)
        val checkoutSubtitle2: TextView = rootView.findViewById(R.id.tv_checkout_subtitle_2)
        val actionText: TextView = rootView.findViewById(R.id.tv_action_text)
        val actionSubtitleText: TextView = rootView.findViewById(R.id.tv_action_subtitle_text)
        val rightArrow: ZIconFontTextView = rootView.findViewById(R.id.iv_right_arrow)
        val checkoutProgress: ProgressBar = rootView.findViewById(R.id.pb_checkout_cart)
        private val image1: ZRoundedImageView = rootView.findViewById(R.id.layer_1)
        private val image2: ZRoundedImageView = rootView.findViewById(R.id.layer_2)
        val topImages: Group = rootView.findViewById(R.id.left_images_group)
        val rvPaymentMethods: RecyclerView = rootView.findViewById(R.id.rv_payment_methods)
        val paymentOptionContainer: FrameLayout = rootView.findViewById(R.id.payment_option_container)
    }

    companion object {
        private const val BORDER_RADIUS = 12
    }

    /**
     * Mutable state for bindData. By default checkout is enabled and not loading, the payment
     * section is visible and enabled, there is no border, and the action text aligns to
     * Gravity.END.
     */
    class GenericCartButtonData(
        var paymentData: GenericPaymentData? = null,
        var checkoutData: GenericCheckoutData? = null,
        var paymentDisabled: Boolean = false,
        var paymentClickable: Boolean = false,
        var paymentHidden: Boolean = false,
        var checkoutLoading: Boolean = false,
        var hasBorder: Boolean = false,
        var checkoutActionGravity: Int = Gravity.END,
        var checkoutEnabled: Boolean = true)

    /**
     * Checkout texts; null or empty titles and subtitles hide their line in setCheckoutSection,
     * and a null actionText hides the arrow there.
     */
    class GenericCheckoutData(
        val title: String? = null,
        val subtitle: String? = null,
        val actionText: String? = null,
        val actionSubtitle: String? = null,
        val subtitle2: String? = null,
        data: ActionItemData? = null,
        val arrowEnabled: Boolean? = null,
        val extraEnabled: Boolean? = null
    )

    /**
     * Payment content for setPaymentSection; textColor is a color string applied only to the right
     * subtitle.
     */
    class GenericPaymentData(
        val imageUrl: String? = null,
        val title: String? = null,
        val subtitle1: String? = null,
        val subtitle2: String? = null,
        val rightSubtitle:  String? = null,
        val textColor: String? = null,
        val enabled: Boolean? = null,
        data: ActionItemData? = null,
        val isDefaultPayment: Boolean? = null,
    )

}
