/*
 * Holds a list of UniversalRvData items; the marker and both flags are plain constructor
 * parameters, not stored, so only items remains readable.
 */
package com.zomato.android.zcommons.search.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.UniversalDataMarker

class UniversalRvListHolder(dataMarker: UniversalDataMarker,
                            isFirstFlag: Boolean,
                            isSecondFlag: Boolean,
                            val items: List<UniversalRvData>) {
    companion object
}
