/*
 * Wraps one id taken from the "id" key, declared non-null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShuffleItemsActionData(@SerializedName("id") @Expose val id: String) : Serializable
