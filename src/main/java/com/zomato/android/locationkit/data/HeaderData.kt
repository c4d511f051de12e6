/*
 * Holds header settings: a search bar, title, subtitle and filter button, plus flags for the
 * sticky category header, sticky tabs, the category rail and hidden menu tabs. Every property is
 * nullable, mutable and exposed to Gson. clone copies the header by serialising it with the app's
 * Gson instance and parsing the result back.
 */
package com.zomato.android.locationkit.data

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class HeaderData : Serializable, Cloneable {
    @Expose
    @SerializedName("search_bar")
    var searchBar: SearchBarData? = null
    @Expose
    @SerializedName("title")
    var title: TextData? = null
    @Expose
    @SerializedName("subtitle")
    var subtitle: TextData? = null
    @Expose
    @SerializedName("filter_button")
    var filterButton: IconData? = null
    @Expose
    @SerializedName("show_sticky_category_header")
    var showStickyCategoryHeader: Boolean? = null
    /**
     * The Kotlin name useStickyTabs differs from its JSON key use_sticky_menu_tabs.
     */
    @Expose
    @SerializedName("use_sticky_menu_tabs")
    var useStickyTabs: Boolean? = null

    @Expose
    @SerializedName("should_show_category_rail")
    var shouldShowCategoryRail: Boolean? = null

    @Expose
    @SerializedName("should_hide_menu_tabs")
    var shouldHideMenuTabs: Boolean? = null

    // Deep copy through a JSON round trip; a plain object is returned if parsing fails
    public override fun clone(): Any {
        return try {
            // Nested objects such as searchBar and title are rebuilt from the JSON rather than
            // shared with this header. Only JsonSyntaxException is caught here.
            BaseGsonParser.getGson(AdapterFactoryTypes.APP, "").fromJson(BaseGsonParser.getGson(AdapterFactoryTypes.APP, "").toJson(this), HeaderData::class.java)
        } catch (e: JsonSyntaxException) {
            Any()
        }
    }
}
