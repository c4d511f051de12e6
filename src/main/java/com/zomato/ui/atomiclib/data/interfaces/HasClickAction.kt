package com.zomato.ui.atomiclib.data.interfaces

/**
 * Clickable snippet content with a title and a subtitle; the two texts come from its parent
 * contracts, HasRightImage (titleData) and HasTooltipData (subtitleData).
 */
interface HasClickAction : HasRightImage, HasTooltipData
