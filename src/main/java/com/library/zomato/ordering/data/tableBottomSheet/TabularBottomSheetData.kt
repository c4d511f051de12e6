/*
 * Holds a table bottom sheet's header, column headings, rows and bottom button. Each part is read
 * from JSON and may be null.
 */
package com.library.zomato.ordering.data.tableBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Column headings and row cells share the TableColumnRowData type, so headings carry weights and
 * tags too.
 */
data class TabularBottomSheetData (

    @SerializedName("header")
    @Expose
    val header : TableHeaderData? = null,

    @SerializedName("table_columns")
    @Expose
    val tableColumnData : List<TableColumnRowData>? = null,

    @SerializedName("table_rows")
    @Expose
    val tableRowData : List<TableRowsData>? = null,

    @SerializedName("bottom_button")
    @Expose
    val bottomButton : ButtonData? = null

): UniversalRvData
