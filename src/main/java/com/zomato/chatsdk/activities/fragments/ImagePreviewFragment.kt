/*
 * Shows chosen local photos or videos as a swipeable full-size pager with a horizontal thumbnail
 * strip and a chat input for a caption, then hands the final list to the host activity. The
 * ordered `imageUris` list is the shared state: `onCreate` seeds it from arguments,
 * `onViewCreated` replays it through `onMediaSelected`, and camera or library results append to it
 * or replace it. Every change ends in `selectImage`, which rebuilds the media items for both
 * adapters, moves the pager and enables or disables the input buttons. Views are `lateinit` and
 * set in `onViewCreated`, so `addImages` and `selectImage` must not run before it.
 */
package com.zomato.chatsdk.activities.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ImagePreviewItemVR
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.BaseLocalMediaData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.rv.renderers.LocalImageItemVR
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet.TypingStatus
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet.LeftIconTypes
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet.RightIconTypes
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.chatsdk.viewmodels.helpers.LocalMediaFile
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.setIconColor
import java.util.UUID

/**
 * Acts as the listener of its own `ChatInputSnippet`. The snippet's left "add more" button and its
 * send button both call back into this class.
 */
class ImagePreviewFragment
    : ImagePreviewBaseFragment(), ChatInputSnippet.ChatInputListener {

    companion object {}

    // Read from arguments and only shown in the input's reply container; on send, the reply data
    // supplied by the snippet is forwarded instead.
    private var replyData: ReplyData? = null
    // Set only in `onAttach` when the host context implements the interface; when it is null, send
    // still closes the preview but delivers nothing.
    private var imageListener: ImagePreviewListener? = null
    // Holds the items from the latest `selectImage` build; this is the exact list delivered on
    // send.
    private var localMediaList: ArrayList<BaseLocalMediaData>? = null

    enum class ImageSource { CAMERA, LIBRARY }

    lateinit var closeIcon: ZIconFontTextView
    lateinit var viewPager: ViewPager2
    lateinit var inputSnippet: ChatInputSnippet
    private lateinit var photosRecyclerview: RecyclerView

    // Index into `imageUris` of the item shown in the pager; `selectImage` only stores indices
    // within range.
    var selectedIndex = 0

    private var imageSource = ImageSource.CAMERA
    // May hold more than `maxImages` entries after a capture; the extras are kept, a toast is
    // shown and send stays disabled.
    private val imageUris = arrayListOf<String>()
    private var maxImages = 30
    private var minImages = 1
    private var initialText = ""

    private var allowedMediaType = ChatMediaChooseType.PHOTOS
    // These settings defaults are replaced in `onCreate` whenever arguments exist, even if the
    // duration keys are absent.
    private var allowedVideoMaxDuration = ChatSdkSettings.videoMaxDuration
    private var allowedVideoMinDuration = ChatSdkSettings.videoMinDuration

    private val photosAdapter =
        UniversalAdapter(
            arrayListOf(
                LocalImageItemVR(
                    object : LocalMediaViewHolder.LocalMediaListener {

                        // Tapping a thumbnail removes that URI. With duplicate URIs, `findLast`
                        // removes the last match. Example: list [a,b,c] with selectedIndex 2;
                        // tapping a gives position 0, which is below 2, so selectedIndex becomes 1
                        // and the list becomes [b,c], keeping c selected. Tapping c instead leaves
                        // selectedIndex at 2, which is no longer below the new size of 2, so index
                        // 1 is chosen.
                        override fun onMediaClick(localMediaData: LocalMediaItemData) {
                            val uriPosition =
                                imageUris.withIndex().findLast { (_, item) ->
                                    when (item) {
                                        localMediaData.uri -> true
                                        else -> false
                                    }
                                }

                            uriPosition?.index?.takeIf { position ->
                                position != -1
                            }?.let {  position ->

                                if(position < selectedIndex) {
                                    selectedIndex--
                                }

                                // The strip is hidden at one item, so a tap here always leaves at
                                // least one URI to select.
                                if(position >= 0 && position < imageUris.size) {
                                    imageUris.removeAt(position)
                                    selectImage(
                                        when {
                                            selectedIndex >= imageUris.size -> imageUris.lastIndex
                                            else -> selectedIndex
                                        }
                                    )
                                }
                            }
                        }

                        override fun onCrossClick(localMediaData: LocalMediaItemData) {
                            // No-op
                        }

                        // `indexOf` picks the first matching URI; when no URI matches, -1 is
                        // ignored by `selectImage`.
                        override fun onRetryClick(localMediaData: LocalMediaItemData) {
                            selectImage(imageUris.indexOf(localMediaData.uri))
                        }
                    })
            )
        )

    // Full-size pages; they receive the same item list as the thumbnail strip.
    private val viewPagerAdapter = UniversalAdapter(arrayListOf(ImagePreviewItemVR()))

    // Here the input's left-icon action opens more media rather than sending text. Camera mode
    // passes the remaining room, for example 30 − 4 = 26.
    override fun onTextMessageSent(textMessage: String, replyData: ReplyData?) {
        // Lets the user add more images from the same source they came from
        when (imageSource) {
            ImageSource.CAMERA -> launchMediaPicker(
                maxImages,
                maxImages - imageUris.size,
                chatMediaChooseType = allowedMediaType,
                videoLimit = allowedVideoMaxDuration,
                videoMinDurationSeconds = allowedVideoMinDuration
            )
            // The current URIs are passed as preselected, and `onMediaSelected` clears the list
            // before adding the result, so the library choice replaces everything.
            ImageSource.LIBRARY -> launchMediaSelection(
                maxImageCount = maxImages,
                selectedItems = imageUris,
                chatMediaChooseType = allowedMediaType,
                videoLimit = allowedVideoMaxDuration,
                videoMinDurationSeconds = allowedVideoMinDuration
            )
        }
    }

    override fun onInputCleared() { }

    /** The preview's input shows no participant list, so there is nothing to toggle here. */
    override fun onParticipantsToggleClicked() { /* no-op */ }

    override fun onAttachmentSelected(attachmentIcon: AttachmentIcon, content: String, data: ReplyData?) { /* no-op */ }

    // Only the send icon acts. Counts are checked in order: too many, then too few, before the
    // preview closes and the listener is called.
    override fun onMessageSubmitted(content: String, data: ReplyData?, iconType: RightIconTypes) {
        when (iconType) {
            RightIconTypes.SEND_ICON -> {

                when {
                    imageUris.size > maxImages -> {
                        activity?.let {
                            ChatViewUtils.showToast(
                                it,
                                resources.getString(R.string.chat_sdk_max_allowed_reached, maxImages)
                            )
                        }
                    }
                    imageUris.size < minImages -> {
                        activity?.let {
                            ChatViewUtils.showToast(
                                it,
                                resources.getString(R.string.chat_sdk_min_allowed_reached, minImages)
                            )
                        }
                    }
                    else -> {
                        // Called before the listener, so the host receives the media after the
                        // back-stack pop has been requested.
                        ChatMediaUtils.popFragmentBackStack(this@ImagePreviewFragment)
                        imageListener?.imagePreviewFragmentRightButtonClicked(
                            localMediaList ?: listOf(),
                            content,
                            data,
                            arguments?.getInt("QUICK_REPLY_PILL_ID", -1)?.takeIf {
                                // -1 means "no pill id", so a missing argument reaches the
                                // listener as null.
                                it != -1
                            }
                        )
                    }
                }
            }
            else -> {}
        }
    }

    override fun onMediaResult(activity: Activity, result: ActivityResult) { /* no-op */ }

    override fun onImagesCaptured(resultCode: Int?, imagesUris: ArrayList<String>) {
        // Camera results are appended to the existing list.
        addImages(imagesUris)
    }

    override fun onMediaSelected(resultCode: Int?, imagesUris: ArrayList<String>) {
        // Library results replace the list.
        this.imageUris.clear()
        addImages(imagesUris)
    }

    override fun onMediaCancelled() {
        ChatMediaUtils.popFragmentBackStack(this@ImagePreviewFragment)
    }

    // An empty list after adding closes the preview. Otherwise the last item is selected and the
    // strip scrolls to its end, after `selectImage` has submitted the new thumbnails.
    private fun addImages(imagesUris: ArrayList<String>) {
        imageUris.addAll(imagesUris)

        if (imageUris.isEmpty()) {
            ChatMediaUtils.popFragmentBackStack(this@ImagePreviewFragment)
            return
        }

        selectImage(imageUris.lastIndex)
        photosRecyclerview.scrollToPosition(photosAdapter.items.size - 1)

        if (imageUris.size > maxImages) {
            activity?.let {
                ChatViewUtils.showToast(
                    it,
                    resources.getString(R.string.chat_sdk_max_allowed_reached, maxImages)
                )
            }
        }
    }

    private fun selectImage(selectedIndex: Int) {
        // Out-of-range indices, including -1 from an empty list, leave every view unchanged.
        if (selectedIndex < 0 || selectedIndex >= imageUris.size) return
        this@ImagePreviewFragment.selectedIndex = selectedIndex
        inputSnippet.apply {
            // The add button works only while there is room. With maxImages 30, a 30th item
            // disables it.
            val isEnabled = imageUris.size < maxImages
            leftIconButton?.isEnabled = isEnabled
            // The plus icon is tinted via its text colour; other icon types use `setIconColor`,
            // with a different fallback colour when enabled.
            if(leftIconType == LeftIconTypes.PLUS_ICON) {
                leftIconButton?.setTextColor(
                    if (isEnabled) ChatUiKit.resolveColor(
                        context, messageInputBoxColors?.leftIconColor
                    ) ?: ChatUiKit.resolveAccentColor(context) else
                        ChatUiKit.getLogger().getDisabledControlColor(context)
                )
            } else {
                setIconColor(
                    if (isEnabled) {
                        ChatUiKit.resolveColor(
                            context, messageInputBoxColors?.leftIconColor
                        ) ?: ChatUiKit.getColor(context, com.zomato.chatsdk.chatuikit.R.color.sushi_blue_300)
                    } else {
                        ChatUiKit.getLogger().getDisabledControlColor(context)
                    },
                    leftIconButton,
                    null,
                    null
                )
            }
            // Send is enabled only when the count lies in minImages..maxImages, for example 1..30.
            updateRightButtonEnabled(imageUris.size in minImages..maxImages, true)
        }
        // New random ids are made on every call; the diff callback matches items by URI, so the
        // changing ids do not break item identity.
        val uriList = imageUris.map { LocalMediaFile(UUID.randomUUID().toString(), it) }

        val mediaItems = ChatMediaUtils.buildMediaItems(
            context,
            uriList,
            this@ImagePreviewFragment.selectedIndex,
            null
        )
        localMediaList = mediaItems

        viewPagerAdapter.submitItems(mediaItems, true)
        viewPager.setCurrentItem(this@ImagePreviewFragment.selectedIndex,true)
        when {
            // With one item or none, the strip is hidden and its adapter is not updated.
            imageUris.size <= 1 -> {
                photosRecyclerview.visibility = View.GONE
            }
            else -> {
                photosAdapter.submitItems(localMediaList ?: listOf(), true)
                photosRecyclerview.visibility = View.VISIBLE
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ImagePreviewListener) {
            imageListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // The source is passed as an enum ordinal: 0 for CAMERA, 1 for LIBRARY.
            imageSource = ImageSource.values()[getInt("image_source", imageSource.ordinal)]
            maxImages = getInt("max_images", maxImages)
            minImages = getInt("min_images", minImages)
            getStringArrayList("initial_image_list")?.let { initialImageUris ->
                imageUris.run {
                    clear()
                    for (imageUri in initialImageUris) {
                        // Null or empty URIs are dropped, and each one is reported as a tracking
                        // event.
                        if (imageUri?.isNotEmpty() == true) {
                            imageUris.add(imageUri)
                        } else {
                            ChatEventTracker.trackCustomEvent(
                                "IMAGE_URI_RECEIVED_NULL",
                                mapOf("image_source" to imageSource.toString())
                            )
                        }
                    }

                }
                // Uses the size of the unfiltered argument list. `onViewCreated` later reselects
                // the last kept item, which replaces this value.
                selectedIndex = initialImageUris.lastIndex
            }
            initialText = getString("initial_text", initialText)
            replyData = getSerializable("initial_reply_data") as? ReplyData

            allowedMediaType = getSerializable("allowed_media_type") as? ChatMediaChooseType
                ?: allowedMediaType

            // `getLong` returns 0 for a missing key, so an absent duration becomes 0 instead of
            // the settings default.
            allowedVideoMaxDuration = getLong("allowed_video_max_duration")
            allowedVideoMinDuration = getLong("allowed_video_min_duration")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_image_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        closeIcon = view.findViewById(R.id.close_icon)
        viewPager = view.findViewById(R.id.view_pager)
        inputSnippet = view.findViewById(R.id.input_snippet)
        photosRecyclerview = view.findViewById(R.id.photos_recyclerview)

        // Posted so that the icon is raised after layout and draws above the pager.
        closeIcon.post {
            closeIcon.bringToFront()
        }

        // Shared by both adapters. Items are the same when their URIs match, and contents are the
        // same when their selection state matches. Any other item types are never treated as the
        // same item.
        val diffCallback = object : UniversalDiffCallback<UniversalRvData>() {
            override fun areContentsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
                return when {
                    oldItem is LocalMediaItemData && newItem is LocalMediaItemData -> {
                        oldItem.isSelected == newItem.isSelected
                    }
                    else -> true
                }
            }

            override fun areItemsTheSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
                return when {
                    oldItem is LocalMediaItemData && newItem is LocalMediaItemData -> {
                        oldItem.uri == newItem.uri
                    }
                    else -> false
                }
            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                // The payload says whether the item's new position is the selected one. With
                // selectedIndex 2, only the item at position 2 gets true.
                return LocalImageItemVR.LocalImagePayload.SelectionPayload(selectedIndex == newItemPosition)
            }
        }

        viewPagerAdapter.diffCallback = diffCallback
        viewPager.adapter = viewPagerAdapter

        // Posted so that the jump happens without animation after the items submitted below have
        // reached the pager.
        viewPager.post {
            viewPager.setCurrentItem(selectedIndex, false)
        }

        // Swiping runs a full `selectImage`. Its own `setCurrentItem` targets the page already
        // shown.
        viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectImage(position)
            }
        })

        inputSnippet.setReplyContainer(replyData)
        inputSnippet.setText(initialText)

        val messageInputSnippetColors = ChatSdkSettings
            .colorConfig
            ?.photoPicker
            ?.messageInputBox
            .let {
                ChatUiDataMapper.buildMessageInputSnippetColors(it)
            }

        inputSnippet.setColorConfig(messageInputSnippetColors)

        // The left icon reflects where more media will come from, matching `onTextMessageSent`.
        inputSnippet.setLeftIconType(
            when (imageSource) {
                ImageSource.CAMERA -> LeftIconTypes.CAMERA_ICON_WITH_BACKGROUND
                ImageSource.LIBRARY -> LeftIconTypes.PLUS_ICON_WITH_BACKGROUND
            }
        )

        inputSnippet.setBaseMessageInputInteraction(this)

        val typingStatusEnabled = ChatSdkSettings.typingFeatureEnabled
        val typingStatusTimeoutMillis = ChatSdkSettings.typingFeatureSubscriptionThrottle
        val typingStatusDelayMillis = ChatSdkSettings.typingFeaturePublishingThrottle

        inputSnippet.typingStatusEnabled = typingStatusEnabled
        inputSnippet.typingStatusTimeout = typingStatusTimeoutMillis
        inputSnippet.typingDelayMillis = typingStatusDelayMillis

        closeIcon.setOnClickListener {
            activity?.run {
                ChatMediaUtils.popFragmentBackStack(this@ImagePreviewFragment)
            }
        }

        // This path sends the current media with the typed caption and no reply, through the same
        // count checks as the send button.
        inputSnippet.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(clickedView: View) {
                onMessageSubmitted(inputSnippet.inputText, null, RightIconTypes.SEND_ICON)
            }
        })

        inputSnippet.setMessageInputBoxConfigs(
            ChatUiDataMapper.buildMessageInputSnippetUiConfig(
                ChatSdkSettings.messageInputSnippetConfig
            )
        )

        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        photosRecyclerview.layoutManager = linearLayoutManager

        photosAdapter.diffCallback = diffCallback
        photosRecyclerview.adapter = photosAdapter

        // A copy is needed because `onMediaSelected` clears `imageUris` before adding. Passing the
        // list itself would add nothing and close the preview as empty.
        val imagesUris = arrayListOf<String>()
        imagesUris.addAll(this@ImagePreviewFragment.imageUris)
        onMediaSelected(null, imagesUris)
    }

    override fun onTypingStatusChanged(typingStatus: TypingStatus) {
        // Typing events are published only when a topic argument was supplied.
        arguments?.getString("ARG_TYPING_TOPIC")?.let { topic ->
            ChatMediaUtils.publishTypingEvent(typingStatus, topic)
        }
    }

    // Implemented by the host activity, which is detected in `onAttach`. It receives the built
    // media items, the caption, the reply data and an optional pill id.
    interface ImagePreviewListener {
        fun imagePreviewFragmentRightButtonClicked(
            images: List<BaseLocalMediaData>,
            caption: String,
            replyData: ReplyData?,
            quickReplyPillId: Int?
        )
    }
}
