/*
 * Action data carrying replacement search text and a post body. Neither parameter has a default,
 * so callers must pass both when constructing it.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class ReplaceSearchTextData (
    @SerializedName("text") @Expose val text: String?,

    @SerializedName("post_body") @Expose val postBody: String?
) : ActionData
