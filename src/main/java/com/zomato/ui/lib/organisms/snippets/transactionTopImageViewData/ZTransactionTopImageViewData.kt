/*
 * Carries the content of one list snippet: an image, a title, two subtitles and a bottom button,
 * each tied to a JSON key for Gson, plus spacing, layout, image size, gravity and snapshot fields
 * that have no such keys. Through its four interfaces the same object serves as a list item,
 * snippet content, a text source and a spacing holder.
 */
package com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData

import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field has a default, so an empty instance is valid; gravity falls back to
 * Gravity.CENTER_HORIZONTAL and layoutConfigData to a new LayoutConfigData. As a data class,
 * equals and copy cover all eleven fields, including the mutable ones.
 */
data class ZTransactionTopImageViewData(
        @Expose
        @SerializedName("top_image")
        override val imageData: ImageData? = null,
        @Expose
        @SerializedName("title")
        override val titleData: TextData? = null,
        @Expose
        @SerializedName("subtitle1")
        override val subtitleData: TextData? = null,
        @Expose
        @SerializedName("subtitle2")
        override val subtitle2Data: TextData? = null,
        @Expose
        @SerializedName("bottom_button")
        val bottomButtonData: ButtonData? = null,
        override var spacingConfiguration: SpacingConfiguration? = null,
        var layoutConfigData: LayoutConfigData = LayoutConfigData(),
        var imageWidth: Int? = null,
        var imageHeight: Int? = null,
        val gravity: Int = Gravity.CENTER_HORIZONTAL,
        var shouldIncludeInSnapshot: Boolean? = null
) : UniversalRvData, SnippetContentData, TextDataProvider, SpacingConfigurationHolder
