/*
 * Renders selectable snippet data by picking either its default or its selected state payload and
 * passing that payload to the subclass's setCurrentState. setData stores non-null data and renders
 * it. toggleSelection flips isSelected, notifies the listener and re-renders; if selection is
 * disabled, it reports a disabled-item click instead. The lifecycle and recycle hooks are final
 * and only call through to the defaults.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.selectableSnippet

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.init.interfaces.FormFieldListener
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder

abstract class BaseSelectableSnippetView<T, DATA : BaseSelectableSnippetData<T>> @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val listener: SelectionListener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr, defStyleRes),
    SnippetLifecycleHolder<DATA> {

    private var data: DATA? = null

    abstract fun setCurrentState(stateData: T?)

    /**
     * Setting replaces the data without re-rendering; call setData instead when the view must
     * reflect the new selection.
     */
    var selectableData: DATA?
        get() = data
        set(value) {
            this.data = value
        }

    final override fun setData(data: DATA?) {
        // Null data is ignored, so the previous data and its rendered state stay in place.
        data?.let {
            this.data = data
            setCurrentState(getCurrentStateData())
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getCurrentStateData(): T? {
        // Null data or a null isSelected falls through to defaultStateData.
        return (if (this.data?.isSelected == true) {
            this.data?.selectedStateData
        } else this.data?.defaultStateData)
    }

    open fun toggleSelection() {
        // When isSelected is null, nothing happens: there is no toggle, no update callback and no
        // disabled-click report.
        data?.isSelected?.let {
            // Only an explicit false disables selection; a null isSelectionEnabled still allows
            // toggling.
            val isSelectionDisabled = (data?.isSelectionEnabled == false)

            if (!isSelectionDisabled) {
                data?.isSelected = !it
                // The listener receives the new selection value before the view is re-rendered for
                // it.
                listener?.onFormFieldUpdated(data, data?.isSelected, null)
                setCurrentState(getCurrentStateData())
            } else {
                listener?.onSelectionDisabledItemClicked(data)
            }
        }
    }

    final override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    final override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    /**
     * Interface definition for callbacks when anything of selectable snippet selection is changed.
     */
    interface SelectionListener : FormFieldListener {
        /** Called when the item is clicked while its selection is disabled.
         *  @param data
         */
        fun onSelectionDisabledItemClicked(data: BaseSelectableSnippetData<*>?)
    }

    final override fun resetState() {}

    final override fun releaseResources() {}
}
