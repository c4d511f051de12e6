/*
 * Lists prompt kinds, and Gson maps "notification_prompt" to the single constant.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class PromptType {
    @Expose
    @SerializedName("notification_prompt")
    PROMPT_TYPE_NOTIFICATION
}
