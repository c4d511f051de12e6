package com.zomato.ui.lib.organisms.snippets.promo.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Gson model for one item of the promo snippet type 3 list ("promo_snippet_type_3"). It carries
 * what every promo of the family carries (PromoRailType6Data, PromoType7Data): its click action,
 * the secondary actions fired with it and the snippet's tracking; the list is read through
 * PromoRailType3DataListTypeToken.
 */
class PromoRailType3Data(
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), RvItemHelper, UniversalRvData
