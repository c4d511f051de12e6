/*
 * Action payload that identifies a snippet through its identity and carries an interaction type.
 * It implements both ActionData and InteractionTypeProvider, so code that handles either interface
 * can accept it.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.base.action.interfaces.InteractionTypeProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

data class UpdateActiveSnippetPosition(
    @Expose
    @SerializedName("identity")
    val identity: IdentificationData? = null,
    @Expose
    @SerializedName("interaction_type")
    override val interactionType: String? = null
) : ActionData, Serializable, InteractionTypeProvider
