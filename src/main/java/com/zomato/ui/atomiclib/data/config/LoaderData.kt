/*
 * Carries one loader message parsed from JSON: the "title" text fills the titleData property
 * required by HasRightImage, and "id" fills the id required by IdentifiableData.
 */
package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class LoaderData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("id")
    override val id: String? = null
) : Serializable, HasRightImage, IdentifiableData
