package com.calvizo.calvizoCommonsKit.ui.snippets.productCardBoundedV2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.calvizoCommonsKit.databinding.BadgeLayoutBinding
import com.calvizo.calvizoCommonsKit.databinding.QdProductCardBoundedV2Binding
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardV2View
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.interactions.ProductCardV2Listener
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView
import com.calvizo.calvizoCommonsKit.ui.customviews.carousel.CarousalViewPagerAdapter
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.FlipperView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.PricingView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ProgressInfoViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.VariantInfoViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.horizontalMediaTextView.HorizontalMediaTextViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.RatingBarSnippetType1VH
import com.zomato.ui.atomiclib.uitracking.TrackingSource

/**
 * The bounded product card: a media carousel on top (pages kept in step with the dot indicator by
 * [ProductCardBoundedV2PageChangeListener]) and the shared product rows of [BaseProductCardV2View]
 * below, with the stepper inside the pricing view.
 */
class ProductCardBoundedV2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: ProductCardV2Listener? = null
) : BaseProductCardV2View<ProductCardBoundedV2Data>(context, attrs, defStyleAttr, defStyleRes, interaction) {

    val binding: QdProductCardBoundedV2Binding =
        QdProductCardBoundedV2Binding.inflate(LayoutInflater.from(context), this, true)

    /** Built once, on the first bind, with this card as its playback listener. */
    private val mediaAdapter: CarousalViewPagerAdapter by lazy {
        CarousalViewPagerAdapter(ProductCardInteractionListener(this))
    }

    override val productNameTv: CalvizoTextView
        get() = binding.tvName
    override val secondaryVariantView: VariantInfoViewStub
        get() = binding.secondaryVariant
    override val horizontalPillVariantView: HorizontalMediaTextViewStub
        get() = binding.horizontalPillVariant
    override val pricingView: PricingView
        get() = binding.pricingView

    /** This card shows no badge row; its badges are drawn over the media instead. */
    override val badgesBinding: BadgeLayoutBinding?
        get() = null
    override val ratingView: RatingBarSnippetType1VH
        get() = binding.ratingView
    override val brandNameTv: CalvizoTextViewStub
        get() = binding.brandName
    override val productInfoTv: CalvizoTextViewStub
        get() = binding.productInfo
    override val flipperView: FlipperView
        get() = binding.offer
    override val pricePerUnit: CalvizoTextViewStub
        get() = binding.pricePerUnit
    override val primaryVariantTv: CalvizoTextViewStub
        get() = binding.primaryVariant
    override val promoOfferTv: ZTextViewStub
        get() = binding.promoOffer
    override val progressInfoViewStub: ProgressInfoViewStub
        get() = binding.progressInfo
    override val overlayBadgesView: OverlayBadgeView
        get() = binding.overlayBadges
    override val topRightSelectableIcon: CalvizoIconViewStub
        get() = binding.topRightSelectableIcon
    override val unavailabilityStateImage: BShapeableImageViewStub
        get() = binding.unavailabilityStateImage

    init {
        binding.mediaPager.registerOnPageChangeCallback(ProductCardBoundedV2PageChangeListener(this))
    }

    /**
     * Loads the media pages and returns the pager to the page stored in the data, so a rebind
     * keeps the page the user left.
     */
    override fun prepareViews() {
        val items = currentData?.mediaContainer?.items
        mediaAdapter.mediaList = items
        if (binding.mediaPager.adapter !== mediaAdapter) {
            binding.mediaPager.adapter = mediaAdapter
        } else {
            mediaAdapter.notifyDataSetChanged()
        }
        val count = items?.size ?: 0
        val position = (currentData?.mediaContainer?.selectedPosition ?: DEFAULT_INDEX)
            .coerceIn(0, maxOf(count - 1, 0))
        binding.mediaPager.setCurrentItem(position, false)
        // A single page needs no indicator.
        binding.threeDotIndicator.visibility = if (count > 1) View.VISIBLE else View.GONE
        binding.threeDotIndicator.setPositionAndCount(position, count)
    }

    /** The bounded card has no fields beyond the shared ones. */
    override fun bindExtraFields() = Unit

    /**
     * Playback callbacks of the media pages: the overlay badges step aside while a video plays,
     * tracking comes from the bound product, and a reset returns to the first page.
     */
    class ProductCardInteractionListener(
        private val view: ProductCardBoundedV2View
    ) : CarousalViewPagerAdapter.CarouselInteractionListener {

        override fun onPlaybackChanged(isPlaying: Boolean) {
            view.binding.overlayBadges.alpha = if (isPlaying) 0f else 1f
        }

        override fun getTrackingData(): TrackingSource? = view.currentData as? TrackingSource

        override fun onPageReset() {
            view.binding.mediaPager.setCurrentItem(BaseProductCardV2View.DEFAULT_INDEX, false)
        }

        /** A pressed media page shows the card's own pressed state. */
        override fun onPressStateChanged(isPressed: Boolean) {
            view.isPressed = isPressed
        }

        /** A tap on a media page is a tap on the card. */
        override fun onClick() {
            view.performClick()
        }
    }
}
