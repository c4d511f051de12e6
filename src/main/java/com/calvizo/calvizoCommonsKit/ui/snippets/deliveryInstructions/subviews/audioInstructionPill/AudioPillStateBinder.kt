/*
 * Serves as a value callback whose mode decides what a pushed value does to the audio pill: some
 * modes set texts or visibilities, and others forward the value to the data source, state source
 * or listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.audioInstructionPill

import android.view.View
import com.calvizo.calvizoCommonsKit.R

class AudioPillStateBinder(private val pillView: AudioInstructionPillView, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
      when (mode) {
        0 -> {
          pillView.bottomRightText?.setText(value as String?)
        }
        1 -> {
          // The bare cast narrows value to Int? for the comparisons below and throws on any other
          // type. With value 1 the recorder icon stays, the title reads recording, the subtitle
          // hides, and the timer text, right title and waveform show; with value 2 the recorder
          // icon hides.
          value as Int?
          pillView.recorderIcon?.visibility = if (value == 2) View.GONE else View.VISIBLE
          pillView.leftTitle?.text = if (value == 0) pillView.resources.getString(R.string.record) else pillView.resources.getString(R.string.recording)
          pillView.subtitle?.visibility = if (value == 0) View.VISIBLE else View.GONE
          pillView.bottomRightText?.visibility = if (value == 1) View.VISIBLE else View.GONE
          pillView.rightTitle?.visibility = if (value == 1) View.VISIBLE else View.GONE
          pillView.waveformView?.visibility = if (value == 1) View.VISIBLE else View.GONE
        }
        2 -> {
          pillView.dataSource?.setAudioSource(value as String)
        }
        3 -> {
          pillView.stateSource?.stopRecording()
        }
        4 -> {
          // The record event is sent only for the first save after a permitted long press, because
          // the flag is cleared here.
          if (pillView.shouldTrackRecord) {
            pillView.interaction?.trackDeliveryInstructionsAudioPillClickEvent("record", pillView.dataSource?.getProgressFraction() ?: 0.0)
            pillView.shouldTrackRecord = false
          }
          pillView.listener?.onAudioSaved2(value as String)
        }
        5 -> {
          pillView.onStateChanged(value as Int?)
        }
        6 -> {
          pillView.listener?.onAudioStateChanged(pillView.audioData, value as Int?)
        }
        7 -> {
          value as Int?
          pillView.leftIcon?.text = if (value == 1) pillView.resources.getString(R.string.icon_font_mer_pause) else pillView.resources.getString(R.string.icon_font_play)
          pillView.topTitle?.text = if (value == 1) pillView.resources.getString(R.string.pause) else pillView.resources.getString(R.string.play)
        }
        else -> {
          pillView.bottomTitle?.text = value as String?
        }
      }
    }
}
