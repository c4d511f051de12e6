/*
 * Builds an audio floating button by inflating the audio_fab layout into this FrameLayout and
 * keeping its text, icon font and container views in a holder; both constructors inflate the same
 * way.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

class AudioFab : FrameLayout {
  private var audioFabHolder: AudioFabHolder? = null

  class AudioFabHolder internal constructor(val root: View) {

    val textViewFabButton: ZTextView = root.findViewById<ZTextView>(R.id.audio_fab_button)
    val audioFabIcon: ZIconFontTextView = root.findViewById<ZIconFontTextView>(R.id.fab_iconfont)
    val fabLayout: LinearLayout = root.findViewById<LinearLayout>(R.id.fab_layout)
  }

  constructor(context: Context) : super(context) {
    // With attach set to true, inflate returns this FrameLayout itself, so the holder searches the
    // whole subtree, which must contain all three ids.
    val view: View =
        LayoutInflater.from(context).inflate(R.layout.audio_fab, this /* root */, true /* attach */)
    audioFabHolder = AudioFabHolder(view)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    val view: View =
        LayoutInflater.from(context).inflate(R.layout.audio_fab, this /* root */, true /* attach */)
    audioFabHolder = AudioFabHolder(view)
  }

  companion object {}
}
