package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Data that shows a strip of bottom entries ([ResBottomContainer]) under the card.
 */
interface BottomImageSubtitleHolder {
    val bottomImageSubtitle: List<ResBottomContainer>?
}
