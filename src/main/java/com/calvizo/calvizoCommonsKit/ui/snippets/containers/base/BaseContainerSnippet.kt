/*
 * Renders container snippets whose views hold an inner RecyclerView, and can share one
 * RecycledViewPool across them. The pool arrives through setRecycledViewPool2 and is attached to
 * each inner list in prepareView, so it must be set before views are prepared to take effect.
 * Partial updates come in as SnippetPayload objects; bindPayload sends each kind to the container
 * view or its adapter, and passes any other payload to the base renderer.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.base

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.RecycledPoolReceiver
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer

/**
 * maxClonedViewPoolSize defaults to 1 and is passed unchanged to the base renderer along with
 * clazz.
 */
abstract class BaseContainerSnippet<DATA : UniversalRvData, V : BaseContainerView<DATA>>(
    clazz: Class<*>,
    maxClonedViewPoolSize: Int = 1,
) : BaseSnippetRenderer<DATA, V>(clazz, maxClonedViewPoolSize), RecycledPoolReceiver {

    /**
     * Stays null until setRecycledViewPool2 runs. It is read only in prepareView, so views
     * prepared earlier receive null.
     */
    @JvmField
    var recycledViewPool: RecyclerView.RecycledViewPool? = null

    /**
     * Each subclass describes one partial change to the inner list, mostly keyed by item position;
     * bindPayload picks the action by subclass.
     */
    sealed class SnippetPayload {
        class BindPayload(val position: Int, val data: UniversalRvData) : SnippetPayload()
        class InsertPayload(val position: Int, val data: UniversalRvData) : SnippetPayload()
        class RemovePayload(val position: Int) : SnippetPayload()
        class ItemUpdatePayload(val position: Int, val value: Any? = null) : SnippetPayload()
        class DiffPayload(val callback: DiffUtil.Callback, val data: BaseContainerData) : SnippetPayload()
        class ScrollPayload(val position: Int, val smoothScroll: Boolean = true) : SnippetPayload()
    }

    final override fun setRecycledViewPool2(recycledViewPool: RecyclerView.RecycledViewPool?) {
        this.recycledViewPool = recycledViewPool
    }

    final override fun createItemHolder(view: V): BaseSnippetRenderer<DATA, V>.SnippetItemHolder {
        // Forwards window attach/detach events to the container view
        return object : SnippetItemHolder(view), ViewRenderer {
            override fun onAttachToWindow() {
                view.onAttachToWindow()
            }

            override fun onDetachFromWindow() {
                view.onDetachFromWindow()
            }
        }
    }

    final override fun prepareView(view: V): V {
        view.recyclerView.setRecycledViewPool(recycledViewPool)
        return view
    }

    override fun bindPayload(view: V, item: DATA, payload: Any) {
        when (payload) {
            is SnippetPayload.BindPayload -> {
                // BindPayload goes through the view's insertItem, while InsertPayload below calls
                // the adapter's addItem directly.
                view.insertItem(payload.position, payload.data)
            }
            is SnippetPayload.InsertPayload -> {
                view.adapter.addItem(payload.position, payload.data)
            }
            is SnippetPayload.RemovePayload -> {
                view.removeItem(payload.position)
            }
            is SnippetPayload.ItemUpdatePayload -> {
                view.updateItem(payload.position, payload.value)
            }
            is SnippetPayload.DiffPayload -> {
                view.adapter.dispatchDiff(payload.data.items, payload.callback).also {
                    // Runs after the diff is dispatched. The new data is stored and onSetup
                    // re-runs; if the payload data is not DATA, the cast yields null and
                    // currentData is cleared.
                    view.currentData = payload.data as? DATA
                    view.onSetup()
                }
            }
            is SnippetPayload.ScrollPayload -> {
                // An item that is not BaseContainerData gives size 0, so every scroll request is
                // dropped. With 5 items, positions 0 to 4 scroll, while -1 or 5 are ignored.
                val size = (item as? BaseContainerData)?.items?.size ?: 0
                if (payload.position >= 0 && payload.position < size) {
                    if (payload.smoothScroll) {
                        view.recyclerView.smoothScrollToPosition(payload.position)
                    } else {
                        view.recyclerView.scrollToPosition(payload.position)
                    }
                }
            }
            else -> {
                // Payloads that are not SnippetPayload fall through to the base renderer's
                // handling.
                super.bindPayload(view, item, payload)
            }
        }
    }
}
