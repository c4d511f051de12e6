/*
 * Pairs two required, non-null text values as a single recycler-view row item.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class SimpleTextData(
    val textData1: TextData,
    val textData2: TextData
) : UniversalRvData
