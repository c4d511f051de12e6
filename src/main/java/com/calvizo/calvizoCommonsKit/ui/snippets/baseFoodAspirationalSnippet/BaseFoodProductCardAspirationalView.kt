/*
 * Base view for aspirational food product cards that narrows the shared product-card view: the
 * parent's badge, pricing, variant and rating slots are overridden to null or an empty list, while
 * subclasses must supply the background media, highlights, name, 3D rating, stepper and top media
 * views. Data enters through setData, which runs the parent binding first and then fills the top
 * media, stepper and highlighted text from currentData. The parent's update hooks are overridden
 * here to bind the background config, the price and MRP stubs, the star rating, group-aware
 * stepper data and ETA-adjusted highlights. Three hooks are final, so subclasses customise only
 * through the open slots, updateHighlightText and setupViews.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.baseFoodAspirationalSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.BadgeLayoutBinding
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardV2View
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.ProductCardTextBinder
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.FlipperView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.HorizontalMediaTextView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.PricingView
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating3D.BProductRating3D
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.StepperNeoPop
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ProgressInfoViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.VariantInfoViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.RatingBarSnippetType1VH
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.applyCornerRadius
import com.calvizo.calvizoCommonsKit.utils.stepper.applyGroupActions
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.hideView

abstract class BaseFoodProductCardAspirationalView<DATA : BaseFoodProductCardAspirationalData> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interactions: BaseFoodAspirationalInteractions? = null
) : BaseProductCardV2View<DATA>(context, attrs, defStyleAttr, defStyleRes, interactions) {

    companion object {
        const val NO_INDEX = 0
    }

    /**
     * Held once and returned by highlightBadgeViews, so each access reuses the same empty list
     * instead of building a new one.
     */
    val emptyList: List<BadgeLayoutBinding> = emptyList<BadgeLayoutBinding>()

    /**
     * Subclasses provide the concrete child views below; the overrides that follow expose some of
     * them to the parent under its slot names.
     */
    abstract val bgMedia: BMediaView

    abstract val highlights: HorizontalMediaTextView

    abstract val productName: CalvizoTextView

    abstract val ratingStarView: BProductRating3D

    abstract val stepper: StepperNeoPop

    abstract val topMediaView: BMediaView

    // Holder behind the background media; null when the subclass has none.
    open val bgMediaHolder: FrameLayout?
        get() = null

    override val highlightBadgeViews: List<BadgeLayoutBinding>
        get() = emptyList

    override val badgesBinding: BadgeLayoutBinding?
        get() = null

    override val brandNameTv: CalvizoTextViewStub?
        get() = null

    override val flipperView: FlipperView?
        get() = null

    open val highlightText: CalvizoTextView?
        get() = null

    override val highlightsView: HorizontalMediaTextView
        get() = highlights

    open val mrpViewStub: CalvizoTextViewStub?
        get() = null

    override val overlayBadgesView: OverlayBadgeView?
        get() = null

    override val pricePerUnit: CalvizoTextViewStub?
        get() = null

    open val priceViewStub: CalvizoTextViewStub?
        get() = null

    override val pricingView: PricingView?
        get() = null

    override val primaryVariantTv: CalvizoTextViewStub?
        get() = null

    override val productInfoTv: CalvizoTextViewStub?
        get() = null

    override val productNameTv: CalvizoTextView
        get() = productName

    override val progressInfoViewStub: ProgressInfoViewStub?
        get() = null

    override val promoOfferTv: ZTextViewStub?
        get() = null

    override val ratingView: RatingBarSnippetType1VH?
        get() = null

    override val secondaryVariantView: VariantInfoViewStub?
        get() = null

    override val topRightSelectableIcon: CalvizoIconViewStub?
        get() = null

    override val unavailabilityStateImage: BShapeableImageViewStub?
        get() = null

    /**
     * Colours the holder from bgConfig, falling back to sushi_grey_100 when no colour is given or
     * it cannot be resolved, then binds the background media and rounds the holder's corners.
     * Nothing runs when currentData is null.
     */
    override fun bindExtraFields() {
        currentData?.let {
            bgMediaHolder?.setBackgroundColor(
                ColorUtils.resolveColorOrFallback(
                    context,
                    it.bgConfig?.color,
                    ResourceUtils.getColorFromContext(context, R.color.sushi_grey_100)
                )
            )
            bgMedia.bindMedia(it.bgConfig?.media)

            // The top radius from bgConfig is truncated to an Int and defaults to 0 when bgConfig
            // or its radius is missing, for example 12.7 becomes 12.
            bgMediaHolder?.applyCornerRadius(
                CornerRadiusData(null, null, null, null, true, it.bgConfig?.topRadius?.toInt() ?: 0)
            )
        }
    }

    /**
     * Sealed as a no-op, so subclasses cannot add their own preparation through this hook.
     */
    final override fun prepareViews() {
    }

    override fun setData(data: DATA?) {
        super.setData(data)
        // A null item stops here, so the top media, stepper and highlighted text keep whatever
        // they showed before.
        data ?: return
        // When there is no top media the view is hidden rather than left showing the previous
        // card's media.
        currentData?.topMedia?.let {
            topMediaView.bindMedia(it)
        } ?: topMediaView.hideView()
        // The stepper is given the CTA's stepper data directly, even when that data is null.
        stepper.setData(currentData?.ctaData?.stepperData)
        updateHighlightText()
    }

    /**
     * Price and MRP are bound independently, so a card with a price but no MRP shows the price and
     * hides only the MRP stub. When pricingInfo itself is null, both stubs are hidden. The second
     * argument passed to ProductCardTextBinder differs between the two stubs.
     */
    override fun updatePricing() {
        currentData?.pricingInfo?.let { pricingInfo ->
            pricingInfo.price?.let {
                priceViewStub?.setData(ProductCardTextBinder(it, 6))
            } ?: run {
                priceViewStub.hideView()
            }
            pricingInfo.mrp?.let {
                mrpViewStub?.setData(ProductCardTextBinder(it, 7))
            } ?: run {
                mrpViewStub.hideView()
            }
        } ?: run {
            priceViewStub.hideView()
            mrpViewStub.hideView()
        }
    }

    override fun updateRating() {
        // The safe cast passes null to the rating view whenever the item's rating data is missing
        // or is not a BarRatingData.
        ratingStarView.setRatingData(currentData?.ratingData?.ratingData as? BarRatingData)
    }

    /**
     * Final so every subclass gets the group's actions merged into the stepper data before it
     * reaches the stepper.
     */
    final override fun updateStepper(data: StepperData?) {
        stepper.setData(data.applyGroupActions(currentData?.groupInfo?.actions))
    }


    /**
     * Replaces the stored highlights with the result of CartUtils.applyEtaToContainer, keyed by
     * merchant type, merchant id and product id. Because this runs before the parent call, the
     * parent works from the updated list. With no current data the assignment is skipped.
     */
    final override fun updateHighlights() {
        currentData?.highlights = CartUtils.applyEtaToContainer(
            currentData?.highlights,
            currentData?.metaData?.merchantType,
            currentData?.metaData?.merchantId,
            currentData?.productId
        )
        super.updateHighlights()
    }

    /**
     * Only acts when a subclass supplies highlightText. Highlighted text is bound with white as
     * its colour, and the view is hidden when the item has none.
     */
    open fun updateHighlightText() {
        highlightText?.let { textView ->
            currentData?.highlightedText?.let {
                textView.bindTextDataWithDefaults(
                    ZTextData.create(
                        resId = 50,
                        textData = it,
                        colorResId = R.color.sushi_white,
                    ),
                )
            } ?: run {
                textView.visibility = View.GONE
            }
        }
    }

    /**
     * Subclasses implement their own view setup here, since prepareViews is sealed.
     */
    abstract fun setupViews()
}
