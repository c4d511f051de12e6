package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The confirmation a cart button runs before placing an order, read by Gson: the text shown while
 * it runs, how many seconds it lasts ([time]) and the button that cancels it. A missing key leaves
 * its field null.
 */
data class CartButtonConfirmationData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("time") @Expose val time: Long? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null
) : Serializable
