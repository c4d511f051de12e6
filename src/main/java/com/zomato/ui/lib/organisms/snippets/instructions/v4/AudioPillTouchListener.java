/*
 * Handles touches on the audio pill view, with a mode integer fixed at construction picking the
 * behaviour. Mode 0 only calls refreshState and never consumes the event. Every other mode tracks
 * a press. On ACTION_DOWN it sets the pill's isPaused flag. On ACTION_UP or ACTION_CANCEL it
 * clears that flag and, unless the pill was moved while not recording, ends recording. It then
 * notifies the audio instructions view, the audio callbacks and the microphone permission
 * callback, in that order. The listener reads and writes the pill's isPaused, isRecording,
 * lastUpdateTime, delay and locationAudioData fields directly, so that state is shared with the
 * view.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4;

import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData;
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPillCallbacks;
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.MicrophonePermissionCallback;
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.AudioInstructionsView;

public final class AudioPillTouchListener implements View.OnTouchListener {
    public final int mode;
    public final V2AudioInstructionPillView pill;

    public AudioPillTouchListener(V2AudioInstructionPillView pill, int mode) {
        this.mode = mode;
        this.pill = pill;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        V2AudioInstructionPillView pillView = this.pill;
        boolean consumed = false;
        switch (this.mode) {
            case 0: {
                pillView.refreshState();
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
            default: {
                pillView.refreshState();
                // A null event gives a null action, which matches neither branch below, so the
                // method returns false.
                Integer actionMotionEvent = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
                if (actionMotionEvent != null && actionMotionEvent.intValue() == MotionEvent.ACTION_DOWN) {
                    pillView.isPaused = true;
                } else if ((actionMotionEvent != null && actionMotionEvent.intValue() == MotionEvent.ACTION_CANCEL) || (actionMotionEvent != null && actionMotionEvent.intValue() == MotionEvent.ACTION_UP)) {
                    pillView.isPaused = false;
                    float newX = motionEvent.getX();
                    float newY = motionEvent.getY();
                    float translationX = pillView.getTranslationX();
                    float translationY = pillView.getTranslationY();
                    // Translation is shifted by the distance from the first historical sample to
                    // the current point. For example, translationX 0, historical x 10 and current
                    // x 14 give 4, which counts as moved.
                    if (motionEvent.getHistorySize() > 0) {
                        float lastX = motionEvent.getHistoricalX(0, 0);
                        float lastY = motionEvent.getHistoricalY(0, 0);
                        translationX += newX - lastX;
                        translationY += newY - lastY;
                    }
                    // Any nonzero offset counts as a drag. A dragged pill that is not recording
                    // returns false without stopping anything, while a recording pill is stopped
                    // even if it was dragged.
                    if ((Math.abs(translationX) > ((float) 0) || Math.abs(translationY) > ((float) 0)) && !pillView.isRecording) {
                        return false;
                    }
                    pillView.isRecording = false;
                    // A release within delay milliseconds of lastUpdateTime is reported as a
                    // cancelled recording. It passes the record error action, or null when there
                    // is no audio data.
                    if (System.currentTimeMillis() - pillView.lastUpdateTime <= pillView.delay) {
                        AudioInstructionsView audioInstructionsView = pillView.getAudioInstructionsView();
                        if (audioInstructionsView != null) {
                            LocationAudioData audioData = pillView.locationAudioData;
                            audioInstructionsView.onAudioPillCancelled(audioData != null ? audioData.getRecordErrorAction() : null);
                        }
                    }
                    AudioPillCallbacks audioPillCallbacks = pillView.getAudioCallbacks();
                    if (audioPillCallbacks != null) {
                        audioPillCallbacks.onRecordingStopped();
                    }
                    MicrophonePermissionCallback microphonePermissionCallback = pillView.getInteraction();
                    // Haptic feedback and the permission message happen only when the callback
                    // reports the microphone permission as allowed.
                    if (microphonePermissionCallback != null && microphonePermissionCallback.checkIfMicrophonePermissionAllowed()) {
                        pillView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        microphonePermissionCallback.showPermissionMessage("record_released");
                    }
                    // Only this release path consumes the event; every other action returns false.
                    consumed = true;
                }
                return consumed;
            }
        }
    }
}
