/*
 * Listens for audio focus changes on the application's AudioManager and turns focus loss into a
 * pause on its callback. Gains do nothing, while ducking and every other value call pause().
 */
package com.zomato.ui.lib.organisms.snippets.video.ztorohelper.audiohelper

import android.content.Context
import android.media.AudioManager

class AudioFocusHelper(context: Context, callback: AudioFocusCallback?) :
    AudioManager.OnAudioFocusChangeListener {

    /**
     * Nullable so the owner can detach itself, as ZExoPlayerViewHelper.pause() does.
     */
    var callback: AudioFocusCallback? = null

    val audioManager: AudioManager

    init {
        this.callback = callback
        audioManager =
            context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> {
            }
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK -> {
                callback?.pause()
            }
            else -> {
                callback?.pause()
            }
        }
    }


}
