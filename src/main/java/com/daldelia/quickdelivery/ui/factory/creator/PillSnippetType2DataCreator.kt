/*
 * Builds a pill snippet for a RecommendationPill item from a PillSnippetType2Data template. Both
 * pill states get the item's name, and each state gets its own secondary click actions. The
 * selected flag and identification come from the item, and tracking gains a selected attribute.
 * Non-pill items or other template types give null.
 */
package com.daldelia.quickdelivery.ui.factory.creator

import com.calvizo.calvizoCommonsKit.models.base.ITemplateTracking
import com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2.PillSnippetType2Data
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.ui.factory.base.BaseSnippetCreatorFactory
import com.daldelia.quickdelivery.ui.widgets.common.models.RecommendationPill
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class PillSnippetType2DataCreator : BaseSnippetCreatorFactory<Any?>() {
    override fun createSnippet(data: ITemplateTracking, template: UniversalRvData, data1: BaseTrackingData?): PillSnippetType2Data? {

        var pillDataToShow: PillSnippetType2Data? = null

        if (data is RecommendationPill) {
            (with(CommonUtils) { (template as? PillSnippetType2Data).cloneSerializable(PillSnippetType2Data::class.java) } as PillSnippetType2Data?)?.let {
                val tracking = with(CommonUtils) { data1.cloneSerializable(BaseTrackingData::class.java) } as BaseTrackingData?
                val showSelectedData = data.isSelected
                val identificationData = data.identificationData

                it.unselectedPillData?.let{ unselectedPill ->
                    unselectedPill.titleTextData?.text = data.pillName
                    unselectedPill.secondaryClickActions = data.unSelectedClickActions
                }

                it.selectedPillData?.let{ selectedPill ->
                    selectedPill.titleTextData?.text = data.pillName
                    selectedPill.secondaryClickActions = data.selectedClickActions
                }

                // The new object carries only these four fields, so any other field of the
                // template result is not passed on.
                val pillSnippetType2Data = PillSnippetType2Data(
                    isSelected = showSelectedData,
                    selectedPillData = it.selectedPillData,
                    unselectedPillData = it.unselectedPillData,
                    identificationData = identificationData
                )

                // The item's isSelected goes into common attributes under selected, overriding any
                // raw value with that key.
                applyTracking(pillSnippetType2Data, data, tracking, hashMapOf("selected" to data.isSelected))

                pillDataToShow = pillSnippetType2Data
            }
        }

        return pillDataToShow
    }
}
