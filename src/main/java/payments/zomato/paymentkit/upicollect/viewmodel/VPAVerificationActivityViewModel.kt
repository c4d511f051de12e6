package payments.zomato.paymentkit.upicollect.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.ui.multiimagetext.MultiImageTextSnippetData

/**
 * State of the UPI collect verification screen: the texts of the polling data and a countdown
 * that fills the progress bar second by second while the user approves the request in the UPI
 * app.
 */
class VPAVerificationActivityViewModel : ViewModel() {

    /** The countdown's text, the message template with the time left in it. */
    val timerTextLiveData = MutableLiveData<String?>()
    val timerText: LiveData<String?>
        get() = timerTextLiveData

    /** Seconds counted so far; drives the progress bar. */
    val tickCountLiveData = MutableLiveData<Int?>()
    val progress: LiveData<Int?>
        get() = tickCountLiveData

    /** The countdown's length in seconds, the progress bar's maximum. */
    val progressMax = MutableLiveData<Int?>()

    val header = MutableLiveData<String?>()
    val description1 = MutableLiveData<String?>()
    val description2 = MutableLiveData<String?>()
    val instructions = MutableLiveData<List<String?>>()
    val imageUrl = MutableLiveData<String?>()
    val snippetData = MutableLiveData<MultiImageTextSnippetData?>()

    private var countdownTimer: VerificationCountdownTimer? = null

    /**
     * Starts the countdown of [seconds] seconds; [messageTemplate] carries the "XXXXX" marker that
     * each tick replaces with the time left. A running countdown is replaced.
     */
    fun startTimer(seconds: Int, messageTemplate: String) {
        countdownTimer?.cancel()
        countdownTimer =
            VerificationCountdownTimer(
                Ref.ObjectRef<String>(),
                this,
                messageTemplate,
                Ref.IntRef(),
                seconds * 1000L,
            ).also { it.start() }
    }

    override fun onCleared() {
        super.onCleared()
        countdownTimer?.cancel()
    }
}
