/*
 * Creates a ZTag for the text view stub and adds one optional tag type on top of the shared text
 * attributes, written after them.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text

import android.content.Context
import android.util.AttributeSet
import com.calvizo.base.utility.extensions.ExtensionsActionFunction
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.base.BaseTextViewStub
import com.zomato.ui.atomiclib.atom.ZTag

class ZTagViewStub @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = DEFAULT_FLAGS,
  defStyleRes: Int = DEFAULT_FLAGS,
) : BaseTextViewStub<ZTag>(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * Null leaves the ZTag's own tag type untouched, because applyAttributes writes it only when it
   * is set.
   */
  var tagType: Int? = null

  companion object {
    const val DEFAULT_TAG_TYPE = 0
  }

  /**
   * Runs after BaseTextViewStub's init block, so the base styleable is processed before the
   * ZTagViewStub one.
   */
  init {
    readStyledAttributes(
      R.styleable.ZTagViewStub,
      attrs,
      defStyleAttr,
      defStyleRes,
      ExtensionsActionFunction(this, 7)
    )
  }

  override fun createView(context: Context): ZTag {
    return ZTag(context)
  }

  override fun applyAttributes(view: ZTag) {
    super.applyAttributes(view)
    tagType?.let { view.tagType = it }
  }
}
