/*
 * Wraps a CheckBox2Data as a recycler list item with an optional group id, its own checked state,
 * span settings and layout settings.
 */
package com.zomato.ui.atomiclib.data.checkbox

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

open class ZCheckBox2Data(val checkBoxData: CheckBox2Data?,
                          val checkboxGroupID: String? = null) :
    UniversalRvData, SpanLayoutConfigOwner {

    /**
     * Stays null until it is set, so it and getCurrentSpanLayoutConfig may return null.
     */
    override var spanLayoutConfig: SpanLayoutConfig? = null

    override fun getItemSpan(position: Int): Int {
        return SpanLayoutConfigOwner.SpanCountAdjuster.adjustSpanCount(this, position)
    }

    /**
     * Set once at construction. A null checkBoxData or a null defaultChecked gives false, and
     * later edits to defaultChecked do not reach this value.
     */
    var isChecked: Boolean = checkBoxData?.defaultChecked ?: false

    /**
     * Each instance starts with its own new LayoutConfigData, and subclasses may override this
     * property.
     */
    open var layoutConfigData: LayoutConfigData = LayoutConfigData()

    fun getCurrentSpanLayoutConfig(): SpanLayoutConfig? {
        return spanLayoutConfig
    }

    companion object
}
