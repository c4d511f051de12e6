/*
 * Routes untyped UI events for the gift-card cart screen to a fragment: each GiftCartEventHandler
 * pairs a fragment with an integer selector, and invoke casts the incoming value to the type that
 * selector expects before updating views or handing the value to action and deeplink handlers.
 * Most branches first call safeActivity, so their work runs only while the fragment is attached
 * and its host activity is alive. Branch 7 builds new handlers with selectors 14 and 15 and passes
 * them as alert-button callbacks. Branch 12 keeps a Handler in the fragment's uiHandler and posts
 * a runnable after POLLING_API_DELAY.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.anim.DineActionProgressHolder
import com.zomato.android.zcommons.utils.ButtonViewBinder
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AlertPopupHelper
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.data.CartButtonMessageContainer
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.ImageSetRunnable
import com.zomato.walletkit.R
import com.zomato.walletkit.WalletKitSdk
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardPromoActivityIntentModel
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusResponse
import com.zomato.walletkit.wallet.utils.WalletActionHandler
import com.zomato.walletkit.wallet.utils.WalletDeeplinkRouter
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureInfo

/**
 * Implementing the function type lets one instance be passed wherever an (Any?) -> Unit callback
 * is expected; the selector is fixed at construction, and a value whose runtime type does not fit
 * that branch's cast throws ClassCastException.
 */
class GiftCartEventHandler(
    @JvmField val fragment: GiftCartFragment,
    @JvmField val selector: Int
) : (Any?) -> Unit {
    /**
     * Branches 0, 7 and 8 cast to generic types whose type arguments are not checked at runtime,
     * hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (selector) {
            // A null list passes the nullable cast but then throws at the !! below.
            0 -> fragment.apply {
                // The adapter accepts any list of its item type; List<Nothing> fits every element type.
                val list = value as List<Nothing>?

                adapter.replaceItems(list!!)
            }
            1 -> fragment.apply {
                // A null value throws at the !! when bind is called.
                val dineActionProgressData = value as DineActionProgressData?
                (toolbarLazy.value as DineActionProgressHolder).bind(
                    dineActionProgressData!!
                )
            }
            2 -> fragment.apply {
                val show = value as Boolean?
                if (safeActivity() != null) {
                    // Only true shows the container; false and null both hide it with GONE, so it
                    // takes no layout space.
                    cartButtonContainer?.visibility = if (show == true) View.VISIBLE else View.GONE
                }
            }
            3 -> fragment.apply {
                val cartButtonMessageContainer = value as CartButtonMessageContainer?

                if (safeActivity() != null) {
                    // A null message container still binds, with null title text.
                    userErrorText?.apply {
                        ViewUtils.setTextDataWithOptions(
                            this,
                            ZTextData.create(
                                type = 11,
                                textData = cartButtonMessageContainer?.title,
                                color = R.color.sushi_color_white
                            )
                        )
                    }
                    // The grey fallback applies only when context is null; with a context,
                    // resolveColor's result is used even when bgColor is null.
                    userErrorText?.setBackgroundColor(
                        context?.let {
                            ViewUtils.resolveColor(
                                it,
                                cartButtonMessageContainer?.bgColor
                            )
                        } ?: ResourceUtils.getColorFromContext(
                            context,
                            R.color.sushi_grey_900
                        )
                    )
                }

            }
            4 -> fragment.apply {
                val cartButtonNetworkData = value as CartButtonNetworkData?

                safeActivity()?.let { hostActivity ->
                    cartButtonNetworkData?.rightButtonData?.clickAction?.let {
                        // Runs only when the right button has a click action, and then throws if
                        // the fragment's serviceType is null.
                        WalletActionHandler.handleActionDefaults(
                            hostActivity,
                            it,
                            null,
                            serviceType!!
                        )
                    }

                }

            }
            5 -> fragment.apply {
                val giftCardPromoActivityIntentModel = value as GiftCardPromoActivityIntentModel?

                if (safeActivity() != null) {
                    if (WalletKitSdk.communicator != null) {
                        giftCardPromoActivityIntentModel!!
                    }
                }
            }
            6 -> fragment.apply {
                val paymentFailureData = value as PaymentFailureData?

                safeActivity()?.let { hostActivity ->
                    Toast.makeText(
                        hostActivity,
                        paymentFailureData?.title ?: "",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
            7 -> fragment.apply {
                // The cast is non-null, so a null value throws here, before the activity check.
                val pair = value as kotlin.Pair<AlertData, Boolean>
                val alertData = pair.first
                val showThemed = pair.second

                safeActivity()?.let { hostActivity ->
                    if (showThemed) {
                        // In the themed dialog both button callbacks are handlers that dismiss
                        // through ButtonViewBinder.
                        AlertPopupHelper.showAlertDialog(
                            alertData,
                            createThemedContext(R.style.AppTheme, hostActivity),
                            GiftCartEventHandler(this, 14),
                            GiftCartEventHandler(this, 15)
                        )
                    } else {
                        // The plain dialog gets a no-op first callback and null for the second.
                        AlertPopupHelper.showAlertDialog(
                            alertData,
                            hostActivity,
                            {},
                            null
                        )
                    }
                }

            }
            8 -> fragment.apply {
                // The nullable Int in the pair is passed to the router as is.
                val pair = value as kotlin.Pair<String, Int?>

                safeActivity()?.let { hostActivity ->
                    WalletDeeplinkRouter.handleDeeplink(
                        pair.first,
                        hostActivity,
                        pair.second,
                        serviceType!!
                    )
                }

            }
            9 -> fragment.apply {
                val actionItemData = value as ActionItemData?

                if (actionItemData != null) {
                    safeActivity()?.let { hostActivity ->

                        WalletActionHandler.handleActionDefaults(
                            hostActivity,
                            actionItemData,
                            null,
                            serviceType!!
                        )
                    }
                }

            }
            10 -> fragment.apply {
                // Finishing is skipped when the activity is already finishing, destroyed or
                // detached.
                safeActivity()?.finish()
            }
            11 -> fragment.apply {
                val header = value as HeaderData?
                backArrow?.setOnClickListener {
                    // Each header event sets a new listener, replacing the earlier one.
                    activity?.onBackPressed()
                }
                headerTitle?.let {
                    ViewUtils.bindText(
                        it,
                        ZTextData.create(
                            type = 35,
                            textData = header?.title
                        )
                    )
                }
            }
            12 -> fragment.apply {
                val paymentStatus = value as PaymentFailureInfo?
                val paymentSuccessData = (paymentStatus as? GiftCartPaymentStatusResponse)

                // Example: a GiftCartPaymentStatusResponse whose success title is non-empty shows
                // the success view; any other value, including null or another PaymentFailureInfo,
                // takes the else branch.
                if (paymentSuccessData != null && !paymentSuccessData.paymentSuccessData?.title.isNullOrEmpty()) {
                    // A fresh Handler is made for every success event and replaces the previous
                    // reference.
                    uiHandler = Handler()
                    paymentSuccessView?.visibility = View.VISIBLE
                    paymentSuccessView?.findViewById<ZTextView?>(R.id.title)?.apply {
                        ViewUtils.bindText(
                            this,
                            ZTextData.create(
                                type = 25,
                                text = paymentSuccessData.paymentSuccessData?.title,
                                colorAttr = R.attr.color_text_default
                            )
                        )
                    }

                    // The runnable receives this fragment and the response and runs after 2000 ms.
                    uiHandler?.postDelayed(
                        ImageSetRunnable(10, this, paymentSuccessData),
                        POLLING_API_DELAY
                    )
                } else {
                    // When the safe cast failed, successAction here is null.
                    viewModel?.handleActionItem(
                        paymentSuccessData?.successAction,
                        true
                    )
                }
            }
            13 -> fragment.apply {
                val actionItemData = value as ActionItemData?
                viewModel?.handleActionItem(actionItemData, true)

                safeActivity()?.let { hostActivity ->

                    WalletActionHandler.handleActionDefaults(
                        hostActivity,
                        actionItemData ?: return@let,
                        null,
                        serviceType!!
                    )
                }
            }
            14 -> fragment.apply {
                // Selectors 14 and 15 behave the same; they are the two callbacks given to the
                // themed alert in branch 7.
                ButtonViewBinder.dismiss(this)
            }
            15 -> fragment.apply {
                ButtonViewBinder.dismiss(this)
            }
            16 -> fragment.apply {
                val zTextData = value as ZTextData?
                if (zTextData == null) {
                    refreshProgressContainer?.visibility = View.GONE
                } else {
                    refreshProgressContainer?.visibility = View.VISIBLE
                    ViewUtils.bindText(
                        processingPaymentText,
                        zTextData
                    )
                }

            }
            else -> fragment.apply {
                // Every other selector, including negative ones, is treated as a toast message;
                // the cast throws if the value is not a String.
                val message = value as String?

                if (safeActivity() != null) {
                    Toast.makeText(
                        context,
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}

/** Returns the host activity when the fragment is attached and the activity is neither finishing nor destroyed. */
private fun GiftCartFragment.safeActivity(): FragmentActivity? {
    if (!isAdded) return null
    val hostActivity = activity ?: return null
    // Checking isFinishing and isDestroyed keeps callers from touching views or starting work on
    // an activity that is shutting down.
    return if (!hostActivity.isFinishing && !hostActivity.isDestroyed) hostActivity else null
}

/**
 * Milliseconds, as postDelayed expects.
 */
private const val POLLING_API_DELAY: Long = 2000
