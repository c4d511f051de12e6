/*
 * Renders the vertical aspiration product card as a custom view on top of BaseProductCardV2View.
 * The constructor inflates the layout into this view and then builds ProductCardAspirationBinding
 * by hand from required child views. The overridden properties tell the base class which binding
 * fields fill each shared card role. The bind and prepare overrides read currentData, which the
 * base class holds. From it they apply the background media, colour, corner radii, border and
 * padding, set the image guideline and image, and show or hide the overlay badge stub.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardAspirationV2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBindings
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.convertFloatToInteger
import com.calvizo.calvizoCommonsKit.base.interaction.ListResultListener
import com.calvizo.calvizoCommonsKit.databinding.BadgeLayoutBinding
import com.calvizo.calvizoCommonsKit.databinding.ProductCardAspirationBinding
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardV2View
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.interactions.ProductCardV2Listener
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.FlipperView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.PricingView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ProgressInfoViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.VariantInfoViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub
import com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1ActionHandler
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.RatingBarSnippetType1VH
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.calvizo.calvizoCommonsKit.utils.toImageData
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.setBorderedBackground
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.toPixelsInt

/**
 * Properties that return null mark card parts this layout lacks, such as the flipper, price per
 * unit, progress info and secondary variant. The non-null ones point base-class roles at binding
 * fields.
 */
class ProductCardVerticalAspirationView : BaseProductCardV2View<ProductCardVerticalAspirationSnippetData>, ListResultListener {

    val binding: ProductCardAspirationBinding

    override val badgesBinding: BadgeLayoutBinding
        get() = binding.firstStub

    override val brandNameTv: CalvizoTextViewStub
        get() = binding.titleStub

    override val flipperView: FlipperView?
        get() = null

    override val highlightBadgeViews: List<BadgeLayoutBinding>
        get() = listOf(binding.secondStub, binding.thirdStub)

    override val overlayBadgesView: OverlayBadgeView?
        get() = null

    override val pricePerUnit: CalvizoTextViewStub?
        get() = null

    override val pricingView: PricingView
        get() = binding.pricingView

    override val primaryVariantTv: CalvizoTextViewStub
        get() = binding.footerStub

    override val productInfoTv: CalvizoTextViewStub
        get() = binding.subtitleStub

    override val productNameTv: CalvizoTextView
        get() = binding.priceText

    override val progressInfoViewStub: ProgressInfoViewStub?
        get() = null

    override val promoOfferTv: ZTextViewStub
        get() = binding.labelStub

    override val ratingView: RatingBarSnippetType1VH
        get() = binding.ratingBar

    override val secondaryVariantView: VariantInfoViewStub?
        get() = null

    override val unavailabilityStateImage: BShapeableImageViewStub
        get() = binding.secondImageStub

    override val topRightSelectableIcon: CalvizoIconViewStub?
        get() = null

    /**
     * A missing id throws a NullPointerException that names the resource. A layout without any of
     * the listed ids therefore fails while the view is being built.
     */
    private fun <T : View> findRequiredView(@IdRes id: Int): T =
        ViewBindings.findChildViewById<T>(this, id) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleRes: Int = 0,
        interaction: ProductCardV2Listener? = null
    ) : super(context, attrs, defStyle, defStyleRes, interaction) {
        // Inflating with this as the root attaches the layout's children to this view. That has to
        // happen before the binding is built, because findRequiredView searches this view's
        // children.
        LayoutInflater.from(context).inflate(R.layout.qd_layout_product_card_aspiration_v2, this)
        // The arguments are positional, so their order must match the parameter order of
        // ProductCardAspirationBinding's constructor.
        binding = ProductCardAspirationBinding(
            this,
            findRequiredView(R.id.bg_media),
            findRequiredView(R.id.brand_name),
            findRequiredView(R.id.guideline_image),
            findRequiredView(R.id.image),
            BadgeLayoutBinding.bind(findRequiredView(R.id.include_badge)),
            BadgeLayoutBinding.bind(findRequiredView(R.id.include_highlight_badge_1)),
            BadgeLayoutBinding.bind(findRequiredView(R.id.include_highlight_badge_2)),
            findRequiredView(R.id.overlay_view),
            findRequiredView(R.id.pricing_container),
            findRequiredView(R.id.product_info),
            findRequiredView(R.id.product_name),
            findRequiredView(R.id.product_rating),
            findRequiredView(R.id.promo_offer_tv),
            findRequiredView(R.id.unavailability_state_image),
            findRequiredView(R.id.variant),
        )
    }

    override fun bindExtraFields() {
        binding.mediaView.bindMedia(currentData?.bgConfig?.media)
        // Radii come in dp from bgConfig and are converted to px. A missing radius falls back to
        // DEFAULT_VALUE, which gives a square corner.
        val topRadius = currentData?.bgConfig?.topRadius?.dpToPxFloat() ?: DEFAULT_VALUE.toFloat()
        val bottomRadius = currentData?.bgConfig?.bottomRadius?.dpToPxFloat() ?: DEFAULT_VALUE.toFloat()
        // The first four entries of the radii array take the top radius and the last four take the
        // bottom radius. For example, a top radius of 12 with no bottom radius gives rounded top
        // corners and square bottom ones. The border uses the first configured border colour, or
        // transparent if there is none, and its width is 0 when absent.
        setBorderedBackground(
            backgroundColor = ColorUtils.resolveAnyColor(context, currentData?.bgConfig?.colorHex, null, defaultColorRes = R.color.color_transparent),
            cornerRadii = floatArrayOf(
                topRadius,
                topRadius,
                topRadius,
                topRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius,
                bottomRadius
            ),
            borderColor = ColorUtils.resolveColorOrFallback(
                context,
                currentData?.bgConfig?.border?.colors?.let { CommonUtils.getOrNull(0, it) },
                ResourceUtils.getColor2(R.color.color_transparent)
            ),
            borderWidth = currentData?.bgConfig?.border?.width?.convertFloatToInteger().intOrZero()
        )
        // The padding equals the border width, so content is laid out inside the border. When no
        // width is set, the padding is 0.
        val padding = currentData?.bgConfig?.border?.width?.toPixelsInt() ?: DEFAULT_VALUE
        setPadding(padding, padding, padding, padding)
        // Only the top radius is passed here, even when the bottom radius differs.
        applyCornerRadius(topRadius)
    }

    override fun prepareViews() {
        // The guideline fraction comes from imageHeightFactor and defaults to 0.4 when that is
        // null.
        binding.guideline.setGuidelinePercent(currentData?.imageHeightFactor ?: 0.4f)
        binding.imageStub.apply {
            val mediaContainer = currentData?.mediaContainer
            // Only the first media item is used. A null or empty item list gives null imageData.
            val imageData = mediaContainer?.items?.let { CommonUtils.getOrNull(0, it) }?.toImageData()
            // The stub is hidden when there is no image to show.
            if (imageData == null) {
                visibility = GONE
            } else {
                // The corner radius is converted from dp to px and defaults to 0f.
                setData(AspirationViewBinder(imageData, mediaContainer?.cornerRadius?.dpToPxFloat() ?: 0f, 0))
            }
        }
    }

    override fun updateOverlayBadges() {
        val overlayBadges = currentData?.overlayBadgesMap
        // Without an overlay badge map, the badge stub is hidden instead of bound.
        if (overlayBadges == null) {
            binding.badgeStub.visibility = GONE
        } else {
            binding.badgeStub.setData(
                BStoriesSnippetType1ActionHandler(18, this, overlayBadges)
            )
        }
    }

    override fun releaseResources() {
        binding.mediaView.togglePlayback()
    }

    override fun resetState() {
        binding.mediaView.releaseMedia()
    }

    override fun onListResult(data: ArrayList<*>?) {}

    companion object {
        /**
         * DEFAULT_VALUE is the zero fallback for the corner radii and the padding.
         */
        const val DEFAULT_VALUE = 0
    }
}
