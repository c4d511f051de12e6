/*
 * Pair of optional tiles, container1 and container2, each a ContainerData. RightContainerData uses
 * this type for both its top and bottom parts.
 */
package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TopContainerData (
    @SerializedName("container1")
    @Expose
    val container1Data: ContainerData?=null ,
    @SerializedName("container2")
    @Expose
    val container2Data: ContainerData?=null ,
): Serializable
