/*
 * Top-level model returned by LoginApi.fetchUserDetails, with a data block, an error block and a
 * success flag. Each of these is nullable, so callers must check success or error before reading
 * data.
 */
package com.calvizo.consumerappsdk.ui.screens.login.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserDetailResponse(
    @Expose
    @SerializedName("data")
    val data: ResponseData? = null,
    @Expose
    @SerializedName("error")
    val error: ErrorData? = null,
    @Expose
    @SerializedName("success")
    val success: Boolean? = null,
)
