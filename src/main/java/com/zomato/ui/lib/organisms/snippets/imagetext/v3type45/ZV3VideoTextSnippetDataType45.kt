/*
 * Holds the content for one video-and-text list snippet: texts, images, stepper, rating, tags,
 * actions and some mutable UI state. Every constructor field has a default, so a partial payload
 * still builds an object. The interfaces it implements let shared list, action and visibility code
 * handle it generically.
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

data class ZV3VideoTextSnippetDataType45(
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
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, IdentifiableData, ResCardData,
    ActionDataProvider, ActionDataHolder, CompletelyVisibleScrollListener {

    /**
     * These are declared in the body, so the generated equals, hashCode, copy and toString leave
     * them out, and a copy starts them at null.
     */
    var boldWordsName: SpannableStringBuilder? = null
    var media: Media? = null

    /**
     * Empty companion object that gives extensions a place to attach to the type.
     */
    companion object

}
