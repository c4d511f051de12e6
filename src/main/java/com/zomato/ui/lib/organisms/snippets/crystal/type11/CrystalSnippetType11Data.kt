/*
 * Models a Gson-parsed snippet with a title, subtitle, background colour, a list of title/subtitle
 * strips with an optional separator, and a pair of right-side icons for the selected and
 * unselected states. The nested classes describe one strip, that icon pair, and the order details.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

data class CrystalSnippetType11Data(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName(("items_separator")) val listItemsSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("items") val listItems: List<CrystalSnippetType11StripData>? = null,
    @Expose @SerializedName("is_selected") val isSelected:Boolean? =null,
    @Expose @SerializedName("right_icon_config") val rightIconConfig: CrystalSnippetType11RightIconConfig? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    var crystalOrderDetails: ActiveOrderDetails? = null,
    var layoutConfigData: LayoutConfigData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var shouldRemoveStateListAnimator: Boolean = true,
    var hasDataActiveSelection: Boolean? = null
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    HasClickAction,
    RvItemHelper,
    BgColorHolder {

    /**
     * One entry of the "items" list, carrying only its own title and subtitle. Serializable lets
     * it travel with Java serialization.
     */
    data class CrystalSnippetType11StripData(
        @Expose @SerializedName("title") override val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    ) : HasClickAction, Serializable, RvItemHelper

    /**
     * Holds both icons at once, read from "selected_state_icon" and "unselected_state_icon".
     * Either may be null when its key is absent.
     */
    data class CrystalSnippetType11RightIconConfig (
        @Expose @SerializedName("selected_state_icon") val selectedSnippetIconConfig: IconData? = null,
        @Expose @SerializedName("unselected_state_icon") val nonSelectedSnippetIconConfig: IconData? = null,
    ): Serializable

    /**
     * All three fields are nullable. A missing "res_id" therefore gives null rather than 0.
     */
    data class ActiveOrderDetails (
        @Expose @SerializedName("tab_id") val tabId: String?=null,
        @Expose @SerializedName("order_type") val orderType: String? = null,
        @Expose @SerializedName("res_id") val resId: Int? = null,
    ) : Serializable
}
