/*
 * Supplies a ZPlayerViewContainer to the generic BaseViewStub. Unlike the text stubs, it reads no
 * attributes of its own and passes literal 0 style defaults.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.video

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer

class PlayerViewContainerViewStub @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0,
) : BaseViewStub<ZPlayerViewContainer>(context, attrs, defStyleAttr, defStyleRes) {

  override fun createView(context: Context): ZPlayerViewContainer {
    return ZPlayerViewContainer(context)
  }
}
