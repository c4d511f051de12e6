/*
 * Gives a bottom sheet one listener for both radio-button snippets and multi-item selection
 * snippets, and every callback does nothing by default. Subclasses override the item callbacks and
 * the selection-changed callback they need. The two final methods fix two rules: a new radio value
 * is always accepted, and radio button clicks are ignored.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.chatsdk.chatuikit.snippets.ChatMultiItemSelectionSnippet
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.ZRadioButtonSnippetType3

open class BottomSheetInteractionProvider (

): ZRadioButtonSnippetType3.RadioButtonSnippet3Interaction, ChatMultiItemSelectionSnippet.MultiItemSelectionInteraction {
    override fun onItemPrimaryAction(
        data: ItemSelectionV2Data,
        firstTrackingData: String?,
        secondTrackingData: String?,
        thirdTrackingData: String?,
    ) {

    }

    override fun onItemSecondaryAction(
        data: ItemSelectionV2Data,
        firstTrackingData: String?,
        secondTrackingData: String?,
        thirdTrackingData: String?,
    ) {

    }

    override fun onItemTapped(data: ItemSelectionV2Data) {

    }

    /**
     * Marked final so that no subclass can reject a radio selection.
     */
    final override fun isRadioButtonSnippet3NewSelectedValueAllowed(newValue: Boolean): Boolean {
        return true
    }

    final override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {

    }

}
