/*
 * Shows a bottom sheet that cannot be cancelled while a payment runs, filling its image, title and
 * subtitle from a serialized model in the arguments and animating a progress bar for the model's
 * time. The bar's animation listener is handed this fragment. Dismissal is the exit point: if
 * transactionCompleted is still false, onDismiss logs a cancel event and tells
 * PaymentFlowDispatcher to remove the no-CVV screen and mark the transaction aborted. So
 * transactionCompleted must be set to true before any dismissal that follows success, and
 * paymentParams must be set for an abort to take effect.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.common.ProgressBarAnimation
import com.daldelia.quickdelivery.common.payments.PaymentFlowDispatcher
import com.daldelia.quickdelivery.common.payments.PaymentFlowParams
import com.daldelia.quickdelivery.databinding.QdBottomSheetPaymentInProgressBinding
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState
import com.daldelia.quickdelivery.ui.screens.cart.models.PaymentsInProgressData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.utils.ImageUtils

class PaymentsInProgressBottomSheetFragment :
  ViewBindingBottomSheetFragment<QdBottomSheetPaymentInProgressBinding>() {
  /**
   * Stays false unless set from outside this class, and while false every dismissal is handled as
   * an abort.
   */
  var transactionCompleted = false
  var animationRunning = false
  /**
   * Set by the caller after creation, not read from arguments; if it stays null, an early
   * dismissal logs nothing and aborts nothing.
   */
  var paymentParams: PaymentFlowParams? = null
  /**
   * Resolved on first access, so the arguments must already be in place when setupViews runs; if
   * they are missing, the views get null data and the default duration.
   */
  private val progressData: PaymentsInProgressData? by lazy {
    arguments?.run {
      this.getProgressData()
    }
  }

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> QdBottomSheetPaymentInProgressBinding
    get() = QdBottomSheetPaymentInProgressBinding::inflate

  override val screenEventName: String
    get() = ScreenEventName.OrderCancelBottomSheet.event
  override val screenType: ScreenType
    get() = ScreenType.OrderCancelBottomSheet
  override val baseViewModel: BaseViewModel? = null
  override val screenVisitMode: ScreenVisitTrackMode
    get() = ScreenVisitTrackMode.AUTO

  override val customScreenProperties: HashMap<String, Any>?
    get() = null

  override fun setupViews() {
    // Since setCancelable(false) blocks back presses and outside taps, this button and
    // programmatic dismissal are the only ways to close the sheet.
    binding.dialogCancelButton.setOnClickListener {
      dismiss()
    }
    binding.dialogCancelButton.text = getString(android.R.string.cancel)
    ViewUtils.setImageData(binding.topImage, progressData?.topImage)
    ImageUtils.setGradientBackground(
      binding.topImage,
      GradientColorData(
        listOf(
          ColorData(
            "grey",
            "100"
          )
        )
      ),
      ResourceUtils.getDimension(R.dimen.dimen_12)
    )
    ViewUtils.setTextData(binding.title, progressData?.title)
    ViewUtils.setTextData(binding.subtitle, progressData?.subtitle)
    val valueAnimator =
      ProgressBarAnimation(binding.dialogProgressView, 0f, 1f)
    binding.dialogProgressView.progress = 0
    // A model progressTime of 5000 runs the bar for 5 s; with no model or no time it runs for 3100
    // ms.
    valueAnimator.duration = progressData?.progressTime ?: 3100L
    valueAnimator.interpolator = AccelerateDecelerateInterpolator()
    valueAnimator.setAnimationListener(PaymentsSheetAnimationListener(this))
    binding.dialogProgressView.progress = 0
    // The animation starts 30 ms later from the view's message queue, not directly inside
    // setupViews.
    binding.dialogProgressView.postDelayed(
      { binding.dialogProgressView.startAnimation(valueAnimator) },
      30L
    )
    setCancelable(false)
  }

  override fun onDismiss(dialog: DialogInterface) {
    // The base dismissal runs first, so the abort below happens after the sheet has already
    // closed.
    super.onDismiss(dialog)
    // Closing the sheet before the transaction completes aborts the payment
    if (!transactionCompleted) {
      paymentParams?.also {
        // The amount is sent as text, so its number is stored in its string form.
        val properties = hashMapOf<String, Any>(
          "event_name" to "Cancel Before Checkout Clicked",
          "payable_amount" to it.transactionData.payableAmount.toString()
        )
        SafeAnalytics.logEventLegacy(properties)
        PaymentFlowDispatcher.run {
          // The no-CVV screen is removed before the transaction state becomes aborted.
          removeNoCvvFragment(
            activity = it.activity,
            requestCode = it.requestCode
          )
          setPaymentActionState(
            it.transactionData.identifier,
            PaymentActionState.TRANSACTION_ABORTED
          )
        }
      }
    }
  }

  /**
   * The in-progress model that the payment action handler put under "model"; null when it is
   * absent or of another type.
   */
  private fun Bundle.getProgressData(): PaymentsInProgressData? =
    getSerializable("model") as? PaymentsInProgressData

  companion object
}
