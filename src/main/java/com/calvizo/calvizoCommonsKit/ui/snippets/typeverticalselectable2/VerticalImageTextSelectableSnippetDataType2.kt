/*
 * Describes one selectable tile: an image plus a title that has separate selected and unselected
 * text, read from JSON by Gson through the serialized names. A view picks which StateData title to
 * show from isSelected and writes the measured title line count back into titleLines, so later
 * binds of the same item reuse it. transformToCuratedData builds a new copy for display, and
 * toString prints every constructor field, including titleLines.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeverticalselectable2

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class VerticalImageTextSelectableSnippetDataType2(
  @SerializedName("image") @Expose val imageData: ImageData? = null,
  @SerializedName("selected_state") @Expose val selectedState: StateData? = null,
  @SerializedName("unselected_state") @Expose val unselectedState: StateData? = null,
  @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
  @SerializedName("secondary_click_actions")
  @Expose
  override val secondaryClickActions: List<ActionItemData>? = null,
  @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
  @SerializedName("is_selected") @Expose override var isSelected: Boolean? = null,
  var titleLines: Int? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, CuratedDataTransformer, BgColorHolder, SelectableData {

  /**
   * Holds the title for one visual state; a null title is passed straight on to the view's text
   * setter.
   */
  data class StateData(
    @SerializedName("title") @Expose val title: TextData? = null
  ) : Serializable

  override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData {
    // The copy gets the parsed fields but not titleLines, so it starts at null and the bound view
    // measures its title again.
    return VerticalImageTextSelectableSnippetDataType2(
        imageData = imageData,
        selectedState = selectedState,
        unselectedState = unselectedState,
        clickAction = clickAction,
        secondaryClickActions = secondaryClickActions,
        bgColor = bgColor,
        isSelected = isSelected,
    ).apply {
      shouldRemoveStateListAnimator = true
      // Keeps identificationData only when the passed item is of this same type; any other item,
      // or null, leaves it null.
      identificationData = (data as? VerticalImageTextSelectableSnippetDataType2)?.identificationData
    }
  }

  override fun toString(): String {
    return StringBuilder().apply {
      append("VerticalImageTextSelectableSnippetDataType2(imageData=")
      append(imageData)
      append(", selectedState=")
      append(selectedState)
      append(", unselectedState=")
      append(unselectedState)
      append(", clickAction=")
      append(clickAction)
      append(", secondaryClickActions=")
      // The helper is given the builder, the list, the bgColor label and value, and the isSelected
      // label, so the next append writes only the isSelected value.
      CalvizoUiHelpers.appendListAndColor(this, secondaryClickActions, ", bgColor=", bgColor, ", isSelected=")
      append(isSelected)
        append(", titleLines=")
      append(titleLines)
      append(")")
    }.toString()
  }
}
