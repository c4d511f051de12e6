/*
 * Describes a compound-button row read from JSON by Gson. It holds the button type, checked state,
 * image, title, subtitle, right text, two clickability flags, separate actions for checked,
 * unchecked and subtitle taps, and layout and snippet configs. Every field is nullable with a null
 * default, so a missing key leaves null. The class stores all three actions but picks none of them
 * itself.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The Boolean fields are nullable, so null means the key was absent and stays distinct from an
 * explicit false. "is_clickable" and "is_container_clickable" are separate keys, and equals
 * compares all thirteen properties.
 */
data class BType275Data(
    @Expose
    @SerializedName("button_type")
    val buttonType: CompoundButtonType? = null,
    @Expose
    @SerializedName("is_checked")
    val isChecked: Boolean? = null,
    @Expose
    @SerializedName("is_container_clickable")
    val isContainerClickable: Boolean? = null,
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1Data: TextData? = null,
    @Expose
    @SerializedName("right_text")
    val rightText: TextData? = null,
    @Expose
    @SerializedName("is_clickable")
    val isClickable: Boolean? = null,
    @Expose
    @SerializedName("checked_click_action")
    val checkedClickAction: ActionItemData? = null,
    @Expose
    @SerializedName("unchecked_click_action")
    val uncheckedClickAction: ActionItemData? = null,
    @Expose
    @SerializedName("subtitle1_click_action")
    val subtitle1ClickAction: ActionItemData? = null,
    @Expose
    @SerializedName("layout_config")
    val layoutConfig: LayoutConfig? = null,
    @Expose
    @SerializedName("snippet_config")
    val snippetConfig: SnippetConfig? = null
) : BaseWidgetData(), UniversalRvData
