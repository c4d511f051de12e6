package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

// getItemSpan uses the default implementation from SpanLayoutConfigOwner
class ImageTextSnippetDataTypeCancelOrder(
  @SerializedName("productList") @Expose val productList: List<TextData>? = null,
  @SerializedName("title") @Expose val title: TextData? = null,
  @SerializedName("isChecked") @Expose val isChecked: Boolean? = null,
  @SerializedName("index") @Expose val index: Int? = null,
  @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
  @SerializedName("secondary_click_actions") @Expose
  override val secondaryClickActions: List<ActionItemData>? = null,
  override var spanLayoutConfig: SpanLayoutConfig? = null,
  override var bgColor: ColorData? = null,
) :
  InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner
