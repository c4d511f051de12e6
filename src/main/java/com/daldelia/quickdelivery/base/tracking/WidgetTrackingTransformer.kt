/*
 * Turns a widget model of type T into tracking meta for WidgetTrackingHelper; null means the
 * widget has none.
 */
package com.daldelia.quickdelivery.base.tracking

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

interface WidgetTrackingTransformer<T: WidgetModel<out BaseWidgetData>> {
    fun transform(model: T): WidgetTrackingMeta?
}
