/*
 * Callbacks a host gets from the type 5 info rail: button clicks, its animation starting and
 * finishing, plus inherited snippet callbacks.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type5

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetType16

interface InfoRailType5Interaction : ZV2ImageTextSnippetType16.Interaction {
    fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?)

    fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?)

    fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?)
}
