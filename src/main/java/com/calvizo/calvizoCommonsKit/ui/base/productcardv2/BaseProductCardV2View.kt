/*
 * Binds a product-card model onto a set of child views and lazily inflated stubs, hiding most of
 * them when their source field is null. The model is handed to setData, which stores it in
 * currentData and then works in a fixed order: it calls prepareViews, binds the base fields, runs
 * the overridable update hooks and finally calls bindExtraFields. Every hook reads currentData
 * rather than taking a parameter, so a subclass's override always sees the item that is being
 * bound. Stepper events and card clicks are forwarded to the interaction listener together with
 * currentData. The card can also render itself into a compressed image byte array.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcardv2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pair
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.core.extensions.setTextData
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.SharedElementProvider
import com.calvizo.calvizoCommonsKit.base.data.SharedElementTransitionData
import com.calvizo.calvizoCommonsKit.databinding.BadgeLayoutBinding
import com.calvizo.calvizoCommonsKit.models.BadgeData
import com.calvizo.calvizoCommonsKit.models.BadgeType
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.interactions.ProductCardV2Listener
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.FlipperView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.HorizontalMediaTextView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.PricingView
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.interfaces.StepperItemsListener
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ProgressInfoViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.VariantInfoViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.horizontalMediaTextView.HorizontalMediaTextViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeData
import com.calvizo.calvizoCommonsKit.ui.snippets.ratingBarSnippetType1.RatingBarSnippetType1VH
import com.calvizo.calvizoCommonsKit.utils.extensions.bindBadges
import com.calvizo.calvizoCommonsKit.utils.extensions.bindSelectableIcon
import com.calvizo.calvizoCommonsKit.utils.extensions.hasBadgeContent
import com.calvizo.calvizoCommonsKit.utils.extensions.setBadgeLayoutData
import com.calvizo.calvizoCommonsKit.utils.extensions.setProductCardClickListener
import com.calvizo.calvizoCommonsKit.utils.extensions.setTextDataWithStyle
import com.calvizo.calvizoCommonsKit.utils.extensions.updateIconAppearance
import com.calvizo.calvizoCommonsKit.utils.extensions.withSourceView
import com.calvizo.calvizoCommonsKit.utils.stepper.applyGroupActions
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.setImageData
import java.io.ByteArrayOutputStream

/**
 * Subclasses provide the concrete child views. A property that is null means the layout has no
 * such view, and every bind step then skips it through a safe call. interaction is a mutable
 * property that is read when each callback fires, so it can be assigned after construction.
 */
abstract class BaseProductCardV2View<DATA : BaseProductCardDataV2> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ProductCardV2Listener? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    SnippetLifecycleHolder<DATA>,
    SharedElementProvider {
    /**
     * These open stubs default to null, so a subclass whose layout lacks them does not need to
     * override them.
     */
    open val unavailabilityStateImage: BShapeableImageViewStub?
        get() = null
    open val topRightSelectableIcon: CalvizoIconViewStub?
        get() = null
    abstract val productNameTv: CalvizoTextView
    open val horizontalPillVariantView: HorizontalMediaTextViewStub?
        get() = null
    abstract val secondaryVariantView: VariantInfoViewStub?
    abstract val pricingView: PricingView?
    abstract val badgesBinding: BadgeLayoutBinding?
    abstract val ratingView: RatingBarSnippetType1VH?
    abstract val brandNameTv: CalvizoTextViewStub?
    abstract val productInfoTv: CalvizoTextViewStub?
    abstract val flipperView: FlipperView?
    abstract val pricePerUnit: CalvizoTextViewStub?
    abstract val primaryVariantTv: CalvizoTextViewStub?
    abstract val promoOfferTv: ZTextViewStub?
    open val highlightsView: HorizontalMediaTextView?
        get() = null
    /**
     * Used only when highlightsView is null; the highlight items are then rendered as plain badges
     * into these bindings.
     */
    open val highlightBadgeViews: List<BadgeLayoutBinding>?
        get() = null
    abstract val progressInfoViewStub: ProgressInfoViewStub?
    abstract val overlayBadgesView: OverlayBadgeView?
    
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Recycling goes to the shared default handler, and the reset and release hooks below do
        // nothing at this level.
        SnippetLifecycleHolder.LifecycleDefaults.onHolderRecycled(holder)
    }

    override fun releaseResources() {}

    /**
     * Marked final so that subclasses keep the interface's default pause and resume behaviour.
     */
    final override fun onPause(owner: LifecycleOwner) = super.onPause(owner)

    final override fun onResume(owner: LifecycleOwner) = super.onResume(owner)

    override fun resetState() {}

    /**
     * Written only by setData when it gets a non-null item. A null item hides the card but leaves
     * the previous value here.
     */
    var currentData: DATA? = null

    /**
     * Each access allocates a new ARGB_8888 bitmap at the view's current size and draws the view
     * into it. The view must already be laid out, because Bitmap.createBitmap throws when the
     * width or height is zero.
     */
    val productCardImageByteArray: ByteArray
        get() {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            this.draw(canvas)
            val stream = ByteArrayOutputStream()
            // WEBP_LOSSY exists only from API 30. On older versions PNG is used, which is lossless
            // and ignores the quality argument of 50.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 50, stream)
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream)
            }
            return stream.toByteArray()
        }

    /**
     * There is no shared-element transition by default, and subclasses may override this.
     */
    override fun getSharedElementTransitionData(): SharedElementTransitionData? = null

    override fun getSharedElementAndTransitionNameList(): List<Pair<View, String?>?>? = null

    /**
     * With a dedicated highlights view, the highlights object is passed through unchanged.
     * Otherwise each highlight item becomes an OTHERS badge carrying its text, background colour
     * and border. The badge limit is taken from maxCharCount and is 20 when that is absent. With
     * no items, an empty list is bound.
     */
    open fun updateHighlights() {
        highlightsView?.let { it.setData(currentData?.highlights) } ?: run {
            val data = mutableListOf<BadgeData>().apply {
                currentData?.highlights?.items?.forEach {
                    add(
                        BadgeData(
                            BadgeType.OTHERS,
                            textData = it.text,
                            bgColorData = it.bgConfig?.color,
                            border = it.bgConfig?.border
                        )
                    )
                }
            }
            bindBadges(
                highlightBadgeViews ?: emptyList(),
                data,
                metaData = currentData?.metaData,
                maxSupportedBadges = currentData?.highlights?.maxCharCount ?: 20
            )
        }
    }

    /**
     * Entries with a null key or a null value are dropped. For example, {A→b1, null→b2, B→null}
     * becomes {A→b1}. The radius is the media container's cornerRadius converted from dp to px, or
     * 0 when it is absent.
     */
    open fun updateOverlayBadges() {
        val overlayBadgesMap = currentData?.overlayBadgesMap
        if (overlayBadgesMap != null) {
            val rCalculatedLightPadding = currentData?.mediaContainer?.cornerRadius?.let {
                ViewUtils.dpToPxFloat(it)
            } ?: 0f
            overlayBadgesView?.setData(
                overlayBadgesMap.entries
                    .mapNotNull { (position, badge) -> if (position != null && badge != null) position to badge else null }
                    .toMap()
            )
            ViewUtils.applyCornerRadius(
                0,
                rCalculatedLightPadding,
                overlayBadgesView
            )
        } else {
            // With no overlay map at all, the badge view is hidden.
            overlayBadgesView?.visibility = View.GONE
        }
    }

    /**
     * The pricing view receives the whole model and the listener, so it can raise its own
     * callbacks.
     */
    open fun updatePricing() {
        pricingView?.bind(currentData, interaction)
    }

    open fun updateRating() {
        ratingView?.setData(currentData?.rating)
    }

    abstract fun prepareViews()
    abstract fun bindExtraFields()

    /**
     * Each callback reads currentData when it fires. Additions and removals tag the actions with
     * this card as the source view. onActionItemsChanged ignores its actions and reports a
     * disabled-product add.
     */
    val baseStepperInteraction: StepperItemsListener =
        object : StepperItemsListener {
            override fun onItemsAdded(actions: ArrayList<ActionItemData>) {
                interaction?.onTypeBaseProductCardV2ProductAdded(currentData, actions.withSourceView(this@BaseProductCardV2View))
            }

            override fun onActionItemsChanged(actions: List<ActionItemData>) {
                interaction?.onTypeBaseProductCardV2DisabledProductAdded(currentData)
            }

            override fun onItemsRemoved(actions: ArrayList<ActionItemData>) {
                interaction?.onTypeBaseProductCardV2ProductRemoved(currentData, actions.withSourceView(this@BaseProductCardV2View))
            }
        }

    open fun updateNotifyMe(data: NotifyMeData?) {
        pricingView?.setNotifyMeUI(data)
    }

    /**
     * The group actions from currentData are merged into the stepper data before it is set.
     * Nothing happens when the layout has no pricing view.
     */
    open fun updateStepper(stepperData: StepperData?){
        pricingView?.let {
            val groupActions = currentData?.groupInfo?.actions
            it.binding.stepper.setData(stepperData.applyGroupActions(groupActions))
        }
    }

    /**
     * A null item hides the card and returns early. prepareViews runs before any binding, and
     * bindExtraFields runs after the base fields and hooks, so a subclass can override what the
     * base class set.
     */
    override fun setData(item: DATA?) {
        if (item == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        this.currentData = item

        prepareViews()

        // The brand stub is inflated and filled only when a brand name exists. Otherwise it is
        // hidden.
        currentData?.brandName?.let { brandName ->
            brandNameTv?.setData { setTextData(brandName) }
        } ?: run { brandNameTv?.visibility = View.GONE }

        // The product name is always bound, using ZTextData type 30 with a black default colour.
        // Unlike the stubs, it is never hidden here.
        productNameTv.bindTextDataWithDefaults(
            ZTextData.create(
                30,
                currentData?.displayName,
                textColorId = R.color.sushi_black
            )
        )

        val primaryVariantText = currentData?.variantInfo?.primaryVariantData?.text
        if (primaryVariantText != null) {
            primaryVariantTv?.setData { setTextData(primaryVariantText) }
        } else {
            primaryVariantTv?.visibility = View.GONE
        }

        // Without secondary variant data, both variant views are hidden. When horizontal pills
        // exist, they replace the secondary variant view.
        currentData?.variantInfo?.secondaryVariantData?.let { secondaryVariantData ->
            val horizontalPills = secondaryVariantData.horizontalPills
            // Horizontal pills take precedence over the secondary variant view; when pills are
            // set, the secondary view is hidden.
            if (horizontalPills != null) {
                secondaryVariantView?.visibility = View.GONE
                setHorizontalPillVariantViewUi(horizontalPills)
            } else {
                horizontalPillVariantView?.visibility = View.GONE
                secondaryVariantView?.setData { setData(secondaryVariantData) }
            }
        } ?: run {
            horizontalPillVariantView?.visibility = View.GONE
            secondaryVariantView?.visibility = View.GONE
        }

        updatePricing()

        // Only the first badge item is considered, and only if it has content for this merchant
        // and product. Otherwise the badge layout is hidden.
        val badgeData = currentData?.badgeContainer?.items?.let { getListItemOrNull(DEFAULT_INDEX, it) }?.takeIf {
            it.hasBadgeContent(currentData?.metaData?.merchantType, currentData?.metaData?.merchantId, currentData?.productId)
        }
        if (badgeData != null) {
            // The background and padding are cleared before the layout data is applied, so the
            // badge layout itself adds no extra framing.
            badgesBinding?.root?.apply {
                visibility = View.VISIBLE
                background = null
                setPadding(0, 0, 0, 0)
                badgesBinding?.setBadgeLayoutData(
                    data = badgeData,
                    merchantType = currentData?.metaData?.merchantType,
                    merchantId = currentData?.metaData?.merchantId,
                    productId = currentData?.productId
                )
            }
        } else {
            badgesBinding?.root?.visibility = View.GONE
        }

        updateRating()

        // The progress info stub is shown only when the model has progress-bar data.
        currentData?.progressBar?.let { progressBar ->
            progressInfoViewStub?.setData { setDataWithVisibility(progressBar) }
        } ?: run { progressInfoViewStub?.visibility = View.GONE }

        updateHighlights()
        updateOverlayBadges()

        // A tap on the promo text is forwarded to the card's own performClick, so it reaches the
        // card click listener that is installed in init.
        currentData?.promoOffer?.textData?.let { promoText ->
            promoOfferTv?.doOnInflate { view -> view.setOnClickListener { performClick() } }
            promoOfferTv?.setData { setTextDataWithStyle(promoText) }
        } ?: run { promoOfferTv?.visibility = View.GONE }

        (currentData?.productInfo ?: currentData?.inventoryInfo)?.let { productInfo ->
            productInfoTv?.setData { setTextData(productInfo) }
        } ?: run { productInfoTv?.visibility = View.GONE }

        // The per-unit price is shown only when present. Product info above falls back to
        // inventoryInfo when productInfo is null.
        currentData?.pricePerUnit?.let { pricePerUnitText ->
            pricePerUnit?.setData { setTextData(pricePerUnitText) }
        } ?: run { pricePerUnit?.visibility = View.GONE }

        val offer = currentData?.offer
        if (offer != null) {
            // The offer is passed to the flipper together with the fixed argument 8. Without an
            // offer the flipper is hidden.
            flipperView?.setData(offer, 8)
        } else {
            flipperView?.visibility = View.GONE
        }

        // Subclass-specific fields are bound here, after all of the shared ones.
        bindExtraFields()

        // When there is no icon data, an already-inflated icon has its appearance reset with 0.0f
        // before being hidden. This keeps a reused card from showing the previous item's icon
        // state.
        val topRightSelectableIconData = currentData?.topRightSelectableIconData
        if (topRightSelectableIconData != null) {
            topRightSelectableIcon?.setData { bindSelectableIcon(topRightSelectableIconData, null) }
        } else {
            topRightSelectableIcon?.inflatedView?.updateIconAppearance(0.0f, null)
            topRightSelectableIcon?.visibility = View.GONE
        }

        // adjustViewBounds is set when the stub inflates, so the image keeps its aspect ratio
        // within the view.
        currentData?.unavailableViewData?.image?.let { image ->
            unavailabilityStateImage?.doOnInflate { it.adjustViewBounds = true }
            unavailabilityStateImage?.setData { setImageData(image) }
        } ?: run { unavailabilityStateImage?.visibility = View.GONE }
    }

    private fun setHorizontalPillVariantViewUi(horizontalPillsBgConfig: HorizontalMediaTextContainerData?) {
        horizontalPillVariantView?.setData { setData(horizontalPillsBgConfig) }
    }

    companion object {

        /**
         * The index of the badge item that setData shows.
         */
        const val DEFAULT_INDEX: Int = 0

        /** Shows the fallback drawable on an image whose loading failed. */
        @JvmStatic
        fun showImageLoadingFailed(
            view: BaseProductCardV2View<*>?,
            imageView: BShapeableImageView
        ) {
            val drawableRes = R.drawable.image_loading_failed
            with(imageView) {
                // Visibility is forced on, because the image may have been hidden by an earlier
                // bind.
                visibility = View.VISIBLE
                setImageResource(drawableRes)
            }
        }
    }

    /**
     * Children may draw beyond the card's bounds and padding because clipping is turned off.
     */
    init {
        clipChildren = false
        clipToPadding = false
        clipToOutline = false

        // Lambdas are passed instead of values, so the click handler reads currentData and
        // interaction at click time.
        setProductCardClickListener(this, { currentData }, { interaction })
    }
}
