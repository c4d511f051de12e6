/*
 * Renders one media-input form field from the chat_media_input_field layout: a title, a column of
 * attachment-method buttons, a horizontal list of local image and audio items, and an error line.
 * setData stores a ChatMediaInputFieldData and then refreshes the title, buttons, media list and
 * error text from it. updateMediaFiles and updateErrorText read that same stored object, so they
 * show whatever it holds when they are called. Button and media-row events go to
 * ChatMediaInputFieldInteraction with the stored data's id, and they are dropped while there is no
 * data or id. The init block builds the adapter, inflates the layout, looks up the child views,
 * sets the diff callback and then attaches the adapter.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.atoms.ChatFormButton
import com.zomato.chatsdk.chatuikit.data.AudioItemData
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.ChatFormButtonActionData
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMediaInputFieldData
import com.zomato.chatsdk.chatuikit.rv.renderers.AudioItemVR
import com.zomato.chatsdk.chatuikit.rv.renderers.LocalImageItemVR
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemViewHolder
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaViewHolder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.lib.utils.ViewVisibilityUtils

/**
 * The interaction may be passed here or later through setInteraction. lifecycleOwner is handed to
 * AudioItemVR once, when the adapter is built in init.
 */
class ChatMediaInputField @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private var interaction: ChatMediaInputFieldInteraction?= null,
    val lifecycleOwner: LifecycleOwner? = null

) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), DataBindable<ChatMediaInputFieldData> {
    /**
     * This is the single source read by every refresh method and the id carried by every callback;
     * it stays null until setData gets non-null input.
     */
    private var mediaInputData: ChatMediaInputFieldData? = null
    /**
     * The container is cleared first, so repeated setData calls replace the buttons instead of
     * stacking them. A null list leaves it empty. Each button is full width with a
     * sushi_spacing_base gap below every button but the last. With three methods, indices 0 and 1
     * get the gap and index 2 gets 0.
     */
    private fun setAttachmentMethodView(list: List<ChatFormButtonActionData>?) {
        attachmentMethodsContainer.removeAllViews()
        list?.forEachIndexed { index, attachmentMethod ->
            val button = context.let {
                ChatFormButton(it)
            }.apply {
                setData(attachmentMethod.buttonData)
                setInteraction(formButtonInteraction)
            }
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    0, 0, 0, if(index == list.size -1) 0 else ChatUiKit.getDimensionSize(R.dimen.sushi_spacing_base)
                )
            }
            attachmentMethodsContainer.addView(button, params)
        }
    }

    /**
     * A non-empty list is submitted and the view scrolls to the last item, so with four files it
     * scrolls to position 3. The show and hide animations run only when visibility actually
     * changes, and each calls requestLayout when it finishes. On null or empty input the adapter's
     * earlier items are kept, but the list is hidden.
     */
    fun updateMediaFiles() {
        val mediaFiles = mediaInputData?.mediaFiles
        if(!mediaFiles.isNullOrEmpty()) {
            adapter.submitItems(mediaFiles, true)
            mediaFilesRecycler.scrollToPosition(adapter.items.size - 1)
            if(mediaFilesRecycler.visibility != VISIBLE) {
                ViewVisibilityUtils.showWithAnimation(mediaFilesRecycler) { requestLayout() }
            }
        } else {
            // Hide with animation
            if(mediaFilesRecycler.visibility != GONE) {
                ViewVisibilityUtils.hideWithAnimation(mediaFilesRecycler) { requestLayout() }
            }

        }
    }

    /**
     * The text comes from the stored data, so this must run after setData to reflect a new
     * errorText.
     */
    fun updateErrorText() {
        ViewUtils2.setTextData(
            textView = errorTextView,
            textData = ZTextData.create(
                textSize = 21,
                text = mediaInputData?.errorText,
                textColorRes = R.color.sushi_red_500
            )
        )
    }

    fun setInteraction(chatMediaInputFieldInteraction: ChatMediaInputFieldInteraction) {
        this.interaction = chatMediaInputFieldInteraction
    }

    /**
     * The primary and secondary actions both forward the button's payload and the field id to
     * onAttachmentMethodSelected. Nothing is sent while the stored id is null.
     */
    val formButtonInteraction = object: ChatFormButton.ChatFormButtonInteraction {
        override fun onPrimaryAction(data: Any?) {
            val attachmentMethodId = mediaInputData?.id ?: return
            interaction?.onAttachmentMethodSelected(data, attachmentMethodId)
        }

        override fun onSecondaryAction(data: Any?) {
            val attachmentMethodId = mediaInputData?.id ?: return
            interaction?.onAttachmentMethodSelected(data, attachmentMethodId)
        }
    }
    /**
     * Null input is ignored, so the previous data and views stay. A null inputTitle passes null
     * text data to setTextData.
     */
    override fun setData(data: ChatMediaInputFieldData?) {
        data?.let {
            this.mediaInputData = data
            ViewUtils2.setTextData(
                textView = inputTitleView,
                textData = data.inputTitle?.let {
                    ZTextData.create(
                        textSize = 24,
                        text = data.inputTitle,
                        textColorRes = R.color.sushi_grey_500
                    )
                }
            )
            setAttachmentMethodView(it.attachmentMethods)
            updateMediaFiles()
            updateErrorText()

        }
    }

    /**
     * Rows are matched by fileId. A matched row is rebound when its uri or uploadStatus changes,
     * so a change in upload progress refreshes that row. Any pair that is not both
     * BaseLocalMediaData never counts as the same item.
     */
    class ImageItemDiffCallback: UniversalDiffCallback<UniversalRvData>() {
        override fun areItemsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
            return if(oldItem is BaseLocalMediaData && newItem is BaseLocalMediaData) {
                oldItem.fileId == newItem.fileId
            } else {
                false
            }
        }

        override fun areContentsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
            return if (oldItem is BaseLocalMediaData && newItem is BaseLocalMediaData) {
                oldItem.uri == newItem.uri &&
                        oldItem.uploadStatus == newItem.uploadStatus
            } else {
                true
            }
        }
    }

    /**
     * These are assigned once in init; adapter is built before the layout is inflated, and the
     * views are looked up after it.
     */
    val adapter: UniversalAdapter
    val inputTitleView: ZTextView
    val attachmentMethodsContainer: LinearLayout
    val mediaFilesRecycler: RecyclerView
    val errorTextView: ZTextView


    /**
     * The listeners below refer to mediaFilesRecycler and mediaInputData, which are only read when
     * an event fires after init has finished, so the later assignment of the recycler does not
     * affect them.
     */
    init {
        adapter = UniversalAdapter(
            arrayListOf(
                LocalImageItemVR(object: LocalMediaViewHolder.LocalMediaListener {
                    override fun onMediaClick(localMediaData: LocalMediaItemData) {
                        // Media callbacks need the field id, so they are dropped until setData has
                        // stored data with an id.
                        val mediaInputFieldId = mediaInputData?.id ?: return
                        interaction?.onMediaRemoved(mediaInputFieldId, localMediaData.fileId)
                    }

                    override fun onCrossClick(localMediaData: LocalMediaItemData) {
                        val mediaInputFieldId = mediaInputData?.id ?: return
                        interaction?.onMediaRetried(mediaInputFieldId, localMediaData)
                    }

                    override fun onRetryClick(localMediaData: LocalMediaItemData) {
                        interaction?.onMediaClicked(localMediaData)
                    }

                }),
                AudioItemVR(object: AudioItemViewHolder.AudioPlaybackListener {

                    // Only currently attached child rows are visited. Each audio row among them is
                    // notified with a payload carrying the item that started, so rows update
                    // through the payload instead of a full rebind.
                    override fun onPlayStarted(audioItemData: AudioItemData) {
                        for (i in 0 until mediaFilesRecycler.childCount) {
                            val view = mediaFilesRecycler.getChildAt(i)
                            val position = mediaFilesRecycler.getChildAdapterPosition(view)
                            val item = adapter.getItem(position)

                            if (item is AudioItemData ) {
                                adapter.notifyItemChanged(
                                    position,
                                    AudioItemVR.PlaybackPayload.PlayedAudioPayload(audioItemData)
                                )
                            }
                        }
                    }

                    override fun onAudioPlay(audioItemData: AudioItemData) {
                        val mediaInputFieldId = mediaInputData?.id ?: return
                        interaction?.onMediaRemoved(mediaInputFieldId, audioItemData.fileId)
                    }

                    override fun onAudioStop(audioItemData: AudioItemData) {
                        val mediaInputFieldId = mediaInputData?.id ?: return
                        interaction?.onMediaRetried(mediaInputFieldId, audioItemData)
                    }

                }, lifecycleOwner)
            )
        )
        // The layout is inflated into this view, so the findViewById calls below search its
        // children.
        View.inflate(ctx,
            R.layout.chat_media_input_field,
            this)
        orientation = VERTICAL
        // The field fills the parent's width and keeps a sushi_spacing_loose gap below it.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, 0, 0, ChatUiKit.getDimensionSize(R.dimen.sushi_spacing_loose))
        }
        this.inputTitleView = findViewById(R.id.input_title)
        this.attachmentMethodsContainer = findViewById(R.id.attachment_methods)
        this.mediaFilesRecycler = findViewById(R.id.media_files_rv)
        this.errorTextView = findViewById(R.id.error_text)
        // The media items scroll sideways in one row.
        mediaFilesRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The diff callback is set before the adapter is attached, so submitItems(..., true) diffs
        // against ImageItemDiffCallback.
        adapter.diffCallback = ImageItemDiffCallback()
        mediaFilesRecycler?.adapter = adapter
    }

    /**
     * Every method that takes attachmentFieldId receives the stored data's id.
     */
    interface ChatMediaInputFieldInteraction {
        fun onMediaRemoved(attachmentFieldId: String, mediaId: String)
        fun onAttachmentMethodSelected(attachmentMethod: Any?, attachmentFieldId: String)
        fun onMediaRetried(attachmentFieldId: String, localMediaItemData: BaseLocalMediaData)
        fun onMediaClicked(localMediaItemData: LocalMediaItemData)
    }

}
