package payments.zomato.paymentkit.cards.recachecard

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.atomiclib.data.button.ButtonData
import payments.zomato.paymentkit.cards.response.cvvscreen.BottomContainer
import payments.zomato.paymentkit.cards.response.cvvscreen.CardConsentToken
import payments.zomato.paymentkit.cards.response.cvvscreen.SubmitButton
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.common.PopUp
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.ui.setTextWithColor

/**
 * Applies one value of the CVV screen's view model to [fragment]'s views; [type] says which one
 * (the numbers CardCVVFragment registers them under). Each value is cast to the type of its
 * LiveData.
 */
class CardCvvObserver(private val fragment: CardCVVFragment, private val type: Int) : ValueObserver<Any?> {

    override fun onChanged(value: Any?) {
        val binding = fragment.binding
        when (type) {
            // Header and title, first as set up and then as the recache and payment calls answer.
            0, 2 -> binding.heading.setTextWithColor(value as String?, null)
            1, 13 -> binding.title.setTextWithColor(value as String?, null)
            3 -> {
                val consentToken = value as CardConsentToken?
                binding.consentBox.visibility = if (consentToken == null) View.GONE else View.VISIBLE
                consentToken ?: return
                binding.consentBox.text = consentToken.text
                binding.consentBox.isChecked = consentToken.pretick == true
            }
            4 -> (value as Int?)?.let { binding.otpInput.setMaxLength(it) }
            5 -> binding.helperText.setTextWithColor(value as String?, null)
            6 -> {
                val bottomContainer = value as BottomContainer?
                binding.consentContainer.visibility = if (bottomContainer == null) View.GONE else View.VISIBLE
                bottomContainer ?: return
                binding.description.setTextWithColor(bottomContainer.titleData?.text, null)
                binding.consentCheckBox.isChecked = bottomContainer.checkboxData?.isChecked == true
            }
            7 -> binding.footerText.setTextWithColor(value as String?, null)
            8 -> (value as PopUp?)?.let { showPopUp(it) }
            9 -> (value as SubmitButton?)?.text?.let { binding.submitButton.setText(it) }
            10 -> {
                val buttonData = value as ButtonData?
                binding.resendText.visibility = if (buttonData == null) View.GONE else View.VISIBLE
                binding.resendText.setTextWithColor(buttonData?.text, null)
            }
            14 -> when (val result = value as ReCacheCVVResult?) {
                // A CVV cached again is the page's result, handed back to the page's caller; a
                // refusal shows its reason. A success still to be verified (tokenisation) waits for
                // the verify call's answer (15).
                is ReCacheCVVResult.Success -> if (result.success) {
                    (fragment.activity as? PaymentsFragmentContainerActivity)?.onFragmentResult(Bundle())
                }
                is ReCacheCVVResult.Failure -> fragment.viewModel.popUpLiveData.value = PopUp(message = result.message)
                null -> Unit
            }
            // The verify call's answer: a verified card closes the page with its result, a refusal
            // shows why.
            15 -> ((value as Resource<*>?)?.takeIf { it.status == Resource.Status.SUCCESS }?.data as MakePaymentResponse?)?.let {
                if (it.status == "success") {
                    (fragment.activity as? PaymentsFragmentContainerActivity)?.onFragmentResult(Bundle())
                } else {
                    fragment.viewModel.popUpLiveData.value = PopUp(message = it.message)
                }
            }
            11 -> {
                // The button shows its loader and takes no taps while a call is in flight.
                val isLoading = value as Boolean? ?: false
                binding.submitButton.runWhenLaidOut(null, isLoading)
            }
            else -> {
                // The submit button is enabled only while the typed CVV is valid.
                binding.submitButton.setButtonEnabled(value as Boolean? ?: false)
            }
        }
    }

    /**
     * Shows the server's pop-up (consent or error); its two buttons answer the fragment as the
     * pop-up listener.
     */
    private fun showPopUp(popUp: PopUp) {
        val activity = fragment.activity ?: return
        if (activity.isFinishing || activity.isDestroyed || !fragment.isAdded) return
        val builder = AlertDialog.Builder(activity)
            .setTitle(popUp.title)
            .setMessage(popUp.message ?: popUp.subtitle)
        popUp.positiveButton?.title?.let { builder.setPositiveButton(it) { _, _ -> fragment.onPositiveClicked() } }
        popUp.negativeButton?.title?.let { builder.setNegativeButton(it) { _, _ -> fragment.onNegativeClicked() } }
        builder.show()
    }
}
