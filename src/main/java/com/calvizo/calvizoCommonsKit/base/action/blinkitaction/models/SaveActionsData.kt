/*
 * Serializable Gson model that stores a list of actions under a required key, together with a
 * nullable cache scope.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.base.data.CacheScope
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The page-level scope default applies only when the constructor is called without a scope;
 * passing null explicitly leaves scope null.
 */
data class SaveActionsData(

    @Expose
    @SerializedName("key")
    val key: String,

    @Expose
    @SerializedName("actions")
    val actions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("scope")
    val scope: CacheScope? = CacheScope.PAGE_LEVEL
) : Serializable
