/*
 * Gson-mapped header model holding title and subtitle texts, a profile progress image, click
 * action, image, right icons, bottom button, accessibility text, top and bottom containers,
 * background colour or image and an overlay image. It nests BottomContainer and TopContainer, so
 * serializing it also serializes them.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import java.io.Serializable

/**
 * The key accessibility_info fills contentDescription. Several fields, including the non-null icon
 * and bottomButton, have no default, so there is no no-arg constructor. Gson then allocates the
 * object without running Kotlin's constructor, and those two fields can still read null when their
 * keys are absent.
 */
data class HeaderData(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?,
    @SerializedName("progress_image_object")
    @Expose
    val progressImageObject: ProfileProgressData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData?,
    @SerializedName("image")
    @Expose
    val image: ImageData?,
    @SerializedName("right_icons")
    @Expose
    val icon: List<IconData>,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData,
    @SerializedName("accessibility_info")
    @Expose
    val contentDescription: AccessibilityVoiceOverData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null,
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainer? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,
    @SerializedName("overlay_image")
    @Expose
    val overlayImage: ImageData? = null
) : Serializable
