/*
 * Renders MapSnippetData into an inflated map layout. setData stores the item, passes its map data
 * to the BMapView, sizes the view by aspect ratio, sets up the gradient overlay and sets
 * reset-button visibility. The binding is inflated while the view is constructed, before init
 * reads the map from it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.mapSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.gms.BMapView
import com.calvizo.calvizoCommonsKit.databinding.MapSnippetBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.applyGradientBackground
import com.zomato.ui.lib.data.video.DimenRatioData
import com.zomato.ui.lib.utils.ImageUtils

class MapSnippetVH(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle), SnippetLifecycleHolder<MapSnippetData> {
    var snippetData: MapSnippetData? = null
    val mapView: BMapView
    val binding: MapSnippetBinding =
        MapSnippetBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_map_snippet, this))

    init {
        mapView = binding.map
    }

    override fun setData(data: MapSnippetData?) {
        // A null item is ignored and leaves the previous binding and snippetData unchanged.
        data ?: return
        snippetData = data
        data.mapData.let {
            mapView.setData(it)
        }
        // A missing aspect ratio falls back to 1f.
        ImageUtils.setDimenRatio(mapView, DimenRatioData("width", 1f),
            snippetData?.aspectRatio ?: 1f)
        snippetData?.bottomGradientData.let { bGradientData ->
            if (bGradientData == null) {
                binding.overlay.visibility = GONE
            } else {
                binding.overlay.apply {
                    visibility = VISIBLE
                    applyGradientBackground(this, bGradientData)
                }
            }
        }
        // The reset button shows unless hideResetButton is exactly true, so null counts as shown.
        mapView.setResetButtonVisibility(snippetData?.hideResetButton != true)
    }

    override fun resetState() {}
    override fun releaseResources() {}
}
