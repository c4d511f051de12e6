/*
 * Turns a list of tracked item datas into RecyclerView rows by looking up each item's templateId
 * in templateMap and handing the item, the template's data and its tracking to the creator that
 * matches the template data's type. templateMap must be filled before createRvDataList is called;
 * while it is null every item is dropped. Each call is measured with a total trace around the
 * whole list and a per-item trace tagged with the snippet type.
 */
package com.daldelia.quickdelivery.ui.factory

import com.calvizo.calvizoCommonsKit.models.base.ITemplateTracking
import com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2.PillSnippetType2Data
import com.calvizo.performance.PerformanceManagers
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.ui.factory.base.BaseSnippetCreatorFactory
import com.daldelia.quickdelivery.ui.factory.base.Template
import com.daldelia.quickdelivery.ui.factory.creator.PillSnippetType2DataCreator
import com.daldelia.quickdelivery.ui.factory.creator.ProductCardBoundedHorizontalDataCreator
import com.daldelia.quickdelivery.ui.factory.creator.ProductCardTypeUnboundedDataCreator
import com.daldelia.quickdelivery.ui.snippets.data.ProductCardBoundedHorizontalDataWrapper
import com.daldelia.quickdelivery.ui.snippets.data.ProductCardTypeUnboundedDataWrapper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Takes item datas, and convert it to Templatized Rv Data, which can be binded to Rv List/Container
 */
object SnippetTemplatizer {
    @JvmField
    var templateMap: HashMap<String, Template>? = null

    @JvmStatic
    fun createRvDataList(itemDataList: List<ITemplateTracking?>?): ArrayList<UniversalRvData> {

        PerformanceManagers.getFirebaseManager()?.startTrace("total_templatization_time")

        val dataList: ArrayList<UniversalRvData> = ArrayList()
        // A null list gives an empty result. Bad items are dropped rather than failing the list: a
        // null item, an unknown templateId, a template without data, a data type with no creator,
        // or a creator returning null all leave data null. Order is kept, so three items with the
        // second unknown give two rows, first then third.
        itemDataList?.forEach {
            var data: UniversalRvData? = null
            if (it != null) {
                PerformanceManagers.getFirebaseManager()?.startTrace("templatization_time")
                val template: Template? = templateMap?.get(it.templateId)
                if (template != null) {
                    val templateData: UniversalRvData? = template.data
                    if (templateData != null) {
                        val tracking: BaseTrackingData? = template.tracking
                        PerformanceManagers.getFirebaseManager()?.putAttribute("templatization_time", "snippet_type", template.snippetType.toString())

                        // Only these three template data types have a creator; any other type maps
                        // to null and the item is skipped.
                        val factory: BaseSnippetCreatorFactory<Any?>? = when (templateData) {
                            is ProductCardTypeUnboundedDataWrapper -> ProductCardTypeUnboundedDataCreator()
                            is PillSnippetType2Data -> PillSnippetType2DataCreator()
                            is ProductCardBoundedHorizontalDataWrapper -> ProductCardBoundedHorizontalDataCreator()
                            else -> null
                        }

                        // Creators return Any?, so the cast narrows the result back to a row; a
                        // null result stays null.
                        data = factory?.createSnippet(it, templateData, tracking) as UniversalRvData?

                        PerformanceManagers.getFirebaseManager()?.stopTrace("templatization_time")
                    }
                }
            }

            if (data != null) {
                dataList.add(data)
            }
        }

        PerformanceManagers.getFirebaseManager()?.stopTrace("total_templatization_time")

        return dataList
    }
}
