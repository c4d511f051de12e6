/*
 * Holds the data for a form snippet: a title, up to three bottom buttons, a click action, a
 * background colour and a list of child rows for a list adapter to render.
 */
package com.zomato.ui.lib.organisms.snippets.form.customFormSnippetType1.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZCustomFormSnippetType1Data(
    override val titleData: TextData? = null,
    val bottomButton1: ButtonData? = null,
    val bottomButton2: ButtonData? = null,
    val bottomButton3: ButtonData? = null,
    override val clickAction: ActionItemData? = null,
    var items: List<UniversalRvData>,
    var id: String? = null,
    override var bgColor: ColorData? = null,
) : BaseSnippetData(), UniversalRvData, HasRightImage, AccessibleItem, BgColorHolder {

    /**
     * Declared in the body, not the constructor, so every instance, including each copy, starts at
     * 2, and the value is left out of equals, hashCode and copy.
     */
    var currentExpandableSnippetViewCount = 2

    companion object {}
}
