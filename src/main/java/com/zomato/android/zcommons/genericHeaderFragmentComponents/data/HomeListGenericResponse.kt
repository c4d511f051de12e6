/*
 * Gson model for one page of a generic list: a header, result snippets, a footer, a bottom button
 * or container, and page styling, plus a has_more flag.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use, and
 * keys missing from the JSON keep these defaults; for example, hasMore stays false.
 */
data class HomeListGenericResponse(
    @Expose
    @SerializedName("has_more")
    val hasMore: Boolean = false,

    @Expose
    @SerializedName("header")
    val header: SnippetResponseData? = null,

    @Expose
    @SerializedName("results")
    val results: List<SnippetResponseData>? = null,

    @Expose
    @SerializedName("footer")
    val footer: SnippetResponseData? = null,

    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,

    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: BottomButtonContainer? = null,

    @Expose
    @SerializedName("page_config")
    val pageConfig: HomeListGenericResponseConfig? = null

) : BaseTrackingData(), Serializable
