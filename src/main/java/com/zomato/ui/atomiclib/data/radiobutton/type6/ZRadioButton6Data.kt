/*
 * Holds the model for one radio-button row: title, subtitle, tag, two images, colours and a
 * mutable selection flag. It also carries layout fields (corner radii, spacing, border, parent id,
 * offset flag) that its many interfaces expose to list code. The snippet view reads it in setData
 * and writes isSelected back when the user checks the button.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type6

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.HasPayload
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvDataMarker

/**
 * isSelected has no default, so every caller must pass it, and it is the only field the shown view
 * code writes. When selected, selectedBorderColor takes priority over borderColor for the view's
 * bordered style. radioColor tints the button; when it does not resolve, the view falls back to
 * the theme colour.
 */
class ZRadioButton6Data(
    override val id: String? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    override val tagData: TagData? = null,
    var isSelected: Boolean,
    val clickAction: ActionItemData? = null,
    override var bgColor: ColorData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var parentId: String? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    val bottomSeparator: SnippetConfigSeparator? = null,
    override var shouldAddOffset: Boolean? = false,
    override var border: Border? = null,
    val leftImage: ImageData? = null,
    val borderColor: ColorData? = null,
    val selectedBorderColor: ColorData? = null,
    val topLeftImage: ImageData? = null,
    val removeSnippetInset: Boolean? = null,
    val radioColor: ColorData? = null
) : BaseTrackingData(),
    ClickActionProvider,
    RvItemHelper,
    RvDataMarker,
    HasPayload,
    CornerRadiusHolder,
    BgColorHolder,
    UniversalRvData,
    SpacingConfigurationHolder,
    BorderHolder
{

    companion object
}
