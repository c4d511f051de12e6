/*
 * Action payload for an API request, identified by id and carrying a URL, post params and a post
 * body. It also holds an optional completion listener, which has no Gson annotations and so only
 * code can set it.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData

open class ApiActionData(
    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("url")
    val url: String? = null,

    @Expose
    @SerializedName("post_params")
    val params: String? = null,

    @Expose
    @SerializedName("post_body")
    var postBody: String? = null,

    completionListener: CompletionListener? = null

) : ActionData, IdentifiableData {
    // The getter returns the stored listener.
    var completionListener: CompletionListener? = completionListener
        get() = field
        set(value) {
            // The setter stores the given listener, replacing any previous one.
            field = value
        }

    /**
     * Copies the annotated fields, using each argument only when it is non-null. So clone(url =
     * "u") keeps id, params and postBody, a field can't be cleared to null this way, and the copy
     * never has a completionListener.
     */
    fun clone(
        id: String? = null,
        url: String? = null,
        params: String? = null,
        postBody: String? = null
    ): ApiActionData {
        return ApiActionData(
            id = id ?: this.id,
            url = url ?: this.url,
            params = params ?: this.params,
            postBody = postBody ?: this.postBody
        )
    }
}
