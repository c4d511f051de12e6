/*
 * Abstract ConstraintLayout base for product cards that keeps the bound item in currentData and
 * drives a set of optional views that subclasses supply by overriding the nullable view
 * properties. Every helper reads currentData, so a subclass's setData has to store the item before
 * calling them. updateForProductState picks a state: the out-of-stock, coming-soon and sold-out
 * paths go through showOverlayTag, which dims the card and hides the stepper. Any other state goes
 * to applyDefaultState, which undoes that dimming and calls rebind, then bindProductData. That
 * step gives the stepper its data with group actions merged in and passes the payload to the
 * interaction listener.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcard

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardInteractionListener
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperSize
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeView
import com.calvizo.calvizoCommonsKit.utils.extensions.hasClickActions
import com.calvizo.calvizoCommonsKit.utils.extensions.isUnavailableState
import com.calvizo.calvizoCommonsKit.utils.stepper.applyGroupActions
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * interaction is mutable and may be null; every callback through it, here and in
 * ProductCardInteractionBridge, is skipped while it is null.
 */
abstract class BaseProductCardView<T : BaseProductCardData>(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ProductCardInteractionListener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    ProductCardView<T> {

    open var currentData: T? = null
    /**
     * The view properties all default to null, so each helper quietly skips any view a subclass
     * does not provide.
     */
    open val tvName: ZTextView? = null
    open val tvVariant: ZTextView? = null
    open val tvPrice: ZTextView? = null
    open val tvMrp: ZTextView? = null
    open val tvNameFixedHeight: ZTextView? = null
    open val tvVariantFixedHeight: ZTextView? = null
    open val stepper: Stepper? = null
    open val tvOfferTag: ZTextView? = null
    open val tvOutOfStockTag: ZTextView? = null
    open val image: BShapeableImageView? = null
    open val imageContainer: View? = null
    open var topRightIcon: ZIconFontTextView? = null
    /**
     * Nothing in this class assigns notifyMeView; updateNotifyMe only inflates the stub while it
     * is still null.
     */
    var notifyMeView: NotifyMeView? = null
    open val notifyMeViewStub: ViewStub? = null


    // Inventory text is only preferred while the product is in an available state
    private fun getVariantText(): TextData? {
        // Returns null when currentData is null. In an unavailable state only the variant text is
        // used. Otherwise inventoryText wins, falling back to the variant text when inventoryText
        // is null.
        return if (currentData == null || currentData?.productState.isUnavailableState()) {
            currentData?.variant?.textVariantData
        } else {
            currentData?.inventoryText ?: currentData?.variant?.textVariantData
        }
    }

    /**
     * Writes the same text into the fixed-height copies and the visible views. The copies are
     * INVISIBLE, so they keep their layout space while setLines pins them to two name lines and
     * one variant line.
     */
    fun bindNameAndVariant() {
        ViewUtils2.setTextData(
            tvNameFixedHeight,
            ZTextData.create(32, currentData?.displayName, defaultColor = R.color.sushi_black)
        )

        ViewUtils2.setTextData(
            tvVariantFixedHeight,
            ZTextData.create(21, getVariantText(), defaultColor = R.color.sushi_grey_800)
        )

        tvNameFixedHeight?.visibility = View.INVISIBLE
        tvVariantFixedHeight?.visibility = View.INVISIBLE

        // Resets the 0.75 alpha that showOverlayTag applies to the name and variant.
        tvName?.alpha = 1f
        ViewUtils2.setTextData(
            tvName,
            ZTextData.create(32, currentData?.displayName, defaultColor = R.color.sushi_black)
        )

        tvVariant?.alpha = 1f
        ViewUtils2.setTextData(
            tvVariant,
            ZTextData.create(21, getVariantText(), defaultColor = R.color.sushi_grey_800)
        )

        tvNameFixedHeight?.setLines(2)
        tvVariantFixedHeight?.setLines(1)
    }

    /**
     * Shows the offer tag only when offerTagData is present; otherwise it is GONE and takes no
     * space.
     */
    fun updateOfferTag() {
        val offer = currentData?.offerTagData
        if (offer != null) {
            tvOfferTag?.visibility = View.VISIBLE
            ViewUtils2.setTextData(
                tvOfferTag,
                ZTextData.create(50, offer.tagText, defaultColor = R.color.sushi_white)
            )
        } else {
            tvOfferTag?.visibility = View.GONE
        }
    }

    /**
     * Does nothing unless a stepper view exists. While notifyMeView is null it only inflates the
     * stub, so the product id is bound and the view shown only on a later call.
     */
    fun updateNotifyMe() {
        if (stepper != null) {
            if (notifyMeView == null) {
                notifyMeViewStub?.inflate()
            } else {
                notifyMeView?.updateProductData(currentData?.identificationData?.id, null)
                notifyMeView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * No-op when currentData is null.
     */
    open fun rebind() {
        currentData?.let { bindProductData(it) }
    }

    open fun showComingSoon() {
        showOverlayTag(
            backgroundColorRes = R.color.sushi_cider_500,
            textRes = R.string.qd_coming_soon
        )
        updateNotifyMe()
    }

    open fun showOutOfStock() {
        showOverlayTag(
            backgroundColorRes = R.color.sushi_grey_500,
            textRes = R.string.qd_out_of_stock
        )
        updateNotifyMe()
    }

    /**
     * Unlike out-of-stock and coming-soon, sold out does not call updateNotifyMe, so no notify-me
     * view is set up.
     */
    open fun showSoldOut() {
        showOverlayTag(
            backgroundColorRes = R.color.sushi_grey_500,
            textRes = R.string.qd_sold_out
        )
    }

    /**
     * Final so every subclass binds the stepper the same way. applyGroupActions merges the
     * payload's groupActions into its stepperData before the stepper receives it.
     */
    final override fun bindProductData(payload: T) {
        stepper?.setData(applyGroupActions(
            data = payload.stepperData,
            actions = payload.groupActions))
        interaction?.handleStepperFormField(payload)
    }

    fun onViewAttached() {}

    fun onViewDetached() {}

    /**
     * Implementations are responsible for assigning currentData, which every helper here reads.
     */
    abstract override fun setData(item: T?)

    fun updateForProductState() {
        // OUT_OF_STOCK and OPERATIONAL_ISSUE share the out-of-stock look. A null currentData or
        // null state falls to else and gets the default state.
        when (currentData?.productState) {
            ProductState.OUT_OF_STOCK, ProductState.OPERATIONAL_ISSUE -> showOutOfStock()
            ProductState.COMING_SOON -> showComingSoon()
            ProductState.SOLD_OUT -> showSoldOut()
            else -> applyDefaultState()
        }
    }

    fun showOverlayTag(@ColorRes backgroundColorRes: Int, @StringRes textRes: Int) {
        tvOfferTag?.visibility = View.GONE
        image?.alpha = 0.4f
        // A TINY stepper is replaced with SMALL stepper data before being hidden. INVISIBLE keeps
        // its space in the layout. The stepper's real data comes back through rebind in
        // applyDefaultState.
        if (stepper?.size == StepperSize.TINY) {
            stepper?.setData(StepperData(size = StepperSize.SMALL))
        }
        stepper?.visibility = View.INVISIBLE
        tvOutOfStockTag?.visibility = View.VISIBLE
        ViewUtils2.setTextData(
            tvOutOfStockTag,
            ZTextData.create(
                40,
                TextData(ResourceUtils.getString(textRes)),
                defaultColor = R.color.sushi_white
            )
        )
        ViewUtils2.setBackgroundStyle(
            tvOutOfStockTag,
            ResourceUtils.getColor(backgroundColorRes),
            ViewUtils2.createCornerRadius(
                CornerRadiusData(isRounded = true),
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            ),
            ResourceUtils.getColor(R.color.tag_background_transparency),
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            null,
            null
        )
        // Text is dimmed to 0.75 and the image to 0.4. bindNameAndVariant restores the text alpha;
        // applyDefaultState restores the image, price and MRP alpha.
        tvName?.alpha = 0.75f
        tvVariant?.alpha = 0.75f
        tvPrice?.alpha = 0.75f
        tvMrp?.alpha = 0.75f
    }

    /**
     * sizeRes is used for both width and height, so the image is bound as a square. A missing
     * cornerRadius gives 0f, meaning square corners; otherwise the dp value is converted to
     * pixels.
     */
    fun setMediaContainer(sizeRes: Int) {
        image?.bindImageData(
            currentData?.mediaContainer?.imageData,
            ResourceUtils.getDimensionPixelSize(sizeRes),
            ResourceUtils.getDimensionPixelSize(sizeRes)
        )
        val cornerRadius = currentData?.mediaContainer?.cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: 0f
        ViewUtils2.applyRoundedCorners(0, cornerRadius, imageContainer)
    }

    fun setRoundedGreyBorder(view: View) {
        // The corner radius is the mini spacing dimension in pixels.
        val cornerRadius = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        ViewUtils2.setBackgroundStyle(
            view,
            ResourceUtils.getColor(R.color.color_white),
            ViewUtils2.createCornerRadius(
                CornerRadiusData(isRounded = true), cornerRadius
            ),
            ResourceUtils.getColor(R.color.sushi_grey_300),
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            null,
            null
        )
    }

    /**
     * Reverses showOverlayTag: hides the notify-me view and the overlay tag, restores the offer
     * tag, and restores alpha on the image, price and MRP. It shows the stepper again, then
     * rebinds so the stepper gets back the data the overlay replaced.
     */
    open fun applyDefaultState() {
        notifyMeView?.visibility = View.GONE

        val offer = currentData?.offerTagData
        if (offer != null) {
            tvOfferTag?.visibility = View.VISIBLE
            ViewUtils2.setTextData(
                tvOfferTag,
                ZTextData.create(50, offer.tagText, defaultColor = R.color.sushi_white)
            )
        } else {
            tvOfferTag?.visibility = View.GONE
        }
        tvOutOfStockTag?.visibility = View.GONE
        image?.alpha = 1f
        tvPrice?.alpha = 1f
        tvMrp?.alpha = 1f
        stepper?.visibility = View.VISIBLE
        rebind()
    }

    fun updateClickAnimation() {
        // An animator is set only when showClickAnimation is true and the data has click actions.
        // ALPHA_EFFECT picks the alpha animator; any other value, including null, picks the scale
        // animator.
        val bs = if (currentData?.showClickAnimation == true &&
            currentData.hasClickActions()
        ) {
            val resId = if (currentData?.clickAnimation == AnimationType.ALPHA_EFFECT) {
                R.animator.alpha_animator
            } else {
                R.animator.scale_animator
            }
            AnimatorInflater.loadStateListAnimator(context, resId)
        } else {
            null
        }
        // Assigning null clears any animator left from earlier data bound to this view.
        stateListAnimator = bs
    }
}
