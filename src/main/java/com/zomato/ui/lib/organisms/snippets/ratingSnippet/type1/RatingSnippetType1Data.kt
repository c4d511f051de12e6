/*
 * Holds the parsed content of a type-1 rating snippet: text, colors, an icon, a nested rating
 * item, an overlay image, a bottom button and a click action. Gson fills each one from a
 * snake_case JSON key. Every property is nullable and defaults to null, so a missing key leaves it
 * null.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

data class RatingSnippetType1Data(
  @Expose
  @SerializedName("title")
  override val titleData: TextData? = null,

  @Expose
  @SerializedName("title1")
  val title1Data: TextData? = null,

  @Expose
  @SerializedName("subtitle")
  val subtitleData: TextData? = null,

  @Expose
  @SerializedName("border_color")
  val borderColor: ColorData? = null,

  @Expose
  @SerializedName("bg_color")
  val snippetBgColor: ColorData? = null,

  @Expose
  @SerializedName("top_right_icon")
  val topRightIcon: IconData? = null,

  @Expose
  @SerializedName("rating_snippet")
  val ratingSnippet: RatingSnippetItemData? = null,

  @Expose
  @SerializedName("overlay_image")
  val overlayAnimation: ImageData? = null,

  @Expose
  @SerializedName("bottom_button")
  val bottomButton: ButtonData? = null,

  @Expose
  @SerializedName("click_action")
  val clickActionData: ActionItemData? = null,
  override var bgColor: ColorData? = null,
  val ratingData: TagData? = null,
  override val id: String? = null
) : BaseTrackingData(), UniversalRvData, BgColorHolder, HasRightImage, RvItemHelper,
  IdentifiableData
