package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider

/**
 * Restaurant card data that shows a vertical list of subtitles ([BaseSnippetData2]) and hands out
 * the toggle button to change for a key ([ResCardBorderProvider]).
 */
interface ColorConfigProvider : BaseSnippetData2, ResCardBorderProvider
