/*
 * Describes one compound-button widget item as Gson parses it from JSON, each property mapped to
 * the key named in its @SerializedName. Every property is nullable and defaults to null, so a key
 * missing from the payload leaves that property null and readers must handle that. Selection
 * state, background color, click action and identification data are var and can change after
 * parsing; the rest are fixed once built. As a data class it gets equals, hashCode and copy over
 * all twelve constructor properties.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.selectionButton

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonPosition
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Extends BaseWidgetData and implements UniversalRvData, so it fits lists typed by either;
 * Serializable marks it for Java serialization.
 */
data class CompoundButtonWidgetDataTypeWithSuffixText(

    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("button_type")
    @Expose
    val buttonType: CompoundButtonType? = null,

    @SerializedName("is_selected")
    @Expose
    var is_selected: Boolean? = null,

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,

    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null,

    @SerializedName("identification_data")
    @Expose
    var identificationData: IdentificationData? = null,

    @SerializedName("title_data")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("suffix_data")
    @Expose
    val suffixData: TextData? = null,

    @SerializedName("is_enabled")
    @Expose
    val isEnabled: Boolean? = null,

    @SerializedName("tracking")
    @Expose
    val tracking: BaseTrackingData? = null,

    @SerializedName("button_position")
    @Expose
    val buttonPosition: CompoundButtonPosition? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null

): BaseWidgetData(), UniversalRvData, Serializable
