package com.zomato.ui.lib.organisms.snippets.snackbar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * What every snackbar snippet shows: a title, a leading icon and an optional button. The types
 * (SnackbarSnippetDataType3, SnackbarSnippetDataType4) add their own media and animation on top.
 */
abstract class BaseSnackbarData(
    @Expose
    @SerializedName("title")
    var titleData: TextData? = null,

    @Expose
    @SerializedName("icon")
    var iconData: IconData? = null,

    @Expose
    @SerializedName("button")
    var button: ButtonData? = null
) : BaseSnippetData(), UniversalRvData
