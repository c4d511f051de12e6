package com.zomato.ui.lib.data.video

import java.io.Serializable

/**
 * The "threshold_action" of a video's config: what the player does once playback passes a set
 * point. The library reads no field of it; Gson keeps it so the config round-trips.
 */
class ThresholdAction : Serializable
