/*
 * Describes a dropdown of radio options for the info rail: its icons, title, colours and list of
 * RadioItem choices, all read by Gson from the named JSON keys.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Implements java.io.Serializable, so it can be passed through Java serialization, for example in
 * a Bundle. That only works if its field types (IconData, TextData, ColorData, RadioItem) can be
 * serialized too. shouldNotUpdateSelection is a nullable var, so it holds true, false, or null
 * when the key is absent.
 */
data class RadioDropdownObject(
    @com.google.gson.annotations.SerializedName(value = "left_icon") @com.google.gson.annotations.Expose val leftIcon: IconData? = null,
    @com.google.gson.annotations.SerializedName(value = "right_icon") @com.google.gson.annotations.Expose val rightIcon: IconData? = null,
    @com.google.gson.annotations.SerializedName(value = "title") @com.google.gson.annotations.Expose val title: TextData? = null,
    @com.google.gson.annotations.SerializedName(value = "bg_color") @com.google.gson.annotations.Expose val bgColor: ColorData? = null,
    @com.google.gson.annotations.SerializedName(value = "border_color") @com.google.gson.annotations.Expose val borderColor: ColorData? = null,
    @com.google.gson.annotations.SerializedName(value = "options") @com.google.gson.annotations.Expose val options: List<RadioItem>? = null,
    @com.google.gson.annotations.SerializedName(value = "should_not_update_selection") @com.google.gson.annotations.Expose var shouldNotUpdateSelection: Boolean? = null
) : Serializable
