/*
 * Holds optional TextView settings for a view stub and copies the set ones onto the created view
 * in applyAttributes, after BaseViewStub's own attributes. The constructor passes the
 * BaseTextViewStub styleable and its style arguments to readStyledAttributes.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.base

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.calvizo.base.utility.extensions.ExtensionsActionFunction
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub

abstract class BaseTextViewStub<T : AppCompatTextView> @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = DEFAULT_FLAGS,
  defStyleRes: Int = DEFAULT_FLAGS,
) : BaseViewStub<T>(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * Null means "not set": applyAttributes skips it and the view keeps its own default.
   */
  var gravity: Int? = null
  var text: CharSequence? = null
  /**
   * Applied in pixels through COMPLEX_UNIT_PX, so 42f gives 42 px whatever the font scale.
   */
  var textSize: Float? = null
  var textColor: ColorStateList? = null
  var ellipsize: TextUtils.TruncateAt? = null
  var includeFontPadding: Boolean? = null
  var lines: Int? = null
  var minLines: Int? = null
  var maxLines: Int? = null

  companion object {
    const val DEFAULT_FLAGS = 0
  }

  init {
    readStyledAttributes(
      R.styleable.BaseTextViewStub,
      attrs,
      defStyleAttr,
      defStyleRes,
      ExtensionsActionFunction(this, 8)
    )
  }

  /**
   * Order matters here: setLines fixes both the minimum and the maximum, then minLines and
   * maxLines override them. With lines = 2 and maxLines = 3, the view ends with a minimum of 2 and
   * a maximum of 3.
   */
  override fun applyAttributes(view: T) {
    super.applyAttributes(view)
    gravity?.let { view.gravity = it }
    text?.let { view.text = it }
    textSize?.let { view.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
    textColor?.let { view.setTextColor(it) }
    ellipsize?.let { view.ellipsize = it }
    includeFontPadding?.let { view.includeFontPadding = it }
    lines?.let { view.setLines(it) }
    minLines?.let { view.minLines = it }
    maxLines?.let { view.maxLines = it }
  }
}
