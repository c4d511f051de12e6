/*
 * Holds the content and state of an expandable accordion snippet as one list item, with image,
 * texts, button, child items and styling, each defaulting to false, zero or null.
 */
package com.zomato.ui.lib.organisms.snippets.accordion

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * As a data class, equals, hashCode and copy cover every constructor property, so changing a var
 * such as isExpanded or childList in place changes equality; the three overrides fill members
 * inherited from BaseSnippetData.
 */
data class AccordionType2Data(
    var isExpanded: Boolean = false,
    val isCollapsible: Boolean = false,
    val image: ImageData?=null,
    val title: ZTextData?=null,
    val subtitle: ZTextData?=null,
    val bottomButton: ButtonData?=null,
    var childCount: Int=0,
    var layoutConfigData: LayoutConfigData?=null,
    var bgColor : ColorData?=null,
    var childList: List<UniversalRvData>?=null,
    override var topRadius : Float? = null,
    override var bottomRadius : Float? = null,
    override var trackingDataList: List<TrackingData>? = null,
    val subtitleClickAction: ActionItemData? = null
) : BaseSnippetData(), UniversalRvData
