package com.calvizo.calvizoCommonsKit.ui.snippets.productcardtype2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.ListResultListener
import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardInteractionListener
import com.calvizo.calvizoCommonsKit.databinding.QdProductCardType2Binding
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardView
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductCardInteractionBridge
import com.calvizo.calvizoCommonsKit.ui.customviews.ProgressInfo
import com.calvizo.calvizoCommonsKit.ui.customviews.carousel.CarousalViewPagerAdapter
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.VariantInfoView
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper
import com.calvizo.calvizoCommonsKit.utils.extensions.isCustomCtaStyle
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The type-2 product card: a media carousel with a dot indicator over the name, variant, price
 * and stepper rows. Progress, variant details and notify-me sit in view stubs that
 * [ProductCardType2InflateListener] hands back to the card once inflated.
 */
class ProductCardType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: ProductCardInteractionListener? = null
) : BaseProductCardView<ProductCardType2Data>(context, attrs, defStyleAttr, interaction), ListResultListener {

    val binding: QdProductCardType2Binding =
        QdProductCardType2Binding.inflate(LayoutInflater.from(context), this, true)

    /** Set by the progress stub's inflate listener; null until the stub has inflated. */
    @JvmField
    var progressInfo: ProgressInfo? = null

    /** Set by the variant stub's inflate listener; null until the stub has inflated. */
    @JvmField
    var variantInfoView: VariantInfoView? = null

    private val interactionBridge = ProductCardInteractionBridge(this)

    private val carouselAdapter: CarousalViewPagerAdapter by lazy {
        ProductCardType2LazyFactory(this, 0).invoke() as CarousalViewPagerAdapter
    }

    /** The media corner radius in pixels, the mini spacing. */
    private val mediaCornerRadius: Float by lazy {
        ProductCardType2LazyFactory(this, 1).invoke() as Float
    }

    override val tvName: ZTextView
        get() = binding.tvName
    override val tvVariant: ZTextView
        get() = binding.tvVariant
    override val tvPrice: ZTextView
        get() = binding.tvPrice
    override val tvMrp: ZTextView
        get() = binding.tvMrp
    override val tvNameFixedHeight: ZTextView
        get() = binding.tvNameFixedHeight
    override val tvVariantFixedHeight: ZTextView
        get() = binding.tvVariantFixedHeight
    override val stepper: Stepper
        get() = binding.stepper
    override val tvOfferTag: ZTextView
        get() = binding.tvOfferTag
    override val tvOutOfStockTag: ZTextView
        get() = binding.tvOutOfStockTag
    override val imageContainer: View
        get() = binding.mediaContainer
    override val notifyMeViewStub: ViewStub
        get() = binding.notifyMeStub

    init {
        binding.progressInfoStub.setOnInflateListener(ProductCardType2InflateListener(this, 0))
        binding.variantInfoStub.setOnInflateListener(ProductCardType2InflateListener(this, 1))
        binding.notifyMeStub.setOnInflateListener(ProductCardType2InflateListener(this, 2))
        setOnClickListener(ProductCardType2ClickListener(this, 0))
        binding.customButton.setOnClickListener(ProductCardType2ClickListener(this, 1))
        ProductCardType2ClickHandler(this, 1).invoke(binding.tvPromoOffers)
        binding.stepper.interaction = interactionBridge
        topRightIcon = binding.topRightIcon
        binding.mediaPager.adapter = carouselAdapter
        binding.mediaPager.registerOnPageChangeCallback(ProductCardType2PageListener(this))
    }

    override fun setData(item: ProductCardType2Data?) {
        if (item == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        currentData = item
        bindNameAndVariant()
        ViewUtils2.setTextData(tvPrice, ZTextData.create(32, item.normalPriceData, defaultColor = R.color.sushi_black))
        ViewUtils2.setTextData(tvMrp, ZTextData.create(21, item.mrpData, defaultColor = R.color.sushi_grey_600))
        bindMedia()
        bindProgressInfo()
        bindVariantInfo()
        ViewUtils2.setTextData(
            binding.tvPromoOffers,
            ZTextData.create(21, item.promoOfferText?.textData, defaultColor = R.color.sushi_grey_800)
        )
        binding.customButton.visibility = if (item.bCtaData.isCustomCtaStyle()) View.VISIBLE else View.GONE
        item.bCtaData?.text?.let { binding.customButton.text = it }
        bindProductData(item)
        updateOfferTag()
        updateForProductState()
        updateClickAnimation()
    }

    private fun bindMedia() {
        val mediaContainer = currentData?.mediaContainer
        val items = mediaContainer?.items
        carouselAdapter.mediaList = items
        carouselAdapter.notifyDataSetChanged()
        val count = items?.size ?: 0
        val position = (mediaContainer?.selectedPosition ?: 0).coerceIn(0, maxOf(count - 1, 0))
        binding.mediaPager.setCurrentItem(position, false)
        // A single page needs no indicator.
        binding.threeDotIndicator.visibility = if (count > 1) View.VISIBLE else View.GONE
        binding.threeDotIndicator.setPositionAndCount(position, count)
        ViewUtils2.applyRoundedCorners(0, mediaCornerRadius, binding.mediaContainer)
    }

    /** The progress row inflates on the first product that has progress data. */
    private fun bindProgressInfo() {
        val progressData = currentData?.progressData
        if (progressData != null && progressInfo == null) {
            binding.progressInfoStub.inflate()
        }
        progressInfo?.setDataWithVisibility(progressData)
    }

    /** The variant row inflates on the first product that has an image-text variant. */
    private fun bindVariantInfo() {
        val variantData = currentData?.variant?.imageTextVariantData
        if (variantData != null && variantInfoView == null) {
            binding.variantInfoStub.inflate()
        }
        variantInfoView?.let {
            it.visibility = if (variantData != null) View.VISIBLE else View.GONE
            it.setData(variantData)
        }
    }

    /** The notify-me view reports its click through here. */
    override fun onListResult(list: ArrayList<*>?) {
        interactionBridge.onListResult(list)
    }

    /** Drops the media pages, so their video players are released with their holders. */
    override fun releaseResources() {
        carouselAdapter.mediaList = null
        carouselAdapter.notifyDataSetChanged()
    }

    /** Returns the carousel to its first page. */
    override fun resetState() {
        currentData?.mediaContainer?.selectedPosition = 0
        binding.mediaPager.setCurrentItem(0, false)
    }

    /**
     * Playback callbacks of the media pages: the offer tag steps aside while a video plays,
     * tracking comes from the bound product, and a reset returns to the first page.
     */
    class CarouselListener(private val view: ProductCardType2View) :
        CarousalViewPagerAdapter.CarouselInteractionListener {

        override fun onPlaybackChanged(isPlaying: Boolean) {
            view.binding.tvOfferTag.alpha = if (isPlaying) 0f else 1f
        }

        override fun getTrackingData(): TrackingSource? = view.currentData as? TrackingSource

        override fun onPageReset() {
            view.resetState()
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

    companion object {
        /** Read by the stub listeners to load this class before they touch the card. */
        const val defaultValue: Int = 0

        /** Read by shared factories to load this class before their branch runs. */
        const val classInitTrigger: Int = 0
    }
}
