/*
 * Applies one stream of the retry sheet's view-model output to the fragment, with kind choosing
 * how the value is cast and handled. The kinds cover a retry-request event, binding of the bottom
 * checkbox, cart and two buttons, loading and error state, toasts, opening the payment options
 * screen, finishing the activity with or without a result, list items, actions, sheet height, a
 * refresh spinner, background colour and the empty view. Most kinds cast the value with as, so a
 * value of another type throws ClassCastException.
 */
package payments.zomato.paymentkit.retryv2.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.zomato.commons.events.Event
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.actions.PaymentPageResultData
import payments.zomato.paymentkit.clickActions.ActionHandler2
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer

/**
 * kind is fixed at construction, so each observer instance handles one stream; values 0 to 13 have
 * their own branches and any other kind falls to the else branch.
 */
class RetryV2StateObserver(private val fragment: RetryV2BottomSheetFragment, val kind: Int) : ValueObserver<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A non-Event value throws here; the page is refetched with fetchPageData(true)
                // whether or not the event carried a RetryPaymentMethodRequest.
                val event = value as Event
                val request = event.data as? RetryPaymentMethodRequest
                if (request != null) fragment.viewModel?.submitRetryRequest(request)
                fragment.viewModel?.fetchPageData(true)
            }
            1 -> {
        val container = value as RetrySheetBottomContainer?
        if (container == null) {
            fragment.bottomContainer?.visibility = View.GONE
            return
        }

        fragment.bottomContainer?.visibility = View.VISIBLE
        if (container.bottomCheckboxContainer != null) {
            fragment.balanceCheckbox?.visibility = View.VISIBLE
            container.bottomCheckboxContainer?.shouldTitleSubtitleLayoutWrapContent = true
            container.bottomCheckboxContainer?.layoutConfigData =
                LayoutConfigData(
                    0, 0, 0, 0,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    0, 0, 0, 0
                )
            // The data's topRadius is replaced by its pixel value before setData, so the checkbox
            // receives pixels; a null radius stays null.
            val radius = container.bottomCheckboxContainer?.topRadius?.let { ViewUtils2.radiusToPx(it) }
            container.bottomCheckboxContainer?.topRadius = radius?.toFloat()
            fragment.balanceCheckbox?.setSnippetInteraction(fragment.viewModel)
            fragment.balanceCheckbox?.setData(container.bottomCheckboxContainer)

            val tvTitle = fragment.balanceCheckbox?.findViewById<ZTextView>(R.id.title)
            val tvSubtitle = fragment.balanceCheckbox?.findViewById<ZTextView>(R.id.subtitle)
            val cbCheckbox = fragment.balanceCheckbox?.findViewById<ZCheckBox>(R.id.checkbox)

            ViewUtils2.setMarginsRes(tvTitle, null, R.dimen.sushi_spacing_micro, null, null)
            ViewUtils2.setMarginsRes(tvSubtitle, null, R.dimen.sushi_spacing_nano, null, null)
            ViewUtils2.setMarginsRes(cbCheckbox, null, R.dimen.sushi_spacing_nano, null, null)

            // Tapping the title goes through RetrySheetActionListener with index 2, while the
            // primary and secondary buttons below use 0 and 1.
            tvTitle?.setOnClickListener(
                RetrySheetActionListener(fragment, container, 2)
            )
        } else {
            fragment.balanceCheckbox?.visibility = View.GONE
        }

        // Button data is bound only when a view model exists, but the listener is set either way.
        if (container.checkoutButton != null) {
            fragment.cartButton?.visibility = View.VISIBLE
            fragment.viewModel?.let {
                val cartButtonData = it.buildCartButtonData(container.checkoutButton)
                fragment.cartButton?.bindData(cartButtonData)
            }
            fragment.cartButton?.setListener(
                RetryV2CheckoutButtonListener(fragment, container.checkoutButton)
            )
        } else {
            fragment.cartButton?.visibility = View.GONE
        }
        fragment.primaryButton?.updateVisibility(container.bottomButton1,
            com.zomato.ui.atomiclib.R.dimen.dimen_0)
        fragment.primaryButton?.let {
            ViewUtils2.setButtonData(it, container.bottomButton1, RetrySheetActionListener(fragment, container, 0))
        }
        fragment.secondaryButton?.updateVisibility(container.bottomButton2,
            com.zomato.ui.atomiclib.R.dimen.dimen_0)
        fragment.secondaryButton?.let {
            ViewUtils2.setButtonData(it, container.bottomButton2, RetrySheetActionListener(fragment, container, 1))
        }
            }
            2 -> {
                // Kinds 2 to 6 act only while the fragment is added and its activity is neither
                // finishing nor destroyed; otherwise the value is dropped.
                val activity = fragment.takeIf { it.isAdded }?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // true shows the loader; false switches the empty view to its error state.
                    if (value as Boolean) {
                        fragment.noContentView?.showLoading()
                    } else {
                        fragment.noContentView?.setErrorState(activity)
                    }
                }
            }
            3 -> {
                val message = value as String?
                val activity = fragment.takeIf { it.isAdded }?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // A null message falls back to the generic payments error string.
                    Toast.makeText(activity, message ?: activity.getString(R.string.payments_error_message), Toast.LENGTH_SHORT).show()
                }
            }
            4 -> {
                val extras = value as Bundle?
                val activity = fragment.takeIf { it.isAdded }?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val newIntent = Intent(activity, PaymentsOptionsActivityV5::class.java)
                    newIntent.putExtras(extras)
                    // The screen is started from the activity, not the fragment, so its result
                    // with request code 9901 reaches the activity's onActivityResult.
                    activity.startActivityForResult(newIntent, 9901)
                }
            }
            5 -> {
                val resultIntent = value as Intent?
                val activity = fragment.takeIf { it.isAdded }?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // The intent, which may be null, becomes the RESULT_OK data before the
                    // activity closes.
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                    activity.finish()
                }
            }
            6 -> {
                val activity = fragment.takeIf { it.isAdded }?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // Finishes without setting any result.
                    activity.finish()
                }
            }
            7 -> {
                // The list is cast without checking element types; the style helper later reads
                // radii and colours from these items.
                @Suppress("UNCHECKED_CAST")
                fragment.adapter?.replaceItems(value as List<UniversalRvData>)
            }
            8 -> {
                val item = value as ActionItemData?
                fragment.context?.let {
                    // A missing context skips the action; the lambda lets the handler dismiss the
                    // sheet with dismissAllowingStateLoss.
                    ActionHandler2.handleActionWithDefaults(it, item, null, { fragment.dismissAllowingStateLoss() })
                }
            }
            9 -> {
                val dim = value as Double?

                // Caps the sheet height to the given fraction of the screen height
                fragment.view?.post {
                    // The view is read again inside the posted block, since it may have gone by
                    // the time the block runs.
                    val root = fragment.view ?: return@post
                    val ratio = dim ?: return@post
                    // With heightPixels 2000 and ratio 0.6, maxHeight is 1200: a 1500-pixel root
                    // is set to 1200, a 900-pixel root is left as is, and a null ratio does
                    // nothing.
                    val maxHeight = (root.resources.displayMetrics.heightPixels * ratio).toInt()
                    if (root.height > maxHeight) {
                        root.layoutParams = root.layoutParams?.apply { height = maxHeight }
                    }
                }
            }

            10 -> {
                // Only an explicit true shows the progress container; false or null hides it.
                if (value as Boolean? == true) {
                    fragment.refreshProgressContainer?.visibility = View.VISIBLE
                } else {
                    fragment.refreshProgressContainer?.visibility = View.GONE
                }
            }
            11 -> {
                val result = value as PaymentPageResultData<*>?
                val intentData = Intent().apply {
                    // The extras carry the result data, its trigger action, status retry and the
                    // view model's checkbox state; a null result gives null for the first two.
                    putExtra("payment_page_result_data", result?.data)
                    putExtra("payment_page_result_trigger_action_data", result?.triggerAction)
                    putExtra("status", "retry")
                    putExtra("should_not_proceed_to_payment", fragment.viewModel?.isCheckboxChecked())
                }
                // The view model receives the intent even when the activity check below skips
                // setting the result.
                fragment.viewModel?.handleIntentData(intentData)
                val activity = fragment.takeIf { it.isAdded }?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    activity.setResult(Activity.RESULT_OK, intentData)
                    activity.finish()
                }
            }
            12 -> {
                // A null or non-ColorData value throws; a colour that resolves to null leaves the
                // background unchanged.
                val color = value as ColorData
                fragment.recyclerView?.context?.let { contextNullable ->
                    ViewUtils2.resolveColor(contextNullable, color)?.let { colorId ->
                        fragment.dataContainer?.setBackgroundColor(colorId)
                    }
                }
            }
            13 -> {
                val result = value as PaymentOptionsUtils.ResultData
                val intentData = Intent()
                // The payment method string is used as the extra key, with its data as the value.
                intentData.putExtra(result.paymentMethod, result.paymentMethodData)
                fragment.viewModel?.handleIntentData(intentData)
                // Uses fragment.activity directly; with no activity both the result and finish
                // calls are skipped.
                fragment.activity?.setResult(Activity.RESULT_OK, intentData)
                fragment.activity?.finish()
            }
            else -> {
                // Any other kind treats the value as a Boolean that shows or hides the empty view.
                fragment.noContentView?.visibility = if(value as Boolean) View.VISIBLE else View.GONE
            }
        }
    }
}
