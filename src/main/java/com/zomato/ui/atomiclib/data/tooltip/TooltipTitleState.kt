/*
 * Wraps a single Gson-parsed title under the key "title" and meets HasRightImage by overriding its
 * titleData. It is also Serializable.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class TooltipTitleState(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null
): Serializable,HasRightImage
