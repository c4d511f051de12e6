/*
 * Maps a widget model of a given data type to RecyclerView rows. It also shares a helper that
 * turns a hex string into color data, dropping white.
 */
package com.daldelia.quickdelivery.ui

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface WidgetRvMapper<T : BaseWidgetData> {
    /**
     * A single widget model may produce several rows, hence a list.
     */
    fun toUniversalRvData(widgetModel: WidgetModel<out T>): List<UniversalRvData>

    object ColorResolver {
        fun resolveColor(colorHex: String?): ColorData? {
            return colorHex?.let { ColorUtils.hexToColorData(it) }
                ?.takeIf {
                    // A null hex gives null, and a color whose type is "white" is also turned into
                    // null, so callers treat white as no color.
                    it.type != "white"
                }
        }
    }
}
