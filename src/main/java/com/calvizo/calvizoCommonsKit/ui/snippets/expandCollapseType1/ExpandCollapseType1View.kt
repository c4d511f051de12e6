/*
 * Always shows the collapsed-state bullets, passes the current collapsed flag to the
 * expanded-state bullets, and takes the bottom button from whichever state is active. setData
 * checks and stores the data before binding, because isCollapsed and updateBottomCta both read the
 * stored field. A click on the bottom button is only reported to the interaction. The view never
 * changes isExpanded itself, so the caller must update the data and bind again.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.base.core.extensions.setButtonData
import com.calvizo.calvizoCommonsKit.databinding.ExpandCollapseBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.setWidthPercent
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.jvm.JvmOverloads

class ExpandCollapseType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: ExpandCollapseInteraction? = null
) :
    ConstraintLayout(context, attrs),
    SnippetLifecycleHolder<ExpandCollapseType1Data> {

    val binding: ExpandCollapseBinding = ExpandCollapseBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Null counts as collapsed; only an explicit true means expanded.
     */
    fun isCollapsed() = data?.isExpanded != true

    @JvmField var data: ExpandCollapseType1Data? = null

    init {
        binding.bottomCta.setOnClickListener {
            // Reads the stored data when the click happens, so a click before any successful
            // setData does nothing.
            val data = data ?: return@setOnClickListener
            if (isCollapsed()) {
                interaction?.onExpandButtonClicked(data)
            } else {
                interaction?.onCollapseButtonClicked(data)
            }
        }
    }

    /**
     * Example: with isExpanded null and a collapsed-state button, that button is shown at full
     * width. When expanded with no expanded-state button, the button is shrunk to zero width and
     * set to GONE.
     */
    fun updateBottomCta() {
        val state = if (isCollapsed()) data?.collapsedState else data?.expandedState
        val buttonData = state?.button
        with(binding) {
            if (buttonData != null) {
                bottomCta.setWidthPercent(100f, null)
                bottomCta.setButtonData(buttonData)
            } else {
                bottomCta.setWidthPercent(0f, null)
                bottomCta.visibility = View.GONE
            }
        }
    }

    override fun setData(item: ExpandCollapseType1Data?) {
        // Hidden when the collapsed state has neither items nor a button
        val safeData = item?.takeIf { it.collapsedState?.items?.isNotEmpty() == true || it.collapsedState?.button != null } ?: run {
            setVisibility(View.GONE)
            return
        }
        // Stored before binding so that isCollapsed below reflects this item.
        data = safeData
        setVisibility(View.VISIBLE)

        data?.collapsedState?.items?.let { binding.primaryBullets.setItems(it, false) }
        data?.expandedState?.items?.let { binding.secondaryBullets.setItems(it, isCollapsed()) }
        updateBottomCta()

        // When padding is null, a default LayoutConfigData is applied instead of skipping the
        // call.
        ViewUtils2.applyLayoutConfig(this, safeData.padding?.let { it.parsePaddingConfig() } ?: LayoutConfigData())
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }
    override fun releaseResources() {}

    override fun resetState() {}

    /**
     * Both callbacks receive the bound data; which one fires depends on isCollapsed at the time of
     * the click.
     */
    interface ExpandCollapseInteraction {
        fun onExpandButtonClicked(data: ExpandCollapseType1Data?)
        fun onCollapseButtonClicked(data: ExpandCollapseType1Data?)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
