/*
 * Counts down in one-second ticks; on each tick it writes the remaining time as minutes and
 * seconds into the shared text holder, puts it into the message template and posts that text and a
 * running tick count to the view model's live data, while finishing does nothing.
 */
package payments.zomato.paymentkit.upicollect.viewmodel

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.text.replace

class VerificationCountdownTimer(
    val formattedTime: Ref.ObjectRef<String>,
    val viewModel: VPAVerificationActivityViewModel,
    val messageTemplate: String,
    val tickCount: Ref.IntRef,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {}

    override fun onTick(millisUntilFinished: Long) {
        // Minutes, then the seconds left after whole minutes: 125000 ms gives 2 and 5, shown as
        // "2:05".
        formattedTime.element = String.format(
            "%d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            millisUntilFinished
                        )
                    )
        )
        viewModel.timerTextLiveData.setValue(messageTemplate.replace("XXXXX", "${formattedTime.element}"))
        // The pre-increment posts the new count, so a holder starting at 0 shows 1 on the first
        // tick.
        viewModel.tickCountLiveData.setValue(++tickCount.element)
    }
}
