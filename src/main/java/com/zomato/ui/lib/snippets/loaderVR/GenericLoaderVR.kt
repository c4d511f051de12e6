package com.zomato.ui.lib.snippets.loaderVR

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer

/**
 * Renders a [GenericLoaderData] row: a spinning progress indicator centred in a full-width row of
 * the data's height.
 */
class GenericLoaderVR : BaseRenderer<GenericLoaderData, GenericLoaderVR.LoaderViewHolder>(GenericLoaderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): LoaderViewHolder {
        val container = FrameLayout(parent.context)
        container.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val progressBar = ProgressBar(parent.context).apply { isIndeterminate = true }
        container.addView(
            progressBar,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        return LoaderViewHolder(container)
    }

    override fun bind(item: GenericLoaderData, holder: LoaderViewHolder?) {
        super.bind(item, holder)
        val itemView = holder?.itemView ?: return
        // A reused row keeps its params object, so only the height is replaced.
        itemView.layoutParams = itemView.layoutParams?.apply { height = item.loaderHeight }
            ?: RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item.loaderHeight)
    }

    /**
     * Holds the loader row; the row has no views to bind beyond its own height.
     */
    class LoaderViewHolder(container: FrameLayout) : RecyclerView.ViewHolder(container)
}
