/*
 * Supplies a ZIconFontTextView to BaseTextViewStub. The base class holds the optional text
 * attributes and applies them in applyAttributes, so only building the view is specific here.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.base.BaseTextViewStub
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

class ZIconFontTextViewStub @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = DEFAULT_FLAGS,
  defStyleRes: Int = DEFAULT_FLAGS,
) : BaseTextViewStub<ZIconFontTextView>(context, attrs, defStyleAttr, defStyleRes) {

  override fun createView(context: Context): ZIconFontTextView {
    return ZIconFontTextView(context)
  }
}
