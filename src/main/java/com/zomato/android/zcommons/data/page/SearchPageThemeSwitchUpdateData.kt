/*
 * Gson-mapped page payload that carries one optional post body string, filled from the "post_body"
 * JSON key.
 */
package com.zomato.android.zcommons.data.page

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.PageData

data class SearchPageThemeSwitchUpdateData(
    @SerializedName("post_body")
    @Expose
    val postBody: String? = null
) : PageData
