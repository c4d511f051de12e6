package payments.zomato.paymentkit.ui.atoms

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * The edit text of the payment forms (UPI ID, wallet phone number, card fields): a Material text
 * input edit text, so its layout's hint and error work on it.
 */
open class PaymentsTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : TextInputEditText(context, attrs, defStyleAttr)
