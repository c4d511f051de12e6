/*
 * Holds the swipe-up container's title text and icon, which Gson reads from the title and icon
 * keys.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData overrides the HasRightImage property, so code typed to that interface reads this
 * title.
 */
data class SwipeUpContainerData(@Expose @SerializedName("title") override val titleData: TextData ?= null,
                           @Expose @SerializedName("icon") val icon: IconData ?= null

) : Serializable, HasRightImage
