package payments.zomato.paymentkit.models

// A payment instrument with its selection state; the credits info is accepted but not kept. The
// instrument is null when the server names no preferred method.
open class InstrumentChoice(
    val instrument: PaymentInstrument?,
    info: ZomatoCreditsInfo?,
    val selected: Boolean,
    val approved: Boolean?
)
