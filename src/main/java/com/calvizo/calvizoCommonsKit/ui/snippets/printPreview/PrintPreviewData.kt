/*
 * Gson model for a print preview snippet, with JSON keys taken from @SerializedName, and every
 * field nullable so absent keys leave it null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.printPreview

import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

data class PrintPreviewData(
    @SerializedName("thumbnail") @Expose val thumbnail: BHorizontalContainerData?,
    @SerializedName("bottom_text") @Expose val bottomText: ZTextData?,
    @SerializedName("bottom_text2") @Expose val bottomText2: ZTextData?,
    @SerializedName("layout_config") @Expose val layoutConfig: LayoutConfig?
) : UniversalRvData {
    /**
     * bg_color is kept as a raw string, and PrintPreviewVH parses it when it binds.
     */
    data class LayoutConfig(
        @SerializedName("bg_color") @Expose val bgColor: String?
    ): Serializable
}
