/*
 * Gson model of a polygon with id, names, an inside flag, a coordinate list and a centroid.
 */
package com.calvizo.calvizoCommonsKit.models.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All parameters have defaults, so Polygon() exists, with id 0, empty coordinates and a
 * Coordinate() centroid.
 */
data class Polygon(
    @SerializedName("id") @Expose var id: Int = 0,
    @SerializedName("name") @Expose var name: String = "",
    @SerializedName("chain_id") @Expose var chainId: String? = null,
    @SerializedName("heuristics") @Expose var heuristics: String = "",
    @SerializedName("is_inside") @Expose var isInside: Boolean = false,
    @SerializedName("coordinates") @Expose var coordinates: List<Coordinate> = emptyList(),
    @SerializedName("centroid") @Expose var centroid: Coordinate = Coordinate()
) : Serializable
