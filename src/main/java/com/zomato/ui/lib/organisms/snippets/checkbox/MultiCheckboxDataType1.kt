/*
 * Describes a snippet that holds a titled list of checkbox items. Most constructor fields are read
 * from JSON keys through Gson annotations. The selection state lives in mutable properties
 * declared in the class body.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel

data class MultiCheckboxDataType1(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("items")
    val items: List<CheckBoxModel>? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("is_optional")
    val isOptional: Boolean? = false,
    @Expose
    @SerializedName("is_mandatory")
    val isMandatory: Boolean? = false,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
) : InteractiveBaseSnippetData(), UniversalRvData, HasRightImage, IdentifiableData {
    /**
     * Because isValid and checkboxesSelected are declared in the body, they are left out of the
     * generated equals, hashCode, toString and copy. A copy() therefore starts with isValid false
     * and an empty map.
     */
    var isValid: Boolean? = false

    /**
     * Mutable map from String keys to Boolean flags, owned by this instance and created empty with
     * it.
     */
    val checkboxesSelected = mutableMapOf<String, Boolean>()
}
