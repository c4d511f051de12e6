package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.atoms.ChatDateRangePicker
import com.zomato.chatsdk.chatuikit.atoms.data.ChatDateRangePickerViewData
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.ChatDynamicFormViewData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.molecules.ChatMediaInputField
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMediaInputFieldData
import com.zomato.chatsdk.chatuikit.rv.data.ChatBaseInput
import com.zomato.chatsdk.chatuikit.rv.data.ChatInputTextViewData
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatDateRangePickerRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatInputTextRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatMediaInputRenderer
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatInputTextViewHolder
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.ZRadioButtonSnippetType5
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZRadioButton5VR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR

/**
 * A chat form laid out as one list: header texts, text inputs, media inputs, date range pickers
 * and radio buttons, each row bound from [ChatDynamicFormViewData]; every edit of a row is
 * reported to [interaction] with the id of its input.
 */
class ChatDynamicFormView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: Interaction? = null,
    lifecycleOwner: LifecycleOwner? = null
) : FrameLayout(ctx, attrs, defStyleAttr) {

    private val recyclerView = RecyclerView(ctx)

    var adapter: UniversalAdapter? = null

    init {
        adapter = UniversalAdapter(
            listOf(
                ZTextViewItemVR(),
                ChatInputTextRenderer(object : ChatInputTextViewHolder.InputInteractionListener {
                    override fun onValueChanged(id: String, value: String) {
                        interaction?.onTextChanged(id, value)
                    }

                    override fun onFocusLost(id: String) {
                        interaction?.onTextCleared(id)
                    }
                }),
                ChatMediaInputRenderer(object : ChatMediaInputField.ChatMediaInputFieldInteraction {
                    override fun onMediaRemoved(attachmentFieldId: String, mediaId: String) {
                        interaction?.onAttachmentAdded(attachmentFieldId, mediaId)
                    }

                    override fun onAttachmentMethodSelected(attachmentMethod: Any?, attachmentFieldId: String) {
                        interaction?.onAttachmentRemoved(attachmentMethod, attachmentFieldId)
                    }

                    override fun onMediaRetried(attachmentFieldId: String, localMediaItemData: BaseLocalMediaData) {
                        interaction?.onMediaSelected(attachmentFieldId, localMediaItemData)
                    }

                    override fun onMediaClicked(localMediaItemData: LocalMediaItemData) {
                        interaction?.onMediaPreviewClicked(localMediaItemData)
                    }
                }, lifecycleOwner),
                ChatDateRangePickerRenderer(object : ChatDateRangePicker.DateRangeListener {
                    override fun onDateRangeSelected(dateRange: String) {
                        interaction?.onDateRangeSelected(dateRange)
                    }
                }),
                ZRadioButton5VR(object : ZRadioButtonSnippetType5.Interaction {
                    override fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data) {
                        interaction?.onRadioOptionSelected(data)
                    }

                    override fun onRadioButtonSnippet5SelectedChanged(data: ZRadioButton5Data) {
                        interaction?.onRadioOptionSelected(data)
                    }
                })
            )
        )
        recyclerView.layoutManager = LinearLayoutManager(ctx)
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(data: ChatDynamicFormViewData?) {
        adapter?.replaceItems(data?.viewList.orEmpty())
    }

    /**
     * Shows [mediaItems] as the files of the media input [inputId].
     */
    fun updateMediaInput(inputId: String, mediaItems: List<BaseLocalMediaData>) {
        updateItem(inputId, ChatMediaInputRenderer.ChatMediaInputPayload.ReleaseFieldPayload) {
            (it as? ChatMediaInputFieldData)?.mediaFiles = mediaItems
        }
    }

    /**
     * Writes [value] as the picked value of the date range input [inputId], on its button.
     */
    fun updateFieldValue(inputId: String, value: String) {
        updateItem(inputId, ChatDateRangePickerRenderer.ChatDateRangePickerPayload.ButtonRefreshPayload) {
            (it as? ChatDateRangePickerViewData)?.let { pickerData ->
                pickerData.button = pickerData.button?.copy(text = value)
            }
        }
    }

    /**
     * Shows [errorText] under the input [inputId]; null clears it.
     */
    fun updateErrorText(inputId: String, errorText: TextData?) {
        val item = adapter?.items?.firstOrNull { (it as? ChatBaseInput)?.id == inputId }
        val payload: Any = when (item) {
            is ChatInputTextViewData -> {
                item.errorText = errorText
                ChatInputTextRenderer.ChatInputTextPayload.RefreshInputPayload
            }
            is ChatMediaInputFieldData -> {
                item.errorText = errorText
                ChatMediaInputRenderer.ChatMediaInputPayload.ActivateFieldPayload
            }
            is ChatDateRangePickerViewData -> {
                item.errorText = errorText
                ChatDateRangePickerRenderer.ChatDateRangePickerPayload.PickerResetPayload
            }
            else -> return
        }
        updateItem(inputId, payload) {}
    }

    private fun updateItem(inputId: String, payload: Any, update: (UniversalRvData) -> Unit) {
        adapter?.items?.forEachIndexed { index, item ->
            if ((item as? ChatBaseInput)?.id == inputId) {
                update(item)
                adapter?.notifyItemChanged(index, payload)
            }
        }
    }

    interface Interaction {
        fun onDateRangeSelected(inputId: String)
        fun onAttachmentAdded(inputId: String, fileId: String)
        fun onAttachmentRemoved(item: Any?, inputId: String)
        fun onMediaSelected(inputId: String, baseLocalMediaData: BaseLocalMediaData)
        fun onMediaPreviewClicked(baseLocalMediaData: LocalMediaItemData)
        fun onTextCleared(inputId: String)
        fun onTextChanged(inputId: String, text: String)
        fun onRadioOptionSelected(item: ZRadioButton5Data?)
    }
}
