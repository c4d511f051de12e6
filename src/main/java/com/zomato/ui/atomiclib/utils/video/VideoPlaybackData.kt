package com.zomato.ui.atomiclib.utils.video

/**
 * Marks the data of a list item that holds a playing video, so that screens can find such items
 * (to pause, mute or resume them) among their data.
 */
interface VideoPlaybackData
