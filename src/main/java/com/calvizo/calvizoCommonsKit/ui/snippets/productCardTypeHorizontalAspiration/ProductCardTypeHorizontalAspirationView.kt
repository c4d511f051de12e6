/*
 * Builds a horizontal product card view: the constructor inflates its layout and wires every
 * required child into a binding by id, and the overrides expose those children to
 * BaseProductCardV2View as its price, rating, variant, badge and name slots. Slots with no
 * matching view in this layout return null. bindExtraFields paints the background and top corners
 * from bgConfig, and prepareViews shows only the first media item, taking a video's aspect ratio
 * from the laid-out view. Results arriving through ListResultListener go on to the listener's
 * notify-me callback.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productCardTypeHorizontalAspiration

import com.zomato.ui.atomiclib.data.action.ActionItemData
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.doOnLayout
import androidx.viewbinding.ViewBindings
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.utility.extensions.orZero
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.ListResultListener
import com.calvizo.calvizoCommonsKit.databinding.BadgeLayoutBinding
import com.calvizo.calvizoCommonsKit.databinding.HorizontalAspirationCardBinding
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardV2View
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.interactions.ProductCardV2Listener
import com.calvizo.calvizoCommonsKit.ui.customviews.HorizontalAspirationCard
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.FlipperView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.PricingView
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.normalizeFloat
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ProgressInfoViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.VariantInfoViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.horizontalMediaTextView.HorizontalMediaTextViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.RatingBarSnippetType1VH
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoControlsViewModel

class ProductCardTypeHorizontalAspirationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleAttr: Int = 0,
    interaction: ProductCardV2Listener? = null,
    var videoVM: VideoControlsViewModel? = null

) : BaseProductCardV2View<ProductCardTypeHorizontalAspirationData>(context, attrs, defStyle, defStyleAttr, interaction), ListResultListener {

    /**
     * Built once during construction, which also attaches the inflated layout to this view; all
     * the getters below read from it.
     */
    val binding = inflateBinding(context)

    override val overlayBadgesView
        get() = binding.imageOverlay
    override val pricingView: PricingView
        get() = binding.pricingSummary
    override val ratingView
        get() = binding.ratingSummary
    /**
     * Null slots mark sections this layout has no view for.
     */
    override val progressInfoViewStub: ProgressInfoViewStub?
        get() = null
    override val horizontalPillVariantView: HorizontalMediaTextViewStub?
        get() = null
    override val secondaryVariantView: VariantInfoViewStub
        get() = binding.variantInfo
    override val productNameTv: CalvizoTextView
        get() = binding.price
    override val primaryVariantTv: CalvizoTextViewStub
        get() = binding.titleText
    override val brandNameTv: CalvizoTextViewStub
        get() = binding.discount
    override val productInfoTv: CalvizoTextViewStub?
        get() = null
    override val promoOfferTv: ZTextViewStub?
        get() = null
    override val flipperView: FlipperView?
        get() = null
    override val badgesBinding: BadgeLayoutBinding
        get() = binding.actionButtonLayout
    override val pricePerUnit: CalvizoTextViewStub?
        get() = null
    /**
     * With no data or no bgConfig, parseColorOrDefault is given null and the top radius becomes
     * zero through orZero.
     */
    override fun bindExtraFields() {
        binding.root.background = ColorDrawable(
            ColorUtils.parseColorOrDefault(currentData?.bgConfig?.colorHex)
        )
        val cornerRadius = currentData?.bgConfig?.topRadius?.normalizeFloat()
        applyCornerRadius(0, cornerRadius.orZero(), this)
    }

    private fun inflateBinding(context: Context): HorizontalAspirationCardBinding {
        // Inflated with attachToRoot false and added by hand, so the root ends up as a child of
        // this view and is also the view searched for ids.
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.qd_layout_product_card_type_horizontal_aspiration, this, false)
        addView(itemView)

        // Id of the view being looked up, reported by name if it is missing
        var missingId = R.id.brand_name
        // Each lookup sets missingId first, so when any of the ten ids is absent the nested checks
        // fall through with that id; for example a layout without media_container stops there and
        // the message names media_container. A view found with the wrong class fails its cast with
        // a ClassCastException instead.
        val brandNameStub = ViewBindings.findChildViewById<View>(itemView, missingId) as CalvizoTextViewStub?
        if (brandNameStub != null) {
            missingId = R.id.include_badge
            val badgeLayout: View? = ViewBindings.findChildViewById<View>(itemView, missingId)
            if (badgeLayout != null) {
                val sharedLayout = BadgeLayoutBinding.bind(badgeLayout)
                missingId = R.id.media_container
                val mediaContainer = ViewBindings.findChildViewById<View>(itemView, missingId) as BMediaView?
                if (mediaContainer != null) {
                    missingId = R.id.media_guideline
                    val mediaGuideline = ViewBindings.findChildViewById<View>(itemView, missingId) as Guideline?
                    if (mediaGuideline != null) {
                        missingId = R.id.overlay_view
                        val overlayView = ViewBindings.findChildViewById<View>(itemView, missingId) as OverlayBadgeView?
                        if (overlayView != null) {
                            missingId = R.id.pricing_container
                            val pricing = ViewBindings.findChildViewById<View>(itemView, missingId) as PricingView?
                            if (pricing != null) {
                                missingId = R.id.rating_start_view
                                val ratingStartView = ViewBindings.findChildViewById<View>(itemView, missingId) as RatingBarSnippetType1VH?
                                if (ratingStartView != null) {
                                    missingId = R.id.secondary_variant_view
                                    val secondaryVariantView = ViewBindings.findChildViewById<View>(itemView, missingId) as VariantInfoViewStub?
                                    if (secondaryVariantView != null) {
                                        missingId = R.id.tv_name
                                        val nameTv = ViewBindings.findChildViewById<View>(itemView, missingId) as CalvizoTextView?
                                        if (nameTv != null) {
                                            missingId = R.id.tv_variant
                                            val variantStub = ViewBindings.findChildViewById<View>(itemView, missingId) as CalvizoTextViewStub?
                                            if (variantStub != null) {
                                                // The layout root must be a
                                                // HorizontalAspirationCard; any other root type
                                                // fails this cast.
                                                val card = itemView as HorizontalAspirationCard
                                                val binding = HorizontalAspirationCardBinding(card, brandNameStub, sharedLayout, mediaContainer, overlayView, pricing, ratingStartView, secondaryVariantView, nameTv, variantStub)
                                                // With clipping off, children of the card may draw
                                                // outside its bounds and padding.
                                                card.clipChildren = false
                                                card.clipToPadding = false
                                                variantStub.getView()
                                                return binding
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into
        // its full package, type and entry name for the message.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun prepareViews() {
        // A missing container or radius gives 0 px; the dp value is converted to pixels before it
        // reaches both bindMedia and applyCornerRadius.
        val imageCornerRadius = currentData?.mediaContainer?.cornerRadius?.dpToPx()?.toFloat().orZero()
        // Only the first media item is ever shown, so only its aspect ratio is updated, once the
        // media view has been laid out for this bind; before that its size is zero or a previous
        // item's.
        if(currentData?.mediaContainer?.items?.getOrNull(0)?.mediaData is NetworkVideoData){
            val videoData = currentData?.mediaContainer?.items?.getOrNull(0)?.mediaData as NetworkVideoData
            // doOnLayout runs at once when the view is already laid out with no pending layout,
            // else after its next layout; a 360 by 240 px view gives 1.5, and a zero height yields
            // a float infinity or NaN rather than an exception.
            binding.imageView.doOnLayout { videoData.aspectRatio = it.width.toFloat() / it.height.toFloat() }
        }
        binding.imageView.run {
            // A missing container or alpha leaves the media fully opaque.
            alpha = currentData?.mediaContainer?.alpha ?: 1f
            // An empty or null items list passes null as the media to bind.
            bindMedia(
                currentData?.mediaContainer?.items?.getOrNull(0),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                null,
                this.layoutParams,
                imageCornerRadius,
                ImageView.ScaleType.CENTER_CROP
            )
            togglePlayback()

            // The same pixel radius is applied to the image view itself as was given to bindMedia.
            applyCornerRadius(0, imageCornerRadius, this)
        }
    }

    /**
     * filterIsInstance keeps only ActionItemData entries, so [item, "x"] reaches the listener as a
     * one-item list, a null result arrives as null, and nothing happens when interaction is null.
     */
    override fun onListResult(result: ArrayList<*>?) {
        interaction?.onTypeBaseProductCardV2NotifyMeClicked(currentData, result?.filterIsInstance<ActionItemData>())
    }
}
