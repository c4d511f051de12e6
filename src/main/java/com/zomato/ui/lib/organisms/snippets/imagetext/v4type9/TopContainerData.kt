/*
 * Carries only the title text of the snippet's top container, read from the title key.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The title is declared as an override of a member of HasRightImage.
 */
data class TopContainerData(

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

) : HasRightImage, Serializable
