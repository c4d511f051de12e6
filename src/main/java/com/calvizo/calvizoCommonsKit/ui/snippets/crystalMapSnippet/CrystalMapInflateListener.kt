/*
 * Handles ViewStub inflation for a CrystalMapSnippetVH, storing the inflated view on the holder
 * before asking the holder to refresh. actionType 0 sets up the map view: the reset button gets
 * 12dp text, takes its size from sushi_spacing_loose, and a drag listener is attached. Any other
 * value binds the footer and attaches click action 1.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet

import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import androidx.core.view.updateLayoutParams
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView
import com.calvizo.calvizoCommonsKit.databinding.ButtonTextBinding
import com.zomato.commons.helpers.ResourceUtils

class CrystalMapInflateListener(val holder: CrystalMapSnippetVH, val actionType: Int) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View?) {
        when (actionType) {
            0 -> {
                // The safe cast leaves mapView null for any other view type, which skips the setup
                // below, yet afterViewLaidOut still runs.
                holder.mapView = inflated as? CrystalMapView
                
                holder.mapView?.apply {
                    val spacingSizeDelta = R.dimen.sushi_spacing_loose
                    binding.resetButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)

                    binding.resetButton.updateLayoutParams {
                        height = ResourceUtils.getDimensionPixelOffset(spacingSizeDelta)
                        width = ResourceUtils.getDimensionPixelOffset(spacingSizeDelta)
                    }

                    // Set up drag listener for the map
                    val dragListener = CrystalMapTouchCallback(holder)
                    setMapDragListener(dragListener)
                    
                    holder.refreshMapControls()
                }
                
                holder.afterViewLaidOut()
            }
            else -> {
                // Unlike the safe cast in the map branch, this throws if inflated is null.
                val footer = ButtonTextBinding.bind(inflated!!)
                holder.footerStub = footer
                
                footer.button.setOnClickListener(CrystalMapClickListener(holder, 1))
                holder.updateFooter()
            }
        }
    }
}
