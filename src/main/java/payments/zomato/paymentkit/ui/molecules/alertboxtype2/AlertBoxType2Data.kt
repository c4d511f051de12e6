/*
 * Serializable settings for one alert dialog: icon glyph text and color string, message text,
 * button label in subtitle, flags for rounded corners and outside-touch cancel, and a message text
 * style.
 */
package payments.zomato.paymentkit.ui.molecules.alertboxtype2

import androidx.annotation.StyleRes
import java.io.Serializable
import payments.zomato.paymentkit.R

class AlertBoxType2Data(
    val iconResource: String? = null,
    val message: String? = null,
    val iconColor: String? = null,
    val subtitle: String? = null,
    val hasRoundedCorners: Boolean? = null,
    val shouldCancelOnTouchOutside: Boolean? = null,
    val shouldFinishActivity: Boolean = false,
    @StyleRes val textStyle: Int? = R.style.PaymentsTextAppearance_Payments_Medium_FifteenSp
) : Serializable
