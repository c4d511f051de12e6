/*
 * Wraps a single component id, read from the "id" key, in a Serializable holder that is null when
 * the key is missing.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddDismissedComponentIdData(@SerializedName("id") @Expose val id: String? = null) :
    Serializable
