/*
 * Holds what one refresh state looks like: an icon, a title and a background color. Each is
 * optional, and each is parsed from its own JSON key.
 */
package com.zomato.ui.lib.data.pulltorefresh

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData overrides the HasRightImage property, so this title can be used wherever that
 * interface is expected.
 */
data class PullToRefreshUIData(
    @SerializedName("icon") @Expose val iconData : IconData?,
    @SerializedName("title") @Expose override val titleData : TextData?,
    @SerializedName("bg_color") @Expose val bgColor: ColorData?
) : Serializable, HasRightImage
