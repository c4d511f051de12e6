/*
 * Holds a title text and background color, read by Gson from the title and bg_color keys.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Both properties default to null when their key is absent.
 */
data class HeaderContainerContent(
  @Expose
  @SerializedName("title")
  val titleData: TextData? = null,

  @Expose
  @SerializedName("bg_color")
  val bgColor: ColorData? = null
) : Serializable
