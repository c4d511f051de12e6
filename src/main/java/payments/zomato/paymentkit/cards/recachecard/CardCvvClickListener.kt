/*
 * Handles taps on the CVV re-cache screen by reading the fragment's view model and binding and
 * then calling the view model's submit actions. The constructor's type picks one of two paths. A
 * bottom-container tap submits only when the screen state and the card's pop-up flag allow it. Any
 * other type either submits the CVV or publishes the consent pop-up.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.view.View

class CardCvvClickListener(
    private val fragment: CardCVVFragment,
    private val type: Int
) : View.OnClickListener {

    companion object {
        const val TYPE_BOTTOM_CONTAINER_CLICK = 0
    }

    override fun onClick(v: View?) {

        if (type == TYPE_BOTTOM_CONTAINER_CLICK) {
            if (fragment.viewModel.cvvValidState.value == true
                && !fragment.binding.consentBox.isChecked
                && fragment.binding.resendText.visibility == View.GONE
            ) {
                // The tap does nothing unless the card's CVV details ask for a pop-up.
                if (fragment.viewModel.cardReCacheModel.zCard.cardCvvDetails != null
                    && fragment.viewModel.cardReCacheModel.zCard.cardCvvDetails?.showPopUp ?: false
                ) {
                    fragment.viewModel.onSubmitClick()
                }
            }
        } else {
            fragment.viewModel.apply {
                if (bottomButtonLiveData.value != null) {
                    // A non-null bottom button value marks consent as pre-ticked, so the check
                    // below submits instead of asking.
                    pretickLiveData.value = true
                }

                // Without consent the consent pop-up is shown instead of submitting the CVV
                if (!(pretickLiveData.value == false && cardReCacheModel.zCard.cardCvvDetails != null
                            && cardReCacheModel.zCard.cardCvvDetails?.showPopUp ?: false && cardReCacheModel.zCard.cardCvvDetails?.consentPopUpObject != null)
                ) {
                    submitCvv()
                } else {
                    popUpLiveData.value =
                        if (cardReCacheModel.zCard.cardCvvDetails != null && cardReCacheModel.zCard.cardCvvDetails?.consentPopUpObject != null) {
                            cardReCacheModel.zCard.cardCvvDetails?.consentPopUpObject
                        }
                        else
                            null
                }
            }
        }
    }
}
