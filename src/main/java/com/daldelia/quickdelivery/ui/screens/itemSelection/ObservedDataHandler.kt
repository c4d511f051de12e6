/*
 * Reacts to the item-selection fragment's two LiveData streams. For loaded page data it scans each
 * CompoundButtonGroupData snippet for checked CompoundButtonImageTextData items. It stores their
 * click action's ItemSelectionActionData as the selection, so a pre-checked option counts as
 * chosen. For a selection change it picks a subtitle color and a marker and posts a
 * DelayedTypeHeaderAction to the fragment's root view.
 */
package com.daldelia.quickdelivery.ui.screens.itemSelection

import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.DelayedTypeHeaderAction
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.daldelia.quickdelivery.base.action.blinkitaction.ItemSelectionActionData
import com.daldelia.quickdelivery.ui.snippets.data.CompoundButtonGroupData
import com.daldelia.quickdelivery.ui.snippets.data.CompoundButtonImageTextData
import com.zomato.ui.atomiclib.data.ColorData
import kotlin.jvm.internal.Ref

// Mode 0 handles loaded page data, any other mode handles a changed selection
class ObservedDataHandler<T>(private val fragment: ItemSelectionFragment, private val mode: Int) : Function1<T, Unit> {
    override fun invoke(data: T) {
        when(mode) {
            0 -> {
                // The hard casts throw ClassCastException if the data is not a Pair or its second
                // value is not a CwBasePageResponse.
                val pair = data as Pair<*, *>
                (pair.second as CwBasePageResponse).response?.snippets?.forEach { snippet ->
                    val snippetData = snippet.data as? CompoundButtonGroupData
                    snippetData?.items?.forEach { item ->
                        val innerSnippetData = item?.data as? CompoundButtonImageTextData
                        // Each checked item overwrites the selection, so with several checked the
                        // last one wins. A checked item whose action data is not
                        // ItemSelectionActionData sets the selection to null.
                        if(innerSnippetData?.isChecked == true) {
                            fragment.viewModel.setOptionActionData(innerSnippetData.clickAction?.actionData as? ItemSelectionActionData)
                        }
                    }
                }
            }
            else -> {
                val actionData = data as ItemSelectionActionData?
                val unselectedHeaderTypeMarker = Ref.IntRef()
                val subTitleColor = Ref.ObjectRef<ColorData>()
                // A selected option keeps green 700, and a null selection switches it to grey 500
                // below.
                subTitleColor.element = ColorData("green", "700")

                if(actionData == null) {
                    unselectedHeaderTypeMarker.element = 1
                    subTitleColor.element = ColorData("grey", "500")
                }

                // The action runs 100 ms later on the view's message queue, and reading binding
                // here needs the fragment's view to exist.
                fragment.binding.root.postDelayed(
                    DelayedTypeHeaderAction(
                        fragment,
                        16,
                        subTitleColor,
                        unselectedHeaderTypeMarker,
                    ), 100
                )
            }
        }
    }
}
