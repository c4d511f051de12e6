/*
 * Holds the server-sent fields for a button snippet with a loader. Gson reads them from JSON by
 * their serialized names, and every field carries Expose, so a Gson set to require Expose still
 * reads them all.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.calvizo.calvizoCommonsKit.ui.ParentAware
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a missing JSON key stays null. bgColor and
 * isParent satisfy BgColorHolder and ParentAware. Under Java serialization, the ButtonData,
 * IconData and ColorData values held here must also be serializable.
 */
data class ButtonWithLoaderSnippetData(
    @SerializedName("button") @Expose var button: ButtonData? = null,
    @SerializedName("suffix_icon") @Expose val suffixIcon: IconData? = null,
    @SerializedName("prefix_icon") @Expose val prefixIcon: IconData? = null,
    @SerializedName("disabled_button") @Expose val disabledButton: ButtonData? = null,
    @SerializedName("show_loader") @Expose var showLoader: Boolean? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("is_parent") @Expose override var isParent: Boolean? = null,
    @SerializedName("padding") @Expose var padding: String? = null,
    @SerializedName("elevation") @Expose var elevation: Int? = null
) : BaseSnippetData(), BgColorHolder, Serializable, UniversalRvData, ParentAware
