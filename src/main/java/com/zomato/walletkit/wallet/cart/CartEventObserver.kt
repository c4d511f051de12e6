/*
 * Routes values from observed streams into the wallet cart fragment's views and view model, with
 * the branch chosen by an integer fixed when each observer is built. One class serves many
 * streams: every instance receives its value as Any? and casts it to the type its branch expects,
 * so pairing a stream with the wrong eventType throws at the cast. Several branches first check
 * that the fragment is added and its activity is neither finishing nor destroyed before they run
 * fragment transactions, start activities, show toasts or run actions. Clicks and delayed work are
 * handed to CartFragmentAction, CartNoCvvRunnable, CartClickListener and BackClickListener, each
 * built with the fragment.
 */
package com.zomato.walletkit.wallet.cart

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.Toast
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextTouchListener
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.anim.DineActionProgressHolder
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.Event
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AppThemeManager
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import com.zomato.walletkit.R
import com.zomato.walletkit.wallet.utils.WalletActionHandler
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment
import com.zomato.ui.atomiclib.R as AtomicLibR

/**
 * Each instance is tied to one eventType for its whole life; values 0 to 14 pick a numbered branch
 * in onChanged, and any other value falls to the else branch.
 */
class CartEventObserver(
    val fragment: ZWalletCartFragment,
    val eventType: Int
) : ValueObserver<Any?> {
    override fun onChanged(it: Any?) {
        when (eventType) {
            0 -> {
                // The plain Boolean cast means a null value throws here rather than being treated
                // as false.
                fragment.handleLoadingState(it as Boolean)
            }
            1 -> {
                val event = it as Event
                // The safe cast lets events with other payloads skip the postback step but still
                // reach the refresh below.
                val refreshData = event.data as? GenericRefreshData
                if (refreshData != null) {
                    refreshData.postbackParams?.let {
                        fragment.viewModel?.setPostbackParams(it)
                    }
                }
                // The cart refresh runs on every event of this type, whether or not postback
                // params were set first.
                fragment.viewModel?.refreshCart(false)
            }
            2 -> {
                fragment.handleCartEvent()
            }
            3 -> {
                val data = it as NitroOverlayData
                (fragment.overlay as BaseNitroOverlay<NitroOverlayData>).setItem(data)
                // Only overlayType 0 keeps the bottom container visible; for example, overlayType
                // 1 or 2 sets it to GONE.
                if (data.overlayType != 0) {
                    fragment.bottomContainer?.visibility = View.GONE
                } else {
                    fragment.bottomContainer?.visibility = View.VISIBLE
                }
            }
            4 -> {
                val data = it as NoCvvDetailsData?
                if (data != null && fragment.isAdded) {
                    val activity = fragment.activity
                    // The tag lookup stops a repeated event from stacking a second NoCvvFragment
                    // under the same "NoCvvFragment" tag.
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                        activity.supportFragmentManager.findFragmentByTag("NoCvvFragment") == null
                    ) {
                        val container = fragment.noCvvFlowContainer
                        if (container != null) {
                            // The container is shown before the transaction, so it stays visible
                            // even if the commit below fails.
                            container.visibility = View.VISIBLE
                            val noCvvFragment = NoCvvFragment.newInstance(data)
                            try {
                                activity.supportFragmentManager.beginTransaction()
                                    .add(container.id, noCvvFragment, "NoCvvFragment")
                                    .commit()
                            } catch (e: Exception) {
                                // A failed commit, such as one attempted after the activity saved
                                // its state, is logged instead of crashing the cart.
                                AtomicLibInit.logException(e)
                            }
                        }
                    }
                }
            }
            5 -> {
                // The handler is created once on first use and kept on the fragment for later
                // events.
                if (fragment.handler == null) {
                    fragment.handler = Handler()
                }
                // Each event schedules a fresh CartNoCvvRunnable with code 0, one second later;
                // earlier pending runs are not removed.
                fragment.handler?.postDelayed(
                    CartNoCvvRunnable(
                        fragment, 0
                    ), 1000L
                )
            }
            6 -> {
                // A null payload hides the failure container, but the texts and listeners below
                // are still set, with null texts.
                val failureData = it as PaymentFailureData?
                val failureView = fragment.paymentFailureContainer
                if (failureView != null) {
                    // Codes 1 and 2 select the retry and change-payment actions inside
                    // CartFragmentAction.
                    val retryPaymentLambda = CartFragmentAction(fragment, 1)
                    val changePaymentLambda = CartFragmentAction(fragment, 2)
                    failureView.visibility = if (failureData != null) View.VISIBLE else View.GONE
                    failureView.setOnTouchListener(AutoSizeEditTextTouchListener(15))
                    failureView.findViewById<ZTextView>(R.id.tv_fail_title)?.text = failureData?.title
                    failureView.findViewById<ZTextView>(R.id.tv_fail_subtitle).text = failureData?.message
                    val retryButton = failureView.findViewById<ZButton>(R.id.btn_retry)
                    if (retryButton != null) {
                        retryButton.text = failureData?.buttonText
                        // The action object is built once per event and runs only when the button
                        // is clicked.
                        retryButton.setOnClickListener { retryPaymentLambda.invoke() }
                    }
                    val changeButton = failureView.findViewById<ZButton>(R.id.btn_change)
                    if (changeButton != null) {
                        changeButton.text = failureData?.tryAgainText
                        changeButton.setOnClickListener { changePaymentLambda.invoke() }
                    }
                }
            }
            7 -> {
                // The pair must hold an Intent first and any Number second; the number is narrowed
                // to an Int request code, so 1001L becomes 1001.
                val pair = it as Pair<*, *>?
                if (pair != null && fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        fragment.startActivityForResult(pair.first as Intent, (pair.second as Number).toInt())
                    }
                }
            }
            8 -> {
                val text = it as ZTextData?
                if (text == null) {
                    // A null text hides the progress container; any other text shows it and fills
                    // the processing label.
                    fragment.refreshProgressContainer?.visibility = View.GONE
                } else {
                    fragment.refreshProgressContainer?.visibility = View.VISIBLE
                    ViewUtils2.setTextData(fragment.processingPaymentText, text)
                }
            }
            9 -> {
                val text = it as String?
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                        !text.isNullOrEmpty()
                    ) {
                        // Null or empty strings show no toast, and nothing is shown once the
                        // activity is finishing or destroyed.
                        Toast.makeText(fragment.context, text, Toast.LENGTH_LONG).show()
                    }
                }
            }
            10 -> {
                val data = it as DineActionProgressData
                // The progress holder is bound only when createTrackingProvider returns non-null;
                // otherwise the data is dropped.
                if (AtomicLibInit.createTrackingProvider() != null) {
                    (fragment.lazyValue.value as DineActionProgressHolder).bind(data)
                }
            }
            11 -> {
                val actionItemData = it as ActionItemData?
                if (actionItemData != null && fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // serviceType is force-unwrapped, so a null service type throws here once
                        // the other checks pass.
                        WalletActionHandler.handleActionDefaults(
                            activity,
                            actionItemData,
                            fragment.viewModel,
                            fragment.serviceType!!
                        )
                    }
                }
            }
            12 -> {
                val data = it as ButtonData?
                if (data != null) {
                    fragment.bottomViewContainer?.visibility = View.VISIBLE
                    fragment.bottomButton?.setButtonData(data, AtomicLibR.dimen.dimen_0)
                    fragment.bottomButton?.setOnClickListener(CartClickListener(fragment, data))
                } else {
                    fragment.bottomViewContainer?.visibility = View.GONE
                    fragment.bottomButton?.visibility = View.GONE
                }
            }
            13 -> {
                val data = it as SnackbarSnippetDataType3?
                if (data != null) {
                    fragment.bgShadowView?.visibility = View.GONE
                    fragment.snackbar?.visibility = View.VISIBLE
                    fragment.snackbar?.setData(data)
                    val snackbar = fragment.snackbar
                    if (snackbar != null) {
                        snackbar.bottomSeparator?.visibility = View.INVISIBLE
                        // Passing null for both callbacks registers no view callbacks on the
                        // snackbar.
                        ViewUtils2.setViewCallbacks(snackbar, null, null)
                        return
                    }
                }
                // No snackbar shown: restore the background shadow according to the theme
                if (AppThemeManager.isDarkTheme()) {
                    // The dark theme keeps the shadow hidden and the light theme shows it, in both
                    // cases with the snackbar hidden.
                    fragment.bgShadowView?.visibility = View.GONE
                } else {
                    fragment.bgShadowView?.visibility = View.VISIBLE
                }
                fragment.snackbar?.visibility = View.GONE
            }
            14 -> {
                val header = it as HeaderData?
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        fragment.toolbarArrowBack?.setOnClickListener(BackClickListener(activity))
                        val headerContainer = fragment.headerContainer
                        if (headerContainer != null) {
                            val context = fragment.context
                            // The header color comes from the header's bgColor when it resolves,
                            // and otherwise from the secondary background token, which is also
                            // used when the context is null.
                            val color = if (context != null) {
                                ViewUtils2.getColorFromData(context, header?.bgColor)
                                    ?: ViewUtils2.getColorFromToken(activity, ColorToken.COLOR_BACKGROUND_SECONDARY)
                            } else {
                                ViewUtils2.getColorFromToken(activity, ColorToken.COLOR_BACKGROUND_SECONDARY)
                            }
                            headerContainer.setBackgroundColor(color)
                        }
                    }
                }
                val headerTitle = fragment.headerTitle
                if (headerTitle != null) {
                    // A null header still reaches this call, passing a null title with text type
                    // 35.
                    ViewUtils2.setTextData(headerTitle, ZTextData.create(35, header?.title))
                }
                val buttonList = header?.buttonList
                if (buttonList != null) {
                    // Only the first button in the list is used; an empty list gives null and the
                    // header button is left unchanged.
                    val buttonData: ButtonData? = getListItemOrNull(0, buttonList)
                    if (buttonData != null) {
                        // A missing font is set to semibold 400 directly on the shared button
                        // data, so later readers of that object see the default too.
                        buttonData.font = buttonData.font ?: TextSizeData("semibold", "400")
                        fragment.headerButton?.setButtonData(buttonData, R.dimen.sushi_spacing_micro)
                        // This CartClickListener takes the button data first and the fragment
                        // second, the reverse of the bottom button's call.
                        fragment.headerButton?.setOnClickListener(CartClickListener(buttonData, fragment))
                    }
                }
            }
            else -> {
                // The fallback hides the generic cart button and the processing text; the progress
                // container is shown only when the value is exactly true, and false, null or any
                // non-Boolean hides it.
                fragment.genericCartButton?.visibility = View.GONE
                fragment.processingPaymentText?.visibility = View.GONE
                if (it == true) fragment.refreshProgressContainer?.visibility = View.VISIBLE else fragment.refreshProgressContainer?.visibility = View.GONE
            }
        }
    }
}
