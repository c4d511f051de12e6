/*
 * Supplies a plain ZTextView to BaseTextViewStub, which stores the optional text attributes and
 * copies the set ones onto the created view.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.base.BaseTextViewStub
import com.zomato.ui.atomiclib.atom.ZTextView

class ZTextViewStub @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = DEFAULT_FLAGS,
  defStyleRes: Int = DEFAULT_FLAGS,
) : BaseTextViewStub<ZTextView>(context, attrs, defStyleAttr, defStyleRes) {

  override fun createView(context: Context): ZTextView {
    return ZTextView(context)
  }
}
