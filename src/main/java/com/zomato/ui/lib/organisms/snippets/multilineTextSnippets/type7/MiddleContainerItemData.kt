/*
 * Models one item of a middle container. Gson fills its click action, title and image from JSON
 * keys. The other overrides carry no JSON annotations and start out null.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

class MiddleContainerItemData : InteractiveBaseSnippetData(),
    HasBgColor, HasRightImage, SpacingConfigurationHolder {

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null

    /**
     * All three JSON-mapped fields override members of the base class or interfaces, so shared
     * snippet code can read them.
     */
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null

    /**
     * Nothing in this class assigns this val, so here it stays null.
     */
    override val secondaryClickActions: List<ActionItemData>? = null

    /**
     * layoutConfigData and spacingConfiguration are vars with no JSON key, so they can be assigned
     * after parsing.
     */
    var layoutConfigData: LayoutConfigData? = null

    override var spacingConfiguration: SpacingConfiguration? = null

}
