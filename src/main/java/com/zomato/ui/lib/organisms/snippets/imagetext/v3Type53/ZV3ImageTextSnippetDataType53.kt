/*
 * Holds the server-driven content for one image-and-text snippet: title, subtitle, left and
 * background images, bottom tag, click action, id and an optional corner radius. Gson fills the
 * fields from the JSON keys given on each one. The view class in this package reads these fields
 * in setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

/**
 * Every field defaults to null, so a missing JSON key leaves it unset; secondaryClickActions has
 * no JSON annotations, and cornerRadius is the only var.
 */
data class ZV3ImageTextSnippetDataType53(
  @SerializedName("corner_radius") @Expose var cornerRadius: Int? = null,
  @SerializedName("title")
  @Expose
  override val titleData: TextData? = null,
  @SerializedName("subtitle")
  @Expose
  override val subtitleData: TextData? = null,
  @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
  @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
  @SerializedName("bottom_tag") @Expose val bottomTag: TagData? = null,
  @SerializedName("click_action")
  @Expose
  override val clickAction: ActionItemData? = null,
  @SerializedName("id") @Expose override val id: String? = null,
  override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), RvItemHelper, Serializable,UniversalRvData,HasClickAction,IdentifiableData
