/*
 * Collects an email and phone number for linking a payment wallet, then replaces the screen
 * content with a CreateWalletFragment. onCreate reads the launching intent's extras and takes one
 * of four start paths: some fill the form through setView and attach listeners through
 * setCallBacks, while others go straight to startOTPActivity. Text watchers check both fields on
 * every edit and switch the continue button on or off through the presenter's view.
 * startOTPActivity copies the field text into linkWalletModel before the fragment is built, so the
 * fragment receives the latest input.
 */
package payments.zomato.paymentkit.linkpaytm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.zomato.commons.common.RepositoryNeverInitializedException
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.zimageloader.ZImageLoader

import java.util.regex.Pattern

import okhttp3.FormBody

import payments.zomato.paymentkit.PaymentSdk
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.wallets.CreateWalletFragment

class LinkWalletActivity : PaymentsBaseActivity(), LinkWalletView {

    /**
     * Holds the intent extras from onCreate, which every start-path check reads.
     */
    private var mBundle: Bundle? = null
    var linkWalletPresenter: LinkWalletContract? = null
    var linkWalletViewHolder: LinkWalletViewHolder? = null
    var linkWalletModel: LinkWalletModel? = null
    var paymentMethodRequest: PaymentMethodRequest? = null
    /**
     * Set only on the OTP-auth start path. It is passed to the fragment as "show_otp_directly" and
     * makes back presses finish the activity.
     */
    private var showOtpScreenDirectly: Boolean = false
    private var otpMessageFromBackend: String? = null
    private var trackID: String? = null
    private val emailAndPhoneJson: String = "[\"email\", \"phone\"]"

    /**
     * These two flags pair each focus gain with the next focus loss, so the loss handling runs at
     * most once per focus gain.
     */
    private var shouldTrackEmailType: Boolean = false
    private var shouldTrackNumberType: Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the country picker result (request code 1037) with RESULT_OK is handled. The ISD
        // code arrives as an Int and is stored as text, so 91 becomes "91".
        if (requestCode == COUNTRY_RESULT && resultCode == Activity.RESULT_OK) {
            linkWalletModel!!.apply {
                countryId = data!!.extras!!.getInt(COUNTRY_ID)
                countryIsdCode = "" + data.extras!!.getInt(COUNTRY_ISD_CODE)
                // setView rewrites the email and phone fields from the request or the model. Text
                // typed since the last startOTPActivity is therefore replaced, and the text
                // watchers attached by setCallBacks fire again. It also issues a new
                // country-details request.
                setView(linkWalletModel)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be inflated before LinkWalletViewHolder is created, because its fields
        // call findViewById when they are initialised.
        setContentView(R.layout.activity_link_paytm)

        mBundle = intent.extras
        linkWalletPresenter = LinkWalletPresenter(this)
        linkWalletViewHolder = LinkWalletViewHolder()

        if (intent.extras != null) {
            paymentMethodRequest = intent.extras?.getSerializable("payment_method_request") as PaymentMethodRequest?
        } else {
            paymentMethodRequest = null
        }

        // OTP-auth path: no model is built, so startOTPActivity's apply block is skipped and the
        // fragment bundle carries no "linkwalletmodel". Only the track ID and message are
        // forwarded.
        if (mBundle != null && mBundle!!.containsKey(AUTH_TYPE_OTP) && mBundle!!.getBoolean((AUTH_TYPE_OTP))) {
            (linkWalletPresenter as LinkWalletPresenter).view!!.hideEverything()
            trackID = mBundle!!.getString("track_id")
            otpMessageFromBackend = mBundle!!.getString("otp_message")
            showOtpScreenDirectly = true
            (linkWalletPresenter as LinkWalletPresenter).view!!.startOTPActivity()
        } else if (mBundle != null && mBundle!!.containsKey(LINK_WALLET_MODEL) && mBundle!!.getSerializable(LINK_WALLET_MODEL) != null) {
            // A model serialized by the caller is shown as-is. setView runs before setCallBacks,
            // so filling the fields does not trigger validation here.
            linkWalletModel = (mBundle!!.getSerializable(LINK_WALLET_MODEL)) as LinkWalletModel
            setView(linkWalletModel)
            setCallBacks(linkWalletViewHolder!!)

            // The button is only disabled when the model's email or phone is empty. Otherwise it
            // keeps whatever state the layout gives it.
            if (TextUtils.isEmpty(linkWalletModel!!.email) || TextUtils.isEmpty(linkWalletModel!!.phone)) {
                disableContinueButton()
            }
        } else if (mBundle != null && mBundle!!.containsKey("WALLET_PHONE_NO") && mBundle!!.getString("WALLET_PHONE_NO") != null) {
            try {
                val linkPresenter: LinkWalletPresenter = linkWalletPresenter as LinkWalletPresenter
                linkWalletModel = linkPresenter.buildWalletModel(mBundle!!)
                linkWalletModel!!.phone = mBundle!!.getString("WALLET_PHONE_NO")

                otpMessageFromBackend = mBundle!!.getString("otp_message")

                // The phone field must hold the number before startOTPActivity, because that
                // method copies the field text back into the model. The email field was never
                // filled on this path, so the model's email becomes an empty string.
                linkWalletViewHolder!!.phoneField.inputEditText.setText(mBundle!!.getString("WALLET_PHONE_NO"))
                startOTPActivity()
            } catch (e: RepositoryNeverInitializedException) {
                finish()
            }
        } else {
            try {
                val linkPresenter: LinkWalletPresenter = linkWalletPresenter as LinkWalletPresenter
                linkWalletModel = linkPresenter.buildWalletModel(mBundle)

                // When the wallet-type check in PaymentUtils passes, the form is skipped and the
                // fragment is shown at once.
                if (PaymentUtils.isAmazonPay(linkWalletModel!!.walletType)) {
                    linkPresenter.view!!.startOTPActivity()
                } else {
                    setView(linkWalletModel)
                    setCallBacks(linkWalletViewHolder!!)
                }

                // Check payment request existence
                val user = paymentMethodRequest?.email
                val phone = paymentMethodRequest?.phone

                // This checks the payment request's email and phone, not the model's. A missing
                // request therefore disables the button.
                if (TextUtils.isEmpty(user) || TextUtils.isEmpty(phone)) {
                    disableContinueButton()
                }

            } catch (e: RepositoryNeverInitializedException) {
                finish()
            }
        }
    }

    /**
     * The fragment replaces the container contents. Any exception during setup or commit is
     * printed and swallowed, so the activity stays on the form.
     */
    private fun showCreateWalletFragment() {
        try {
            val createWalletFragment = CreateWalletFragment()
            val bundle = Bundle()
            bundle.apply {
                if (linkWalletModel != null) {
                    putSerializable("linkwalletmodel", linkWalletModel)
                }
                putBoolean("show_otp_directly", showOtpScreenDirectly)
                putString("track_id", trackID)
                putString("otp_message", otpMessageFromBackend)
            }
            // The fragment's own public field is named "arguments" too: the bundle goes through
            // setArguments, which the fragment reads back in onActivityCreated.
            createWalletFragment.setArguments(bundle)
            supportFragmentManager.beginTransaction().replace(R.id.renamedfragment_container, createWalletFragment).commit()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // On the OTP-auth path there is no form to return to, so the activity finishes. The
        // tracking, keyboard hiding and default back handling below still run.
        if (showOtpScreenDirectly) {
            finish()
        }
        PaymentTracker.trackEvent("SDKWalletLinkingBackTapped")
        KeyboardPaddingHelper.hideKeyboardForActivity(this)
        super.onBackPressed()
    }

    /**
     * Looks up every view once at construction, so an instance is only valid after setContentView.
     */
    inner class LinkWalletViewHolder {
        val continueButton: ZButton = findViewById(R.id.renamedcontinue_button)
        val emailField: ZTextInputField = findViewById(R.id.renamedemail_edit_text)
        val phoneField: ZTextInputField = findViewById(R.id.renamedmobile_edit_text)
        val parentLayout: View = findViewById(R.id.renamedparent_layout)
        val countryFlagView: ZRoundedImageView = findViewById(R.id.countryFlag)
        val countryCodeView: ZTextView = findViewById(R.id.countryCode)
        val descriptionView: ZTextView = findViewById(R.id.page_description)
    }

    /**
     * Both watchers drive the continue button. Either field being invalid disables it, and it is
     * only re-enabled once the other field also passes its check in unflagEmail or
     * unflagPhoneNumber.
     */
    fun setCallBacks(viewHolder: LinkWalletViewHolder) {
        viewHolder.continueButton.setOnClickListener(ContinueClickListener())
        val emailInput = viewHolder.emailField
        emailInput.inputEditText.addTextChangedListener(EmailTextWatcher(emailInput.inputEditText))
        val phoneInput = viewHolder.phoneField
        phoneInput.inputEditText.addTextChangedListener(PhoneTextWatcher(phoneInput.inputEditText))
        emailInput.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    shouldTrackEmailType = true
                    if (viewHolder.emailField.inputEditText.text != null) {
                        PaymentTracker.trackEvent("SDKWalletLinkingEmailTapped")
                    }
                } else {
                    // The entered event, carrying the field's current text, is sent only for a
                    // blur that follows a tracked focus gain. The flag is then cleared so a
                    // repeated blur sends nothing.
                    if (shouldTrackEmailType) {
                        if (viewHolder.emailField.inputEditText.text != null) {
                            shouldTrackEmailType = false
                            var textFromEmail: String? = viewHolder.emailField.inputEditText.text.toString()
                            PaymentTracker.trackEventWithValue("SDKWalletLinkingEmailEntered", textFromEmail)
                        }
                    }
                }
            }
        })
        phoneInput.setOnFocusChangeListener(PhoneFocusChangeListener(viewHolder))
    }

    inner class EmailTextWatcher(val editText: EditText) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            linkWalletPresenter?.apply {
                val email = editable.toString()
                val linkPresenter: LinkWalletPresenter = this as LinkWalletPresenter
                // The pattern accepts one or more local-part characters, then "@", then letters,
                // digits, dots or hyphens. For example, "a.b@x-y.com" matches, while "a@b_c" fails
                // because "_" is not allowed after "@".
                val pattern: Pattern = Pattern.compile("^[a-zA-Z0-9_!#$%&'*+/=?`{|}~^.-]+@[a-zA-Z0-9.-]+$")
                val match = pattern.matcher(email).matches()
                if (match) {
                    linkPresenter.view?.unflagEmail()
                } else {
                    linkPresenter.view?.disableContinueButton()
                    linkPresenter.view?.flagEmail()
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // no-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // no-op
        }
    }

    inner class PhoneTextWatcher(val editText: EditText) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            linkWalletPresenter?.apply {
                val input = editable.toString()
                val linkPresenter: LinkWalletPresenter = this as LinkWalletPresenter
                val inputLength: Boolean = (input.length >= 1)
                // Any single character counts as valid. An empty field disables the button but
                // sets no error on the phone field.
                if (inputLength) {
                    linkPresenter.view?.unflagPhoneNumber()
                } else {
                    linkPresenter.view?.disableContinueButton()
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // no-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // no-op
        }
    }

    fun setView(model: LinkWalletModel?) {
        model?.apply {
            // Pre-populate existing values, if any
            if (paymentMethodRequest != null && paymentMethodRequest!!.email != null) {
                linkWalletViewHolder!!.emailField.inputEditText.setText(paymentMethodRequest!!.email)
            } else {
                linkWalletViewHolder!!.emailField.inputEditText.setText(email)
            }

            if (!TextUtils.isEmpty(walletName)) {
                linkWalletViewHolder!!.emailField.hint = String.format(applicationContext.resources.getString(R.string.renamedpayment_wallet_email_hint), walletName!!.uppercase())
            }

            if (paymentMethodRequest != null && paymentMethodRequest!!.phone != null) {
                linkWalletViewHolder!!.phoneField.inputEditText.setText(paymentMethodRequest!!.phone)
            } else {
                linkWalletViewHolder!!.phoneField.inputEditText.setText(phone)
            }


            // The category "postpaid_wallets" selects the account wording. Every other category
            // gets the wallet title and subtitle.
            if ("postpaid_wallets" == paymentCategory) {
                title = String.format(applicationContext.resources.getString(R.string.renamedpayments_account_header_title), walletName)
                linkWalletViewHolder!!.descriptionView.text = applicationContext.resources.getString(R.string.renamedpayments_link_account_header_subtitle)
            } else {
                title = String.format(applicationContext.resources.getString(R.string.renamedpayments_wallet_header_title), walletName)
                linkWalletViewHolder!!.descriptionView.text = applicationContext.resources.getString(R.string.renamedpayments_link_wallet_header_subtitle)
            }

            val linkPresenter: LinkWalletPresenter = linkWalletPresenter as LinkWalletPresenter
            // Runs on each setView call. The empty form body is sent to the country-details
            // service, and the response is handed to LinkWalletCallback with the presenter.
            PaymentSdk.paymentsService?.getCountryDetails(FormBody.Builder().build())?.enqueue(LinkWalletCallback(linkPresenter))
        }
    }

    override fun startOTPActivity() {
        // Field text overwrites the model even when empty. With a null model only the fragment is
        // shown.
        linkWalletModel?.apply {
            phone = linkWalletViewHolder!!.phoneField.inputEditText.text.toString()
            email = linkWalletViewHolder!!.emailField.inputEditText.text.toString()
        }
        showCreateWalletFragment()
    }

    override fun hideEverything() {
        linkWalletViewHolder!!.parentLayout.visibility = View.GONE
    }

    override fun countryCode(countryCode: String) {
        linkWalletViewHolder!!.countryCodeView.text = countryCode
    }

    override fun countryFlag(countryFlag: String) {
        ZImageLoader.loadImageAuto(linkWalletViewHolder!!.countryFlagView, countryFlag, null)
    }

    override fun flagEmail() {
        linkWalletViewHolder?.emailField?.error = applicationContext.resources.getString(R.string.renamedpayments_link_wallet_email_error)
    }

    override fun unflagEmail() {
        // Setting the error to an empty string clears the message shown by flagEmail.
        linkWalletViewHolder?.emailField?.error = ""
        linkWalletPresenter?.apply {
            val phone: String? = linkWalletViewHolder!!.phoneField.inputEditText.text.toString()
            val walletPresenter: LinkWalletPresenter = this as LinkWalletPresenter
            // The button is enabled only when the phone field has at least one character.
            // Otherwise its state is left unchanged.
            val inputLength: Boolean = (phone != null && phone.length >= 1)
            if (inputLength) {
                walletPresenter.view?.validated()
            }
        }
    }

    override fun unflagPhoneNumber() {
        linkWalletPresenter?.apply {
            val email: String? = linkWalletViewHolder!!.emailField.inputEditText.text.toString()
            val walletPresenter: LinkWalletPresenter = this as LinkWalletPresenter
            val pattern: Pattern = Pattern.compile("^[a-zA-Z0-9_!#$%&'*+/=?`{|}~^.-]+@[a-zA-Z0-9.-]+$")
            // Mirrors the email watcher: the phone is already accepted here, so the button is
            // enabled only if the current email text also matches the same pattern.
            val match = pattern.matcher(email!!).matches()
            if (match) {
                walletPresenter.view?.validated()
            }
        }
    }

    /**
     * Both flags are cleared so the button neither looks active nor responds to taps. validated
     * sets both back.
     */
    override fun disableContinueButton() {
        linkWalletViewHolder?.continueButton?.apply {
            isEnabled = false
            isClickable = false
        }
    }

    override fun validated() {
        linkWalletViewHolder?.continueButton?.apply {
            isEnabled = true
            isClickable = true
        }
    }

    inner class ContinueClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            PaymentTracker.trackEvent("SDKWalletLinkingContinueTapped")
            (linkWalletPresenter as LinkWalletPresenter).view!!.startOTPActivity()
        }
    }

    inner class PhoneFocusChangeListener(val linkViewHolder: LinkWalletViewHolder) : View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            if (hasFocus) {
                shouldTrackNumberType = true
                if (linkViewHolder.phoneField.inputEditText.text != null) {
                    PaymentTracker.trackEvent("SDKWalletLinkingNumberTapped")
                }

            } else {
                // Unlike the email listener, a tracked blur here sends no event; it only clears
                // the flag.
                if (shouldTrackNumberType) {
                    if (linkViewHolder.phoneField.inputEditText.text != null) {
                        shouldTrackNumberType = false
                    }
                }
            }
        }

    }

    companion object {
        const val AUTH_TYPE_OTP = "auth_type_otp"
        const val LINK_WALLET_MODEL = "link_wallet_model"
        /**
         * Request code the country picker result must carry to be handled in onActivityResult.
         */
        const val COUNTRY_RESULT = 1037
        const val COUNTRY_ID = "country_id"
        const val COUNTRY_ISD_CODE = "country_isd_code"

    }
}
