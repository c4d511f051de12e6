/*
 * Holds a feature description that Gson parses: an optional image read from the img_url key, an
 * optional title, and a list of detail lines, each shown as one sub-point.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFeatureDescription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class FeatureDescriptionData(
    @SerializedName("img_url") @Expose val img: ZImageData?,
    @SerializedName("title") @Expose val title: ZTextData?,
    @SerializedName("details") @Expose val details : List<ZTextData>?
): UniversalRvData
