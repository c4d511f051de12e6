/*
 * Holds the settings for one button (size, type, text, icons, colours, action, layout, markdown
 * and tracking), all as constructor properties with defaults. Most properties are var, so they can
 * change after creation. It inherits tracking from BaseTrackingData and fills IdentifiableData
 * through the overridden id.
 */
package com.zomato.ui.atomiclib.data.zbutton

import android.view.Gravity
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.UnderlineButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * widthType and heightType default to Int.MIN_VALUE, not null, so an unset value and an explicit
 * null stay distinct. cornerRadius stores a dimension resource id, not pixels. Each instance gets
 * its own new LayoutConfigData. Being a data class, equals, hashCode and copy use every
 * constructor property, including the var ones.
 */
data class ZButtonItemData(
    var identifier: ZButtonItemDataIdentifier? = null,
    var widthType: Int? = Int.MIN_VALUE,
    var heightType: Int? = Int.MIN_VALUE,
    var buttonType: String? = null,
    var buttonDimension: String? = null,
    var text: TextData? = null,
    val prefixIcon: IconData? = null,
    var suffixIcon: IconData? = null,
    var action: ActionItemData? = null,
    var fontTextColour: ColorData? = null,
    var buttonColor: ColorData? = null,
    var strokeColor: ColorData? = null,
    var staticStrokeColor: Int? = null,
    var staticColor: Int? = null,
    var gravity: Int = Gravity.CENTER,
    var isIconContinuous: Boolean = false,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var isEnabled: Boolean? = true,
    var cornerRadius: Int = R.dimen.sushi_spacing_macro,
    var sectionType: String? = null,
    var subtext: TextData? = null,
    var isMarkdown: Int? = null,
    val underlineButtonData: UnderlineButtonData? = null,
    val gradientColorData: GradientColorData? = null,
    override val id: String? = null,
    val fontData: TextSizeData? = null,
    var modifiedCharSequence : CharSequence? = null,
    var isZFlatButton: Boolean? = null,
    var imageOptionsBorderColor: Int? = null,
    var overriddenTrackingId: String? = null
) : BaseTrackingData(), IdentifiableData
