/*
 * Holds the display state for one type-4 radio row: an optional title, subtitle and image, a
 * mutable selection flag, and a border, background colour and corner radii exposed through the
 * holder interfaces for list helpers.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type4

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder

class ZRadioButton4Data(
    val id: String? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val imageData: ZImageData? = null,
    var isSelected: Boolean,
    val clickAction: ActionItemData? = null,
    override var border: Border? = null,
    override var bgColor: ColorData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null
) : BaseTrackingData(), UniversalRvData, RvItemHelper, BorderHolder, BgColorHolder, CornerRadiusHolder {
    /**
     * Always returns true for every instance of this type.
     */
    override fun disableClickTracking() = true

    companion object
}
