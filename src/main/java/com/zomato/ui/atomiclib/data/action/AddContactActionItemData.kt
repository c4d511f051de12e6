package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data of the "add_contact" action: the ids of the form fields that the picked contact's name and
 * phone number fill.
 */
data class AddContactActionItemData(
    @Expose
    @SerializedName("name_id")
    val nameId: String? = null,
    @Expose
    @SerializedName("phone_id")
    val phoneId: String? = null
) : ActionData
