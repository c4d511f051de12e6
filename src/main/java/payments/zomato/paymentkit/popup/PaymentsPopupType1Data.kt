/*
 * Extends the alert popup data with fields that Gson parses from JSON: an optional separator, a
 * subtitle that overrides the base one, and a list of vertical subtitle rows.
 */
package payments.zomato.paymentkit.popup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

class PaymentsPopupType1Data : AlertData(), ActionData, HasTooltipData {
    @SerializedName("separator")
    @Expose
    var separatorData: SnippetConfigSeparator? = null
        /**
         * Private setters stop callers from changing these values, and Gson writes the backing
         * fields directly.
         */
        private set

    @SerializedName("subtitle")
    @Expose
    override var subtitleData: TextData? = null
        private set

    @SerializedName("vertical_subtitles")
    @Expose
    var verticalSubtitles: List<PaymentsPopupType1DataItem>? = null
        private set
}
