/*
 * Performs one of several cart-screen UI updates each time it is invoked with a value, picking the
 * update by the action code fixed at construction. The value arrives untyped and is cast to
 * whatever that action expects: a deeplink pair, center container data, a background color, a
 * disabled flag, a payment-options launch pair, alert data, a callback, or a payment status. Most
 * branches that reach the activity first require the fragment to be added and its activity to be
 * neither finishing nor destroyed, so a late value after teardown does nothing. Every branch reads
 * or writes views and fields owned by ZWalletCartFragment, including its pendingFlag and handler.
 */
package com.zomato.walletkit.wallet.cart

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AlertPopupHelper
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.walletkit.R
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.CallbackDispatcher
import com.zomato.walletkit.wallet.utils.WalletDeeplinkRouter
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureInfo
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5

/**
 * The action code never changes for an instance, so each observed stream needs its own handler.
 * Any code outside 0 to 6 falls through to the payment-status branch.
 */
class CartActionHandler(val fragment: ZWalletCartFragment, val action: Int) : Function1<Any?, Unit> {
    override fun invoke(t: Any?) {
        when (action) {
            0 -> {
                // Expects a pair of a deeplink String and an optional Int. The pair and
                // serviceType are force-unwrapped, so a null value or an unset serviceType throws
                // once the activity checks pass.
                val pair = t as Pair<*, *>?
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                val activity = addedFragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    WalletDeeplinkRouter.handleDeeplink(
                            pair!!.first as String,
                            activity,
                            pair.second as Int?,
                            fragment.serviceType!!
                    )
                }
            }
            1 -> {
                val data = t as ZWalletCartPageContainerData.CartCenterContainerData?
                // The center container is hidden when there is no data or no input view to fill.
                data?.let {
                    // The page container is made visible before anything is bound, so it stays
                    // shown even if the title or input view is missing.
                    fragment.pageContainer?.visibility = View.VISIBLE
                    fragment.centerTitle?.let { title ->
                        ViewUtils2.bindTextData(
                                title,
                                ZTextData.create(type = 13, textData = data.titleData, colorRes = R.color.sushi_grey_600)
                        )
                    }
                    // The image is sized before its data is set, using the same imageData for both
                    // calls.
                    ViewUtils2.setImageDimensions(fragment.centerImage, data.imageData, 1.0f, R.dimen.dimen_16)
                    ViewUtils2.setImageData(fragment.centerImage, data.imageData, null)
                    fragment.cartInputView?.visibility = View.VISIBLE
                    // The view model is set as the interaction target before setData, so it is
                    // already wired when the new input data is bound.
                    fragment.cartInputView?.setInteraction(fragment.viewModel)
                    // The input view receives five of the center data fields, including the flag
                    // that controls whether the current input text is overwritten.
                    fragment.cartInputView?.setData(
                            ZWalletCartInputData(
                                    data.textFieldData,
                                    data.pillsContainerData,
                                    data.bottomContainerData,
                                    data.checkboxContainerData,
                                    data.shouldNotUpdateInputFieldText
                            )
                    )
                } ?: run {
                    fragment.pageContainer?.visibility = View.GONE
                }
            }
            2 -> {
                val colorData = t as ColorData?
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                val activity = addedFragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    fragment.parentLayout?.let { view ->
                        val context = fragment.context
                        // Falls back to the secondary background color token when there is no
                        // context or when resolveColor gives null for the received ColorData.
                        val color = if (context != null) {
                            ViewUtils2.resolveColor(context, colorData)
                                    ?: ViewUtils2.getColorFromToken(fragment.context, ColorToken.COLOR_BACKGROUND_SECONDARY)
                        } else {
                            ViewUtils2.getColorFromToken(fragment.context, ColorToken.COLOR_BACKGROUND_SECONDARY)
                        }
                        view.setBackgroundColor(color)
                    }
                }
            }
            3 -> {
                // A null value throws at the force-unwrap; true disables the bottom button and
                // false enables it.
                val disabled = t as Boolean?
                fragment.bottomButton?.isEnabled = !disabled!!
            }
            4 -> {
                // Expects a pair of a request code and a Bundle of extras. The code may be any
                // Number, so a Long 1001 becomes the Int 1001. The activity is started from the
                // fragment, so its result is delivered back to the fragment.
                val pair = t as Pair<*, *>?
                val addedFragment: ZWalletCartFragment? = if (fragment.isAdded) fragment else null
                val activity = addedFragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    addedFragment.context?.let { context ->
                        val intent = Intent(context, PaymentsOptionsActivityV5::class.java)
                        intent.putExtras(pair!!.second as Bundle)
                        addedFragment.startActivityForResult(intent, (pair.first as Number).toInt())
                    }
                }
            }
            5 -> {
                val alertData = t as AlertData?
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                val activity = addedFragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    AlertPopupHelper.showAlertDialog(alertData, activity, CallbackDispatcher(fragment, 2))
                }
            }
            6 -> {
                // The pending flag is cleared and the info container hidden before the callback
                // runs, so the callback sees that state. A null callback only performs this reset.
                val callback = t as (() -> Unit)?
                fragment.pendingFlag = false
                fragment.infoContainer?.visibility = View.GONE
                callback?.invoke()
            }
            else -> {
                val status = t as PaymentFailureInfo?
                val response = status as? ZWalletCartPaymentStatusResponse
                val successAction = response?.successAction
                if (successAction != null) {
                    fragment.viewModel?.handleClickActions(response?.successAction)
                } else {
                    // Without a success action, the success container is shown and a delayed task is posted.
                    fragment.resetHandler()
                    // A new Handler replaces the old one after resetHandler, and the delayed task
                    // below is posted on this new instance.
                    fragment.handler = Handler()
                    fragment.paymentSuccessView?.visibility = View.VISIBLE
                    fragment.paymentSuccessView?.findViewById<ZTextView>(R.id.title)?.let { title ->
                        ViewUtils2.setTextData(
                                title,
                                ZTextData.create(type = 25, textString = response?.paymentSuccessData?.title,
                                        textColorAttr = R.attr.color_text_default)
                        )
                    }
                    fragment.paymentSuccessView?.findViewById<ZTextView>(R.id.subtitle)?.let { subtitle ->
                        ViewUtils2.setTextData(
                                subtitle,
                                ZTextData.create(type = 12, textString = response?.paymentSuccessData?.subtitle,
                                        colorRes = R.color.sushi_grey_700)
                        )
                    }
                    // After 2000 ms, CartNoCvvRunnable code 1 hides the success view and finishes.
                    fragment.handler?.postDelayed(CartNoCvvRunnable(fragment, 1), 2000L)
                }
            }
        }
    }
}
