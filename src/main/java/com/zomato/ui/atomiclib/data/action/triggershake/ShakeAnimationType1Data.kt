/*
 * Payload for shake_type_1 that holds the border to use, read by Gson from border_data.
 */
package com.zomato.ui.atomiclib.data.action.triggershake

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.Border

data class ShakeAnimationType1Data(@Expose
                                   @SerializedName("border_data")
                                   val borderData: Border? = null): BaseShakeAnimationData()
