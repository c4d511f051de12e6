/*
 * Applies values handed to one function object to the tip bottom sheet. The fixed kind chosen at
 * construction decides how the value is cast and what changes: tip amount, checkbox state, payment
 * launch, keyboard, loading/error overlay, list data, analytics, loader, post-payment event, or an
 * order-status response. Each kind expects its own value type, so whoever creates the callback
 * must pair the kind with a matching source, because a mismatched value fails at the cast.
 * Order-status responses post PAYMENT_SUCCESS or PAYMENT_FAILED strings through the view model,
 * and kind 8 reacts to a PAYMENT_SUCCESS string.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips

import android.view.View
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.TipUpdaterData
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.utils.extensions.logToAnalytics
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.common.payments.PaymentLauncher
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.util.CustomAlertHelper
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalPageViewModelApi
import com.daldelia.quickdelivery.ui.base.payments.models.GenericOrderStatusResponse
import com.daldelia.quickdelivery.ui.base.payments.utils.OnlinePaymentsType
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.Views
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1
import java.lang.ref.WeakReference
import java.math.BigDecimal

/**
 * The sheet is held by a strong reference; kind is fixed for the object's lifetime and only
 * selects a branch in invoke.
 */
class TipsCartCallback(val sheet: TipsCartBottomSheet, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        // Any kind outside 0 to 8, including negatives, falls through to the else branch, which
        // treats the value as an order-status response.
        when (kind) {
            0 -> {
                // The value must be a non-null Int. For example, 20 becomes TipUpdaterData with
                // BigDecimal 20 for the adapter. It is stored as tipAmount after that update and
                // before showCheckoutAmount is called.
                val amount = obj as Int
                sheet.run {
                    updateAdapterWithData(
                        TipUpdaterData(BigDecimal.valueOf(amount.toLong()))
                    )
                    tipAmount = amount
                    showCheckoutAmount()
                }
            }
            1 -> {
                // Null is accepted and written straight into every checkbox's isChecked.
                val checked = obj as Boolean?
                sheet.run {
                    // Only ZTipsSnippetDataType1 items are touched; each is mutated in place and
                    // then pushed through updateAdapterWithData, so there is one adapter update
                    // per matching item.
                    adapter.dataList.forEachIndexed { _, data ->
                        val dataModel = data
                        if (dataModel is ZTipsSnippetDataType1) {
                            dataModel.tipCheckBoxData?.isChecked = checked
                            updateAdapterWithData(dataModel)
                        }
                    }
                }
            }
            2 -> {
                val isPaymentSuccess = obj as Boolean?
                sheet.run {
                    // Null or false does nothing; only an explicit true launches payment.
                    if (isPaymentSuccess == true) {
                        // A tip of zero or less falls back to 5: tipAmount 0 pays 5.0, tipAmount
                        // 30 pays 30.0.
                        val tip = if (tipAmount > 0) tipAmount.toFloat() else 5f
                        // The sheet itself is the launching fragment. The cart id is read from the
                        // library callback at launch time, and payment params come from the loaded
                        // tips cart model.
                        PaymentLauncher.startPayment(
                            fragment = this,
                            pageId = pageId,
                            orderId = orderId,
                            amount = tip,
                            cartId = QuickDeliveryLib.callback.cartId.value,
                            zomatoOrderSessionId = "",
                            paymentParamMap =
                            viewModel.tipsCartModel.paymentParams,
                            onlinePaymentType = OnlinePaymentsType.NON_COD
                        )
                    }
                }
            }
            3 -> {
                // This needs a non-null Boolean.
                val shouldShowKeyboard = obj as Boolean
                sheet.run {
                    binding.run {
                        root.run {
                            if (shouldShowKeyboard) {
                                // Showing the keyboard is posted to the root view's queue, so it
                                // runs on a later UI-thread pass; hiding happens immediately.
                                val showKeyboardRunnable = ShowKeyboardRunnable(root)
                                post(showKeyboardRunnable)
                            } else {
                                Views.hideKeyboard(this)
                            }
                        }
                    }
                }
            }
            4 -> {
                // The overlay state also sets the peek height: 0.8 while loading and 0.6 once
                // loaded or failed. Other states change nothing.
                val overlayData = obj as LoadingErrorOverlayDataType
                sheet.run {
                    when (overlayData.state) {
                        LoadingErrorState.LOADING -> {
                            binding.run {
                                errorOverlay.run {
                                    setData(overlayData)
                                    visibility = View.VISIBLE
                                }
                            }
                            // Loading shows the overlay but leaves the loader untouched.
                            setPeekHeight(0.8f)
                        }
                        LoadingErrorState.SUCCESS -> {
                            binding.run {
                                // Success hides the overlay and turns the loader off; error keeps
                                // the overlay with new data and turns the loader off.
                                errorOverlay.visibility = View.GONE
                            }
                            setLoaderVisible(false)
                            setPeekHeight(0.6f)
                        }
                        LoadingErrorState.ERROR -> {
                            binding.run {
                                errorOverlay.run {
                                    // The error branch sets no visibility, so the overlay keeps
                                    // whatever visibility it already had.
                                    setData(overlayData)
                                }
                            }
                            setLoaderVisible(false)
                            setPeekHeight(0.6f)
                        }
                        else -> Unit
                    }
                }
            }
            5 -> {
                val adapterDataList = obj as List<UniversalRvData>
                sheet.run {
                    binding.run {
                        // Every arriving list clears the overlay before anything else.
                        errorOverlay.visibility = View.GONE
                    }
                    viewModel.tipsCartModel.run {
                        // Remember that the loaded cart already belongs to an existing order
                        if (!sheet.hasPendingAction && orderStatus != null && orderId != null) {
                            // This branch only raises the flag and never lowers it, so a later
                            // load without order data keeps an earlier true.
                            sheet.hasPendingAction = true
                        }
                    }
                    // A missing runner tip passes null image data to setImageData.
                    val image = viewModel.tipsCartModel.runnerTip?.topImage
                    ViewUtils2.setImageData(binding.tipsRunnerImage, image)
                    adapter.setData(adapterDataList)
                }
            }
            6 -> {
                val analyticsEventName = obj as String?
                sheet.takeIf { it.isAdded }?.run {
                    activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.run {
                        logToAnalytics(0, analyticsEventName!!)
                    }
                }
            }
            7 -> {
                val visible = obj as Boolean
                sheet.run {
                    setLoaderVisible(visible)
                }
            }
            8 -> {
                val event = obj as String?
                sheet.run {
                    // Only the PAYMENT_SUCCESS string is handled; any other string or null is
                    // ignored.
                    when (event) {
                        "PAYMENT_SUCCESS" -> {
                            // With no listener, analytics, the host refresh, the alert and
                            // dismissTipSheet are all skipped, but the sheet still dismisses
                            // itself at the end.
                            listener?.run {
                                val tip = tipAmount
                                fragment.run {
                                    // The base event carries the tip. Page custom data is merged
                                    // on top with putAll, so a custom key named amount or
                                    // event_name replaces these values.
                                    val extrasMap = hashMapOf<String, Any?>(
                                        "event_name" to "Tip Placed Successfully",
                                        "amount" to tip
                                    )
                                    val tLD = (this.viewModel as? BaseViewModel)?.pageTrackingMetaLd
                                    val meta = tLD?.value
                                    val customData = meta?.customData
                                    customData?.run{
                                        extrasMap.putAll(customData)
                                    }
                                    SafeAnalytics.logEvent(extrasMap)
                                    val crystalPageViewModelApi = this.viewModel as? CrystalPageViewModelApi
                                    crystalPageViewModelApi?.run {
                                        // The host page is refreshed only when its view model
                                        // implements CrystalPageViewModelApi; otherwise nothing
                                        // reloads.
                                        getData(false, null, true, null)
                                    }
                                }
                            }
                            val id = 6
                            val title = ResourceUtils.getString(R.string.tip_success_dialog_title_text)
                            val message = ResourceUtils.getString(R.string.tip_success_dialog_message_text)
                            val imagePrimaryUrl = "https://cdn.example/data/file_assets/2626b97af6182f392c902ceb1c73e2171610620009.json"
                            val imageSecondaryUrl = "https://cdn.example/data/file_assets/b443daf6a6b38e9f8d7849cca1798f2f1596101833.json"
                            // This builds the success alert with id 6, the string resources and
                            // two image URLs. Only an action that is AlertData gets shown.
                            val postOrderDataWrapperModel = CustomAlertHelper.createCustomAlertAction(
                                id = id,
                                title = title,
                                message = message,
                                imagePrimaryUrl = imagePrimaryUrl,
                                imageSecondaryUrl = imageSecondaryUrl
                            )
                            listener?.run {
                                val alertData = postOrderDataWrapperModel.actionData as? AlertData
                                alertData?.run {
                                    // The host activity is passed to the alert helper through a
                                    // weak reference.
                                    val weakActivity = WeakReference(fragment.activity)
                                    CustomAlertHelper.showCustomAlert(weakActivity, this, null)
                                }
                            }
                            listener?.run {
                                dismissTipSheet()
                            }
                            // The order is: the alert is shown from the host activity, the host is
                            // told to close its tip sheet, and then this sheet dismisses itself.
                            dismiss()
                        }
                    }
                }
            }
            else -> {
                // This requires a non-null GenericOrderStatusResponse. Only ORDER_CREATED and
                // PAYMENT_FAILED statuses react; any other status is ignored.
                val orderStatusResponse = obj as GenericOrderStatusResponse
                sheet.run {
                    when(orderStatusResponse.status) {
                        "ORDER_CREATED" -> {
                            // A created order is reported to the view model as PAYMENT_SUCCESS.
                            viewModel.postOrderStatusLD("PAYMENT_SUCCESS")
                        }
                        "PAYMENT_FAILED" -> {
                            // On failure, a toast is set first and then the PAYMENT_FAILED status
                            // is posted.
                            viewModel.showToastLD.setValue("Payment Failed!")
                            viewModel.postOrderStatusLD("PAYMENT_FAILED")
                        }
                    }
                }
            }
        }
    }

}
