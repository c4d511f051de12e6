/*
 * Holds the display and interaction state of one image-text list snippet: text lines, images, a
 * stepper, a rating, tags, a toggle and click actions. It has no logic of its own and only
 * supplies values through the interfaces it implements. Constructor fields are fixed except the
 * overridden vars, which can change after creation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.text.SpannableStringBuilder
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData

/**
 * Every argument has a default, so any subset can be given. Quantity and currentAnimationState
 * start at 0, and position starts at Int.MIN_VALUE.
 */
data class ZV3ImageTextSnippetDataType45(
    override val id: String? = null,
    val metadata: Any? = null,
    val titleData: ZTextData? = null,
    val subtitle1Data: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val subtitle4Data: ZTextData? = null,
    val subtitle5Data: ZTextData? = null,
    val imageData: ImageData? = null,
    val image1Data: ImageData? = null,
    val stepperData: StepperData? = null,
    val rightImageData: ImageData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val ratingSnippetItem: RatingSnippetItemData? = null,
    override var quantity: Int = 0,
    override var cornerRadius: Int? = null,
    override var rightToggleButton: ToggleButtonData? = null,
    override var currentAnimationState: Int = 0,
    override var position: Int = Int.MIN_VALUE,
    val topTagData: TagData? = null,
    val topLeftTagData: TagData? = null,
    val subtitle5Image: ImageData? = null

) : 
InteractiveBaseSnippetData(),
UniversalRvData,
RvItemHelper,
IdentifiableData,
ResCardData,
ActionDataProvider,
ActionDataHolder,
CompletelyVisibleScrollListener {
    /**
     * Body properties are left out of the generated equals, hashCode, toString and copy, so copy()
     * resets them to null.
     */
    var subtitle6Data : ZTextData? = null
    var media : Media? = null
    /**
     * A mutable builder, so changing its contents does not swap the reference.
     */
    var boldWordsName: SpannableStringBuilder? = null
    /**
     * Empty, but lets extension functions be declared on the class's companion.
     */
    companion object
}
