/*
 * Supplies the login screen's settings: a background video with a thumbnail, a header image, and
 * configs that switch on extra login paths. Each builder returns a new object on every call.
 */
package com.calvizo.bistro.callbacks.consumerappsdk.login

import com.calvizo.bistro.R
import com.calvizo.consumerappsdk.init.callbacks.login.LoginCallback.CalvizoLoginConfig
import com.calvizo.consumerappsdk.init.callbacks.login.LoginCallback.LoginUIConfig
import com.calvizo.consumerappsdk.init.callbacks.login.LoginCallback.ZomatoLoginConfig
import com.zomato.ui.atomiclib.data.VideoThumbnailData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.NetworkVideoData

class BistroLoginCallback {

    fun buildLoginUIConfig(): LoginUIConfig {
        val data = NetworkVideoData().apply {
            url = "asset:///login/background_video.mp4"
            aspectRatio = 0.48F

            thumbnail = VideoThumbnailData().apply {
                url = "file:///android_asset/login/background_video_thumbnail.webp"
                // The thumbnail uses the same 0.48 aspect ratio as the video.
                aspectRatio = 0.48F
            }

            // The display is allowed to sleep while the video plays.
            shouldKeepScreenOn = false
        }

        return LoginUIConfig(
            headerImage = R.drawable.login_header,
            background = Media(
                type = "video",
                mediaData = data,
            ),
        )
    }

    fun buildZomatoLoginConfig(): ZomatoLoginConfig {
        return ZomatoLoginConfig(
            isEnabled = true,
            clientId = "bistro"
        )
    }

    /**
     * Login with the user data of the sister app: enabled for this app, like the partner login.
     */
    val calvizoLoginConfig: CalvizoLoginConfig = CalvizoLoginConfig(isEnabled = true)
}
