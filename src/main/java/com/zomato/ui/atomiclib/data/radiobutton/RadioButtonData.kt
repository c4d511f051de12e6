/*
 * Models a radio button item that Gson fills from JSON: id, texts, selection and disabled state,
 * click and secondary actions, error text, child ids and background styling. Selection, colours,
 * actions and corner radii are vars that code can change after parsing.
 */
package com.zomato.ui.atomiclib.data.radiobutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder

/**
 * Open, so subclasses can add fields to it.
 */
open class RadioButtonData : BaseTrackingData(), RvItemHelper, UniversalRvData, HasClickAction,
    IdentifiableData, BgColorHolder, CornerRadiusHolder,
    SecondaryActionsProvider {

    @SerializedName(value = "id", alternate = ["identifier"])
    @Expose
    override val id: String? = null

    // mutable
    @SerializedName(value = "default_selected", alternate = ["is_checked"])
    @Expose
    var isDefaultSelected: Boolean? = null

    @SerializedName(value = "icon_color")
    @Expose
    var iconColor: ColorData? = null

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null

    /**
     * Reads disabled or is_disabled, and stays null, not false, when both are absent.
     */
    @SerializedName(value = "disabled", alternate = ["is_disabled"])
    @Expose
    val isDisabled: Boolean? = null

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null

    @SerializedName("error_text")
    @Expose
    val errorText: TextData? = null

    @SerializedName("children")
    @Expose
    val snippetChildrenIDs: List<String>? = null

    @SerializedName("secondary_click_actions")
    @Expose
    override var secondaryClickActions: List<ActionItemData>? = null

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    /**
     * These radii lack Expose, so a Gson that requires Expose skips them, leaving them for code to
     * set.
     */
    override var topRadius: Float? = null
    override var bottomRadius: Float? = null
}
