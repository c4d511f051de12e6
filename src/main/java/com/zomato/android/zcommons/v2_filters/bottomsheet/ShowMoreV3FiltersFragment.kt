/*
 * Reuses the V2 show-more screen with its own layout. It adds a touch layer that consumes every
 * touch event, so touches on that layer go no further. The layer is found and wired before
 * super.onViewCreated builds the list.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel

class ShowMoreV3FiltersFragment : ShowMoreV2FiltersFragment() {

    companion object {
        /**
         * A V3 screen that shows [data], handed over under "init_model" as for the V2 screen.
         */
        @JvmStatic
        fun newInstance(data: ShowMoreV2FiltersInitModel): ShowMoreV3FiltersFragment =
            ShowMoreV3FiltersFragment().apply {
                arguments = Bundle().apply { putSerializable("init_model", data) }
            }
    }

    private var touchLayer: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_fragment_show_more_v3_filters, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        touchLayer = view.findViewById(R.id.showMoreContainerTouchLayer)
        // Returning true marks each event as handled.
        touchLayer?.setOnTouchListener { _, _ -> true }
        super.onViewCreated(view, savedInstanceState)
    }
}
