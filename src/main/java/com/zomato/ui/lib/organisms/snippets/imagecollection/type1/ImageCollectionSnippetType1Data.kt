/*
 * Top-level Gson model for the image collection snippet, split into a left container and a right
 * container. ImageCollectionViewRendererType1 is registered for this class, so items of this type
 * reach the type 1 collection view.
 */
package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every field defaults to null, so a payload missing any key still deserializes. widthRatio is
 * filled from the left_container_ratio key.
 */
data class ImageCollectionSnippetType1Data ( @Expose @SerializedName("left_container_ratio")
                                             val widthRatio : Float?=null,
                                             @SerializedName("left_container")
                                             @Expose
                                             val leftContainerData: LeftContainerData? =null,
                                             @SerializedName("right_container")
                                             @Expose
                                             val rightContainerData: RightContainerData? =null):
BaseSnippetData(),UniversalRvData,RvItemHelper
