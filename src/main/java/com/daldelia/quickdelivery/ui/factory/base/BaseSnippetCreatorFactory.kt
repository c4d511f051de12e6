/*
 * Defines the contract for creators that fill a template with one item's data. It also holds a
 * shared helper that merges item-level tracking into the template's tracking and binds it to the
 * built row.
 */
package com.daldelia.quickdelivery.ui.factory.base

import com.calvizo.calvizoCommonsKit.models.base.ITemplateTracking
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

abstract class BaseSnippetCreatorFactory<T> {

    companion object {
        @JvmStatic
        fun applyTracking(
            universalRvData: UniversalRvData,
            rawData: ITemplateTracking,
            data: BaseTrackingData?,
            map: HashMap<String, Any?>
        ) {
            // Nothing is attached when the tracking is null. The tracking object is written to in
            // place, so callers pass the object returned by cloneSerializable rather than the
            // template's own tracking.
            data?.let {
                rawData.tracking?.widgetMeta?.let{ widgetMeta -> data.widgetMeta = widgetMeta as HashMap<String, Any?> }
                rawData.tracking?.entrySourceMap?.let{ entrySourceMap -> data.entrySourceMap = entrySourceMap as HashMap<String, Any?> }

                // Raw common attributes go in first and the extra map second, so the map wins on
                // shared keys: raw {selected=false, x=1} with map {selected=true} gives
                // {selected=true, x=1}.
                val commonAttrs = HashMap<String, Any?>()
                rawData.tracking?.commonAttributes?.let {commonAttributes -> commonAttrs.putAll(commonAttributes) }
                commonAttrs.putAll(map)
                data.commonAttributes = commonAttrs

                TrackingDataBinder.attachTrackingData(universalRvData, data)
            }
        }
    }

    abstract fun createSnippet(data: ITemplateTracking, template: UniversalRvData, data1: BaseTrackingData?) : T?

}
