/*
 * Routes a click to one of several behaviours chosen by actionType, casting the five untyped
 * constructor values to the types that behaviour expects. Type 0 forwards a stepper increment to
 * the preview snippet's listener, and 1 hands off to the crop fragment. Types 2 and 3 run
 * single-choice radio selection for two filter view holders, and any other value selects an option
 * from a dropdown popup. Radio selection state lives in Ref.ObjectRef holders shared between
 * listeners. A value of the wrong type for the given actionType makes its cast throw
 * ClassCastException.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.view.children

import com.calvizo.calvizoCommonsKit.databinding.GroupedIconTextBinding
import com.calvizo.calvizoCommonsKit.databinding.ImageTitleBinding
import com.calvizo.calvizoCommonsKit.utils.extensions.performClickFeedback
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.daldelia.quickdelivery.common.custom.crop.ui.ImageCropFragment
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.filters.FilterType1View
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1VH
import com.zomato.ui.lib.organisms.snippets.filters.type8.FilterType8VH
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetType25
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioDropdownObject
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioItem

import kotlin.jvm.internal.Ref

/**
 * Shared click listener; [actionType] selects how the captured values are interpreted.
 */
class SnippetClickListener(
    val holder: Any?,
    val snippet: Any?,
    val viewHolder: Any?,
    val item: Any?,
    val extra: Any?,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                (holder as GroupedIconTextBinding).stepperIncrementIcon.performClickFeedback()
                val previewSnippet = snippet as BImagePreviewSnippet
                // Here viewHolder carries the Int value, item the String and extra the
                // PrintSetting; type is fixed to "copy" and the final Int is the snippet data's
                // filePageCount.
                previewSnippet.listener?.onIncrementClicked(
                    previewSnippet.data?.printId,
                    viewHolder as Int?,
                    item as String?,
                    extra as PrintSetting?,
                    "copy",
                    previewSnippet.data?.border,
                    previewSnippet.data?.printMeta,
                    previewSnippet.data?.filePageCount
                )
            }
            1 -> {
                // Passes the clicked view through unchanged; snippet must be the fragment itself,
                // and holder, viewHolder, item and extra must be ActionItemData,
                // ImageTitleBinding, a List and ImageData.
                ImageCropFragment.onBackgroundImageClick(holder as ActionItemData?, snippet as ImageCropFragment, viewHolder as ImageTitleBinding,
                    item as List<*>?, extra as ImageData?, view)
            }
            2 -> {
                // holder and extra are refs to the last checked button and its item data, so a
                // write made by one listener is seen by every listener sharing them.
                val lastSelectedOption = holder as Ref.ObjectRef<ZRadioButton?>
                val radioButton = snippet as ZRadioButton
                val radioItemData = item as FilterType1RadioItemData
                val selectedItemRef = extra as kotlin.jvm.internal.Ref.ObjectRef<FilterType1RadioItemData?>
                val filterType1VH = viewHolder as FilterType1VH
                when {
                    lastSelectedOption.element == null -> {
                        radioButton.isChecked = true
                        // filter was not previously selected
                        FilterType1View.toggleApplied(radioItemData)
                        // selectedItemRef still holds the previous item at this point, so the
                        // second argument is the old item's postKey, not the new one's.
                        filterType1VH.interaction?.onFilterType1RadioBoxClicked(radioItemData, selectedItemRef.element?.postKey)
                        FilterType1View.trackData(radioItemData)
                        lastSelectedOption.element = radioButton
                        selectedItemRef.element = radioItemData
                    }
                    // Clicking the button that is already checked matches neither branch, so the
                    // selection stays as it is and only the button text below is refreshed.
                    lastSelectedOption.element != radioButton -> {
                        // filter was previously selected and new filter has been selected
                        lastSelectedOption.element?.isChecked = false
                        // Clears the old item's applied flag before toggleApplied runs on the new
                        // item.
                        selectedItemRef.element?.let {
                            it.isApplied = false
                        }
                        radioButton.isChecked = true
                        FilterType1View.toggleApplied(radioItemData)
                        filterType1VH.interaction?.onFilterType1RadioBoxClicked(radioItemData, selectedItemRef.element?.postKey)
                        FilterType1View.trackData(radioItemData)
                        lastSelectedOption.element = radioButton
                        selectedItemRef.element = radioItemData
                    }
                }
                filterType1VH.rightButton?.text  = radioItemData.titleData?.text
            }
            // Runs the same selection flow as type 2, but for a FilterType8VH, which also restyles
            // each row afterwards.
            3 -> {
                val lastSelectedOption = holder as Ref.ObjectRef<ZRadioButton?>
                val radioButton = snippet as ZRadioButton
                val radioItemData = item as FilterType1RadioItemData
                val selectedItemRef = extra as Ref.ObjectRef<FilterType1RadioItemData?>
                val filterType8VH = viewHolder as FilterType8VH
                when {
                    lastSelectedOption.element == null -> {
                        radioButton.isChecked = true
                        // filter was not previously selected
                        FilterType1View.toggleApplied(radioItemData)
                        filterType8VH.interaction?.onFilterType1RadioBoxClicked(radioItemData, selectedItemRef.element?.postKey)
                        FilterType1View.trackData(radioItemData)
                        lastSelectedOption.element = radioButton
                        selectedItemRef.element = radioItemData
                    }
                    lastSelectedOption.element != radioButton -> {
                        // filter was previously selected and new filter has been selected
                        lastSelectedOption.element?.isChecked = false
                        selectedItemRef.element?.let {
                            it.isApplied = false
                        }
                        radioButton.isChecked = true
                        FilterType1View.toggleApplied(radioItemData)
                        filterType8VH.interaction?.onFilterType1RadioBoxClicked(radioItemData, selectedItemRef.element?.postKey)
                        FilterType1View.trackData(radioItemData)
                        lastSelectedOption.element = radioButton
                        selectedItemRef.element = radioItemData
                    }
                }
                val iconFontTextContent = filterType8VH.rightButton
                iconFontTextContent?.setText(radioItemData.titleData?.text)
                // Pairs each child view with the item at the same index in the current data; when
                // no item comes back for an index, that child's background is left as it is.
                filterType8VH.container?.children?.toList()?.forEachIndexed { index, view ->
                    val filterType1RadioItemData =
                        filterType8VH.currentData?.content?.items?.let { getListItemOrNull(index, it) }
                    filterType1RadioItemData?.let { itemData ->
                        filterType8VH.updateBackground(view as? ViewGroup, itemData)
                    }
                }
            }
            else -> {
                // Deselects every option first so that only the clicked RadioItem stays selected;
                // a null options list is treated as empty.
                for (option in (holder as RadioDropdownObject).options.orEmpty()) {
                    option.isSelected = false
                }
                val radioItem = snippet as RadioItem
                radioItem.isSelected = true
                val adapter = viewHolder as ZV3ImageTextSnippetType25
                adapter.dropdownView?.text = radioItem.title?.text
                // item is a ZTextView, and its current text color is copied onto the dropdown
                // label.
                adapter.dropdownView?.setTextColor((item as ZTextView).currentTextColor)
                // The chosen id is written into the snippet data before the interaction callback,
                // so the host receives the new selection.
                adapter.snippetData?.id = radioItem.id
                adapter.interaction?.onZV3ImageTextSnippetType25Clicked(adapter.snippetData)

                // Analytics tracking runs only when UiLibBridge has a delegate.
                if (UiLibBridge.delegate != null) {
                    val dataProvider = AnalyticsTrackingProvider()
                    dataProvider.trackWithDataProvider(radioItem)
                }

                // The popup in extra is dismissed only while the host activity is found and is
                // neither finishing nor destroyed; otherwise it is left untouched.
                val activity = ViewUtils2.getActivity(adapter.context)
                (activity?.takeIf { !it.isFinishing && !it.isDestroyed })?.let {
                    (extra as PopupWindow).dismiss()
                }
            }
        }
    }
}
