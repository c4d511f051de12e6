/*
 * Plays press and release click sounds through one SoundPool shared by the whole app.
 * preloadSounds turns a sound name into a pair of resource ids and loads each one once, storing
 * the pool's sound id by resource id. playInteractionSound looks that id up, plays it and animates
 * the view. A failed play triggers a reload unless a load has already failed, and release clears
 * all state so the next preload starts fresh.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1

import android.content.Context
import android.media.SoundPool
import android.view.View
import com.calvizo.calvizoCommonsKit.utils.extensions.animateClick
import com.calvizo.calvizoCommonsKit.utils.extensions.getClickSoundRes

object SoundPlayer {

    /**
     * Built lazily by preloadSounds with room for two streams at once; it is null again after
     * release.
     */
    var soundPool: SoundPool? = null
    /**
     * Maps a raw resource id to the sound id the pool returned when it was loaded.
     */
    val loadedSoundIds = HashMap<Int, Int>()

    // Set once a sound could not be loaded, so playback no longer retries loading.
    var loadFailed = false

    fun preloadSounds(context: Context, soundName: String?) {
        // A null name, or a name with no click sound pair, returns before the pool is built.
        val (pressedSoundRes, releasedSoundRes) = soundName?.getClickSoundRes() ?: return

        if (soundPool == null) {
            soundPool = SoundPool.Builder()
                .setMaxStreams(2)
                .build()
        }

        if (!loadedSoundIds.containsKey(pressedSoundRes)) {
            // A load result of 0 counts as failure: the flag is set and the method returns, so a
            // failed pressed sound also stops the released one from loading.
            loadedSoundIds[pressedSoundRes] =
                soundPool?.load(context, pressedSoundRes, 1)?.takeIf { it != 0 }
                    ?: run {
                        loadFailed = true
                        return
                    }
        }

        if (!loadedSoundIds.containsKey(releasedSoundRes)) {
            loadedSoundIds[releasedSoundRes] =
                soundPool?.load(context, releasedSoundRes, 1)?.takeIf { it != 0 }
                    ?: run {
                        loadFailed = true
                        return
                    }
        }
    }

    /**
     * Frees the loaded sounds and the pool; the next preload builds them again and tries loading
     * anew.
     */
    fun release() {
        soundPool?.release()
        soundPool = null
        loadedSoundIds.clear()
        loadFailed = false
    }

    fun playInteractionSound(
        view: View,
        soundName: String?,
        interactionType: String
    ) {

        val soundResId = when {
            interactionType == "pressed" -> {
                soundName?.getClickSoundRes()?.first
            }

            interactionType == "released" && soundName != null -> {
                soundName.getClickSoundRes()?.second
            }

            else -> null
        }

        if (soundResId != null) {
            val soundId = loadedSoundIds[soundResId]
            // If the id is missing, the method returns with no sound and no animation. A null pool
            // or a zero stream id removes the entry and preloads the pair again, and preload only
            // loads entries absent from the map.
            soundPool?.play(soundId ?: return, 1f, 1f, 0, 0, 1f)?.takeIf { it != 0 }
                ?: run {
                    if (!loadFailed) {
                        loadedSoundIds.remove(soundResId)
                        preloadSounds(view.context, soundName)
                    }
                }
            view.animateClick()
        }
    }
}
