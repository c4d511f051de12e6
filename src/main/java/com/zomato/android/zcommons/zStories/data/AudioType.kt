package com.zomato.android.zcommons.zStories.data

import androidx.annotation.RawRes
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.R

/**
 * A bundled story sound named by the server's `audio_type`; [audioResName] is the raw resource it plays.
 */
enum class AudioType(@RawRes val audioResName: Int) {
    @SerializedName("beep")
    BEEP(R.raw.beep),

    @SerializedName("click_in")
    CLICK_IN(R.raw.click_in),

    @SerializedName("click_out")
    CLICK_OUT(R.raw.click_out),

    @SerializedName("visa_sound")
    VISA_SOUND(R.raw.visa_sound),
}
