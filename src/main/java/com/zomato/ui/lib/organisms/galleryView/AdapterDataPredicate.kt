package com.zomato.ui.lib.organisms.galleryView

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Applies the predicate to the adapter data in every mode; the second argument is ignored.
 */
class AdapterDataPredicate(val mode: Int, val predicate: (UniversalRvData?) -> Boolean) :
    (UniversalRvData, Any) -> Boolean {
    /**
     * Both branches call the predicate, so mode never changes the result.
     */
    override fun invoke(adapterData: UniversalRvData, unused: Any): Boolean {
        return when (mode) {
            0 -> {
                predicate.invoke(adapterData)
            }
            else -> predicate.invoke(adapterData)
        }
    }
}
