/*
 * Holds the display and state data for one form snippet item. fromNetwork builds it from the
 * network model, turning each network text into a ZTextData with its own style number and copying
 * tracking data onto the new item.
 */
package com.zomato.ui.lib.organisms.snippets.form.type1

import android.text.Editable
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZFormSnippetDataType1(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val hint: ZTextData? = null,
    val actionButton: ButtonData? = null,
    val formActionIdentifier: String? = null,
    val actionItemData: ActionItemData? = null,
    var message: ZTextData? = null,
    var showLoader: Boolean = false,
    var editable: Boolean = true,
    override var spacingConfiguration: SpacingConfiguration? = null,
): BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder {
    /**
     * Because this and inputFieldText are declared in the body, the data class's equals, hashCode
     * and copy leave them out. They carry the text the user submitted or typed into the view.
     */
    var addedText: String? = null
    var inputFieldText: Editable? = null

    companion object {
        /**
         * The hint comes from subtitle2Data and the message from subtitle3Data. showLoader and
         * editable are not set here, so they keep their defaults of false and true.
         */
        fun fromNetwork(networkData: FormSnippetDataType1) = ZFormSnippetDataType1(
            titleData = ZTextData.create(36, networkData.titleData),
            subtitleData = ZTextData.create(13, networkData.subtitleData),
            hint = ZTextData.create(24, networkData.subtitle2Data),
            actionButton = networkData.actionButton,
            formActionIdentifier = networkData.formActionIdentifier,
            actionItemData = networkData.actionItemData,
            message = ZTextData.create(11, networkData.subtitle3Data),
        ).apply {
            extractAndSaveBaseTrackingData(networkData)
        }
    }
}
