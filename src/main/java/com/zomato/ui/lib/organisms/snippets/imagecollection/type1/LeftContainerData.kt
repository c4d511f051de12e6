/*
 * Gson wrapper holding the left side's single ContainerData under the container key; it is null
 * when absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LeftContainerData (
        @Expose @SerializedName("container")
        val containerData: ContainerData?=null
) : Serializable
