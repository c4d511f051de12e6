/*
 * Pairs a required cart action type with an optional action and image URL; unlike its neighbours,
 * it has no Gson annotations.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.models

import com.calvizo.calvizoCommonsKit.utils.enums.CartActionType
import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.io.Serializable

data class QdCartActionData(
    val type: CartActionType,
    val actionData: ActionItemData?,
    val optimisedImageUrl: String? = null
) : Serializable
