/*
 * Describes the pill widget for display. Compared with FloatingPillWidget, it uses ZTextData texts
 * and has no collapsed or expanded colour configs. It carries no Gson annotations, and all five
 * fields are nullable.
 */
package com.zomato.ui.lib.organisms.snippets.floatingwidget

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

data class ZFloatingPillWidgetData(
    val titleData: ZTextData?,
    val subtitle1Data: ZTextData?,
    val icon: IconData?,
    val clickAction: ActionItemData?,
    val borderColor: ColorData?
) : BaseTrackingData(), Serializable {
    override fun toString(): String {
        return "ZFloatingPillWidgetData(titleData=$titleData, subtitle1Data=$subtitle1Data, icon=$icon, clickAction=$clickAction, borderColor=$borderColor)"
    }

    /**
     * This companion is empty, but it lets extension functions be declared on the class's
     * Companion and called through the class name.
     */
    companion object
}
