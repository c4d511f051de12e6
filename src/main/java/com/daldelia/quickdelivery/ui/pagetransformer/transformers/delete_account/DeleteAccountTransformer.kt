/*
 * Builds a page response from a JSON template by filling in the request's reason and subreason
 * body parameters. parse turns the element into text, replaces every #reason and #subreason
 * placeholder with the escaped value, then deserializes the result with Gson. If apiParams or a
 * parameter is missing, its placeholder is left untouched.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.delete_account

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.daldelia.quickdelivery.ui.pagetransformer.base.PageResponseParser

class DeleteAccountTransformer(val apiParams: ApiParams? = null) : PageResponseParser {
    override fun parse(element: JsonElement): CwBasePageResponse {
        var jsonStr = element.toString()
        apiParams?.bodyParamsMap?.get("reason")
            ?.let {
                val reason = it.toString()
                // The value is JSON-escaped before insertion, so a quote or backslash in it stays
                // inside the string value.
                jsonStr = jsonStr.replace("#reason", escapeJson(reason), false)
            }
        apiParams?.bodyParamsMap?.get("subreason")
            ?.let {
                val subreason = it.toString()
                jsonStr = jsonStr.replace("#subreason", escapeJson(subreason), false)
            }
        return Gson().fromJson(jsonStr, CwBasePageResponse::class.java)
    }

    private fun escapeJson(value: String): String {
        val quoted = Gson().toJson(value)
        // Gson wraps the string in quotes, so dropping the first and last characters leaves only
        // the escaped content.
        return quoted.substring(1, quoted.length - 1)
    }
}
