/*
 * Sets up the sheet's behavior once its views exist. A positive peek height from the subclass
 * replaces the behavior's own, and subclasses then get a hook to adjust the behavior further.
 */
package com.calvizo.consumerappsdk.ui.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class BaseBottomSheetFragment<VB : ViewBinding> : ViewBindingBottomSheetFragment<VB>() {
  override fun initViews() {
    val peekHeight = getPeekHeight()
    val parent = binding.root.parent as View
    val mBehavior = BottomSheetBehavior.from(parent)
    // Zero or a negative value keeps the behavior's own peek height.
    if (peekHeight > 0) {
      mBehavior.peekHeight = peekHeight
    }
    applyBehavior(mBehavior)
  }

  override fun onCancelHook() {
    // Do nothing
  }

  open fun getPeekHeight(): Int {
    return 0
  }

  open fun applyBehavior(mBehavior: BottomSheetBehavior<View>) {
    // Do nothing
  }
}
