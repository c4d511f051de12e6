/*
 * Combines seek bar callbacks with the instruction player's state holder, and adds a stream of
 * one-off integer events for the view.
 */
package com.zomato.android.zcommons.viewModels

import android.widget.SeekBar
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsStateHolder

interface AudioPlayerActions : SeekBar.OnSeekBarChangeListener, InstructionsStateHolder {
    val stateEvent: SingleLiveEvent<Int>
}
