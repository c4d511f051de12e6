package com.zomato.ui.lib.data.video.timeDependant

import java.io.Serializable

/**
 * One entry of a video's "time_dependent_data": a part of the video with content of its own. The
 * library reads no field of it; Gson keeps the entries so the video data round-trips.
 */
class VideoTimeDependantSection : Serializable
