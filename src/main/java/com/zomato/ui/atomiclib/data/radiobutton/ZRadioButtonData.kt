package com.zomato.ui.atomiclib.data.radiobutton

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A radio button row in a list: the server's radio data and whether this row is the selected
 * one, which the row changes when the user checks it. A row starts selected when the server marks
 * its radio as selected by default.
 */
data class ZRadioButtonData(
    val radioButtonData: RadioButtonData?,
    var isSelected: Boolean = radioButtonData?.isDefaultSelected == true,
    val layoutConfigData: com.zomato.ui.atomiclib.data.config.LayoutConfigData? = null
) : UniversalRvData, Serializable
