/*
 * Displays a checkout strip on top of GenericCartButton and reports taps to a
 * CheckoutStripInteraction along with the most recently bound data. setData stores the data, binds
 * its converted button data, and then picks a look. If is3dEnabled is true, the look is raised: a
 * black rounded container and a shifted checkout layout. Otherwise it is flat. Elevation and
 * background are applied last. With the flag on, checkout taps arrive through a touch listener
 * rather than a click listener, so bindClickListeners reads the same stored data that setData
 * writes.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.GenericCartButton
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setPaddingDimens

@SuppressLint("ClickableViewAccessibility")
class CheckoutStripView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    val interaction: CheckoutStripInteraction? = null
) : GenericCartButton(ctx, attrs, defStyleAttr),
    DataBindable<CheckoutStripSnippetData> {

    /**
     * Last non-null data from setData. The callbacks forward it, so they pass null until the first
     * bind.
     */
    private var data: CheckoutStripSnippetData? = null
    private val onTouchListener: View.OnTouchListener by lazy {
        View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && data?.checkoutSection?.is3dEnabled == true) {
                listener?.onCheckoutClicked()
            }
            // Consumes only move events. Down and up are left unconsumed, and the checkout call
            // happens regardless of the return value.
            event?.action == MotionEvent.ACTION_MOVE
        }
    }

    init {
        isClickable = true
        background = ResourceUtils.getDrawable(R.color.color_white)
        val horizontalPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        val verticalPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // Both the enabled and disabled checkout callbacks map to onCheckoutButtonClicked, so the
        // interaction cannot tell them apart.
        listener = object : GenericCartButton.CartListener {
            override fun onPaymentClicked() {
                interaction?.onPaymentOptionClicked(data)
            }

            override fun onDisabledCheckoutClicked() {
                interaction?.onCheckoutButtonClicked(data)
            }

            override fun onCheckoutClicked() {
                interaction?.onCheckoutButtonClicked(data)
            }
        }
    }

    override fun bindClickListeners() {
        // Before any setData the data is null, so this takes the plain click branch. The touch
        // listener is cleared there so a reused view stops firing checkout on ACTION_UP.
        if (data?.checkoutSection?.is3dEnabled == true) {
            viewHolder.checkoutLayout.setOnClickListener(null)
            viewHolder.checkoutLayout.setOnTouchListener(onTouchListener)
        } else {
            super.bindClickListeners()
            viewHolder.checkoutLayout.setOnTouchListener(null)
        }
    }

    override fun setData(data: CheckoutStripSnippetData?) {
        // A null bind is ignored and the previously stored data and visuals stay.
        data ?: return
        this.data = data

        // If the conversion returns null, bindData is skipped and the button keeps its earlier
        // content.
        data.toGenericCartButtonData(context)?.let(::bindData)

        if (data.checkoutSection?.is3dEnabled == true) {
            ViewBackgroundUtils.setSolidCornerBackground(
                ResourceUtils.getColorFromContext(context, R.color.sushi_black),
                ResourceUtils.getDimension(R.dimen.radius_12dp),
                viewHolder.checkoutContainer
            )
            // Shifts the checkout layout 6 px left and 9 px up against the black rounded container
            // behind it.
            viewHolder.checkoutLayout.translationX = -6f
            viewHolder.checkoutLayout.translationY = -9f
            viewHolder.rvPaymentMethods.setPaddingDimens(top = R.dimen.sushi_spacing_micro)
            viewHolder.paymentOptionContainer.setPaddingDimens(top = R.dimen.sushi_spacing_micro)
        } else {
            ViewBackgroundUtils.setSolidCornerBackground(
                ResourceUtils.getColorFromContext(context, R.color.color_transparent),
                ResourceUtils.getDimension(R.dimen.radius_12dp),
                viewHolder.checkoutContainer
            )
            // Translation is reset because a reused view may still carry the offsets from an
            // earlier 3D bind.
            viewHolder.checkoutLayout.translationX = 0f
            viewHolder.checkoutLayout.translationY = 0f
        }

        // A missing elevation becomes 0, so an earlier bind's shadow does not carry over.
        elevation = data.elevation ?: 0f
        ViewUtils2.setBackgroundColorAndGradient(this, data.bgColor, data.bgGradient, 0f)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

}
