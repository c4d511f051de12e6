/*
 * The screen's setup is done in onCreate: it binds the views, builds the presenter from the launch
 * extras, attaches the number and expiry watchers, shows the loader, and asks the presenter for
 * card validation. From then on the presenter drives the page through the AddCardView callbacks,
 * such as title, button data, expiry visibility, errors and toasts. The expiry watcher reports
 * back through the ExpiryListener methods into expiryValid, and the submit check reads that flag
 * together with expiryShown. A card that is submitted goes to presenter.tokenizeWithRetry. The
 * result arrives either directly through onCardSaved or, after the CVV page, through
 * onActivityResult.
 */
package payments.zomato.paymentkit.cards.addcard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.zimageloader.ZImageLoader

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.cards.request.ZomatoCardTypeData
import payments.zomato.paymentkit.cards.response.AddCardButtonData
import payments.zomato.paymentkit.cards.response.CardValidationModel
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity

/**
 * The add card screen: asks the payments API which card types it accepts, checks the number,
 * expiry and name typed, has the card vault tokenize the card and, through [AddCardPresenter],
 * saves it; the saved card goes back to the caller as the activity's result.
 */
class ZomatoAddCardActivity : PaymentsBaseActivity(), AddCardView, CardExpiryTextWatcher.ExpiryListener {

    /**
     * Every lateinit view and the presenter are assigned in onCreate before any listener is
     * attached, so no callback can reach them unset.
     */
    private lateinit var presenter: AddCardPresenter
    private lateinit var cardNumberField: ZTextInputField
    private lateinit var expiryField: ZTextInputField
    private lateinit var nameField: ZTextInputField
    private lateinit var saveCardCheckBox: CheckBox
    private lateinit var subHeadingText: TextView
    private lateinit var securityMessageText: TextView
    private lateinit var warningText: TextView
    private lateinit var addCardButton: Button
    private lateinit var bottomText: TextView
    private lateinit var loader: ProgressBar

    /**
     * The expiry watcher writes this through expiryDateValid; the submit check and
     * onExpiryDateChanged read it.
     */
    private var expiryValid = false
    /**
     * This starts true, so expiry is required until the presenter calls showExpiry(false). After
     * that the submit check skips expiry and a valid number moves focus straight to the name
     * field.
     */
    private var expiryShown = true

    override val activity: Activity
        get() = this

    /**
     * Loads a card network's icon off the main thread and hands it to [CardIconSetter] on the
     * main thread, which puts it at the end of the card number field.
     */
    class AddCardActivityCallback(
        @JvmField val activity: ZomatoAddCardActivity,
        private val iconUrl: String
    ) : Runnable {
        /**
         * This runs on the thread that setCardIcon starts, so the blocking load stays off the main
         * thread. A null bitmap leaves the field's icon unchanged.
         */
        override fun run() {
            val bitmap: Bitmap = ZImageLoader.loadBitmapSync(iconUrl) ?: return
            // The check runs after the load because the screen may have closed while the image was
            // loading.
            if (activity.isFinishing || activity.isDestroyed) return
            activity.runOnUiThread(CardIconSetter(this, bitmap))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zomato_add_card)
        cardNumberField = findViewById(R.id.add_card_number_field)
        expiryField = findViewById(R.id.add_card_expiry_field)
        nameField = findViewById(R.id.add_card_name_field)
        saveCardCheckBox = findViewById(R.id.add_card_save_checkbox)
        subHeadingText = findViewById(R.id.add_card_subheading)
        securityMessageText = findViewById(R.id.add_card_security_message)
        warningText = findViewById(R.id.add_card_warning)
        addCardButton = findViewById(R.id.add_card_button)
        bottomText = findViewById(R.id.add_card_bottom_text)
        loader = findViewById(R.id.add_card_loader)

        // A launch without extras still gives the presenter a non-null, empty Bundle.
        presenter = AddCardPresenter(this, intent?.extras ?: Bundle())

        cardNumberField.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                onCardNumberChanged(editable?.toString().orEmpty())
            }
        })
        // The watcher gets this activity as its listener, so it sets expiryValid, the expiry error
        // and the focus move.
        expiryField.inputEditText.addTextChangedListener(CardExpiryTextWatcher(expiryField.inputEditText, this))
        addCardButton.setOnClickListener { onAddCardClicked() }

        // The add button stays disabled until validation answers, which stops a card being
        // submitted before the accepted card types are known.
        showFullLoader(true)
        presenter.requestCardValidation(VALIDATION_RETRIES, presenter.subtype?.type)
    }

    /** Finds the typed number's card type among those accepted and flags a number that is complete. */
    private fun onCardNumberChanged(number: String) {
        cardNumberField.error = null
        // The card type is worked out again from the whole typed text on every edit.
        presenter.cardTypeData = ZomatoCardTypeData.fromCardNumber(number, presenter.cardTypes)
        val digits = AddCardPresenter.digitsOnly(number)
        val binData = presenter.validationModel?.promoEligibleBinData
        val bins = binData?.bins
        // A card whose first six digits are not among the promo's bins is warned about.
        if (digits.length >= BIN_LENGTH && bins != null && !bins.contains(digits.substring(0, BIN_LENGTH).toInt())) {
            showCardSaveWarning(binData?.warnMsg.orEmpty())
        } else {
            showCardSaveWarning("")
        }
        if (presenter.isValidCardNumber(number, presenter.cardTypeData?.cardType)) {
            setCardAsValid()
        }
    }

    /** Checks the fields and, when they are complete, sends the card to be tokenized. */
    private fun onAddCardClicked() {
        // The checks run in order (number, then expiry only when it is shown, then name), and the
        // first failure shows its error and stops, so only one error appears at a time.
        val number = cardNumberField.inputEditText.text.toString()
        val name = nameField.inputEditText.text.toString().trim()
        if (!presenter.isValidCardNumber(number, presenter.cardTypeData?.cardType)) {
            setCardError(getString(R.string.payments_add_card_invalid_number))
            return
        }
        if (expiryShown && !expiryValid) {
            setExpiryDateErrorMessage(getString(R.string.payments_add_card_invalid_expiry))
            return
        }
        if (TextUtils.isEmpty(name)) {
            nameField.error = getString(R.string.payments_add_card_name_empty)
            return
        }
        val digits = AddCardPresenter.digitsOnly(number)
        // For example, "08/27" gives month "08" and year "27". A part that is missing, as when
        // expiry is hidden and the field is empty, becomes an empty string.
        val expiry = expiryField.inputEditText.text.toString().split("/")
        val card = ZomatoCard().apply {
            firstName = name
            cardName = name
            allDigits = digits
            lastFourDigits = digits.takeLast(4)
            cardExpiryMonth = expiry.getOrNull(0).orEmpty()
            cardExpiryYear = expiry.getOrNull(1).orEmpty()
            // These two flags are always opposites: a visible, checked box retains the card, and
            // anything else marks it as saved only locally.
            setRetainCard(isSaveCardChecked())
            setIsCardSavedOnlyLocally(!isSaveCardChecked())
        }
        presenter.tokenizeWithRetry(card, TOKENIZE_ATTEMPTS)
    }

    /**
     * A hidden checkbox counts as unchecked even if its checked state is true.
     */
    override fun isSaveCardChecked(): Boolean =
        saveCardCheckBox.visibility == View.VISIBLE && saveCardCheckBox.isChecked

    override fun onCardContinue(zCard: ZCard?) {
        // The tokenisation flow goes on to the CVV page; its result is this screen's result.
        startActivityForResult(
            PaymentsFragmentContainerActivity.openCVVPage(this, zCard, null, presenter.source),
            REQUEST_CODE_CVV
        )
    }

    /**
     * The result is RESULT_OK even when bundle is null; the intent then carries no extras.
     */
    override fun onCardSaved(bundle: Bundle?) {
        val data = Intent()
        bundle?.let { data.putExtras(it) }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onCardValidationResponse(cardValidationModel: CardValidationModel?) {
        // A null model means the validation call failed for good: the screen cannot add a card.
        if (cardValidationModel == null) {
            showFullLoader(false)
            showFailureToast(getString(R.string.payments_generic_error_message))
            finish()
            return
        }
        // Only a default of 1 ticks the box; any other value leaves it unticked.
        saveCardCheckBox.isChecked = cardValidationModel.defaultRetainCardValue == 1
    }

    override fun setAddCardButtonData(addCardButtonData: AddCardButtonData?) {
        // Without a non-empty title, the button keeps the text it already has.
        addCardButtonData?.buttonTitle?.takeIf { it.isNotEmpty() }?.let { addCardButton.text = it }
        setTextOrHide(bottomText, addCardButtonData?.bottomTitle)
    }

    override fun setCardAsValid() {
        cardNumberField.error = null
        if (expiryShown) {
            expiryField.inputEditText.requestFocus()
        } else {
            nameField.inputEditText.requestFocus()
        }
    }

    override fun setCardError(error: String?) {
        // Hiding the loader re-enables the button, so the user can correct the number and submit
        // again.
        showFullLoader(false)
        cardNumberField.error = error
    }

    override fun setCardIcon(iconUrl: String?) {
        // An empty URL clears any icon that an earlier card type set.
        if (iconUrl.isNullOrEmpty()) {
            cardNumberField.inputEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            return
        }
        // Each call starts a separate thread.
        Thread(AddCardActivityCallback(this, iconUrl)).start()
    }

    override fun setPageSubHeading(subHeading: String?) = setTextOrHide(subHeadingText, subHeading)

    override fun setPageTitle(title: String?) {
        // An empty title leaves the current title in place.
        if (!title.isNullOrEmpty()) setTitle(title)
    }

    override fun setSaveCardVisibility(visibility: Int) {
        saveCardCheckBox.visibility = visibility
    }

    override fun setSecurityMessage(message: String?) = setTextOrHide(securityMessageText, message)

    override fun showCardSaveWarning(warning: String?) = setTextOrHide(warningText, warning)

    override fun showExpiry(show: Boolean) {
        expiryShown = show
        expiryField.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showFailureToast(message: String?) {
        showFullLoader(false)
        // An empty message falls back to the generic error text.
        Toast.makeText(this, if (message.isNullOrEmpty()) getString(R.string.payments_generic_error_message) else message, Toast.LENGTH_SHORT).show()
    }

    override fun showFullLoader(show: Boolean) {
        loader.visibility = if (show) View.VISIBLE else View.GONE
        // The button is disabled while the loader shows, so taps do nothing while a call is in
        // flight.
        addCardButton.isEnabled = !show
    }

    override fun expiryDateValid(valid: Boolean) {
        expiryValid = valid
    }

    override fun setExpiryDateErrorMessage(message: String) {
        // An empty message becomes null, which clears the field's error.
        expiryField.error = message.ifEmpty { null }
    }

    override fun onExpiryDateChanged() {
        if (expiryValid) nameField.inputEditText.requestFocus()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result from the CVV page, cancellation included, closes this screen with the same
        // code and data; other request codes are ignored.
        if (requestCode == REQUEST_CODE_CVV) {
            setResult(resultCode, data)
            finish()
        }
    }

    private fun setTextOrHide(view: TextView, text: String?) {
        view.text = text
        // Null or empty text hides the view, which is how showCardSaveWarning("") removes the
        // warning.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * VALIDATION_RETRIES and TOKENIZE_ATTEMPTS are passed to the presenter as its retry
         * counts.
         */
        private const val VALIDATION_RETRIES = 2
        private const val TOKENIZE_ATTEMPTS = 2
        private const val REQUEST_CODE_CVV = 1
        /**
         * BIN_LENGTH is the number of leading digits compared against the promo's bin list.
         */
        private const val BIN_LENGTH = 6

        /**
         * The tracking value that tells the payment settings page's add card flow from the others:
         * the page flag the screen was opened with, or null when it has none.
         */
        @JvmStatic
        fun getVarFromSource(paymentSettingsPage: String?): String? =
            paymentSettingsPage?.takeIf { it.isNotEmpty() }

        /** The card number field of [activity], whose edit text shows the card network's icon. */
        @JvmStatic
        fun getCardNumberEditText(activity: ZomatoAddCardActivity): ZTextInputField = activity.cardNumberField
    }
}
