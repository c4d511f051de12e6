/*
 * Turns a payload's list of purchase options into one single-select radio group. Each option whose
 * title and price are both non-empty becomes a CompoundButtonDataTypeProductBuyMore carrying its
 * texts, tags, CTA, action and the widget's tracking meta. Options missing either field are
 * dropped. The kept models go, in payload order, through nonEmptyOrNull, and a group snippet is
 * built from the result. Its background comes from the widget layout config.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.CompoundButtonDataTypeProductBuyMore
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.models.CompoundButtonSelectionType
import com.calvizo.calvizoCommonsKit.utils.extensions.nonEmptyOrNull
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.WidgetRvMapper.ColorResolver
import com.daldelia.quickdelivery.ui.widgets.BType231Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType231CompoundButtonTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        // Holds at most one element, the group added below, so callers get either an empty list or
        // a one-item list.
        val finalSnippets = ArrayList<UniversalRvData>()
        // Stays empty when the payload or its options list is null, because the safe calls skip
        // the loop entirely.
        val options = mutableListOf<CompoundButtonDataTypeProductBuyMore>()

        ((model.data as BType231Data?)?.options)?.forEach { opt ->
            val identificationData =
                IdentificationData(
                    "B231_HEADER_ID_${
                        model.data.trait?.ifEmpty { "" }
                    }",
                    null,
                )
            // Tracking comes from the widget model, not from the option, so every option gets the
            // same widgetMeta; a null tracking gives null meta.
            val tracking = model.tracking
            // Both title and price must be non-null and non-empty; strike-through price, tag,
            // offer tag and CTA text may still be null.
            val optionModel =
                if (opt.title.isNullOrEmpty() || opt.price.isNullOrEmpty()) {
                    // A null here is never added, because the add below runs only for non-null
                    // models.
                    null
                } else {
                    // The identificationData used here depends only on the widget trait, so every
                    // option shares one id, e.g. trait "x" gives "B231_HEADER_ID_x" and a null
                    // trait gives "B231_HEADER_ID_null". isChecked is copied from the payload as
                    // is, with nothing here limiting how many options are checked. Every spacing,
                    // corner radius and elevation uses the same femto dimension.
                    CompoundButtonDataTypeProductBuyMore(
                        id = opt.id,
                        buttonType = CompoundButtonType.RADIO_BUTTON,
                        isChecked = opt.isSelected,
                        // Action only attached when the option is preselected
                        initialAction = opt.isSelected.takeIf { it == true }?.let {
                            // Type and data both come from opt.action, so a preselected option
                            // without an action still gets an ActionItemData whose fields are
                            // null; clickAction below is built the same way for every option.
                            ActionItemData(
                                actionType = opt.action?.type,
                                actionData = opt.action?.data,
                            )
                        },
                        titleData =
                            TextData(
                                text = opt.title,
                                textSizeData = TextSizeData("medium", "400"),
                            ),
                        priceData =
                            TextData(
                                text = opt.price,
                                textSizeData = TextSizeData("medium", "400"),
                            ),
                        strikeThroughPriceData =
                            TextData(
                                text = opt.strikeThroughPrice,
                                textSizeData = TextSizeData("medium", "400"),
                            ),
                        tagData = opt.tag,
                        offerTagData = opt.offerTag,
                        ctaText = opt.ctaText,
                        borderWidth = null,
                        borderColor = null,
                        cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_femto),
                        elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_femto),
                        layoutConfigData =
                            LayoutConfigData(
                                leftSpacing = R.dimen.sushi_spacing_femto,
                                rightSpacing = R.dimen.sushi_spacing_femto,
                                topSpacing = R.dimen.sushi_spacing_femto,
                                bottomSpacing = R.dimen.sushi_spacing_femto,
                                itemSpacing = R.dimen.sushi_spacing_femto,
                                seperatorSpacing = R.dimen.sushi_spacing_femto,
                                seperatorHorizontalOffset = R.dimen.sushi_spacing_femto,
                                cellHeight = R.dimen.sushi_spacing_femto,
                            ),
                        widgetMeta = tracking?.widgetMeta,
                        clickAction = ActionItemData(actionType = opt.action?.type, actionData = opt.action?.data),
                        identificationData = identificationData,
                    )
                }
            // Appending only non-null models keeps payload order among the options that survive
            // the filter.
            optionModel?.let { options += it }
        }

        // The group is added only when nonEmptyOrNull returns non-null; when it returns null nothing
        // is emitted.
        options
            .nonEmptyOrNull()
            ?.let {
                // The possibly null bgColor string is handed straight to
                // ColorResolver.resolveColor; the layout config is the widget's, not an option's.
                val data =
                    CompoundButtonGroupSnippetDataType(
                        items = it.toMutableList(),
                        selectionType = CompoundButtonSelectionType.SINGLE_SELECT,
                        bgColor = model.layoutConfig?.bgColor.let { ColorResolver.resolveColor(it) },
                    )
                finalSnippets.add(data)
            }

        // Empty when the payload, its options or every option model is missing.
        return finalSnippets
    }
}
