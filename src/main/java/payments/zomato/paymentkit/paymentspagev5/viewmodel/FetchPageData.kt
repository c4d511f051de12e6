/*
 * Loads the payment options page: builds the request form from the init model, fetches the payment
 * methods with the init model's headers, and passes the body to handlePageData. If the form can't
 * be built or the response fails, the error state is shown instead.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.tracking.PaymentTracker

suspend fun PaymentsOptionsViewModelImpl.fetchPageData() {
  val pageResponse =
      fetcher.fetchPaymentMethods(
          PaymentOptionsUtils.buildPaymentOptionsForm(
              initModel.pageType,
              initModel.getPaymentMethodRequest() ?: return displayErrorState(),
              initModel.isRetryAttemptFlow,
          ),
          initModel.headerMap,
      )
  // Failed responses are logged with their error body, message and status code. A missing error
  // body is logged as the text "null".
  if (PaymentOptionsUtils.isFailedResponse(pageResponse)) {
    PaymentTracker.logScreenError(
        "PaymentOptionsFragment",
        pageResponse.errorBody()?.string().toString(),
        errorMessage = pageResponse.message(),
        requestType = "get_payment_methods_v5",
        statusCode = pageResponse.code().toString(),
    )
    displayErrorState()
    return
  }
  // The body may still be null here. handlePageData handles that case.
  handlePageData(pageResponse.body())
}
