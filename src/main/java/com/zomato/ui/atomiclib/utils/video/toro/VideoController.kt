package com.zomato.ui.atomiclib.utils.video.toro

/**
 * The app-wide controller of video playback that the UI kit bridge hands out.
 */
interface VideoController
