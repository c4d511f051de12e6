/*
 * Describes a header item for a recycler-style list, parsed by Gson. It carries a top-container
 * image, a top image, a title and a gradient, plus spacing set in code.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class GameSnippetHeaderViewData(
    @SerializedName("image_top_container")
    @Expose
    val imageDataTopContainer: ImageData? = null,

    @SerializedName("image_top")
    @Expose
    var imageData: ImageData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("gradient")
    @Expose
    var gradientColorData: GradientColorData? = null,

    override var spacingConfiguration: SpacingConfiguration? = null
) : Serializable, UniversalRvData, SpacingConfigurationHolder, HasRightImage
