/*
 * Turns one address form template into a list of widgetized snippet models, in the order of the
 * template's field items. Items of the four handled field types (text field, label, location tags
 * and text box) each become one UI data object, and items of any other type are skipped. The
 * optional display address is read only by the text-box branch, as fallback text when the template
 * gives none. Everything is collected as UniversalRvData and wrapped in CwBaseSnippetModel at the
 * end.
 */
package com.calvizo.consumerappsdk.ui.screens.address.common.addressSnippetFactory.factories

import android.text.InputType
import com.calvizo.calvizoCommonsKit.models.FieldType
import com.calvizo.calvizoCommonsKit.models.address.DisplayAddressModel
import com.calvizo.calvizoCommonsKit.models.address.FieldTemplate
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTag
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTagField
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.FloatingLabelData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.screens.address.common.addressSnippetFactory.AddressSnippetProvider
import com.zomato.commons.helpers.emptyIfNull
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Holds the template and address for the whole build; buildSnippets reads them and, in the
 * text-box branch, writes a layout config onto the template's own right button object.
 */
class FieldTemplateSnippetFactory(
    val template: FieldTemplate,
    val displayAddressModel: DisplayAddressModel?
) : AddressSnippetProvider {
    /**
     * When the template has no field list, no branch runs and the result is empty.
     */
    override fun buildSnippets(): ArrayList<CwBaseSnippetModel> {
        val data = ArrayList<UniversalRvData>()
        // Picked by the presence of a textfield object, not by type, and compared by equality
        // below to give that one item six max lines instead of five.
        val lastTextFieldTemplate = template.fields?.findLast { it.textfield != null }
        template.fields?.forEach { fieldTemplateItem ->
            when (fieldTemplateItem.type) {
                // A field whose id is "phone" in any case, such as "Phone", is capped at 14
                // characters. Only inputType "numeric" gives a number keyboard; any other value or
                // null gives text with sentence capitalisation. The "8,8,8,8" margin is set only
                // when this item's id equals the id of the first TEXTFIELD item and the first
                // LOCATION_TAGS item's tag row is hidden. For example, with fields [hidden tags,
                // textfield "house", textfield "floor"], "house" gets the margin and "floor" gets
                // null. Because the match is by id, a later item sharing that id also qualifies.
                FieldType.TEXTFIELD.value -> {
                    data.add(
                        AddressField(
                            fieldTemplateItem.textfield?.value?.text.emptyIfNull(),
                            fieldTemplateItem.id.emptyIfNull(),
                            fieldTemplateItem.textfield?.errorText?.text.emptyIfNull(),
                            fieldTemplateItem.textfield?.placeholder?.text.emptyIfNull(),
                            fieldTemplateItem.textfield?.isOptional == true,
                            textHint = fieldTemplateItem.textfield?.helpText?.text.emptyIfNull(),
                            maxCharLimit = if ("phone".equals(
                                    fieldTemplateItem.id,
                                    ignoreCase = true
                                )
                            ) 14 else null,
                            inputType = if (fieldTemplateItem.textfield?.inputType == "numeric") InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
                            maxLines = if (fieldTemplateItem == lastTextFieldTemplate) 6 else 5,
                            isHidden = fieldTemplateItem.textfield?.isHidden == true,
                            margin = if (template.fields?.find { it.type == FieldType.TEXTFIELD.value }?.id == fieldTemplateItem.id && template.fields?.find { it.type == FieldType.LOCATION_TAGS.value }?.locationTag?.isHidden == true) "8,8,8,8" else null
                        ).also {
                            // Every text field is built with both flags off.
                            it.shouldShake = false
                            it.shouldFocus = false
                        }
                    )
                }
                FieldType.LABEL.value -> {
                    // A label with non-empty text gets the larger extra/mini/base paddings; a null
                    // or empty label gets femto padding on all four sides.
                    val onlyHeader =
                        !fieldTemplateItem.label?.text.isNullOrEmpty()
                    data.add(
                        ImageTextDataTypeHeader(
                            titleData = fieldTemplateItem.label,
                            identificationData = IdentificationData(
                                fieldTemplateItem.id,
                                null
                            ),
                            layoutConfigData = LayoutConfigData(
                                paddingStart = if (onlyHeader) R.dimen.sushi_spacing_extra else R.dimen.sushi_spacing_femto,
                                paddingEnd = if (onlyHeader) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_femto,
                                paddingTop = if (onlyHeader) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto,
                                paddingBottom = if (onlyHeader) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto
                            )
                        )
                    )
                }

                FieldType.LOCATION_TAGS.value -> {
                    // This list starts empty when the field is constructed and is filled inside
                    // the also block below.
                    val tags = ArrayList<AddressTag>()
                    data.add(
                        AddressTagField(
                            tags,
                            "",
                            title = fieldTemplateItem.locationTag?.title,
                            isOptional = fieldTemplateItem.locationTag?.isOptional == true,
                            identifier = fieldTemplateItem.id.emptyIfNull(),
                            errorMessage = fieldTemplateItem.locationTag?.errorText?.text,
                            showTags = fieldTemplateItem.locationTag?.isHidden != true
                        ).also { tagField ->
                            tagField.shouldShake = false
                            // If several tags are marked selected, the last one in the loop wins;
                            // if none is, the field's selection is set to null.
                            var selectedTag: AddressTag? = null
                            fieldTemplateItem.locationTag?.tags?.let { locationTags ->
                                for (tag in locationTags) {
                                    // The tag text fills three of the positional arguments, with
                                    // an empty string when missing, and the third argument is true
                                    // only for a tag that carries an other-text field.
                                    val addressTag = AddressTag(
                                        tag.tagText?.text.emptyIfNull(),
                                        tag.tagText?.text.emptyIfNull(),
                                        tag.otherTextField != null,
                                        tag.tagText?.text.emptyIfNull(),
                                        imageData = tag.image
                                    )
                                    // Each tag with an other-text field overwrites tagText, so the
                                    // last such tag's value stays. A missing value is stored as an
                                    // empty string.
                                    if (tag.otherTextField != null) {
                                        tagField.tagText =
                                            tag.otherTextField?.value?.text ?: ""
                                    }
                                    // Only an explicit true selects; null or false leaves the
                                    // current choice unchanged.
                                    if (tag.isSelected == true) {
                                        selectedTag = addressTag
                                    }

                                    tags.add(addressTag)
                                }
                            }
                            // Assigned after the loop, so the stored selection is always one of
                            // the tags just added, or null.
                            tagField.selectedAddressTag = selectedTag
                        }
                    )
                }
                // The text comes from the template's value, or else the display address line, and
                // is null when both are missing. Lines default to 3. An id of exactly "heuristics"
                // changes three things: semibold font, a grey 100 border instead of grey 400, and
                // a grey 100 background instead of none.
                FieldType.TEXTBOX.value -> {
                    data.add(
                        TextSnippetDataTypeButtonAndIcon(
                            titleData = TextData(
                                text = fieldTemplateItem.textBox?.value?.text
                                    ?: displayAddressModel?.addressLine,
                                color = ColorData("black", "900"),
                                fontSize = if (fieldTemplateItem.id == "heuristics") {
                                    TextSizeData("semibold", "300")
                                } else {
                                    TextSizeData("medium", "300")
                                },
                                maxLines = fieldTemplateItem.textBox?.value?.maxLines ?: 3
                            ),
                            rightButtonData = fieldTemplateItem.textBox?.rightButton?.also {
                                // This replaces the layout config on the button object held by the
                                // template itself, so every build sets it again. A missing right
                                // button stays null.
                                it.layoutConfig = LayoutConfigData(
                                    marginBottom = R.dimen.sushi_spacing_base,
                                    paddingTop = R.dimen.sushi_spacing_macro,
                                    paddingBottom = R.dimen.sushi_spacing_macro
                                )
                            },
                            snippetBorder = Border(
                                width = 2f,
                                colors = arrayListOf(
                                    if (fieldTemplateItem.id == "heuristics") {
                                        ColorData("grey", "100")
                                    } else {
                                        ColorData("grey", "400")
                                    }
                                ),
                                radius = 8f
                            ),
                            floatingLabelData = FloatingLabelData(
                                text = TextData(
                                    text = fieldTemplateItem.textBox?.placeholder?.text,
                                    color = ColorData("grey", "900"),
                                    fontSize = TextSizeData("medium", "100")
                                ),
                                bgGradient = GradientColorData(
                                    colorList = listOf(
                                        ColorData("grey", "100"),
                                        ColorData("white", "900")
                                    )
                                )
                            ),
                            bgColor = if (fieldTemplateItem.id == "heuristics") {
                                ColorData("grey", "100")
                            } else {
                                null
                            }
                        )
                    )
                }
            }
        }
        // Each collected item is wrapped one to one in a CwBaseSnippetModel, keeping the order in
        // which the branches added them.
        return data.map { CwBaseSnippetModel(data = it) } as ArrayList<CwBaseSnippetModel>

    }
}
