package payments.zomato.paymentkit.verification.data

import com.zomato.ui.atomiclib.data.AlertData
import java.io.Serializable

/**
 * What a payment verification screen starts from: the transaction to poll, the message to show
 * while waiting, whether the screen expires (bank transfers), the page to land on, the dialog the
 * back button shows, and the payment mode being verified.
 */
open class InitModel(
    val trackId: String,
    val verificationMessage: String,
    val shouldExpireScreen: Boolean,
    val landingPageUrl: String,
    val backButtonDialogData: AlertData? = null,
    val paymentMethodType: String? = null
) : Serializable
