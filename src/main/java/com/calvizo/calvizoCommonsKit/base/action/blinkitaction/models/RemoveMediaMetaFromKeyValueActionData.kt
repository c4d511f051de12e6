/*
 * Action data naming a key and a flag that asks for every entry to be removed. It also carries
 * identification data, exposed through IdentificationDataHolder.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import java.io.Serializable

data class RemoveMediaMetaFromKeyValueActionData(
    @SerializedName("key")
    @Expose
    val key: String? = null,
    @SerializedName("should_remove_all")
    @Expose
    val shouldRemoveAll: Boolean? = null,
    @SerializedName("identity")
    @Expose
    override var identificationData: IdentificationData?):
    Serializable, IdentificationDataHolder
