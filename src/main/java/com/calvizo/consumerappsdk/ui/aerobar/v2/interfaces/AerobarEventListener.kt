/*
 * Callbacks for aerobar user events; AerobarActionHandler implements them, forwarding
 * onClickAction to onItemClick and recording each tap.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2.interfaces

import com.calvizo.consumerappsdk.ui.aerobar.v2.models.AeroBarData

interface AerobarEventListener {
    
    fun onRatingSelected(data: AeroBarData?, rating: Int)
    
    fun onInitActions(data: AeroBarData?)
    
    fun onClickAction(data: AeroBarData?)
    
    fun onRightCtaClick(data: AeroBarData?)
    
    fun onLeftCtaClick(data: AeroBarData?)
    
    fun onItemClick(data: AeroBarData?)
}
