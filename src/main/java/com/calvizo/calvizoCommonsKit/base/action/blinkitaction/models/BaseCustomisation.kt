/*
 * Open base class holding two optional ActionItemData values, read from restore_to_default_action
 * and apply_new_customisation_action. Subclasses inherit these Gson-mapped fields and
 * Serializable.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

open class BaseCustomisation(
    @SerializedName("restore_to_default_action")
    @Expose
    val restoreToDefaultAction: ActionItemData? = null,

    @SerializedName("apply_new_customisation_action")
    @Expose
    val applyNewCustomisationAction: ActionItemData? = null
) : Serializable
