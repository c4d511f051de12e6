/*
 * Holds a server-sent chip container parsed by Gson and converts one into the commons-kit chip
 * container used for rendering. transformToCuratedData curates the raw items through
 * NetworkDataCurator, copies layout, colour and shape fields across, and keeps the result only
 * when a curated item is a chip group or horizontal container.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet.ChipGroupSnippetData
import com.calvizo.calvizoCommonsKit.ui.spacing.ContainerLayoutConfig
import com.calvizo.calvizoCommonsKit.utils.interfaces.SnippetDataCloneProvider
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

data class ChipContainerData(
    @Expose @SerializedName("items") val items: List<CwBaseSnippetModel>?,
    @Expose @SerializedName("container_layout_config") val layoutConfig: ContainerLayoutConfig?,
    @Expose @SerializedName("bg_color_hex") var bgColorHex: String?,
    @Expose @SerializedName("radius") val radius: Int? = null,
    @Expose @SerializedName("card_bg_color") val cardBgColor: String? = null,
) : BaseSnippetData(),
    Serializable, UniversalRvData,
    CuratedDataTransformer, SnippetDataCloneProvider {

    /**
     * copy() carries over only constructor properties, sharing the same items list; properties set
     * outside the constructor keep their defaults in the clone.
     */
    override fun getClone(): BaseSnippetData = copy()

    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        // Reads from the argument, not from this; a null or differently typed argument leaves
        // casted null, so curateList receives null and every copied field is null.
        val casted = data as? ChipContainerData
        val curatedList =
            NetworkDataCurator.curateList(casted?.items).toMutableList()
        // Converted into the commons-kit chip container used for rendering
        val containerData =
            com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.chip.ChipContainerData(
                items = curatedList,
                layoutConfig = casted?.layoutConfig,
                bgColorHex = casted?.bgColorHex,
                radius = casted?.radius
            ).apply {
                identificationData = casted?.identificationData
                cardBgColor = casted?.cardBgColor
                border = casted?.border
                bottomRadius = casted?.bottomRadius
                topRadius = casted?.topRadius
            }
        // Example: if curation yields only text snippets, null is returned; one chip group among
        // them returns the whole container.
        return if (curatedList.any { it is ChipGroupSnippetData || it is BHorizontalContainerData }) {
            containerData
        } else {
            null
        }
    }

}
