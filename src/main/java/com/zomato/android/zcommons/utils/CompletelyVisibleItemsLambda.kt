/*
 * For a range of adapter positions, works out which bound list item counts as completely visible
 * and hands the result to a posted runnable. Only positions whose item, or the first item of its
 * horizontal list, is a CompletelyVisibleScrollListener are measured. Only the first view that
 * meets its threshold is marked visible. The map, both callbacks and a fresh position ref go to
 * CompletelyVisibleItemsLambdaRunnable on the RecyclerView's message queue.
 * animController.animationStarted is cleared whether this succeeds or throws.
 */
package com.zomato.android.zcommons.utils

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import kotlin.jvm.internal.Ref
import kotlin.math.min

class CompletelyVisibleItemsLambda(val adapter: UniversalAdapter, val recyclerView: RecyclerView, val animController
: CommonsBaseAnimControllerImpl, val topView: View?, val areaFunction: (View) -> Number, val thresholdFunction: (View)
-> Number, val onVisibleCallback: (Any) -> Unit, val onCompleteCallback: (Any) -> Unit) : Function2<Int, Int, Unit> {

    override fun invoke(startIndex: Int, endIndex: Int) {
        val itemsWithLocalVisibility = mutableMapOf<Int, CompletelyVisiblePayload>()
        try {
            var isFirstVisibleItem = true
            // subList treats endIndex as exclusive and throws if the range falls outside
            // adapter.items, which the catch below handles.
            val visibleIndices =
                adapter
                    .items
                    .subList(startIndex, endIndex)
                    .mapIndexed { index, item ->
                        if (item is CompletelyVisibleScrollListener ||
                            (item is HorizontalListProvider && getListItemOrNull(0, item.horizontalListItems) is CompletelyVisibleScrollListener)
                        ) {
                            // mapIndexed counts from zero within the sublist, so startIndex is
                            // added back: startIndex 5 and index 2 give position 7.
                            index + startIndex
                        } else {
                            null
                        }
                    }
                    .filterNotNull()

            visibleIndices.forEach { index ->
                recyclerView.findViewHolderForAdapterPosition(index)?.itemView?.let { view ->
                    val unVisibleArea = topView?.let {
                        // The hidden area is the overlap with topView, capped at topView's height,
                        // times its width. With topView bottom 200, height 150 and width 1080, and
                        // the view's top at 120, this is min(80, 150) * 1080 = 86400. Without
                        // topView, areaFunction supplies it.
                        if (view.top < it.bottom) {
                            min(it.bottom - view.top, it.height) * it.width
                        } else {
                            0
                        }
                    } ?: areaFunction(view).toInt()

                    val r = Rect()
                    view.getDrawingRect(r)
                    val totalArea = r.width() * r.height()
                    // A 1080x500 view with 1080x400 on screen and 86400 hidden gives (432000 -
                    // 86400) / 540000 = 0.64. The result is 0 when the view is off screen or has
                    // no area.
                    val visibilityThreshold =
                        if (view.getGlobalVisibleRect(r, Point()) && totalArea > 0)
                            (((r.width() * r.height() - unVisibleArea).toFloat() / totalArea))
                        else 0f
                    val isVisible = visibilityThreshold >= thresholdFunction(view).toFloat()
                    itemsWithLocalVisibility[index] =
                        CompletelyVisiblePayload(isVisible && isFirstVisibleItem)
                    // After the first visible item, later ones get false, so at most one entry in
                    // the map is true.
                    if(isVisible) isFirstVisibleItem = false
                }
            }

            val currentPlayingPosition = Ref.IntRef()
            // The ref starts at -1 and is new on each invoke.
            currentPlayingPosition.element = -1
            recyclerView.post(
                CompletelyVisibleItemsLambdaRunnable(
                    itemsWithLocalVisibility,
                    onVisibleCallback,
                    currentPlayingPosition,
                    onCompleteCallback,
                    adapter
                )
            )
            animController.animationStarted = false
        } catch (e: Exception) {
            // On failure the exception is only printed.
            animController.animationStarted = false
            e.printStackTrace()
        }
    }

}
