/*
 * Renders a vertical stack of compound buttons from group data and routes their events to the
 * interaction provider. setData rebuilds every child, choosing a concrete button view per item
 * type. For each item it dispatches tracking and sends the initial-action and state callbacks, and
 * it schedules the empty-state handler when the list is empty. Each child gets this view as its
 * listener, so onCheckedChanged receives toggles, reports them, and in single-select mode unchecks
 * checked siblings. The stored data is shared between setData, onCheckedChanged and the posted
 * empty-state call.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.CompoundButton
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.interaction.CompoundButtonInteractionListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.basic.CompoundButtonSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.basic.CompoundButtonSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.selectionButton.CompoundButtonDataTypeWithSuffixText
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.selectionButton.CompoundButtonTypeWithSuffixText
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.CompoundButtonDataTypeProductBuyMore
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.CompoundButtonTypeProductBuyMore
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.CompoundButtonTypeImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.models.CompoundButtonSelectionType
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class CompoundButtonGroupSnippetType @JvmOverloads constructor(
    private val ctx: Context,
    private val attributeSet: AttributeSet? = null,
    private val defStyleAttr: Int = 0,
    private val interactionProvider: BaseCalvizoSnippetInteractionProvider? = null
) : LinearLayout(ctx, attributeSet, defStyleAttr),
    SnippetLifecycleHolder<CompoundButtonGroupSnippetDataType>,
    CompoundButtonInteractionListener {

    /**
     * Last non-null data passed to setData. onCheckedChanged reads its selection type, and the
     * posted empty-state call reads it when it runs.
     */
    private var data: CompoundButtonGroupSnippetDataType? = null

    init {
        orientation = VERTICAL
        // Clipping is turned off so children may draw past this layout's bounds and padding.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
    }

    override fun onPause(owner: LifecycleOwner) = super.onPause(owner)
    override fun onResume(owner: LifecycleOwner) = super.onResume(owner)
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = super.onViewRecycled(holder)
    /**
     * Nothing is held beyond data, so release and reset do no work.
     */
    override fun releaseResources() {}
    override fun resetState() {}

    override fun setData(data: CompoundButtonGroupSnippetDataType?) {
        // A null argument leaves the current children and stored data untouched.
        val finalData = data ?: return
        this.data = finalData

        // Every bind rebuilds all button views, so no item from an earlier bind stays on screen.
        removeAllViews()

        // With no padding string, a default LayoutConfigData is applied instead of a parsed one.
        ViewUtils2.applyLayoutConfig(this, finalData.padding?.parsePaddingConfig() ?: LayoutConfigData())

        finalData.items?.forEach {
            // The first matching branch wins. Only the image-text view receives the provider
            // directly; the others report through this listener. An item of an unknown type gets
            // no view but still goes through tracking and the callbacks below.
            val view = when (it) {
                is CompoundButtonDataTypeImageText ->
                    CompoundButtonTypeImageText(
                        ctx,
                        attributeSet,
                        defStyleAttr,
                        this,
                        interactionProvider
                    ).apply { setData(it) }

                is CompoundButtonDataTypeProductBuyMore ->
                    CompoundButtonTypeProductBuyMore(
                        ctx,
                        attributeSet,
                        defStyleAttr,
                        this
                    ).apply { setData(it) }

                is CompoundButtonDataTypeWithSuffixText ->
                    CompoundButtonTypeWithSuffixText(
                        ctx,
                        attributeSet,
                        defStyleAttr,
                        this
                    ).apply { setData(it) }

                is CompoundButtonSnippetData -> CompoundButtonSnippetView(
                    ctx,
                    attributeSet,
                    defStyleAttr,
                    this
                ).apply { setData(it) }

                else -> null
            }
            view?.let { addView(it) }

            // Tracking is dispatched for each item on every bind, so rebinding the same data
            // dispatches it again.
            AtomicLibInit.createTrackingProvider()?.dispatchTrackingData(
                BaseTrackingData.getBaseTrackingDataObject(it.trackingDataList)
            )

            // The initial-action callback fires only for items that have one, but the
            // state-changed callback fires for every item, including items that got no view.
            if(it.initialAction!=null){
                interactionProvider?.onTypeCompoundButtonInitialAction(it)
            }
            interactionProvider?.onTypeCompoundButtonStateChanged(it)
        }

        // Show empty event
        finalData.items?.takeIf { it.isEmpty() }?.let {
            // post defers the call to a later message. It reads this.data when it runs, so if
            // setData is called again first, the handler gets the newer data.
            post { interactionProvider?.handleEmptyStateAction(this.data) }
        }
    }

    /**
     * A checked item is reported as selected. A null item, or one whose isChecked is false or
     * null, falls through the elvis to unselected. In either case state-changed fires last.
     */
    override fun onCheckedChanged(item: CompoundButtonDataType?) {
        item?.takeIf { it.isChecked == true }?.let {
            interactionProvider?.onTypeCompoundButtonSelected(it)

            // For example, with A checked, checking B reports B as selected. A has a different id
            // and is checked, so it is toggled off. Children that are not CompoundButton, and any
            // child sharing B's id, are left alone.
            if (data?.selectionType == CompoundButtonSelectionType.SINGLE_SELECT) {
                val selectedId = it.id
                children.forEach { child ->
                    (child as? CompoundButton<*>)?.takeIf {
                        it.currentData?.id != selectedId && it.isChecked
                    }?.apply {
                        toggleCheckedState()
                    }
                }
            }

        } ?: interactionProvider?.onTypeCompoundButtonUnSelected(item)

        interactionProvider?.onTypeCompoundButtonStateChanged(item)
    }


    override fun onFormFieldUpdated(
        formField: IFormValidatable?,
        fieldValue: Any?,
        isRevalidationRequired: Boolean?,
    ) {
        // Form updates from children are forwarded unchanged.
        interactionProvider?.onFormFieldUpdated(formField, fieldValue, isRevalidationRequired)
    }

    /**
     * Taps on disabled buttons send no callback to the provider.
     */
    override fun onDisabledCompoundButtonClicked(item: CompoundButtonDataType?) {

    }
}
