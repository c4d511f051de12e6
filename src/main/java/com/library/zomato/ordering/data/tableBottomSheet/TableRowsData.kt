/*
 * Wraps one table row as the list of cells read from the items key.
 */
package com.library.zomato.ordering.data.tableBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TableRowsData(
    @SerializedName("items")
    @Expose
    val items : List<TableColumnRowData>? = null
):Serializable
