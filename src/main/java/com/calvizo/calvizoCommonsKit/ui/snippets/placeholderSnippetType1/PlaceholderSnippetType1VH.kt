/*
 * A blank placeholder view that sizes to wrap content and shows no data. Its reset, bind and
 * release hooks do nothing. Pause and resume only call the interface defaults, and recycling is
 * passed to the shared lifecycle defaults.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.placeholderSnippetType1

import android.app.ActionBar
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder

class PlaceholderSnippetType1VH @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle), SnippetLifecycleHolder<PlaceholderSnippetType1Data> {


    init {
        // Both dimensions are set to WRAP_CONTENT when the view is built, so it has layout params
        // before any parent adds it.
        layoutParams = ActionBar.LayoutParams((ViewGroup.LayoutParams.WRAP_CONTENT), (ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun resetState() {

    }

    /**
     * Binding has no effect, so any data, including null, leaves the view unchanged.
     */
    override fun setData(data: PlaceholderSnippetType1Data?) {

    }

    override fun releaseResources() {
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onViewRecycled(r: RecyclerView.ViewHolder) {
        SnippetLifecycleHolder.LifecycleDefaults.onHolderRecycled(r)
    }


}
