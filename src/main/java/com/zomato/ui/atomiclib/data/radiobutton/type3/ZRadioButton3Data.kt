/*
 * Holds the display model for a type-3 radio button row and builds it from a RadioButton3Data. The
 * companion factory turns each raw text into ZTextData using fixed codes 35, 22 or 33, with grey
 * color overrides on the subtitle and right-side titles. It also wraps the image, forces the
 * default-selected flag to a non-null Boolean and drops null secondary actions. It then copies
 * tracking data and corner and decoration settings onto the new object. Selection, post body and
 * background color are var, so they can be changed after the object is built.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type3

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasImageData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.interfaces.PostBodyHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.HasPayload
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.R

/**
 * The holder interfaces let shared list code read its selection, image, id, post body, background
 * and payload. Only button has no default, so every caller must pass it.
 */
class ZRadioButton3Data(
    override val id: String? = null,
    val titleData: ZTextData? = null,
    override val tagData: TagData? = null,
    val subtitleData: ZTextData? = null,
    val button: ButtonData?,
    val imageData: ZImageData? = null,
    override var isSelected: Boolean? = null,
    val selectedBorderColor: ColorData? = null,
    override var postBody: String? = null,
    val rightTitleData: ZTextData? = null,
    val iconColorData: ColorData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var bgColor: ColorData? = null,
    val bottomRightTitleData: ZTextData? = null,
    val elevation: Float? = null,
    override val payload : ActionItemData? = null

) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder, HasPayload, SelectableData, HasImageData,
    IdentifiableData, PostBodyHolder {
    /**
     * Returns true for every instance, so any base code that checks this flag gets the same answer
     * for all rows of this type.
     */
    override fun disableClickTracking(): Boolean = true

    companion object {
        /**
         * Maps one RadioButton3Data onto this type. For example, isDefaultSelected null or false
         * both give isSelected false, and secondaryClickActions [a, null] becomes [a], while a
         * null list stays null.
         */
        fun fromRadioButton3Data(data: RadioButton3Data): ZRadioButton3Data =
            ZRadioButton3Data(
                id = data.id,
                titleData = ZTextData.create(35, data.titleData),
                tagData = data.tagData,
                subtitleData = ZTextData.create(22, data.subtitleData,
                    overrideColorResId = R.color.sushi_grey_700),
                button = data.buttonData,
                imageData = ZImageData.fromImageData(data.imageData),
                isSelected = data.isDefaultSelected == true,
                selectedBorderColor = data.selectedBorderColor,
                postBody = data.postBody,
                rightTitleData = ZTextData.create(22, data.rightTitle,
                    overrideColorResId = R.color.sushi_grey_700),
                iconColorData = data.iconColor,
                clickAction = data.clickAction,
                secondaryClickActions = data.secondaryClickActions?.filterNotNull(),
                bgColor = data.bgColor,
                bottomRightTitleData = ZTextData.create(33, data.bottomRightTitle,
                    overrideColorResId = R.color.sushi_grey_900),
                elevation = data.elevation,
                payload = data.payload,
            ).apply {
                // Runs after construction because tracking data, the radii and the decoration flag
                // are not constructor parameters, so they are set on the built instance.
                extractAndSaveBaseTrackingData(data)
                topRadius = data.topRadius
                bottomRadius = data.bottomRadius
                shouldUseDecoration = data.shouldUseDecoration
            }
    }
}
