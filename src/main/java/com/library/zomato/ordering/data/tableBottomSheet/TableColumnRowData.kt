/*
 * Describes one cell or column heading of the tabular bottom sheet.
 */
package com.library.zomato.ordering.data.tableBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Title, subtitle and tag are nullable. Weight defaults to 1f when the constructor omits it, but
 * its type still allows null.
 */
data class TableColumnRowData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("weight")
    @Expose
    val weight: Float? = 1f,

    @SerializedName("tag")
    @Expose
    val tag: TagData? = null

):Serializable
