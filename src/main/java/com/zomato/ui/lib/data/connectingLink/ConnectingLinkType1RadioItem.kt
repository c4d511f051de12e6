/*
 * One option of the radio dropdown, carrying a title, an id, a value and a selection flag.
 */
package com.zomato.ui.lib.data.connectingLink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * isSelected is the only var field. RadioDropdownSelectionListener clears it on every item and
 * then sets it on the checked one, so at most one item stays true.
 */
data class ConnectingLinkType1RadioItem(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("value")
    @Expose
    val value: String? = null,
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null
) : HasRightImage, IdentifiableData, Serializable
