/*
 * Describes one radio button in the form the list UI draws it, using ZTextData and ZTagData rather
 * than the raw payload types. It adds drawing state: top and bottom corner radii, a loader flag
 * and its source id, and an accessibility description. isSelected, isInActive and loaderSourceId
 * have no defaults, so every caller must pass them.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type9

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder

/**
 * It is a plain class, not a data class, so Kotlin generates no copy or component functions for
 * it. isSelected and shouldShowLoader are var, so they can be changed on the existing object.
 */
class ZRadioButton9Data(
    override val id: String? = null,
    var titleData: ZTextData? = null,
    val subtitle1Data: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val tagData: ZTagData? = null,
    var isSelected: Boolean,
    val clickAction: ActionItemData? = null,
    override var bgColor: ColorData? = null,
    var borderColor: ColorData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    val leftImage: ImageData? = null,
    override var parentId: String? = null,
    val isInActive: Boolean,
    var loaderSourceId: String?,
    var shouldShowLoader: Boolean = false,
    override var contentDescription: AccessibilityVoiceOverData? = null
) : BaseTrackingData(),
    RvItemHelper,
    CornerRadiusHolder,
    BgColorHolder,
    UniversalRvData,
    ClickActionProvider,
    IdentifiableData,
    ContentDescribable {
    /**
     * The empty companion object gives extension functions a ZRadioButton9Data.Companion receiver
     * to attach to.
     */
    companion object
}
