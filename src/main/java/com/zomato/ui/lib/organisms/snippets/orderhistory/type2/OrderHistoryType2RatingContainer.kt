/*
 * Holds the rating block of a type 2 order history snippet: server fields mapped by Gson through
 * the annotated keys, plus two fields set on the client.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/**
 * isBottomButtonVisible and rating carry no Expose or SerializedName annotation, so parsing leaves
 * them at their null defaults; the rating listener stores the chosen star count in rating when
 * this object is the V2 container, and clickActionV2 is the action reported on that change.
 */
data class OrderHistoryType2RatingContainer(
  @SerializedName("title") @Expose
  val titleData: TextData? = null,
  @SerializedName("rating_snippets") @Expose
  val ratingSnippet: List<RatingSnippetItemData>? = null,
  @SerializedName("bottom_button") @Expose
  var bottomButton: ButtonData? = null,
  @SerializedName("click_action") @Expose
  override val clickAction: ActionItemData? = null,
  @SerializedName("rating_change_click_action") @Expose
  val clickActionV2: ActionItemData? = null,
  @SerializedName("max_rating_lottie") @Expose
  val maxRatingLottie: AnimationData? = null,
  @SerializedName("rating_change_secondary_click_action") @Expose
  override val secondaryClickActions: List<ActionItemData>? = null,
  var isBottomButtonVisible: Boolean? = null,
  var rating: Int? = null
) : Serializable, InteractiveBaseSnippetData()
