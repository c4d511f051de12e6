/*
 * Maps a separator config parsed from JSON into the separator type the UI draws, turning the hex
 * color string into color data on the way.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.ui.ParentAware
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.snippets.TriangleData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * triangleData is the only constructor field without Expose and SerializedName markers, and
 * isParent implements the ParentAware contract.
 */
class BSnippetConfigSeparatorData(
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("color_hex")
    var hexColor: String? = null,
    var triangleData: TriangleData? = null,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,
    @Expose
    @SerializedName("title")
    var title: TextData? = null,
    @Expose
    @SerializedName("is_parent")
    override var isParent: Boolean? = null
) : BaseSnippetData(), UniversalRvData, CuratedDataTransformer, ParentAware {

    /**
     * Every value is read from the argument, not from the receiver, so a non-matching argument
     * yields a separator whose fields are all null. isParent is not carried into the result.
     */
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData {
        val finData = data as? BSnippetConfigSeparatorData
        // hexColor is turned into colorData only when present. The separate bgColor field is
        // passed through unchanged.
        return SnippetConfigSeparatorType(
            type = finData?.type,
            colorData = finData?.hexColor?.let { ColorUtils.hexToColorData(it) },
            triangleData = finData?.triangleData,
            bgColor = finData?.bgColor,
            title = finData?.title,
            identificationData = finData?.identificationData
        )
    }

}
