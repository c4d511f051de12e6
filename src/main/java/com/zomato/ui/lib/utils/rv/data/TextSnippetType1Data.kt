/*
 * Holds the content and styling of a text snippet with a title and two subtitles, filled in by
 * Gson from JSON and read through the holder interfaces it implements. Fields with @SerializedName
 * take the given JSON key; bgColor also accepts "container_bg_color", and if both keys appear,
 * Gson keeps whichever it reads last. Fields without @Expose (spacingConfiguration, the radii,
 * shouldIncludeInSnapshot, border) are skipped by a Gson built to require @Expose, so they stay
 * null until assigned in code.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.SnippetPaddingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RemovableOffsetHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.SpacingValuesHolder
import java.io.Serializable

/**
 * As a data class, equals and hashCode use every constructor property, including the mutable ones,
 * so changing a var after storing an instance in a hash-based collection changes its hash. Java
 * serialization of an instance fails with NotSerializableException if a non-null field's type is
 * not Serializable.
 */
data class TextSnippetType1Data(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,

    @SerializedName(value = "bg_color", alternate = ["container_bg_color"])
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,

    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("hash")
    @Expose
    override val comparisonHash: String? = null,

    @SerializedName("identity")
    @Expose
    override var identificationData: IdentificationData? = null,

    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null,

    @SerializedName("should_use_decoration")
    @Expose
    var shouldUseDecoration: Boolean? = null,

    @SerializedName("highlight")
    @Expose
    var highlightData: SnippetHighlightData? = null,

    @SerializedName("snippet_padding_config")
    @Expose
    val snippetPaddingConfig: SnippetPaddingConfigData? = null,

    @SerializedName("should_remove_offset")
    @Expose
    override var shouldRemoveOffset: Boolean? = null,

    override var topRadius: Float? = null,

    override var bottomRadius: Float? = null,

    override var shouldIncludeInSnapshot: Boolean? = null,

    override var border: Border? = null

) : BaseTrackingData(),
    Serializable,
    SpacingConfigurationHolder,
    BgColorHolder,
    IdentifiableData,
    IdentificationDataHolder,
    CornerRadiusHolder,
    SpacingValuesHolder,
    HasRightImage,
    RemovableOffsetHolder,
    BorderHolder
