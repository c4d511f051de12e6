/*
 * Holds one point of interest parsed from JSON, with each property bound to a snake_case key
 * through @SerializedName. Every property is nullable, so a missing key leaves null instead of
 * failing the parse. Being Serializable lets it pass through Java serialization, which works only
 * if the Coordinate, Subpremise and IconData values it holds are serializable too.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable
import java.util.ArrayList

/**
 * The last five properties are var and can be reassigned after parsing, and because they are
 * constructor properties, changing them changes equals and hashCode. Only isHidden defaults to
 * false rather than null.
 */
data class POIData(
    @Expose @SerializedName("id") val id : Int? = null,
    @Expose @SerializedName("name") val name : String? = null,
    @Expose @SerializedName("heuristics") val heuristics : String? = null,
    @Expose @SerializedName("polygon_coordinates") val polygon : ArrayList<Coordinate>? = null,
    @Expose @SerializedName("latitude") val latitude : Double? = null,
    @Expose @SerializedName("longitude") val longitude : Double? = null,
    @Expose @SerializedName("is_selected") val isSelected : Boolean? = null,
    @Expose @SerializedName("is_expanded") val isExpanded : Boolean? = null,
    @Expose @SerializedName("is_hidden") val isHidden : Boolean? = false,
    @Expose @SerializedName("subpremises") val subpremises: ArrayList<Subpremise>? = null,
    @Expose @SerializedName("icon") var icon: IconData? = null,
    @Expose @SerializedName("distance_text") var distanceText: String? = null,
    @Expose @SerializedName("entity_title") var entityTitle: String? = null,
    @Expose @SerializedName("entity_subtitle") var enititySubtitle: String? = null,
    @Expose @SerializedName("poi_status") var poiStatus: String? = null
) : Serializable
