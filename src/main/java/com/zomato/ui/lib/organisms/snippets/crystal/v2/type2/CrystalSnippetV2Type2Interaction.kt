/*
 * Declares the callbacks through which a type 2 crystal snippet reports taps on its buttons, left
 * image, body and right icon to the host. Because it extends TooltipHandler, the same host also
 * handles tooltips, and it can supply an optional click throttle interval.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.lib.data.TooltipHandler
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

interface CrystalSnippetV2Type2Interaction : TooltipHandler {
    fun onFirstButtonClicked(clickedButtonData: CrystalSnippetDataType2)
    fun onMiddleButtonClicked(clickedButtonData: CrystalSnippetDataType2)
    fun onCrystalSnippetV2Type2Clicked(item: ActionItemData?)
    fun onCrystalSnippetV2Type2RightIconClick(item: ActionItemData?)
    /**
     * Unlike the other button callbacks, this one also receives an ApiCallCallback, which may be
     * null.
     */
    fun onSecondButtonClicked(clickedButtonData: CrystalSnippetDataType2, callback: ApiCallCallback?)
    fun onLeftImageClicked(crystalSnippetDataType2: CrystalSnippetDataType2)
    fun getThrottledClickInterval(): Long?
}
