/*
 * Names three path drawing styles, which Gson maps from lowercase JSON strings such as
 * "solid_animation" to constants.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class PathType(value: String) {
  @Expose
  @SerializedName("solid_animation")
  SOLID_ANIMATION("solid_animation"),
  @Expose
  @SerializedName("solid")
  SOLID("solid"),
  @Expose
  @SerializedName("aerial")
  AERIAL("aerial")
}
