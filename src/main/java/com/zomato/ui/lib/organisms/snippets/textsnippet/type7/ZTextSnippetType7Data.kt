/*
 * Display model for the type-7 text snippet, built from the network model and rendered by
 * ZTextSnippetType7.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type7

import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZTextSnippetType7Data(
    val titleData: ZTextData?,
    val subtitleData: ZTextData?,
    val subtitle2Data: ZTextData?,
    val stepperData: ZStepperData?,
    var showSeparators: Boolean = true
) : UniversalRvData {
    companion object {
        /**
         * Wraps each network text with a fixed number per slot and converts the stepper without a
         * disabled type; showSeparators is left at true, so callers change it afterwards to hide
         * the separators.
         */
        fun fromNetworkData(networkData: TextSnippetType7Data): ZTextSnippetType7Data {
            return ZTextSnippetType7Data(
                titleData = ZTextData.create(25, networkData.titleData),
                subtitleData = ZTextData.create(23, networkData.subtitleData),
                subtitle2Data = ZTextData.create(13, networkData.subtitle2Data),
                stepperData = ZStepperData.createWithoutDisabledType(networkData.stepperData)
            )
        }
    }
}
