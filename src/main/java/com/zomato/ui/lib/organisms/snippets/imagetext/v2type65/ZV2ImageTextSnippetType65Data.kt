package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * UI model of the v2 image-text type-65 card: a media block with its tags, a top block (title,
 * ratings, button), a middle block of info items and a bottom block with an end button; the
 * screen's form of [V2ImageTextSnippetType65Data].
 */
data class ZV2ImageTextSnippetType65Data(
    val mediaContainer: MediaContainer? = null,
    val topContainer: TopContainer? = null,
    val middleContainer: MiddleContainer? = null,
    val bottomContainer: BottomContainer? = null,
    var clickAction: ActionItemData? = null,
) : BaseSnippetData(), UniversalRvData, Serializable
