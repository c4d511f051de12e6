/*
 * Extends the audio pill callbacks with an event that carries the upload URL returned after a
 * recording is uploaded.
 */
package com.zomato.android.zcommons.viewModels

import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPillCallbacks

interface AudioRecorderActions : AudioPillCallbacks {
    val uploadUrlSource: SingleLiveEvent<String>
}
