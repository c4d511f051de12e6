/*
 * Holds one snippet's data as parsed by Gson: a title, five subtitles, two images, a stepper and
 * an id, each under the JSON key in its annotation. The overridden properties let generic code
 * that uses the implemented interfaces read the common title, subtitle and image fields. metadata
 * and quantity carry no Gson annotations, so they are not mapped from JSON keys.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type78

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * quantity is a var overriding an interface member, so callers can change it after parsing. Its
 * default is 0.
 */
class V2ImageTextSnippetDataType78(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("image2")
    val image2Data: ImageData? = null,

    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,

    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,

    @Expose
    @SerializedName("subtitle4")
    val subtitle4Data: TextData? = null,

    @Expose
    @SerializedName("subtitle5")
    val subtitle5Data: TextData? = null,

    @Expose
    @SerializedName("stepper")
    val stepperData: StepperData? = null,

    @Expose
    @SerializedName("id")
    override val id: String? = null,

    val metadata: Any? = null,

    override var quantity: Int = 0

) : BaseSnippetData(),
    HasBgColor,
    TextDataProvider,
    UniversalRvData,
    RvItemHelper,
    IdentifiableData,
    ActionDataProvider
