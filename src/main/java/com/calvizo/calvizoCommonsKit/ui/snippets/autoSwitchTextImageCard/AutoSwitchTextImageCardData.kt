/*
 * Serializable model for an auto-switching text and image card that can be used as a universal
 * recycler item. Only the title is required, the colours may stay null, and the direction defaults
 * to UP.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchTextImageCard

import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

data class AutoSwitchTextImageCardData(
    val title: TextData,
    val imageData: ImageData?,
    var bgColor: Int? = null,
    var pageBgColor: Int? = null,
    var direction: PullDirection = PullDirection.UP,
    override var identificationData: IdentificationData? = null
) : Serializable, IdentificationDataHolder, UniversalRvData
