/*
 * Shows a bundle offer as a header title, an optional subtitle and a row of slots, one per
 * required product, each holding a product snippet or a placeholder. setData stores the bundle in
 * bundleData, picks the header, rebuilds the slots and then tells the interaction whether the
 * bundle is complete. The add and remove animations change itemPreviewContainer directly. Each one
 * first cancels the AnimatorSet kept in runningAnimator, then recomputes the header and notifies
 * again from bundleData. The header is chosen from an out-of-stock config, a reduced-price config
 * or the default title, checked in that order.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet

import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieCompositionFactory
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.utility.extensions.clone
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RemoveFromBundleData
import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.calvizo.calvizoCommonsKit.databinding.ProductBundlePreviewBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.ViewActionFunction
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1ActionHandler
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet.MediaPreviewSnippetListener
import com.calvizo.calvizoCommonsKit.ui.slider.DelayedAction
import com.calvizo.calvizoCommonsKit.utils.applyGradientColors
import com.calvizo.calvizoCommonsKit.utils.extensions.addAnimator
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.jvm.internal.Ref

/**
 * The interaction is both the subtitle click target and the listener given to each product
 * snippet. It can be that listener because ProductBundlePreviewInteraction extends
 * MediaPreviewSnippetListener.
 */
class ProductBundlePreviewVH constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ProductBundlePreviewInteraction
) : ConstraintLayout(context, attrs, defStyle), SnippetLifecycleHolder<ProductBundlePreviewData> {

    companion object {
        const val ZERO = 0
    }
    /**
     * Converts 24 dp to pixels. For example, at density 2.0 this gives 48 px, truncated by toInt.
     */
    private val itemRemovalLottieSize: Int by lazy {
        (24 * resources.displayMetrics.density).toInt()
    }
    /**
     * The vertical offset an item slides in from or out to. For example, it is 75f px at density
     * 3.0.
     */
    private val itemAddRemoveVerticalTranslation: Float by lazy {
        25 * resources.displayMetrics.density
    }

    val binding: ProductBundlePreviewBinding

    /**
     * Shared state read by the header, the snippet factories and the notification. setData
     * replaces it, but only when given non-null data.
     */
    var bundleData: ProductBundlePreviewData? = null
    /**
     * Holds the last started add or remove AnimatorSet so that the next add or remove can cancel
     * it.
     */
    var runningAnimator: AnimatorSet? = null

    /**
     * Placeholders get no interaction listener. They only show the bundle's placeholder image.
     */
    private fun getPlaceholderView(): MediaPreviewSnippet {
        return MediaPreviewSnippet(context).apply {
            setData(
                MediaPreviewSnippetData(
                    image = bundleData?.placeHolderImage,
                    radiusConfig = "5,0,5,0"
                )
            )
        }
    }

    /**
     * Removes the child at index if it exists, then appends a placeholder at the end rather than
     * at index. Later children therefore shift left, and the slot count stays the same when index
     * was in range.
     */
    fun resetItemSlot(index: Int) {

        if (binding.itemPreviewContainer.childCount > index) {
            binding.itemPreviewContainer.removeViewAt(index)
        }

        binding.itemPreviewContainer.addView(
            getPlaceholderView()
        )
    }

    /**
     * Appends an invisible placeholder to the slot row. It also adds a removal Lottie to this
     * layout at the original placeholder's x/y, raised by translationZ and played at 1.5x speed.
     */
    fun animateItemRemoval(index: Int, originalPlaceholder: View) {
        val placeholderView = getPlaceholderView()
        placeholderView.alpha = 0f

        val lottie = ZLottieAnimationView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(itemRemovalLottieSize, itemRemovalLottieSize)
            translationZ = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
            setAnimation("lottie/cart_item_remove.json")
            x = originalPlaceholder.x
            y = originalPlaceholder.y
            speed = 1.5f
            addAnimator(
                ViewActionFunction(index, 1, this@ProductBundlePreviewVH),
                ViewRemovalCallback(this@ProductBundlePreviewVH, this, 0),
                ViewRemovalCallback(this@ProductBundlePreviewVH, this, 1)
            )
        }
        addView(lottie)
        binding.itemPreviewContainer.addView(placeholderView)

        // The work queued by DelayedAction runs on the placeholder 100 ms after this call.
        placeholderView.postDelayed(DelayedAction(placeholderView, 8), 100.toLong())
    }

    /**
     * The header and notification below run right away, not when the animation ends. They show
     * bundleData as it stands, which this method does not change.
     */
    fun animateItemAdded(data: CartItemUiData, index: Int) {
        // Cancel any ongoing state
        runningAnimator?.cancel()

        // The new snippet is not added to the container here. It and its slot index are handed to
        // ItemInsertListener.
        val itemToAnimate = createItemSnippet(data)

        // Create animators
        val translateY = ObjectAnimator.ofFloat(
            itemToAnimate,
            View.TRANSLATION_Y,
            itemAddRemoveVerticalTranslation,
            0f
        )
        // The item starts faded out and itemAddRemoveVerticalTranslation below its place, and
        // rises into position over 125 ms.
        val alpha = ObjectAnimator.ofFloat(itemToAnimate, View.ALPHA, 0f, 1f)

        // Set up AnimatorSet
        AnimatorSet().apply {
            playTogether(translateY, alpha) // Simultaneous animations (no staggering)
            duration = 125
            addListener(ItemInsertListener(this@ProductBundlePreviewVH, index, itemToAnimate))
            addListener(ViewResetListener(itemToAnimate))
            start()
            // runningAnimator is set only after start(), unlike animateItemOutAt, which sets it
            // before.
            runningAnimator = this
        }
        updateHeaderState()
        notifyFormUpdated()
    }

    /**
     * Items with any unavailable quantity use the out-of-stock image config. All others use
     * selectedImage. Either way the image URL becomes the item's imageUrl, or "" when that is
     * null.
     */
    fun createItemSnippet(data: CartItemUiData): MediaPreviewSnippet {
        val selectedImage = if(data.unavailableQuantity > 0){
            bundleData?.outOfStockPreviewConfig?.image
        } else {
            bundleData?.selectedImage
        }

        // Each item carries a "remove_from_bundle" action with the offer id and the item's own
        // data, so a remove tap identifies which product to drop.
        return MediaPreviewSnippet(context, null, 0, interaction).apply {
            setData(
                MediaPreviewSnippetData(
                    image = selectedImage?.clone()?.apply {
                        url = data.imageUrl ?: ""
                    },
                    topRightIcon = bundleData?.removeIcon,
                    removeActions = arrayListOf(
                        ActionItemData(
                            actionType = "remove_from_bundle",
                            actionData = RemoveFromBundleData(
                                offerId = bundleData?.offerId,
                                cartItemUiData = data
                            )
                        )
                    ),
                    radiusConfig = "5,0,5,0"
                )
            )
        }
    }

    fun animateItemOutAt(index: Int) {
        // Cancel any ongoing state
        runningAnimator?.cancel()
        // When the index is out of range, getChildAt gives null and the method returns. The
        // previous animator has already been cancelled, and the header is not refreshed.
        val viewToAnimate = binding.itemPreviewContainer.getChildAt(index) ?: return
        // Create animators
        val translateY = ObjectAnimator.ofFloat(
            viewToAnimate,
            View.TRANSLATION_Y,
            0f,
            itemAddRemoveVerticalTranslation
        )
        val alpha = ObjectAnimator.ofFloat(viewToAnimate, View.ALPHA, 1f, 0f)

        // Flag shared by both listeners below
        val insertOnce = Ref.BooleanRef()

        AnimatorSet().apply {
            playTogether(translateY, alpha) // Simultaneous animations (no staggering)
            duration = 125

            addListener(OnceCancelListener(insertOnce, this@ProductBundlePreviewVH, index))

            addListener(
                OnceEndListener(
                    insertOnce,
                    this@ProductBundlePreviewVH,
                    viewToAnimate,
                    index
                )
            )

            // Start both animations
            runningAnimator = this
            start()
        }
        updateHeaderState()
        notifyFormUpdated()
    }

    /**
     * Checks are made in order, and the first that matches sets the title and returns. The
     * out-of-stock branch needs all slots filled, at least one unavailable item and an
     * out-of-stock config. The reduced-price branch needs all slots filled, a linked total below
     * bundlePrice and its config. Otherwise the default title gets a white background. When both
     * size and requiredProductCount are null, the == checks count them as equal.
     */
    fun updateHeaderState() {

        val unavailableCount = bundleData?.offerLinkedProducts?.count {
            it.unavailableQuantity > 0
        }.intOrZero()

        if(bundleData?.offerLinkedProducts?.size == bundleData?.requiredProductCount
            && unavailableCount > 0 && bundleData?.outOfStockPreviewConfig != null){

            // Gives the same value as unavailableCount above.
            val count = bundleData?.offerLinkedProducts?.count {
                it.unavailableQuantity > 0
            }.intOrZero()

            // With no out-of-stock config this branch is not entered, so the price and default header
            // branches apply instead.
            val previewConfig = bundleData?.outOfStockPreviewConfig ?: return
            // {item_text} becomes "item" for a single item, "items" otherwise
            val title = previewConfig.title
            val titleCopy = title?.replacementText?.let {
                val itemText = if(count > 1) "items" else "item"
                // For example, "%d {item_text} unavailable" with count 2 becomes "2 items
                // unavailable". String.format uses the default locale.
                val text = String.format( it.replace(
                    oldValue = "{item_text}",
                    newValue = itemText,
                    ignoreCase = false
                ), count)
                // If there is no replacementText, or clone() returns null, the config's title is
                // bound unchanged.
                previewConfig.title.clone()?.also { copy ->
                    copy.text = text
                }
            } ?: previewConfig.title

            binding.title.bindTextDataWithDefaults(
                ZTextData.create(55, titleCopy)
            )

            val bgColor = previewConfig.titleBgGradient
            // A configured gradient replaces the background. Otherwise the title goes back to
            // plain white, which clears any gradient from an earlier branch.
            if(bgColor != null) {
                applyGradientColors(binding.title, bgColor)
            } else {
                binding.title.background = ColorDrawable(Color.WHITE)
            }
            return
        }

        // Check if the price of the linked products is lower than bundle_price, even after customisations
        val priceOfLinkedProducts = bundleData?.offerLinkedProducts?.sumOf {
            // Add-on total is the sum over customisations of (sum of option prices × add-on
            // quantity). For example, options 10 and 5 with quantity 1 give 15.
            val addonPrice = it.attributes?.customisations?.sumOf { addOn ->
                addOn.options?.sumOf { it.price.intOrZero() }.intOrZero() * addOn.quantity.intOrZero()

            }.intOrZero()
            // Adds price × quantity, truncated by toInt, to the add-on total once per product. For
            // example, price 100 with quantity 2 plus 15 gives 215.
            it.price?.let { price -> (price * it.quantity.intOrZero()).toInt() }.intOrZero() + addonPrice
        }.intOrZero()
        // A missing bundlePrice compares as 0 through intOrZero, so no non-negative total can be
        // below it.
        if(bundleData?.offerLinkedProducts?.size == bundleData?.requiredProductCount && priceOfLinkedProducts < bundleData?.bundlePrice?.toInt().intOrZero()
            && bundleData?.bundlePriceReducedPreviewConfig != null){
            // With no reduced-price config this branch is not entered, so the default title is
            // rebound instead.
            val previewConfig = bundleData?.bundlePriceReducedPreviewConfig ?: return

            val title = previewConfig.title
            val titleCopy = title?.replacementText?.let {
                // The format receives the number of linked products, for example 3 for "%d items
                // added".
                val text = String.format(it, bundleData?.offerLinkedProducts?.size.intOrZero())
                previewConfig.title.clone()?.also { copy ->
                    copy.text = text
                }
            } ?: previewConfig.title

            binding.title.bindTextDataWithDefaults(
                ZTextData.create(55, titleCopy)
            )
            val bgColor = previewConfig.titleBgGradient
            if(bgColor != null) {
                applyGradientColors(binding.title, bgColor)
            } else {
                binding.title.background = ColorDrawable(Color.WHITE)
            }
            return
        }

        // This is the fallback header. The linked product count is formatted into replacementText
        // when there is one, and bundleData.title is used as is when there is not.
        val title = bundleData?.title
            ?.replacementText
            ?.let {
                String.format(
                    it, bundleData?.offerLinkedProducts?.size.intOrZero()
                )
            }?.let { text ->
                bundleData?.title?.clone()?.also {
                    it.text = text
                }
            } ?: bundleData?.title

        binding.title.bindTextDataWithDefaults(
            ZTextData.create(55, title)
        )
        binding.title.background = ColorDrawable(Color.WHITE)
    }

    fun notifyFormUpdated() {
        // The second argument is true only when the linked product count equals
        // requiredProductCount, and also when both are null.
        interaction.onFormFieldUpdated(bundleData, bundleData?.offerLinkedProducts?.size == bundleData?.requiredProductCount, true)
    }

    init {
        // Inflates the layout with this view as its parent, so its views become children of this
        // ConstraintLayout.
        binding = ProductBundlePreviewBinding.inflate(LayoutInflater.from(context), this)
        // Lets sliding items and the Lottie overlay draw outside this view's bounds.
        clipChildren = false

        binding.itemPreviewContainer.layoutTransition = LayoutTransition().apply {
            // New slots appear without the default fade. Disappearing and change transitions keep
            // their default animators.
            setAnimator(LayoutTransition.APPEARING, null)
        }

        ViewUtils2.applyCornerRadius(0, ResourceUtils.getDimension(R.dimen.radius_8dp), binding.title)

        // Makes a vertical shade that runs from transparent at the top to a faint black at the
        // bottom.
        binding.bgShadow.background = GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            colors = intArrayOf(
                Color.TRANSPARENT,
                ResourceUtils.getColor(R.color.qd_color_black_alpha_five)
            )
        }
        binding.subtitle.setOnClickListener {
            // The click is forwarded only when bundle data has been set.
            bundleData?.let(interaction::onProductBundlePreviewSubtitleClicked)
        }
        // Starts loading the removal animation asset that animateItemRemoval later sets on its
        // Lottie view.
        LottieCompositionFactory.fromAsset(context, "lottie/cart_item_remove.json")
    }

    override fun resetState() {

    }

    /**
     * Null data is ignored and the current views and bundleData stay as they are.
     */
    override fun setData(data: ProductBundlePreviewData?) {
        if(data == null) {
            return
        }

        bundleData = data
        updateHeaderState()


        binding.apply {
            data.subtitle?.let {
                BStoriesSnippetType1ActionHandler(16, this@ProductBundlePreviewVH, it).invoke(subtitle)
            } ?: run {
                subtitle.visibility = View.GONE
            }

            // Slots are rebuilt from scratch on every call, which drops any in-flight item views.
            itemPreviewContainer.removeAllViews()

            // For example, with 4 required and 1 linked, there are 3 unfilled and 1 filled slots.
            // With 5 linked, unfilled is coerced to 0, filled becomes 4, and only the first 4
            // products are shown.
            val unfilledSlotCount =
                (data.requiredProductCount.intOrZero() - data.offerLinkedProducts?.size.intOrZero()).coerceAtLeast(
                    0
                )
            val filledSlotCount = data.requiredProductCount.intOrZero() - unfilledSlotCount

            // get(index) stays within the list, because filledSlotCount is never more than the
            // linked product count when both are non-negative.
            repeat(filledSlotCount) { index ->
                bundleData?.offerLinkedProducts?.get(index)?.let {
                    itemPreviewContainer.addView(createItemSnippet(it))
                }
            }

            repeat(unfilledSlotCount) { index ->
                itemPreviewContainer.addView(
                    getPlaceholderView()
                )
            }
        }
        notifyFormUpdated()
    }

    override fun releaseResources() {

    }

    interface ProductBundlePreviewInteraction: MediaPreviewSnippetListener {
        /**
         * Receives the current bundle when the subtitle is tapped.
         */
        fun onProductBundlePreviewSubtitleClicked(bundleData: ProductBundlePreviewData?)
    }


}
