/*
 * Observer for the order summary fragment, where the constructor mode picks how the untyped value
 * is cast and rendered. Mode 0 replaces the adapter rows with a non-null summary list. Mode 1
 * binds the header title and the back arrow, and, if the header lists buttons, uses the first one
 * as the primary button. Any other mode treats the value as button data, then styles and wires the
 * call-to-action button and its details container.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.view.View
import android.widget.TextView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.ValueObserver
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dimenToPixels
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.walletkit.R
import com.zomato.walletkit.wallet.cart.BackClickListener

class GiftCardOrderSummaryStateCallback(val fragment: GiftCardOrderSummaryFragment, val mode: Int)
    : ValueObserver<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                // A null list leaves the current rows untouched rather than clearing them.
                val orderSummaryData = value as ArrayList<UniversalRvData>?
                if (orderSummaryData != null) {
                    fragment.adapter?.replaceItems(orderSummaryData)
                }
            }
            1 -> {
                with(GiftCardOrderSummaryFragment.Companion) {
                    val headerData = value as HeaderData?
                    // Only bind the back action while the fragment is attached and its activity is still alive
                    fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.apply {
                        fragment.backArrowIcon?.setOnClickListener(BackClickListener(this))
                    }
                    fragment.headerTitle?.setTextData(ZTextData.create(
                            35,
                            headerData?.title
                    ))
                    // Only the first entry of the header's button list is used, and an empty list
                    // leaves the primary button as it was.
                    headerData?.buttonList?.let { getListItemOrNull(0, it) }?.let { primaryButtonData ->
                        fragment.primaryButton?.updateVisibility(primaryButtonData, R.dimen.sushi_spacing_micro)
                        // Primary button clicks pass mode 1 to ButtonClickListener, while the
                        // call-to-action button below passes mode 0.
                        fragment.primaryButton?.setOnClickListener(ButtonClickListener(fragment, primaryButtonData, 1))
                    }
                }
            }
            else -> {
                // A null value hides both the details container and the call-to-action button, yet
                // the styling steps below still run with null text and colours.
                val buttonValue = value as ButtonData?
                fragment.detailsContainer?.visibility = if (buttonValue != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                fragment.ctaButton?.visibility = if (buttonValue != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // Compound drawable padding is set only when a context exists and the
                // call-to-action button is a TextView.
                val textPadding = fragment.context?.let { dimenToPixels(R.dimen.sushi_spacing_micro, it) }
                if (textPadding != null) {
                    fragment.ctaButton?.let {
                        (it as? TextView)?.compoundDrawablePadding = textPadding
                    }
                }
                // When this resolution gives null, the text colour falls back to white in the call
                // below.
                val textColor = fragment.context?.resolveColor(buttonValue?.color)
                ViewUtils2.setButtonTextWithIcons(
                        fragment.ctaButton,
                        buttonText = buttonValue?.text,
                        buttonTextColor = textColor
                                ?: ResourceUtils.getColorFromContext(fragment.context, R.color.sushi_white),
                        suffixIconText = buttonValue?.suffixIcon?.code,
                        prefixText = buttonValue?.prefixIcon?.code,
                        textSize = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_textsize_300).toFloat(),
                        topCompoundDrawableSize = floatArrayOf(ResourceUtils.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_textsize_400).toFloat())
                )
                // Enabled only when isActionDisabled is exactly 0, so a null button or a null flag
                // leaves the call-to-action button disabled.
                fragment.ctaButton?.isEnabled = buttonValue?.isActionDisabled == 0
                // The background falls back to the theme's 500 colour when resolution yields null.
                val bgColor = (fragment.context?.resolveColor(buttonValue?.bgColor) ?: ResourceUtils.getThemeColor(R.attr.themeColor500))
                (fragment.ctaButton as? SushiButton)?.setButtonColor(bgColor)
                fragment.ctaButton?.setOnClickListener(ButtonClickListener(fragment, buttonValue, 0))
            }
        }
    }
}
