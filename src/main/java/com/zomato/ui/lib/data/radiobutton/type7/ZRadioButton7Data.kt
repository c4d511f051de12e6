/*
 * Holds the content and state of one radio-button list item: up to four text lines, an image, a
 * tag, a click action, nested snippet items, and selection, inactive and highlight settings. Every
 * property is nullable and defaults to null. The class implements shared item interfaces so that
 * tracking, background colour, id and section handling, inactive state and the any check can work
 * on it without knowing its concrete type.
 */
package com.zomato.ui.lib.data.radiobutton.type7

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SectionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.InactivatableItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * As a data class, equals, hashCode and copy use only these constructor properties, so changing a
 * var such as isSelected after construction changes equality.
 */
data class ZRadioButton7Data(

    val titleData: ZTextData? = null,

    val subtitleData: ZTextData? = null,

    val subtitle2Data: ZTextData? = null,

    val subtitle3Data: ZTextData? = null,

    val imageData: ZImageData? = null,

    override var isSelected: Boolean? = null,

    override var isInactive: Boolean? = null,

    val clickAction: ActionItemData? = null,

    override val snippets: List<UniversalRvData>? = null,

    val tagData: TagData? = null,

    override var bgColor: ColorData? = null,

    override val id: String? = null,

    override val groupId: String? = null,

    override var sectionId: Int? = null,

    override var postBody: String? = null,

    var layoutConfigData: LayoutConfigData? = null,

    var orientation: String? = null,

    var shouldHighlightOnSelection: Boolean? = null,

    var highlightBackgroundColor: ColorData? = null,

    var highlightBorderColor: ColorData? = null,

    var shouldHideSeparator: Boolean? = null,

    override var containsOptions: Boolean? = null

) : BaseTrackingData(),
    UniversalRvData,
    RvItemHelper,
    BgColorHolder,
    IdentifiableData,
    InactivatableItem,
    SectionItemData {

    /**
     * Searches only the nested snippets: a null list or an empty list yields false, and two
     * snippets where the second matches yields true.
     */
    override fun any(predicate: (UniversalRvData) -> Boolean): Boolean =
        snippets?.any(predicate) ?: false

    companion object {

    }

}
