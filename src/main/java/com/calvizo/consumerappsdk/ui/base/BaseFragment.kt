package com.calvizo.consumerappsdk.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.SwitchRunnable
import com.calvizo.consumerappsdk.ui.interfaces.TabListener

abstract class BaseFragment<VB : ViewBinding> : ViewBindingFragment<VB>() {
  var uiListener: TabListener? = null
  var screenUuid: String? = null

  companion object {
    const val DEFAULT_CODE = 0
  }

  /**
   * Posts the runnable with a 50 millisecond delay, so it runs only while the view is still
   * attached.
   */
  fun runAfterDelay(view: View) {
    view.postDelayed(SwitchRunnable(21, view, this), 50)
  }

  /**
   * The layout that holds the page's own view below a shared toolbar, or null for pages shown
   * without one; toolbar pages override it.
   */
  open fun getToolbarBaseLayout(): ViewGroup? = null

  /**
   * The binding's root is the page; when the page has a toolbar base layout, the root is added
   * into it, filling the space below the toolbar, and the base layout becomes the fragment's view.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val content = super.onCreateView(inflater, container, savedInstanceState)
    val toolbarBase = getToolbarBaseLayout() ?: return content
    toolbarBase.addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    return toolbarBase
  }

  final override fun onAttach(context: Context) {
    super.onAttach(context)
    // Stays null when the host context does not implement TabListener.
    uiListener = context as? TabListener
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Restored before super.onCreate so child setup already sees the saved id, and a missing key
    // keeps the current value.
    savedInstanceState?.getString("screen_uuid")?.let {
      screenUuid = it
    }
    super.onCreate(savedInstanceState)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString("screen_uuid", screenUuid)
  }

  final override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    // Reapplies the saved id in case it changed after onCreate.
    savedInstanceState?.getString("screen_uuid")?.let {
      screenUuid = it
    }
  }
}
