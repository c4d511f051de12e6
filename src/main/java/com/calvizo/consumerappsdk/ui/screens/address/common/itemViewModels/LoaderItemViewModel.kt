/*
 * Shows or hides the progress view of a loader row according to the show flag of the bound
 * LoaderItemData.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.itemViewModels

import android.view.View
import com.calvizo.consumerappsdk.databinding.ProgressBinding
import com.calvizo.consumerappsdk.ui.screens.address.common.models.LoaderItemData
import com.zomato.ui.atomiclib.utils.recycler.ItemViewModel

class LoaderItemViewModel(
    val itemBinding: ProgressBinding
) : ItemViewModel() {
    override fun setItem(o: Any?) {
        (o as LoaderItemData?)?.let { loaderItemData ->
            itemBinding.apply {
                // A null item leaves visibility as it was. GONE, rather than INVISIBLE, frees the
                // space the progress view took.
                if (loaderItemData.show) {
                    progress.visibility = View.VISIBLE
                } else {
                    progress.visibility = View.GONE
                }
            }
        }
    }

}
