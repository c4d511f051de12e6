/*
 * Formats and checks a card expiry field typed as MM/YY while the user types. beforeTextChanged
 * and onTextChanged record the text before and after each edit. afterTextChanged detaches the
 * watcher, normalizes month and year, rewrites the field and notifies the listener. It then
 * re-attaches the watcher, so its own rewrite does not re-enter. The correcting flag, set through
 * markInvalid, holds back the valid callback when the month or year fails a check.
 */
package payments.zomato.paymentkit.cards.addcard

import android.app.Activity
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText

import com.zomato.commons.helpers.KeyboardPaddingHelper

import java.util.Calendar

open class CardExpiryTextWatcher(
    val editText: EditText,
    val listener: ExpiryListener
) : TextWatcher {
    /**
     * Both are lateinit and are filled by the two earlier callbacks, which must run before
     * afterTextChanged.
     */
    lateinit var previousText: String
    lateinit var currentText: String
    var correcting = false

    /**
     * Returns the text before the first "/", or the whole text if there is no slash. It returns ""
     * when that part is empty or not a number: "1/2" gives "1" and "ab" gives "".
     */
    val month: String
        get() {
            val date = editText.text.toString()
            val monthEndPosition = date.indexOf("/")

            val month =
                if (monthEndPosition != -1) date.substring(0, monthEndPosition) else date
            return if (TextUtils.isEmpty(month) || month.toIntOrNull() == null) "" else month
        }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        previousText = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        currentText = s.toString()
    }

    override fun afterTextChanged(editable: Editable?) {
        val expiryDateEditText = editText
        expiryDateEditText.removeTextChangedListener(this)
        correcting = false

        // Handles a backspace over the slash: "12/" shrinking to "12" is reset to "1", which
        // removes the last month digit as well.
        if (previousText.length == 3 && previousText[2] == '/' && currentText.length == 2) {
            expiryDateEditText.setText("" + currentText[0])
            expiryDateEditText.setSelection(1)
        }

        // Marks the date invalid first; only the complete-date branch below reports it valid
        // again.
        listener.expiryDateValid(false)
        listener.onExpiryDateChanged()
        var month = this.month
        var monthPart = if (TextUtils.isEmpty(month)) {
            ""
        } else {
            // Reads the first character of the field, which is a digit here because month parsed
            // as a number.
            val firstDigitMonth =
                expiryDateEditText.text.subSequence(0, 1).toString().toInt()

            if (month.length == 1) {
                // A single digit above 1 can only begin months 2 to 9, so it is padded: "5"
                // becomes "05".
                if (firstDigitMonth > 1) {
                    month = "0$firstDigitMonth"
                }
            } else if (month.length == 2) {

                val secondDigitMonth =
                    expiryDateEditText.text.subSequence(1, 2).toString().toInt()
                // Flags months outside 01 to 12, such as "13", "20" or "00"; the text itself is
                // left as typed.
                if (firstDigitMonth > 1 || firstDigitMonth == 1 && secondDigitMonth > 2 || firstDigitMonth == 0 && secondDigitMonth == 0) {
                    month = markInvalid(month).toString()
                }
            }
            month
        }

        var defaultText = expiryDateEditText.text.toString()
        val yearPart = defaultText.indexOf("/")
        var year = ""

        // year is whatever follows the slash, if it is non-empty and numeric; otherwise it stays
        // "".
        if (yearPart != -1
            && yearPart + 1 < expiryDateEditText.text.length
            && !TextUtils.isEmpty(defaultText.substring(yearPart + 1))
            && defaultText.substring(yearPart + 1).toIntOrNull() != null
        ) {
            year = defaultText.substring(yearPart + 1)
        }

        if (year.length == 1) {
            // Takes the third digit of the four-digit current year, which is the tens digit of the
            // short year; a first typed year digit below it is flagged.
            val firstYearDigit =
                java.util.Calendar.getInstance().get(Calendar.YEAR).toString().substring(2, 3)
                    .toInt()
            if (year.substring(0, 1).toInt() < firstYearDigit) {
                year = markInvalid(year).toString()
            }
        } else if (year.length == 2) {
            // Calendar.MONTH is zero-based, hence the +1. Subtracting 2000 gives the two-digit
            // year to compare against.
            val thisMonth = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1
            val thisYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 2000
            val enteredYear = year.toInt()

            if (monthPart.isNotEmpty()) {
                val enteredMonth = monthPart.toInt()
                // Flags a past year, or a past month in the current year; monthPart has already
                // been padded here.
                if (enteredYear < thisYear || enteredMonth < thisMonth && enteredYear == thisYear) {
                    year = markInvalid(year).toString()
                }
            } else {
                if (enteredYear < thisYear) {
                    year = markInvalid(year).toString()
                }
            }
        }


        // A full MM and YY with no flags is valid, so the error is cleared and the keyboard is
        // hidden.
        if (monthPart.length == 2 && year.length == 2 && !correcting) {
            listener.expiryDateValid(true)
            listener.setExpiryDateErrorMessage("")
            listener.onExpiryDateChanged()

            KeyboardPaddingHelper.hideKeyboardForActivity(listener.activity)
        } else if (monthPart.length != 2 && TextUtils.isEmpty(year)) {
            defaultText = monthPart

            val filtersEditText = expiryDateEditText.text
            val filters = filtersEditText.filters
            // Input filters are cleared so they cannot reject or trim the rewrite, then restored
            // afterwards.
            filtersEditText.filters = arrayOfNulls(0)

            filtersEditText.replace(0, filtersEditText.length, defaultText)
            filtersEditText.filters = filters

        } else {
            // Rebuilds the field as month, slash and year; typing "5" ends up as "05/" through
            // this branch.
            defaultText = "$monthPart/$year"

            val filtersEditText = expiryDateEditText.text
            val filters = filtersEditText.filters
            filtersEditText.filters = arrayOfNulls(0)

            filtersEditText.replace(0, filtersEditText.length, defaultText)
            filtersEditText.filters = filters
        }

        // Once the month is complete the cursor goes to the end, after any text inserted by the
        // rewrite.
        if (monthPart.length == 2) {
            expiryDateEditText.setSelection(expiryDateEditText.length())
        }
        expiryDateEditText.addTextChangedListener(this)
    }

    // Flags the input as corrected and hands it back unchanged.
    fun markInvalid(value: String): CharSequence {
        // correcting stays true until the next afterTextChanged resets it.
        correcting = true
        return if (value.isNotEmpty()) value.subSequence(0, value.length) else ""
    }

    // Callbacks into the screen that hosts the expiry field.
    interface ExpiryListener {
        /**
         * Used only to hide the keyboard once a complete valid date is entered.
         */
        val activity: Activity

        fun expiryDateValid(valid: Boolean)

        fun setExpiryDateErrorMessage(message: String)

        fun onExpiryDateChanged()
    }
}
