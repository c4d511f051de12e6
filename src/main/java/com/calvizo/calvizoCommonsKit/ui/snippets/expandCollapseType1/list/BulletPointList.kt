/*
 * Shows a vertical list of bullet rows, reusing existing BulletPointItemView children and
 * appending new ones when the list grows. setItems stores the list and binds each row by index.
 * Outside the first fill, it then sizes the list to the summed height of children whose index lies
 * within the list, and sets the extra children to GONE without removing them. That sizing pass
 * runs at once when the view is attached, and otherwise in a one-shot attach listener.
 * animateHeight reuses the same pass.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.animation.common.expandOnLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.item.BulletPointItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.item.BulletPointItemView
import com.calvizo.calvizoCommonsKit.utils.extensions.childHeight
import com.zomato.ui.atomiclib.utils.ViewUtils2

class BulletPointList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {
    
    /**
     * Last list given to setItems; the sizing pass, including the deferred listener, reads its
     * size to decide which children stay visible.
     */
    private var items: List<BulletPointItemData>? = null
    
    init {
        orientation = VERTICAL
    }

    fun setItems(items: List<BulletPointItemData>, alwaysShow: Boolean) {
        this.items = items
        val oldCount = childCount
        val newCount = items.size
        
        if (oldCount == 0) {
            if (newCount != 0) {
                for (item in items) {
                    val child = BulletPointItemView(context)
                    bindItem(child, item)
                    addView(child)
                }
            }
        } else if (oldCount != newCount) {
            // Growing: indices below oldCount rebind existing children, and the rest get new views
            // appended, so each child position matches its item index. Example: 2 children and 4
            // items give two rebinds and two additions.
            if (oldCount < newCount) {
                items.forEachIndexed { index, item ->
                    if (index < oldCount) {
                        val child = getChildAt(index)
                        bindItem(child, item)
                    } else {
                        val child = BulletPointItemView(context)
                        bindItem(child, item)
                        addView(child)
                    }
                    val child = getChildAt(index)
                    bindItem(child, item)
                }
                ViewUtils2.setViewHeight(getContentHeightAndUpdateVisibility(), this)
            } else {
                // Shrinking: only the first newCount children are rebound; the surplus stays
                // attached and the sizing pass sets it to GONE. Example: 5 children and 3 items
                // leave children 3 and 4 hidden.
                items.forEachIndexed { index, item ->
                    val child = getChildAt(index)
                    bindItem(child, item)
                }
                ViewUtils2.setViewHeight(getContentHeightAndUpdateVisibility(), this)
            }
        } else {
            items.forEachIndexed { index, item ->
                val child = getChildAt(index)
                bindItem(child, item)
            }
            ViewUtils2.setViewHeight(getContentHeightAndUpdateVisibility(), this)
        }

        // Visible only when alwaysShow is false and the list is non-empty; otherwise the list is
        // INVISIBLE with height 1, replacing any height set above.
        if (alwaysShow.not() && items.isNotEmpty()) {
            visibility = View.VISIBLE
        } else {
            visibility = View.INVISIBLE
            ViewUtils2.setViewHeight(1, this)
        }
    }
    
    /**
     * Children that are not BulletPointItemView are skipped; a null item hides its row through
     * setData.
     */
    private fun bindItem(view: View, itemData: BulletPointItemData?) {
        if (view is BulletPointItemView) {
            view.setData(itemData)
        }
    }
    
    private fun getContentHeightAndUpdateVisibility(): Int {
        var contentHeight = 0
        // When the view is detached, children get their visibility on attach, and the count made
        // in the listener is applied as the list height there.
        if (isAttachedToWindow.not()) {
            // Children are updated once attached; the height returned here stays 0.
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removed first, so the listener runs only on the first attach after it is
                    // registered.
                    this@BulletPointList.removeOnAttachStateChangeListener(this)

                    val childCount = this@BulletPointList.childCount
                    for (i in 0 until childCount) {
                        val childView = this@BulletPointList.getChildAt(i)
                        if (i < items?.size ?: 0) {
                            childView.visibility = View.VISIBLE
                            contentHeight += childView.childHeight
                        } else {
                            childView.visibility = View.GONE
                        }
                    }
                    // The sum is applied only if the list is VISIBLE at attach time, so a list
                    // that setItems made INVISIBLE keeps its height of 1.
                    if (this@BulletPointList.visibility == View.VISIBLE) {
                        ViewUtils2.setViewHeight(contentHeight, this@BulletPointList)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
            return contentHeight
        } 
        
        val childCount = this.childCount
        for (i in 0 until childCount) {
            val childView = this.getChildAt(i)
            if (i < items?.size ?: 0) {
                childView.visibility = View.VISIBLE
                contentHeight += childView.childHeight
            } else {
                childView.visibility = View.GONE
            }
        }
        
        return contentHeight
    }
    
    /**
     * Passes the height from the sizing pass to expandOnLayout; while detached that height is 0,
     * because the real sum is only computed later in the listener.
     */
    fun animateHeight() {
        getContentHeightAndUpdateVisibility().let {
            expandOnLayout(it, 400L, 1)
        }
    }
    
    companion object {
        const val INITIAL_COUNT = 0
    }
}
