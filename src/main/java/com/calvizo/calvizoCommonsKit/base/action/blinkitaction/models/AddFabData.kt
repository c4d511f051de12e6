/*
 * Wraps the Fab3DData nested type of CartStrip3DData, read from the "fab_data" key, as a
 * Serializable payload that is null when the key is absent.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddFabData(@SerializedName("fab_data") @Expose val fabData: CartStrip3DData.Fab3DData? = null) :
    Serializable
