/*
 * Holds an image and deeplink pair read from JSON through Gson, and compares two instances by the
 * values of both fields.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReferralData(
    @Expose @SerializedName("image") val image: String? = null,
    @Expose @SerializedName("deeplink") val deeplink: String? = null
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReferralData) return false

    // Fields are compared with ==, so two nulls count as equal.
    if (image != other.image) return false
    if (deeplink != other.deeplink) return false

    return true
  }

  override fun hashCode(): Int {
    // A null field counts as 0, and the first field is multiplied by 31 before the second is
    // added, so objects that are equal under equals always get the same hash.
    var result = image?.hashCode() ?: 0
    result = 31 * result + (deeplink?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ReferralData(image=$image, deeplink=$deeplink)"
  }
}
