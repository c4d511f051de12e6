/*
 * Holds one type-1 filter section as Gson reads it from JSON: a title, an id, an optional right
 * icon or right button, a click action, styling and a nested content block of radio items. The
 * nine annotated fields map to the JSON keys named in @SerializedName. The last three fields carry
 * no annotations and have no JSON key of their own.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener

open class FilterDataType1 : InteractiveBaseSnippetData(), UniversalRvData, IdentifiableData, SnippetInteractionListener,
    HasRightImage, BgColorHolder {
    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null

    @SerializedName("id")
    @Expose
    override var id: String? = null

    @SerializedName("right_icon")
    @Expose
    open var rightIcon: IconData? = null

    /**
     * A val that starts as null, so Kotlin code cannot reassign it after construction.
     */
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null

    /**
     * Null when the JSON has no "content" key; callers reach the radio items through
     * content?.items.
     */
    @SerializedName("content")
    @Expose
    open var content: Content? = null

    /**
     * Nullable, so it has three states: true, false, or null when the key is absent.
     */
    @SerializedName("is_expanded")
    @Expose
    open var isExpanded: Boolean? = null

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    @SerializedName("corner_radius")
    @Expose
    open var cornerRadius: Int? = null

    @SerializedName("right_button")
    @Expose
    open var rightButton: ButtonData? = null

    /**
     * None of these three fields has a serialized name, so no JSON key is named for them.
     */
    open var isRendered: Boolean? = null
    override val secondaryClickActions: List<ActionItemData>? = null
    open var sectionId: String? = null
}
