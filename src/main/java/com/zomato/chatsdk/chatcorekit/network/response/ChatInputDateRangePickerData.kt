package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A chat form's date range field: the button that opens the picker, the earliest and latest
 * dates allowed ("yyyy-MM-dd"), and the range the user picked.
 */
data class ChatInputDateRangePickerData(
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("max_start_date")
    @Expose
    val maxStartDate: String? = null,
    @SerializedName("max_end_date")
    @Expose
    val maxEndDate: String? = null,
    @SerializedName("meta_data")
    @Expose
    override val metaData: Map<String, String>? = null
) : ChatInputFieldData {

    /**
     * The picked range; not serialized, null until the user picks one.
     */
    var selectedPair: DateRangePair? = null

    override fun isEmpty(): Boolean = selectedPair == null

    override fun isValid(): Boolean = selectedPair?.let { it.startDate <= it.endDate } ?: true
}
