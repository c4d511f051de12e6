/*
 * Applies values from the payment options view model to the fragment's views and activity. The
 * integer given at construction sets how each incoming value is cast and used, so one instance
 * serves one value stream. Screen launches go through startActivityForResult with request codes
 * from the view model class, so results return to the hosting activity. Most launches first check
 * that the fragment is added and its activity is neither finishing nor destroyed. List updates go
 * through the fragment's adapter, and click actions and refetches go back to the fragment's view
 * model; when the adapter, view model or a view is null, the value is dropped for that part.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.CheckedChangeHandler
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.AlertPopupHelper
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

import kotlin.Pair

import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.clickActions.ActionHandler2
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.flowfactory.helper.PaymentFlowLauncher
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.models.PaymentsCompletionData
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsItem
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsOptionsViewModelImpl
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.wallets.activity.WalletActivity

/**
 * Applies values observed from the payment options view model to [fragment]; [eventId] selects which value is handled.
 */
class PaymentOptionsObserver(val fragment: PaymentOptionsFragment, val eventId: Int) : ValueObserver<Any?> {

  /**
   * The branches cast Any? to generic Pair and List types, whose type arguments are erased at
   * runtime and so cannot be checked.
   */
  @Suppress("UNCHECKED_CAST")
  override fun onChanged(data: Any?) {
    // Each branch casts data to the single type its id expects; any id not listed, including
    // negative ones, falls to the else branch and opens the link wallet screen.
    when (eventId) {
      // Takes a pair of track id and card and opens the CVV verification page, passing the track
      // id for both id arguments; a second value that is not a ZCard is passed as null.
      0 -> {
        (data as Pair<String, Any?>).run {
          PaymentOptionsFragment.run {
            val trackId = first
            val card = second as? ZCard
            // A value that arrives after the fragment is detached or its activity is closing is
            // dropped instead of being launched.
            fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
              activity.startActivityForResult(
                  PaymentsFragmentContainerActivity.openCVVPage(activity, card, trackId, trackId), PaymentsOptionsViewModelImpl.REQUEST_CODE_VERIFY_CARD)
            }
          }
        }
      }
      // Takes a pair of track id and make-payment response; PaymentFlowLauncher turns the response
      // into the launch intent, and nothing happens when the second value is not a
      // MakePaymentResponse.
      1 -> {
        (data as Pair<String, Any?>).run {
          PaymentOptionsFragment.run {
            val trackId = first
            (second as? MakePaymentResponse)?.let { response ->
              fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                // The track id travels in the response's transaction, so the request carries only
                // the sdk's service type and country.
                val request = PaymentRequest(
                    serviceType = PaymentSdk.getServiceType(),
                    countryId = PaymentSdk.getGlobalCountryId() ?: ""
                )
                // The result of this flow comes back to the activity under the literal request
                // code 11, not under one of the view model's named codes.
                activity.startActivityForResult(PaymentFlowLauncher(activity, response, request).resolveIntent(), 11)
              }
            }
          }
        }
      }
      // Handles a nullable action item through ActionHandler2 with the view model, only while the
      // fragment still has a context.
      2 -> {
        PaymentOptionsFragment.run {
          fragment.context?.let { ctx ->
            ActionHandler2.handleClickAction(ctx, data as ActionItemData?, fragment.viewModel)
          }
        }
      }
      // Takes the full snippet list and replaces everything in the adapter; nothing happens while
      // the adapter is unset.
      3 -> {
        val list = data as List<UniversalRvData>?
        fragment.adapter?.replaceItems(list!!)
      }
      // The sticky header is drawn only when both the header and its imageTextCheckBox3Data are
      // non-null.
      4 -> {
        val header = data as StickyHeader?
        if (header != null) {
          PaymentOptionsFragment.run {
            val zaakpayPlan: ImageTextCheckBox3Data? = header.imageTextCheckBox3Data
            if (zaakpayPlan != null) {
              // Because of isTracked, the tracking event fires once per data object even when the
              // same header is emitted again. The flag is set even without a tracking provider, so
              // in that case the event is skipped for good.
              if (!zaakpayPlan.isTracked) {
                val trackingProvider = AtomicLibInit.createTrackingProvider()
                // The provider is cast to AnalyticsTrackingProvider before dispatch.
                if (trackingProvider != null) {
                  (trackingProvider as AnalyticsTrackingProvider).dispatchTrackingData(zaakpayPlan)
                }
                zaakpayPlan.isTracked = true
              }
              // The solid background comes from the plan's bgColor when a context exists, and from
              // sushi_white otherwise.
              fragment.stickyCheckBoxContainer?.setBackgroundColor(
                  fragment.context?.let {
                    ViewUtils2.resolveColor(it, zaakpayPlan.bgColor)
                  } ?: ResourceUtils.getColorFromContext(fragment.context, R.color.sushi_white)
              )
              val bgBorderRadius: Int? = zaakpayPlan.cornerRadius
              // An explicit cornerRadius is converted by CalvizoUiHelpers; without one the base
              // spacing dimension is used, and 0f when there is no context.
              val bgBorderRadiusFloat: Float = (if (bgBorderRadius != null) {
                CalvizoUiHelpers.convertIntegerValue(bgBorderRadius)
              } else {
                fragment.context?.let {
                  ViewUtils2.getDimension(R.dimen.sushi_spacing_base, it)
                }
              })?.toFloat() ?: 0f
              // The plan's resolved colour is passed again with the corner radius, after the solid
              // colour was set just above.
              ViewUtils2.setBackground(
                  bgColor = fragment.context?.let {
                    ViewUtils2.resolveColor(it, zaakpayPlan.bgColor)
                  } ?: ResourceUtils.getColorFromContext(fragment.context, R.color.sushi_white),
                  cornerRadius = bgBorderRadiusFloat,
                  view = fragment.stickyCheckBoxContainer
              )
              ViewUtils2.setTextWithData(
                  textView = fragment.stickyTitle,
                  textData = ZTextData.create(15, zaakpayPlan.titleData, textColorRes = R.color.sushi_grey_900)
              )
              ViewUtils2.loadImage(fragment.stickyImage, zaakpayPlan.leftImage, 1f)
              val checkBoxData = zaakpayPlan.checkBoxData
              // The checkbox is shown only when the plan carries checkbox data. The tint and
              // checked state below are applied either way and default to sushi_green_500 and
              // unchecked.
              if (checkBoxData != null) {
                fragment.stickyCheckBox?.setCheckBoxData(ZCheckboxData.create(checkBoxData))
                fragment.stickyCheckBox?.visibility = View.VISIBLE
              } else {
                fragment.stickyCheckBox?.visibility = View.GONE
              }
              val checkBoxColorData: ColorData? = zaakpayPlan.checkBoxData?.color
              val checkBoxColor: Int = checkBoxColorData?.run {
                fragment.context?.let { fc ->
                  ViewUtils2.resolveColor(fc, checkBoxColorData)
                }
              } ?: ResourceUtils.getColorFromContext(fragment.context, R.color.sushi_green_500)
              // The single empty state set matches every state, so one colour tints the box
              // whether it is checked or not.
              fragment.stickyCheckBox?.buttonTintList = ColorStateList(arrayOf(intArrayOf()), intArrayOf(checkBoxColor))
              fragment.stickyCheckBox?.isChecked = zaakpayPlan.checkBoxData?.isChecked ?: false
              // The container tap and checkbox toggle listeners are bound again on every header
              // emission and replace the earlier ones.
              fragment.stickyCheckBoxContainer?.setOnClickListener(PaymentOptionsFragmentClickListener(fragment, 2))
              fragment.stickyCheckBox?.setOnCheckedChangeListener(CheckedChangeHandler(17, zaakpayPlan, fragment))
              // Returning here skips the hide step below.
              return
            }
          }
        }
        // Reached for a null header or a header without plan data.
        fragment.stickyHeadContainer?.visibility = View.GONE
      }
      // Takes a pair of intent and request code and starts the intent as given from the fragment's
      // activity, without the liveness check that the other launches use.
      5 -> {
        (data as Pair<Intent, Int>).run {
          PaymentOptionsFragment.run {
            fragment.activity?.startActivityForResult(first, second)
          }
        }
      }
      // Hands the popup to the fragment's listener to open an alert box; nothing happens without a
      // listener.
      6 -> {
        (data as Popup).run {
          fragment.listener?.openAlertBoxType2Fragment(this)
        }
      }
      // The payment method string becomes the extra key and its data the value. The activity then
      // finishes with RESULT_OK, so its caller receives the chosen method.
      7 -> {
        (data as PaymentOptionsUtils.ResultData).run {
          PaymentOptionsFragment.run {
            val result = Intent().apply {
              putExtra(data.paymentMethod, data.paymentMethodData)
            }
            fragment.activity?.setResult(Activity.RESULT_OK, result)
          }
          fragment.activity?.finish()
        }
      }
      8 -> {
        // A Boolean that shows or hides the no-content view.
        fragment.noContentView?.visibility = if (data as Boolean) View.VISIBLE else View.GONE
      }
      // Shows the alert data, which may be null, as a dialog only while the activity is live.
      9 -> {
        (data as AlertData?).run {
          PaymentOptionsFragment.run {
            fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
              // A tapped alert button's click action goes to the payments action handler, with
              // the page's view model receiving API call results.
              AlertPopupHelper.showAlertDialog(data, activity, { button ->
                ActionHandler2.handleClickAction(activity, button?.clickAction, fragment.viewModel)
              })
            }
          }
        }
      }
      // A true value shows the no-content view's loader. False sets its error state rather than
      // hiding the view; hiding is done through id 8.
      10 -> {
        PaymentOptionsFragment.run {
          (data as Boolean).let { isLoading ->
            fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
              if (isLoading) {
                fragment.noContentView?.showLoading()
              } else {
                fragment.noContentView?.setErrorState(activity)
              }
            }
          }
        }
      }
      // For each fresh wallet item, only the last adapter entry that is a PaymentSnippetType1Data
      // with the same id gets the new subtitle and click action, and items with no match are
      // ignored. Example: with two snippets of id w1 in the list, only the later one changes.
      11 -> {
        PaymentOptionsFragment.run {
          (data as List<GetAllWalletsItem>?)?.let { items ->
            items.forEach { freshItem ->
              fragment.adapter?.let { adapter ->
                adapter.items?.lastOrNull {
                  // This type check means the as? cast that follows never yields null.
                  it is PaymentSnippetType1Data && freshItem.id == it.id
                }?.let { oldData ->
                  oldData as? PaymentSnippetType1Data
                }?.let { first ->
                  first.subtitleData = freshItem.subtitleData
                  first.clickAction = freshItem.clickAction
                  // The fields were changed on the object already held by the adapter, and that
                  // same object is passed to update.
                  fragment.adapter?.update(first)
                }
              }
            }
          }
        }
      }
      // Any value here triggers a page refetch; the value itself is ignored.
      12 -> {
        fragment.viewModel?.fetchPageData(true)
      }
      13 -> {
        (data as Event).let { event ->
          PaymentOptionsFragment.run {
            // When the event data is not PaymentsCompletionData, the view model receives a null
            // action.
            val completionData = event.data as? PaymentsCompletionData
            fragment.viewModel?.handleClickAction(completionData?.completionActionData, null)
          }
        }
      }
      // A null header still runs each step below with null title text. The back button listener is
      // bound again on every emission.
      14 -> {
        val headerData = data as PaymentsNavigationHeaderData?
        fragment.backButton?.setOnClickListener(PaymentOptionsFragmentClickListener(fragment, 1))
        fragment.pageTitle?.let {
          ViewUtils2.setTextWithData(it,
              ZTextData.create(34, headerData?.titleData, textColorAttr = R.attr.color_text_default))
        }
        fragment.pageTitle?.let {
          AccessibilityUtils.setAccessibilityHeading(it, true)
        }
        fragment.pageTitle?.let {
          AccessibilityUtils.setAccessibilityDescription(it, headerData?.titleData?.text)
        }
      }
      15 -> {
        PaymentOptionsFragment.run {
          // A null message falls back to payments_error_message.
          val message = data as String?
          fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
            Toast.makeText(
                activity,
                message ?: activity.getString(R.string.payments_error_message),
                Toast.LENGTH_SHORT
            ).show()
          }
        }
      }
      16 -> {
        PaymentOptionsFragment.run {
          // Collapses the given snippet by clearing isExpanded on that object and then redrawing
          // it.
          val snippetData = data as PaymentSnippetType1Data
          snippetData.isExpanded = false
          fragment.adapter?.update(snippetData)
        }
      }
      17 -> {
        // A Boolean that shows or hides the refresh progress container.
        fragment.refreshProgressContainer?.visibility = if (data as Boolean) View.VISIBLE else View.GONE
      }
      18 -> {
        PaymentOptionsFragment.run {
          // The bundle is forwarded as extras to WalletActivity, and the result returns under
          // REQUEST_CODE_ZCREDITS.
          val bundle = data as Bundle
          fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
            val zaakpayPlan = Intent(activity, WalletActivity::class.java).apply {
              putExtras(bundle)
            }
            activity.startActivityForResult(zaakpayPlan, PaymentsOptionsViewModelImpl.REQUEST_CODE_ZCREDITS)
          }
        }
      }
      else -> {
        PaymentOptionsFragment.run {
          // The bundle is forwarded as extras to LinkWalletActivity, and the result returns under
          // REQUEST_CODE_LINK_WALLET.
          val bundle = data as Bundle
          fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            val intent = Intent(it, LinkWalletActivity::class.java).apply {
              putExtras(bundle)
            }
            it.startActivityForResult(intent, PaymentsOptionsViewModelImpl.REQUEST_CODE_LINK_WALLET)
          }
        }
      }
    }
  }
}
