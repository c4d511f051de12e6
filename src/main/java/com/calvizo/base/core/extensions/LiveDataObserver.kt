/*
 * One-shot observer. With kind 0, it forwards the first value to a wrapped observer and then
 * detaches from the live data. Otherwise, it runs a callback on the first true value and detaches
 * from the page-render flag.
 */
package com.calvizo.base.core.extensions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV3

class LiveDataObserver(val kind: Int, val target: Any, val owner: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                (target as Observer<Any?>).onChanged(value)
                (owner as MutableLiveData<Any>).removeObserver(this)
            }
            else -> {
                if (value as Boolean) {
                    (target as () -> Unit)()
                    (owner as CrystalFragmentV3)
                        .viewModel?.isPageRenderComplete?.removeObserver(this)
                }
            }
        }
    }
}
