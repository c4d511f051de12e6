package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer

/**
 * The bottom view switcher of a restaurant card (BottomViewSwitcher): bound with the card's
 * bottom containers, it cycles them like any [VideoTrackingSource].
 */
interface ResCardViewSwitcherHost :
    ViewSwitcherBinder<BottomImageSubtitleRendererData>,
    VideoTrackingSource<ResBottomContainer>
