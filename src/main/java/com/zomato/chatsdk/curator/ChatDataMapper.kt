/*
 * Converts chat core network models into view data for the chat UI, plus one reverse mapping of
 * picked media metadata back into the core model. It is a stateless singleton whose functions
 * stand alone, except that the dynamic form builder reuses the button mapper for attachment fields
 * and date-range fields. The form builder walks each ticket form in order and emits an optional
 * header, then one item per recognised input field, and flattens all forms into one list. The
 * submit dialog builder chooses between a progress popup config and an error popup config, then
 * falls back to string resources and fixed colours for each missing part.
 */
package com.zomato.chatsdk.curator

import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatcorekit.network.helpers.ChatCoreMediaMetadata
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputAttachmentData
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputDateRangePickerData
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputTextData
import com.zomato.chatsdk.chatcorekit.network.response.ChatRadioButton5Data
import com.zomato.chatsdk.chatcorekit.network.response.ExpandableBannerData
import com.zomato.chatsdk.chatcorekit.network.response.SubmitPopupConfig
import com.zomato.chatsdk.chatcorekit.network.response.TicketFormData
import com.zomato.chatsdk.chatuikit.atoms.data.ChatDateRangePickerViewData
import com.zomato.chatsdk.chatuikit.atoms.data.ChatFormButtonData
import com.zomato.chatsdk.chatuikit.data.ChatDynamicFormViewData
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.data.ExpandableBannerViewData
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.helpers.ChatDateFormatUtils
import com.zomato.chatsdk.chatuikit.molecules.data.ChatFormButtonActionData
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMediaInputFieldData
import com.zomato.chatsdk.chatuikit.molecules.data.FileUploadProgressViewData
import com.zomato.chatsdk.chatuikit.rv.data.ChatInputTextViewData
import com.zomato.chatsdk.utils.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R as LibR
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

/**
 * Has no fields of its own. The only function that changes its input is the dynamic form builder,
 * which writes ids onto radio-button content.
 */
internal object ChatDataMapper {

    /**
     * Returns null for null input; otherwise each field is copied one-to-one, with the snake_case
     * properties passed to camelCase parameters.
     */
    fun toChatCoreMediaMetadata(data: MediaMetaData?): ChatCoreMediaMetadata? {
        return data?.run {
            ChatCoreMediaMetadata(
                size = size,
                imagePath = image_path,
                outputImagePath = output_image_path,
                createdAt = created_at,
                modifiedAt = modified_at,
                latitude = latitude,
                longitude = longitude,
                height = height,
                width = width,
                displayName = display_name,
                duration = duration,
                source = source
            )
        }
    }

    /**
     * Always returns a button, even for null data. Style fields come from buttonData and the label
     * comes from selectedPair, using the short d/MM/yy pattern rather than DATE_RANGE_PATTERN.
     * Unlike toChatFormButtonData, no action is set.
     */
    fun toDateRangeFormButtonData(data: ChatInputDateRangePickerData?): ChatFormButtonData {
        return ChatFormButtonData(
            prefixIcon = data?.buttonData?.prefixIcon,
            text = "%s - %s".format(
                data?.selectedPair?.let { ChatDateFormatUtils.formatDate(it.startDate, "d/MM/yy") },
                data?.selectedPair?.let { ChatDateFormatUtils.formatDate(it.endDate, "d/MM/yy") }
            ),
            color = data?.buttonData?.color,
            font = data?.buttonData?.font,
            suffix = data?.buttonData?.suffixIcon,
            bgColor = data?.buttonData?.bgColor,
            borderColor = data?.buttonData?.borderColor
        )
    }


    /**
     * Title and subtitle are null when headerData is absent. The body items are passed through as
     * they are, without mapping.
     */
    fun toExpandableBannerViewData(expandableBanner: ExpandableBannerData) = ExpandableBannerViewData(
        title = expandableBanner.headerData?.title,
        subtitle = expandableBanner.headerData?.subtitle,
        isExpandable = expandableBanner.isExpandable,
        heightRatio = expandableBanner.heightRatio,
        bodyItems = expandableBanner.body,
        bgColor = expandableBanner.bgColor,
        borderColor = expandableBanner.borderColor
    )

    /**
     * Either argument may be null. A null data gives a button whose style fields are all null and
     * that carries only the action.
     */
    fun toChatFormButtonData(data: ButtonData?, action: ChatBaseAction?) = ChatFormButtonData(
        prefixIcon = data?.prefixIcon,
        text = data?.text,
        color = data?.color,
        font = data?.font,
        suffix = data?.suffixIcon,
        bgColor = data?.bgColor,
        borderColor = data?.borderColor,
        action = action
    )

    /**
     * Items from all forms are concatenated into one flat list in input order. Only each form's
     * optional header marks where the form starts.
     */
    fun toChatDynamicFormViewData(formList: List<TicketFormData>): ChatDynamicFormViewData {
        // Typed as Any because the branches build unrelated view-data types; they are narrowed to
        // UniversalRvData only at the end.
        val itemViewDataList = mutableListOf<Any>()
        for (item in formList) {
            val headerText = item.headerText
            val inputFields = item.inputFields
            val formId = item.formId

            // Collects one form's items so that its header stays ahead of its fields when the
            // items are added to the outer list.
            val itemList = mutableListOf<Any>()

            // A form without headerText contributes only its fields, with no leading title item.
            if (headerText != null) {
                itemList.add(
                    ZTextViewItemRendererData(
                        textViewItemData = ZTextViewItemData(
                            textData = ZTextData.create(25, headerText),
                            layoutConfigData = LayoutConfigData(
                                paddingBottom = R.dimen.sushi_spacing_base // Add padding
                            )
                        )
                    )
                )
            }



            // Null entries are skipped, and a null inputFields list leaves only the header. A
            // field whose content matches none of the four handled types falls into the empty else
            // branch and is dropped silently.
            inputFields?.filterNotNull()?.forEach {

                when (val content = it.content) {

                    is ChatInputTextData -> {
                        // A missing valueText is replaced by TextData(null), so the view always
                        // gets a non-null text holder.
                        itemList.add(
                            ChatInputTextViewData(
                                id = it.id,
                                title = it.title,
                                hint = content.hint,
                                inputType = content.inputType,
                                isDisabled = content.isDisabled,
                                valueText = content.valueText ?: TextData(null),
                                minLines = content.minLines,
                                maxLines = content.maxLines,
                                helpText = it.helpText
                            )
                        )
                    }

                    is ChatInputAttachmentData -> {
                        // Only buttons with non-null text are kept, in their original order. For
                        // example, three buttons of which one has no text give two attachment
                        // methods.
                        val attachmentButtons = mutableListOf<ChatFormButtonActionData>()
                        content.attachmentButtons?.forEach {
                            if (it.button?.text != null) {
                                attachmentButtons.add(
                                    ChatFormButtonActionData(
                                        button = toChatFormButtonData(
                                            it.button,
                                            it.buttonAction
                                        )
                                    )
                                )
                            }
                        }
                        itemList.add(
                            ChatMediaInputFieldData(
                                id = it.id,
                                inputTitle = it.title,
                                attachmentMethods = attachmentButtons
                            )
                        )
                    }

                    is ChatInputDateRangePickerData -> {
                        // The button comes from the config's buttonData with a null action, so its
                        // label is the configured text, not the picked range.
                        itemList.add(
                            ChatDateRangePickerViewData(
                                id = it.id,
                                title = it.title,
                                button = toChatFormButtonData(content.buttonData, null),
                            )
                        )
                    }

                    is ChatRadioButton5Data -> {

                        // Mutates the incoming response object. The field's id and the enclosing
                        // form's id are written onto content, so content.id and content.parentId
                        // read below hold those values, and the response object keeps them
                        // afterwards.
                        content.apply {
                            this.id = it.id
                            this.parentId = formId
                        }

                        // A null isDefaultSelected becomes false. Title, subtitle and subtitle2
                        // are capped at two lines, and the subtitles and right title use grey
                        // text.
                        itemList.add(
                            ZRadioButton5Data(
                                id = content.id,
                                value = content.value,
                                metaData = content.metaData,
                                titleData = ZTextData.create(35, content.titleData, maxLines = 2),
                                tagData = content.tagData,
                                topTagsData = content.topTagsData,
                                subtitleData = ZTextData.create(
                                    22,
                                    content.subtitleData,
                                    textColor = LibR.color.sushi_grey_700,
                                    maxLines = 2
                                ),
                                subtitle2Data = ZTextData.create(
                                    13,
                                    content.subtitle2Data,
                                    textColor = LibR.color.sushi_grey_700,
                                    maxLines = 2
                                ),
                                button = content.buttonData,
                                imageData = ZImageData.fromImageData(content.imageData),
                                isSelected = content.isDefaultSelected ?: false,
                                selectedBorderColor = content.selectedBorderColor,
                                postBody = content.postBody,
                                rightTitleData = ZTextData.create(
                                    22,
                                    content.rightTitle,
                                    textColor = LibR.color.sushi_grey_700
                                ),
                                iconColorData = content.iconColor,
                                clickAction = content.clickAction,
                                secondaryClickActions = content.secondaryClickActions,
                                bgColor = content.bgColor,
                                stepper = content.stepper,
                                bottomRightTitleData = ZTextData.create(
                                    33,
                                    content.bottomRightTitle,
                                    textColor = LibR.color.sushi_grey_900
                                ),
                                elevation = content.elevation,
                                submitActions = content.submitActions,
                                parentId = content.parentId,
                            ).apply {
                                extractAndSaveBaseTrackingData(content)
                                topRadius = content.topRadius
                                bottomRadius = content.bottomRadius
                            }
                        )
                    }
                    else -> {

                    }
                }
            }

            // Runs only after every field of this form has been handled, so the header, if any,
            // comes first within the form's group.
            itemViewDataList.addAll(itemList)
        }
        // Only items that are UniversalRvData survive this filter; any other item built above is
        // discarded here rather than failing.
        return ChatDynamicFormViewData(viewList = itemViewDataList.filterIsInstance<UniversalRvData>())
    }

    /**
     * The picked range of [data] as "start - end" in the chat's date label pattern; empty while
     * nothing is picked.
     */
    fun formatDateRange(data: ChatInputDateRangePickerData): String =
        data.selectedPair?.let {
            // Joins the two halves with plain concatenation; orEmpty then turns the null from a
            // missing selectedPair into the empty string.
            ChatDateFormatUtils.formatDate(it.startDate, DATE_RANGE_PATTERN) + " - " +
                ChatDateFormatUtils.formatDate(it.endDate, DATE_RANGE_PATTERN)
        }.orEmpty()

    /**
     * Used only by formatDateRange; toDateRangeFormButtonData passes its own inline short pattern
     * instead.
     */
    private const val DATE_RANGE_PATTERN = "d MMM yyyy"


    /**
     * isOpen true selects the progress popup config and false selects the error popup config. Each
     * part falls back on its own, so a config that gives only a title still gets the default
     * subtitle, icon, colours and buttons.
     */
    fun buildSubmitDialogViewData(isOpen: Boolean, config: SubmitPopupConfig?): ChatSDKDialogViewData {
        val progressPopupConfig = if (isOpen) config?.raiseTicketProgressPopupConfig else config?.raiseTicketErrorPopupConfig
        // The fallback strings depend on the state: a raising message with a please-wait subtitle
        // while open, and a failure message with a try-again subtitle on error.
        val title = progressPopupConfig?.title ?: TextData(if (isOpen) ResourceUtils.getString(R.string.chat_raising_ticket) else ResourceUtils.getString(R.string.chat_failed_raising_ticket))
        val subtitle = progressPopupConfig?.subTitle ?: TextData(if (isOpen) ResourceUtils.getString(R.string.chat_please_wait) else ResourceUtils.getString(R.string.chat_please_try_again))

        // The fallback icon takes green colours while open and red colours on error, matching the
        // indicator fallback below.
        val icon = progressPopupConfig?.icon ?: IconData(
            _code = "E846",
            color = if (isOpen) ColorData("green", "500") else  ColorData("red", "600"),
            bgColor = if (isOpen) ColorData("green", "100") else ColorData("red", "100")
        )
        // When the config has no colours, the track is grey and the indicator green while open; on
        // error both are red shades.
        val topTrackColor = progressPopupConfig?.trackColor ?: if (isOpen) ColorData("grey", "300") else ColorData("red", "100")
        val topIndicatorColor = progressPopupConfig?.indicatorColor ?: if (isOpen) ColorData("green", "500") else ColorData("red", "600")

        // A positive (retry) button is only shown for the error popup
        val positiveButton = if (isOpen) null else progressPopupConfig?.positiveButton ?: ButtonData().apply {
            // Reached only on the error path when the config has no positive button. While open,
            // even a configured positive button is ignored, because the if yields null before the
            // elvis is evaluated.
            text = ResourceUtils.getString(R.string.chat_sdk_retry_small)
            type = "solid"
            size = "large"
            bgColor = ColorData("green", "500")
        }
        // Shown in both states; the fallback is a cancel text button with green text.
        val neutralButton = progressPopupConfig?.neutralButton ?: ButtonData().apply {
            text = ResourceUtils.getString(R.string.chat_cancel)
            type = "text"
            size = "large"
            color = ColorData("green", "500")
        }

        // showIndicator follows isOpen, so the progress indicator appears only while the ticket is
        // being raised.
        val headerData = FileUploadProgressViewData(
            icon= icon,
            title= title,
            subtitle = subtitle,
            iconFont = 0,
            iconColor = 0,
            showIndicator = isOpen,
            topTrackColor = topTrackColor,
            topIndicatorColor = topIndicatorColor,
        )

        // The neutral button is passed in the negative slot, and dismissOnClick is always true.
        return ChatSDKDialogViewData(
            headerData = headerData,
            positiveButtonData = positiveButton,
            negativeButtonData = neutralButton,
            dismissOnClick = true
        )
    }
}
