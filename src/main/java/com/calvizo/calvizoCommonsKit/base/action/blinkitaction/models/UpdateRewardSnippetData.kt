/*
 * Names a reward snippet and the state it should take, read from snippet_id and updated_state;
 * unlike its neighbours it is not Serializable.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateRewardSnippetData(
    @Expose @SerializedName("snippet_id") val snippetId: String? = null,
    @Expose @SerializedName("updated_state") val updatedState: String? = null)
