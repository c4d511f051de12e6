/*
 * Maps widget type numbers to tracking transformers. Transformers are registered first, then
 * getTrackingMeta looks up the model's type and returns null when no transformer is registered for
 * it.
 */
package com.daldelia.quickdelivery.base.tracking

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import timber.log.Timber

object WidgetTrackingHelper {
    val transformers = LinkedHashMap<Int, WidgetTrackingTransformer<*>>()

    fun registerTransformer(type: Int, transformer: WidgetTrackingTransformer<*>) {
        // A duplicate type is only logged at debug level and then replaced, so the last
        // registration wins.
        if(transformers[type] != null) {
            Timber.d(Throwable("Transformer  already register for this type$type"))
        }
        transformers[type] = transformer
    }

    fun getTrackingMeta(widgetModel: WidgetModel<BaseWidgetData>): WidgetTrackingMeta? {
        val trackingTransformer = transformers[widgetModel.type] as WidgetTrackingTransformer<WidgetModel<BaseWidgetData>>?
        return trackingTransformer?.transform(widgetModel)
    }
}
