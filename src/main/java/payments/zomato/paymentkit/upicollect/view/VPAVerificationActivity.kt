/*
 * Shows a waiting screen while a VPA payment is verified, returning the outcome to the activity
 * that started it. The caller passes an init model and polling data through the intent. onCreate
 * binds the views, takes the title from the polling data and builds a status poller and
 * verification view model from the init model. It then fills a second view model with the polling
 * values, starts that model's timer and observes each of its values. The companion's static
 * setters apply values to the bound views. When the verification status becomes 0 or 1, the
 * activity returns the comm model as RESULT_OK and finishes.
 */
package payments.zomato.paymentkit.upicollect.view

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ProgressBar

import androidx.lifecycle.ViewModelProvider

import com.zomato.lifecycle.ValueObserver
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.LambdaViewModelFactory
import payments.zomato.paymentkit.ui.multiimagetext.MultiImageTextSnippetData
import payments.zomato.paymentkit.ui.multiimagetext.MultiImageTextSnippetView
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.upicollect.viewmodel.VPAVerificationActivityViewModel
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.data.PaymentStatusFetcherImpl
import payments.zomato.paymentkit.verification.data.PaymentStatusPoller
import payments.zomato.paymentkit.verification.view.PaymentVerificationActivity
import payments.zomato.paymentkit.verification.viewmodel.VerificationViewModelImpl

/**
 * The view fields stay null until setUpView runs. Every setter reaches them through ?., so a view
 * that findViewById cannot find is skipped instead of throwing.
 */
class VPAVerificationActivity : PaymentVerificationActivity() {

    private var vpaVerificationActivityViewModel: VPAVerificationActivityViewModel? = null
    /**
     * Set only by setUpActionBar. It stays null when the extra is missing or is not a PollingData,
     * and then setUpViewModel posts nothing and starts no timer.
     */
    private var pollingData: PollingData? = null
    private var progressBar: ProgressBar? = null
    private var timerText: ZTextView? = null
    private var description1: ZTextView? = null
    private var description2: ZTextView? = null
    private var header: ZTextView? = null
    private var instructions: ZTextView? = null
    private var image: ZRoundedImageView? = null
    private var snippetMultiImageTextVPA: MultiImageTextSnippetView? = null

    // Finishes with the result once the status is 0 or 1
    private val statusObserver = VpaVerificationObserver(this, 0)

    private fun setUpActionBar() {
        // The safe cast gives null for a missing extra or one of another type, and then the title
        // is left unchanged.
        val pollingData: PollingData? = intent.extras?.get(POLLING_DATA) as? PollingData
        pollingData?.let {
            this.pollingData = it
            // A null title becomes an empty string, so the action bar shows no title.
            title = it.title ?: ""
        }
    }

    private fun setUpObservers() {

        // Each observer gets its own integer: 1 through 9 here, and statusObserver uses 0. If the
        // view model is null, none of these values is observed.
        vpaVerificationActivityViewModel?.timerText?.observeWithOwner(this, VpaVerificationObserver(this, 1))
        vpaVerificationActivityViewModel?.progressMax?.observeWithOwner(this, VpaVerificationObserver(this, 2))
        vpaVerificationActivityViewModel?.progress?.observeWithOwner(this, VpaVerificationObserver(this, 3))
        vpaVerificationActivityViewModel?.header?.observeWithOwner(this, VpaVerificationObserver(this, 4))
        vpaVerificationActivityViewModel?.description1?.observeWithOwner(this, VpaVerificationObserver(this, 5))
        vpaVerificationActivityViewModel?.description2?.observeWithOwner(this, VpaVerificationObserver(this, 6))
        vpaVerificationActivityViewModel?.instructions?.observeWithOwner(this, VpaVerificationObserver(this, 7))
        vpaVerificationActivityViewModel?.imageUrl?.observeWithOwner(this, VpaVerificationObserver(this, 8))
        vpaVerificationActivityViewModel?.snippetData?.observeWithOwner(this, VpaVerificationObserver(this, 9))
    }

    private fun setUpVerifyPaymentStatus() {
        // If this extra is not an InitModel, no poller or verification view model is built here
        // and the payment status is never observed.
        val initModel = intent.extras?.get(INIT_MODEL)
        if (initModel is InitModel) {
            repository =
                PaymentStatusPoller(PaymentStatusFetcherImpl(), initModel)
            // ViewModelProvider keeps the same VerificationViewModelImpl across configuration
            // changes. The factory lambda therefore runs only when none exists yet, and it
            // captures the repository and initModel from that first run.
            verificationViewModel = ViewModelProvider(
                this,
                LambdaViewModelFactory {
                    VerificationViewModelImpl(repository, initModel, application.resources)
                }
            ).get(VerificationViewModelImpl::class.java)
            verificationViewModel.status.observeWithOwner(this, statusObserver)
        }
    }

    /**
     * Read from the intent on every access instead of being cached. A missing model or a null
     * trackId gives an empty string.
     */
    override val trackId: String get() {
        val initModel: InitModel? = intent.extras?.get(INIT_MODEL) as? InitModel?
        return initModel?.trackId ?: ""
    }

    private fun setUpView() {
        progressBar = findViewById(R.id.VPAProgressBar)
        timerText = findViewById(R.id.VPAVerificationTimer)
        description1 = findViewById(R.id.VPADescription1)
        header = findViewById(R.id.VPAHeader)
        instructions = findViewById(R.id.VPAInstructionsMessage)
        image = findViewById(R.id.VPAImageView)
        description2 = findViewById(R.id.VPADescription2)
        snippetMultiImageTextVPA = findViewById(R.id.SnippetMultiImageTextVPA)
    }

    private fun setUpViewModel() {
        // Same pattern as the verification view model: the instance survives recreation, and the
        // lambda runs only for the first creation.
        vpaVerificationActivityViewModel = ViewModelProvider(
            this,
            LambdaViewModelFactory { VPAVerificationActivityViewModel() }
        ).get(VPAVerificationActivityViewModel::class.java)
        // postValue delivers on the main thread later. LiveData also hands its latest value to an
        // observer added afterwards, so the observers registered next in setUpObservers still
        // receive these values.
        pollingData?.let { pollingData ->
            vpaVerificationActivityViewModel?.progressMax?.postValue(pollingData.pollingInterval)
            vpaVerificationActivityViewModel?.startTimer(
                pollingData.pollingInterval,
                pollingData.message ?: ""
            )

            vpaVerificationActivityViewModel?.header?.postValue(pollingData.header ?: "")
            // A null list becomes an empty one, which setInstructions turns into a hidden
            // instructions view.
            vpaVerificationActivityViewModel?.instructions?.postValue(
                pollingData.instructions ?: arrayListOf()
            )
            vpaVerificationActivityViewModel?.description1?.postValue(pollingData.description1 ?: "")
            vpaVerificationActivityViewModel?.description2?.postValue(pollingData.description2 ?: "")
            // A null image_url is posted as an empty string, so setImage never receives null from
            // this path.
            vpaVerificationActivityViewModel?.imageUrl?.postValue(pollingData.image_url ?: "")
            // Posted as is, null included; showSnippet hides the snippet view for null.
            vpaVerificationActivityViewModel?.snippetData?.postValue(pollingData.multiImageTextSnippetData)
        }
    }

    /**
     * The order matters. Views are bound first so the setters have targets. setUpActionBar fills
     * pollingData before setUpViewModel reads it. The observers are attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.renamedactivity_vpa_verification)
        setUpView()
        setUpActionBar()
        setUpVerifyPaymentStatus()
        setUpViewModel()
        setUpObservers()
    }

    /**
     * Reads verificationViewModel, so it depends on setUpVerifyPaymentStatus having assigned it
     * from an InitModel extra.
     */
    override fun setResultAndFinish() {
        val intent = Intent()
        intent.putExtra(COMM_MODEL, verificationViewModel.getCommModel())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {

        // The observers of the payment status and of the view model's values; VpaVerificationObserver
        // reaches them by type.
        @JvmStatic
        fun onStatusChanged(activity: VPAVerificationActivity, status: Int?) = activity.apply {
            // Only 0 and 1 end the screen; null and any other status keep the activity waiting.
            if (status == 0 || status == 1) {
                setResultAndFinish()
            }
        }

        @JvmStatic
        fun setTimerText(activity: VPAVerificationActivity, text: String?) = activity.apply {
            // A null value leaves the current text in place; the same holds for the other plain
            // setters below.
            text?.let { timerText?.text = it }
        }

        @JvmStatic
        fun setProgressMax(activity: VPAVerificationActivity, max: Int?) = activity.apply {
            max?.let { progressBar?.max = it }
        }

        @JvmStatic
        fun updateProgress(activity: VPAVerificationActivity, progress: Int?) = activity.apply {
            progress?.let { progressBar?.progress = it }
        }

        @JvmStatic
        fun setHeader(activity: VPAVerificationActivity, text: String?) = activity.apply {
            text?.let { header?.text = it }
        }

        @JvmStatic
        fun setDescription1(activity: VPAVerificationActivity, text: String?) = activity.apply {
            text?.let { description1?.text = it }
        }

        @JvmStatic
        fun setDescription2(activity: VPAVerificationActivity, text: String?) = activity.apply {
            // Null or empty text hides the view. Otherwise the first <bold> and </bold> markers
            // are stripped, and the text between them is styled.
            if (text.isNullOrEmpty()) {
                description2?.visibility = View.GONE
            } else {
                val description2_ = description2
                if (description2_ != null) {
                    val mainTextColor: Int =
                        ViewUtils2.getColorFromToken(this, ColorToken.COLOR_TEXT_PRIMARY)
                    // The part between <bold> and </bold> is shown bold in the primary text colour
                    var indexOfStart = 0
                    // Example: "Pay <bold>10</bold> now" gives part1 "Pay ", part2 "10" and part3
                    // " now". The spans then cover indices 4 to 6 of "Pay 10 now". With no
                    // markers, part1 is the whole text, part2 is empty, and both spans have zero
                    // length.
                    var indexOfEnd = text.indexOf("<bold>")
                    val part1 = if (indexOfEnd != -1) {
                        text.substring(indexOfStart, indexOfEnd)
                    } else {
                        text
                    }
                    indexOfStart = text.indexOf("<bold>")
                    indexOfEnd = text.indexOf("</bold>")
                    val part2 = if (indexOfStart != -1 && indexOfEnd != -1) {
                        text.substring(indexOfStart + "<bold>".length, indexOfEnd)
                    } else {
                        ""
                    }
                    indexOfStart = text.indexOf("</bold>")
                    val part3 = if (indexOfStart != -1) {
                        text.substring(indexOfStart + "</bold>".length)
                    } else {
                        ""
                    }
                    val modifiedText = SpannableString("$part1$part2$part3")
                    // Both spans share the same start and end, so the bold text is also drawn in
                    // the primary text colour.
                    var start = part1.length
                    var end = start + part2.length
                    val boldSpan = StyleSpan(
                        Typeface.BOLD
                    )
                    modifiedText.setSpan(
                        boldSpan,
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val colorSpan = ForegroundColorSpan(
                        mainTextColor
                    )
                    modifiedText.setSpan(
                        colorSpan,
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    description2_.text = modifiedText
                }
                description2?.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun setInstructions(activity: VPAVerificationActivity, instructionList: List<String?>) = activity.apply {
            // An empty list hides the view.
            if (instructionList.isEmpty()) {
                instructions?.visibility = View.GONE
            } else {
                val ssb = SpannableStringBuilder()
                val margin = resources.getDimensionPixelOffset(R.dimen.dimen_10)
                // Each entry gets its own BulletSpan indented by the dimen_10 margin, and a null
                // entry becomes an empty bullet. Entries are separated by a blank line, with none
                // after the last, so three entries produce two "\n\n" separators.
                for ((index, element) in instructionList.withIndex()) {
                    val ss: SpannableString = SpannableString(element ?: "")
                    val bs = BulletSpan(margin)
                    ss.setSpan(bs, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb.append(ss)
                    if (index < instructionList.size - 1) {
                        ssb.append("\n\n")
                    }
                }
                instructions?.visibility = View.VISIBLE
                instructions?.text = ssb
            }
        }

        @JvmStatic
        fun setImage(activity: VPAVerificationActivity, imageURL: String?) = activity.apply {
            image?.let {
                // The !! assumes a non-null URL. setUpViewModel posts an empty string in place of
                // a null image_url to meet that.
                ViewUtils2.setImage(it, ZImageData.fromImageData(ImageData(imageURL!!)), null)
            }
        }

        @JvmStatic
        fun showSnippet(activity: VPAVerificationActivity, snippetData: MultiImageTextSnippetData?) = activity.apply {
            // A non-null snippet is shown and filled; null hides the view.
            if (snippetData != null) {
                snippetMultiImageTextVPA?.visibility = View.VISIBLE
                snippetMultiImageTextVPA?.setData(snippetData)
            } else {
                snippetMultiImageTextVPA?.visibility = View.GONE
            }
        }


        /**
         * Public because the caller reads the returned comm model under this key from the result
         * intent.
         */
        const val COMM_MODEL = "comm_model"

        private const val INIT_MODEL = "init_model"
        private const val POLLING_DATA = "polling_data"

        /**
         * The result comes back to the caller's onActivityResult with this requestCode.
         * setResultAndFinish puts the comm model into that intent under COMM_MODEL.
         */
        @JvmStatic
        fun startActivityForResult(
            activity: Activity,
            initModel: InitModel,
            pollingData: PollingData,
            requestCode: Int
        ) {
            val intent = Intent(activity, VPAVerificationActivity::class.java).apply {
                putExtra(INIT_MODEL, initModel)
                putExtra(POLLING_DATA, pollingData)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
