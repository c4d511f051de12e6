/*
 * Carries the content of one snippet: text, images, a rating, a button, colours, an image
 * container and a click action, filled by Gson from the JSON key named in each @SerializedName. It
 * plugs into list and interaction code through its base class and interfaces, and overrides id,
 * verticalSubtitles, clickAction, secondaryClickActions and quantity for them. Fields without
 * @Expose get no JSON value when Gson is set to honour @Expose, so they keep their defaults unless
 * code sets them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2

/**
 * As a data class, equals, hashCode and copy cover every constructor parameter, including the
 * mutable button, maxTextContainerHeight, imageContainerWidth and quantity. Assigning one of these
 * after parsing changes equality and hash, and a copy takes the current values. Every parameter
 * defaults to null, or 0 for quantity, so Kotlin callers may pass only the fields they need.
 * metadata is typed Any, so the compiler does not check what it holds.
 */
data class V4ImageTextSnippetDataType18(@Expose @SerializedName("id") override val id: String? = null,
                                        @Expose @SerializedName("top_left_images") val topLeftImages: List<ImageData>? = null,
                                        @Expose @SerializedName("title") val title: TextData? = null,
                                        @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
                                        @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
                                        @Expose @SerializedName("rating_snippet") val ratingSnippet: RatingSnippetItemData? = null,
                                        @Expose @SerializedName("button") var button: ButtonData? = null,
                                        @Expose @SerializedName("left_image") val leftImage: ImageData? = null,

                                        @Expose
                                        @SerializedName("vertical_subtitles")
                                        override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,

                                        @Expose @SerializedName("snippet_bg_color") val snippetBGColor: ColorData? = null,
                                        @Expose @SerializedName("image_container") val imageContainer: ImageContainer? = null,

                                        @Expose
                                        @SerializedName("click_action")
                                        override val clickAction: ActionItemData? = null,

                                        override val secondaryClickActions: List<ActionItemData>? = null,
                                        var maxTextContainerHeight: Int? = null,
                                        var imageContainerWidth: Int? = null,

                                        val defaultButton: ButtonData? = null,
                                        val editButton: ButtonData? = null,
                                        val metadata: Any? = null,
                                        override var quantity: Int = 0
                                        ): InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper,
    BaseSnippetData2, IdentifiableData, ActionDataProvider
