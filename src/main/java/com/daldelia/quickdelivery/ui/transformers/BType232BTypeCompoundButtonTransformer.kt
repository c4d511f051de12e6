/*
 * Builds up to three snippets from a question-and-answers payload, in this order: a header, a
 * radio group and a footer. The question becomes a bold one-line header. Each answer with both an
 * order and a text becomes an image-text radio button, sorted by order. A button is checked when
 * its order equals selectedAnswerOrder, and the buttons form a single-select group. The footer
 * text becomes a footer snippet. Each part is skipped on its own when its source is null. The
 * companion builder gives the header and every button the same identification id.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models.CompoundButtonDataTypeImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.models.CompoundButtonSelectionType
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.nonEmptyOrNull
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.WidgetRvMapper.ColorResolver
import com.daldelia.quickdelivery.ui.widgets.BType232Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType232BTypeCompoundButtonTransformer : WidgetRvMapper<BaseWidgetData> {
    /**
     * A null payload skips the whole block and returns an empty list; a non-null payload of
     * another class makes the cast throw ClassCastException.
     */
    override fun toUniversalRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        // The order of the adds below fixes the display order: header first, then the answer
        // group, then the footer.
        val finalSnippets = ArrayList<UniversalRvData>()

        ((model.data as BType232Data?)?.let {
            // A null question gives no header. The header turns a non-null bgColor into ColorData
            // through ColorUtils.hexToColorData, while the group and footer pass the raw string to
            // ColorResolver.resolveColor.
            val questionSnippet =
                it.question?.let { question ->
                    ImageTextDataTypeHeader(
                        titleData =
                            TextData(
                                text = question,
                                color =
                                    ColorData(
                                        color = "grey",
                                        shade = "900",
                                    ),
                                textSizeData = TextSizeData("bold", "500"),
                                maxLines = 1,
                            ),
                        bgColor = model.layoutConfig?.bgColor?.let { bgColor -> ColorUtils.hexToColorData(bgColor) },
                        identificationData = buildHeaderIdentification(model.data.trait),
                    )
                }

            // Added before any answer work, so the header stays even when no answer survives.
            questionSnippet?.let { header -> finalSnippets.add(header) }
            // A null answers list skips only the group; the footer below still runs. Null entries
            // are removed before sortedBy, which keeps equal orders in input order and puts null
            // orders first, e.g. orders 3, 1, 2 become 1, 2, 3.
            it.answers?.let { answers ->
                val optionSnippets =
                    answers
                        .filterNotNull()
                        .sortedBy { answer -> answer.order }
                        .mapNotNull { answer ->
                            val identificationData = buildHeaderIdentification(model.data.trait)
                            // Read once per answer but the same for all of them; the
                            // identification built just above is likewise the same for every
                            // button and for the header.
                            val selectedAnswerOrder = model.data.selectedAnswerOrder

                            // Answers with a null order or null text are dropped; an empty text
                            // passes because only null is checked. The id is the order as a
                            // string, e.g. order 2 gives "2", so duplicate orders give duplicate
                            // ids and are all checked when they match selectedAnswerOrder. Only
                            // the answer with order 1 gets the qd_margin_3 left spacing; all
                            // others get qd_margin_0.
                            answer.takeIf { a -> a.order != null && a.text != null }?.let { ans ->
                                CompoundButtonDataTypeImageText(
                                    id = ans.order.toString(),
                                    buttonType = CompoundButtonType.RADIO_BUTTON,
                                    isChecked = ans.order == selectedAnswerOrder,
                                    imageData =
                                        ans.image?.let { url ->
                                            ImageData(
                                                url = url,
                                                height = ResourceUtils.getDimensionPixelOffset(R.dimen.size18),
                                                width = ResourceUtils.getDimensionPixelOffset(R.dimen.size18),
                                            )
                                        },
                                    titleData =
                                        TextData(
                                            text = ans.text,
                                            textSizeData = TextSizeData("regular", "300"),
                                        ),
                                    checkedBgColor =
                                        ColorData(
                                            color = "theme",
                                            shade = "100",
                                        ),
                                    checkedBorderColor =
                                        ColorData(
                                            color = "theme",
                                            shade = "400",
                                        ),
                                    buttonTint =
                                        ColorData(
                                            color = "white",
                                            shade = "900",
                                        ),
                                    uncheckedBorderColor =
                                        ColorData(
                                            color = "grey",
                                            shade = "300",
                                        ),
                                    borderWidth = ResourceUtils.getDimensionPixelOffset(R.dimen.qd_padding_0_5),
                                    cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_corner_radius),
                                    elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_nano),
                                    layoutConfigData =
                                        LayoutConfigData(
                                            leftSpacing =
                                                ans.order?.takeIf { o -> o == 1 }?.let { R.dimen.qd_margin_3 }
                                                    ?: R.dimen.qd_margin_0,
                                            rightSpacing = R.dimen.sushi_spacing_macro,
                                            topSpacing = R.dimen.sushi_spacing_base,
                                            bottomSpacing = R.dimen.sushi_spacing_base,
                                            itemSpacing = R.dimen.sushi_spacing_macro,
                                            seperatorSpacing = R.dimen.sushi_spacing_macro,
                                            seperatorHorizontalOffset = R.dimen.sushi_spacing_extra,
                                            cellHeight = R.dimen.qd_margin_2,
                                        ),
                                    clickAction =
                                        ActionItemData(
                                            actionType = ans.clickAction?.type,
                                            actionData = ans.clickAction?.data,
                                        ),
                                    identificationData = identificationData,
                                )
                            }
                        }.nonEmptyOrNull()

                // The group is added only when nonEmptyOrNull returns non-null.
                optionSnippets?.let { options ->
                    val data =
                        CompoundButtonGroupSnippetDataType(
                            items = options.toMutableList(),
                            selectionType = CompoundButtonSelectionType.SINGLE_SELECT,
                            bgColor = model.layoutConfig?.bgColor.let { color -> ColorResolver.resolveColor(color) },
                        )
                    // Added after the header and before the footer, and only when nonEmptyOrNull
                    // returned a list.
                    finalSnippets.add(data)
                }
            }
            // Independent of question and answers: a payload with only footer text yields a
            // one-item list holding the footer.
            it.footerText?.let { text ->
                finalSnippets.add(
                    ImageTextSnippetDataTypeFooter(
                        titleData =
                            TextData(
                                text = text,
                                color = ColorData(color = "grey", shade = "600"),
                                textSizeData = TextSizeData("regular", "300"),
                            ),
                        bgColor = ColorResolver.resolveColor(model.layoutConfig?.bgColor),
                        layoutConfigData =
                            LayoutConfigData(
                                itemSpacing = R.dimen.qd_margin_8,
                                seperatorSpacing = R.dimen.sushi_action_item_drawable_size,
                                seperatorHorizontalOffset = R.dimen.sushi_spacing_base,
                            ),
                    ),
                )
            }
        })

        // Holds between zero and three snippets, depending on which of question, answers and
        // footerText are present.
        return finalSnippets
    }

    /**
     * JvmStatic lets Java callers reach buildHeaderIdentification as a static method on the class.
     */
    companion object {
        /**
         * Example: trait "abc" gives "B232_HEADER_ID_abc", and a null trait gives
         * "B232_HEADER_ID_null". The header and every answer button call this, so they all share
         * one id.
         */
        @JvmStatic
        fun buildHeaderIdentification(trait: String?): IdentificationData =
            IdentificationData("B232_HEADER_ID_${trait?.ifEmpty { "" }}", null)
    }
}
