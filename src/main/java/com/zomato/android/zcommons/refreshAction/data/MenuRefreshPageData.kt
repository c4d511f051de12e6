/*
 * Describes a menu refresh as a Gson-read Serializable value: current and updated res ids plus
 * deeplink data in the constructor, and cart, query and dismissal options in the body.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only deeplinkParams among the constructor fields is a var, so it alone can be replaced after
 * parsing.
 */
data class MenuRefreshPageData(
  @Expose @SerializedName("current_res_id") val currentResId: String? = null,
  @Expose @SerializedName("updated_res_id") val updatedResId: String? = null,
  @Expose @SerializedName("deeplink_postback_params") val deeplinkPostbackParams: String? = null,
  @Expose @SerializedName("deeplink_params") var deeplinkParams: String? = null,
) : Serializable {
  // Filled by Gson only; kept out of equals, hashCode, toString and copy.
  @Expose @SerializedName("cart_post_params") val cartPostParams: String? = null
  @Expose @SerializedName("query_params") var queryParams: String? = null
  /**
   * The JSON key "source" maps to refreshSource, so the Kotlin name differs from the key.
   */
  @Expose @SerializedName("source") var refreshSource: String? = null
  @Expose @SerializedName("should_dismiss") var shouldDismiss: Boolean? = null
  @Expose @SerializedName("should_remove_group_context") var shouldRemoveGroupContext: Boolean? = null
}
