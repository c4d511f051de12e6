/*
 * Holds a Gson-mapped, Serializable redirection payload made of a type, redirect targets and
 * string params.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so a key missing from the JSON leaves that field null. The
 * "params" key maps to cartParamsMap.
 */
data class AerboarRedirectionData(@Expose @SerializedName("type") val type: String? = null,
                                  @Expose @SerializedName("redirect_to") val redirectTo: String? = null,
                                  @Expose @SerializedName("params") val cartParamsMap: HashMap<String, String>? = null,
                                  @Expose @SerializedName("cta_redirect_to") val ctaRedirectTo: String? = null) : Serializable
