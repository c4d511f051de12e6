/*
 * Gson maps the "add" and "edit" JSON keys to optional strip data, and either one stays null when
 * its key is missing.
 */
package com.calvizo.calvizoCommonsKit.models

import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReceiverStripStates(
    @SerializedName("add") @Expose val addBottomStripData: CustomStripData? = null,
    @SerializedName("edit") @Expose val editBottomStripData: CustomStripData? = null
)
