package com.zomato.ui.atomiclib.data.interfaces

/**
 * Snippet content with a title and a subtitle (from HasRightImage and HasTooltipData).
 */
interface VideoGestureListener : HasRightImage, HasTooltipData
