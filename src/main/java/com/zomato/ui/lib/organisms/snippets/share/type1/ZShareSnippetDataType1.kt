/*
 * Turns the network snippet into the display model that ZShareSnippetType1 binds. convert wraps
 * each text with ZTextData.create and a fixed per-field number, moves the title's prefix icon into
 * its own field, and copies tracking data across. Fields built by ZTextData.create get an object
 * even when the response omitted that text.
 */
package com.zomato.ui.lib.organisms.snippets.share.type1

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

open class ZShareSnippetDataType1(
    val titleIconStart: ZIconData? = null,
    val title: ZTextData? = null,
    val subTitle: ZTextData,
    val code: ZTextData,
    val copy: ZTextData?,
    val bottomSubtitle1: ZTextData,
    val bottomSubtitle2: ZTextData,
    val bottomSubtitle3: ZTextData,
    val buttonData: ButtonData?,
    val shareText: String?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder {
    companion object {
        /**
         * The response's subtitle2 to subtitle4 become bottomSubtitle1 to bottomSubtitle3, while
         * the code and copy label keep their roles.
         */
        fun convert(networkData: ShareSnippetDataType1) = ZShareSnippetDataType1(
            networkData.titleData?.prefixIcon?.let { ZIconData.create(it) },
            networkData.titleData?.let {
                // The prefix icon is shown in its own view, not inside the title text
                it.prefixIcon = null
                ZTextData.create(26, it)
            },
            ZTextData.create(15, networkData.subtitleData),
            ZTextData.create(35, networkData.code),
            ZTextData.create(13, networkData.copy),
            ZTextData.create(13, networkData.subtitle2Data),
            ZTextData.create(13, networkData.subtitle3Data),
            ZTextData.create(12, networkData.subtitle4Data),
            networkData.buttonData,
            networkData.shareText,
        ).apply { extractAndSaveBaseTrackingData(networkData) }
    }
}
