/*
 * Describes one pill item for a RecyclerView list, parsed by Gson from snake_case JSON keys into a
 * title, an icon, a background colour or gradient, a selection look, a click action, an id and
 * visibility flags. Its supertypes let shared list code read the background colour, span layout,
 * group selection and id without knowing the pill type.
 */
package com.zomato.ui.lib.organisms.snippets.cart.pill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.GroupSelectable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

data class PillSnippetType1Data(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("bg_gradient") @Expose var bgGradient: GradientColorData? = null,
    @SerializedName("selection_config") @Expose var selectionConfigData: SelectionConfigData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("id") @Expose override var id: String? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var isSelected: Boolean? = false,
    override val groupId: String? = null,
    var sectionId: Int? = null,
    var postBody: String? = null,
    var layoutConfigData: LayoutConfigData? = null,
    @SerializedName("is_hidden") @Expose var isHidden: Boolean? = null,
    @SerializedName("apply_gradient_end_to_end") @Expose var shouldApplyGradientEndToEnd: Boolean? = null,
): InteractiveBaseSnippetData(),
    UniversalRvData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner, GroupSelectable, IdentifiableData
