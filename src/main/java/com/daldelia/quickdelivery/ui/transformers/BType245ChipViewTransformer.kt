/*
 * Builds one chip snippet row from a ChipWidgetData model. Most fields are copied straight across.
 * Title text, suffix icon and background are only filled with defaults when the model leaves them
 * null, and those defaults depend on isApplied. The layout margins feed both the background margin
 * string and the spacing configuration, and each side falls back to 8.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipBackgroundData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipWidgetData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType245ChipViewTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {

        val universalRvData = mutableListOf<UniversalRvData>()

        // If the model holds no ChipWidgetData, the let block is skipped and an empty list is
        // returned.
        val data = model.getData<ChipWidgetData>()

        data?.let {
            // A suffix icon from titleData always wins. Without one, an applied chip gets the
            // qd_icon_cross icon and an unapplied chip gets none.
            universalRvData.add(
                ChipSnippetData(
                    titleButtonData = it.titleData,
                    titleTextData = it.titleTextData ?: TextData(
                        text = it.titleData?.text,
                        colorData = if (it.isApplied) {
                            // This fallback TextData is only built when titleTextData is null. It
                            // reuses titleData's text at size medium 300, using grey 800 when
                            // applied and grey 700 otherwise.
                            ColorData(
                                color = "grey",
                                shade = "800"
                            )
                        } else {
                            ColorData(
                                color = "grey",
                                shade = "700"
                            )
                        },
                        textSizeData = TextSizeData("medium", "300"),
                    ),
                    selectedTextData = it.selectedTextData,
                    subtitleData = it.subtitleData,
                    prefixImage = it.prefixImage,
                    prefixIcon = it.titleData?.prefixIcon,
                    suffixIcon = it.titleData?.suffixIcon ?: if (it.isApplied) IconData(ResourceUtils.getString(R.string.qd_icon_cross)) else null,
                    alignment = it.alignment,
                    isApplied = it.isApplied,
                    isHidden = it.isHidden,
                    elevation = it.elevation,
                    isDefaultApplied = it.isDefaultApplied,
                    shouldHideLeftPane = it.shouldHideLeftPane,
                    activeColorData = it.activeColorData,
                    bottomSheet = it.bottomSheet,
                    colorData = it.colorData,
                    colorConfig = it.colorConfig,
                    originalSuggestedPosition = it.originalSuggestedPosition,
                    clickAction = it.clickAction,
                    infoTexts = it.infoTexts,
                    backgroundData = it.backgroundData ?: if (it.isApplied) {
                        // The applied default background uses a green 050 fill and a green 700
                        // stroke of width 0.5. The margin string runs left, top, right, bottom, so
                        // marginLeft 12 with the other margins null gives "12,8,8,8".
                        ChipBackgroundData(
                            gradientColorData = GradientColorData(
                                colors = listOf(
                                    ColorData(
                                        color = "white",
                                        shade = "400"
                                    )
                                )
                            ),
                            cornerRadius = 8,
                            strokeWidth = 0.5F,
                            strokeColor = ColorData(
                                color = "green",
                                shade = "700"
                            ),
                            elevation = 2F,
                            bgColor = ColorData(
                                color = "green",
                                shade = "050"
                            ),
                            padding = "8,6,8,8",
                            margin = "${model.layoutConfig?.marginLeft ?: 8},${model.layoutConfig?.marginTop ?: 8},${model.layoutConfig?.marginRight ?: 8},${model.layoutConfig?.marginBottom ?: 8}"
                        )
                    } else {
                        // The unapplied default matches the applied one in corner radius 8,
                        // elevation 2, padding "8,6,8,8" and the white 400 gradient. Only its fill
                        // (white 900) and stroke (grey 300) differ.
                        ChipBackgroundData(
                            gradientColorData = GradientColorData(
                                colors = listOf(
                                    ColorData(
                                        color = "white",
                                        shade = "400"
                                    )
                                )
                            ),
                            cornerRadius = 8,
                            strokeWidth = 0.5F,
                            strokeColor = ColorData(
                                color = "grey",
                                shade = "300"
                            ),
                            elevation = 2F,
                            bgColor = ColorData(
                                color = "white",
                                shade = "900"
                            ),
                            padding = "8,6,8,8",
                            margin = "${model.layoutConfig?.marginLeft ?: 8},${model.layoutConfig?.marginTop ?: 8},${model.layoutConfig?.marginRight ?: 8},${model.layoutConfig?.marginBottom ?: 8}"
                        )
                    },
                    spacingConfiguration = object : SpacingConfiguration {
                        // These getters read model.layoutConfig on every call instead of copying
                        // it when the row is built. They use the same default of 8 as the margin
                        // string, so the two stay equal.
                        override fun getLeftSpacing() = model.layoutConfig?.marginLeft ?: 8
                        override fun getTopSpacing() = model.layoutConfig?.marginTop ?: 8
                        override fun getRightSpacing() = model.layoutConfig?.marginRight ?: 8
                        override fun getBottomSpacing() = model.layoutConfig?.marginBottom ?: 8
                    },
                    chipLayoutData = it.chipLayoutData,
                )
            )
        }

        // The list holds zero or one chip.
        return universalRvData
    }
}
