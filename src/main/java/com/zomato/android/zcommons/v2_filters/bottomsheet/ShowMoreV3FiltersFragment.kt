package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zomato.android.zcommons.R

/**
 * Same behaviour as the V2 screen with a different layout and a touch layer that swallows touches.
 */
class ShowMoreV3FiltersFragment : ShowMoreV2FiltersFragment() {

    companion object {}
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
        // Returning true consumes every touch on this layer so taps do not fall through to views
        // beneath it.
        touchLayer?.setOnTouchListener { _, _ -> true }
        // The touch layer is set up before super so it is ready even when super returns early
        // without a view model.
        super.onViewCreated(view, savedInstanceState)
    }
}
