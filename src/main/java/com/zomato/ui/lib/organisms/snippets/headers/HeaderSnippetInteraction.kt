/*
 * Combines several snippet interaction interfaces into one type, so that a single implementation
 * can act as the callback target for all of these header, rail and image-text snippets.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetType5Interaction
import com.zomato.ui.lib.organisms.snippets.inforail.type9.ZInfoRailType9

interface HeaderSnippetInteraction :
    HeaderSnippetInteraction2,
    ZHeaderSnippetType6.Interaction,
    ZHeaderSnippetType9.HeaderSnippetType9Interaction,
    ZInfoRailType9.Interaction,
    SnippetHeaderType2Interaction,
    HeaderType3Listener,
    ImageTextSnippetType5Interaction
