/*
 * Builds the single promise-time header snippet. The widget's BType144Data supplies the icon,
 * title, subtitle and colors, while the current address comes from LocationAddressHelper. The
 * address label becomes a small tag before the delivery location line, which ends in a dropdown
 * icon. Tapping the snippet starts address selection with SOURCE_FEED. Fixed grey and black color
 * tokens are used wherever the payload gives no hex color.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.interaction.models.SelectAddressData
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType144Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class Calvizo_BType144ZTypePromiseTimeTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        // A label "Home" becomes "Home -". An empty label gives "", and a missing address or label
        // gives null.
        val addressLabelData = LocationAddressHelper.address?.label?.let {
            if (it.isNotEmpty()) {
                "$it -"
            } else {
                ""
            }
        }
        // A null payload leaves the title, subtitle and icon empty instead of failing. A non-null
        // payload of another type throws ClassCastException.
        val promiseTimeData = data.data as BType144Data?
        val iconData =
            promiseTimeData?.iconUri?.let { ImageData(it, aspectRatio = data.layoutConfig?.aspectRatio?.toFloat()) }
        val rightImageData = promiseTimeData?.rightImageData
        val title = TextData(
            promiseTimeData?.title,
            promiseTimeData?.titleColor?.let {
                // Uses the payload's hex title color when given, otherwise black 900, always with
                // extrabold 700 text.
                ColorUtils.hexToColorData(
                    it
                )
            } ?: ColorData("black", "900"),
            TextSizeData("extrabold", "700")
        )
        val subtitle = TextData(
            promiseTimeData?.subtitle,
            ColorData(
                "grey",
                "600"
            ),
            TextSizeData("regular", "400")
        )
        // The tag is skipped only for a null label; an empty label still produces a tag with empty
        // text.
        val addressTagData = addressLabelData?.let {
            TagData(
                TextData(
                    it,
                    ColorData("grey", "700"),
                    TextSizeData("regular", "400")
                ),
                null,
                null
            )
        }
        // The location text comes from getLocationOrDefault, so it appears even when there is no
        // label. The payload's addressTextColor overrides grey 700.
        val address = TextData(
            LocationAddressHelper.getLocationOrDefault().displayLocation,
            promiseTimeData?.addressTextColor?.let { ColorUtils.hexToColorData(it) } ?: ColorData(
                "grey",
                "700"
            ),
            TextSizeData("regular", "400")
        )
        val iconLocation =
            IconData(
                ResourceUtils.getString(R.string.qd_icon_font_triangle_down),
                com.zomato.ui.lib.R.dimen.iconfont_size_medium,
                color = ColorData("black", "900")
            )
        val selectAddressData = SelectAddressData(AddressSelectionType.SOURCE_FEED)
        // Only the last two values are non-zero, and both are sushi_spacing_macro.
        val layoutConfigData = LayoutConfigData(
            0,
            0,
            0,
            0,
            com.zomato.ui.lib.R.dimen.sushi_spacing_macro,
            com.zomato.ui.lib.R.dimen.sushi_spacing_macro
        )
        // Returns a list holding just this one snippet.
        return arrayListOf(
            ImageTextSnippetDataTypePromiseTime(
                subtitle2LeftTagData = addressTagData,
                leftImageData = iconData,
                titleData = title,
                subtitleData = subtitle,
                rightImageData = rightImageData,
                subtitle2Data = address,
                subtitle2RightIcon = iconLocation,
                clickAction = ActionItemData(
                    actionData = selectAddressData
                ),
                layoutConfigData = layoutConfigData

            )
        )
    }
}
