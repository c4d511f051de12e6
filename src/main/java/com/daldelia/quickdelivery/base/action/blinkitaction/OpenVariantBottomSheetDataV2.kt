/*
 * Extends the shared bottom sheet data with a source, a group id and a source identifier for a
 * variant sheet. copy(source) rebuilds it with a new source and re-copies the inherited fields
 * that the constructor does not take. createCwBottomSheetActionData drops the variant fields and
 * returns a plain base instance.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.calvizo.calvizoCommonsKit.init.interfaces.SourceIdentifiable
import com.calvizo.calvizoCommonsKit.utils.stepper.SourceAwareAction
import com.calvizo.calvizoCommonsKit.utils.stepper.Source
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.OpenCwBottomSheetDataV2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OpenVariantBottomSheetDataV2(
    @Expose
    @SerializedName("source")
    var source: Source? = null,
    @Expose
    @SerializedName("group_id")
    val groupId: Int? = null,
    @Expose
    @SerializedName("source_identifier")
    @set:JvmName("assignSourceIdentifier")
    var sourceIdentifier: Int? = null
) : OpenCwBottomSheetDataV2(), SourceAwareAction, SourceIdentifiable {

    /**
     * The JvmName on the property setter frees the setSourceIdentifier JVM name for this interface
     * override.
     */
    override fun setSourceIdentifier(sourceIdentifier: Int?) {
        this.sourceIdentifier = sourceIdentifier
    }

    override val type: String
        get() = "open_variant_bottom_sheet_v2"

    override fun copy(source: Source): OpenVariantBottomSheetDataV2 {
        return OpenVariantBottomSheetDataV2(source, groupId, sourceIdentifier).apply {
            response = this@OpenVariantBottomSheetDataV2.response
            data = this@OpenVariantBottomSheetDataV2.data
            apiParams = this@OpenVariantBottomSheetDataV2.apiParams
            config = this@OpenVariantBottomSheetDataV2.config
            extras = this@OpenVariantBottomSheetDataV2.extras
        }
    }

    /**
     * Source, groupId and sourceIdentifier are not passed, so the result loses them.
     */
    fun createCwBottomSheetActionData(): OpenCwBottomSheetDataV2 {
        return OpenCwBottomSheetDataV2(data, response, apiParams, config, extras)
    }
}
