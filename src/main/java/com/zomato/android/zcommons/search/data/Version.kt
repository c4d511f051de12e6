/*
 * Single-value enum whose LITE constant maps through Gson to "lite"; key is not stored.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class Version(key: String) {
    @SerializedName("lite") @Expose LITE("lite")
}
