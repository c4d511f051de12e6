/*
 * Row model for PdpImageHeader; without an argument, the title uses its built-in default text.
 */
package com.daldelia.quickdelivery.ui.widgets.pdpheader

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class PdpHeaderData(
    val title: String = "Potato (New Crop)",
) : UniversalRvData
