/*
 * Gson-mapped back, hard and soft values as nullable Ints. An absent key stays null, which is not
 * the same as zero.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Ttl(
    @SerializedName("back") @Expose val back: Int? = null,
    @SerializedName("hard") @Expose val hard: Int? = null,
    @SerializedName("soft") @Expose val soft: Int? = null
): Serializable
