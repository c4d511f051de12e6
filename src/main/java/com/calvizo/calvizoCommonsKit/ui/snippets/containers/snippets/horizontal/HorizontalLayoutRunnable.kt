package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal

internal class HorizontalLayoutRunnable(
  val view: BHorizontalContainerView,
  val action: Int,
) : Runnable {
  override fun run() {
    // Action 0 nudges a layout pass; any other value refreshes data and offsets.
    when(action){
      0 ->{
        // Forces a layout pass while the list has not laid out any children yet
        view.binding.horizontalRecyclerView.apply {
          // Skipped once children exist, so the request is made only for an empty list.
          if (childCount == 0) requestLayout()
        }
      }
      else ->{
        view.setData(view.currentData)
      }
    }
  }
}
