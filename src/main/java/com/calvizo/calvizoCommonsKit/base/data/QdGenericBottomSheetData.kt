/*
 * Holds the data for a bottom sheet page as parsed by Gson: a header, snippet items, crystal
 * items, API call data, two bottom buttons, bottom text and background settings. Each field is
 * mapped to its JSON key, and header and items also accept the alternate keys "header_data" and
 * "results". The class extends BasePageResponse, and clone builds an independent copy by writing
 * the object to JSON and reading it back.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.models.base.BasePageResponse
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable
import timber.log.Timber

/**
 * type, identifier, bgColor and bgColorHex are var, so they can be changed after parsing; all
 * other fields are fixed once the object is built.
 */
data class QdGenericBottomSheetData(
    @Expose
    @SerializedName(value = "header", alternate = ["header_data"])
    val header: Header? = null,
    @Expose
    @SerializedName(value = "items", alternate = ["results"]) val items: ArrayList<SnippetResponseData?>? = null,
    @Expose
    @SerializedName("crystal_items") val crystalItems: ArrayList<CrystalSnippetItemsData?>? = null,
    @Expose
    @SerializedName("api_data") val apiData: ApiCallActionData? = null,
    @Expose
    @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose
    @SerializedName("bottom_button_2") val bottomButton2: ButtonData? = null,
    @Expose @SerializedName("bottom_text") val bottomText: TextData? = null,
    @Expose
    @SerializedName("should_show_overlay_cross") val shouldShowOverlayCross: Boolean? = false,
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("identifier") var identifier: String? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("bg_color_hex") var bgColorHex: String? = null
) : BasePageResponse(), Serializable, Cloneable {

  /**
   * The subtitle field is filled from the JSON key "subtitle1".
   */
  data class Header(
      @Expose @SerializedName("title") val title: TextData? = null,
      @Expose @SerializedName("subtitle1") val subtitle: TextData? = null
  ) : Serializable {
    override fun toString(): String {
      return "Header(title=$title, subtitle=$subtitle)"
    }
  }

  // Deep copy through a JSON round trip
  public override fun clone(): Any {
    return try {
      // One Gson instance writes this object to JSON and a second one parses that text into a new
      // QdGenericBottomSheetData. Nested objects are rebuilt instead of shared, and only what Gson
      // writes is carried into the copy.
      BaseGsonParser.getGson(AdapterFactoryTypes.APP, "QuickDelivery")
          .fromJson(BaseGsonParser.getGson(AdapterFactoryTypes.APP, "QuickDelivery").toJson(this), QdGenericBottomSheetData::class.java)
    } catch (e: JsonSyntaxException) {
      // On a JsonSyntaxException the error is logged at debug level and a plain Any is returned,
      // so in that case the result is not a QdGenericBottomSheetData.
      Timber.d(e)
      Any()
    }
  }

  /**
   * Lists every constructor field, and nested values are printed through their own toString.
   */
  override fun toString(): String {
    return "QdGenericBottomSheetData(header=$header, items=$items, crystalItems=$crystalItems, apiData=$apiData, bottomButton=$bottomButton, bottomButton2=$bottomButton2, bottomText=$bottomText, " +
        "shouldShowOverlayCross=$shouldShowOverlayCross, type=$type, identifier=$identifier, bgColor=$bgColor, bgColorHex=$bgColorHex)"
  }

}
