/*
 * Shows a single sent chat message together with the list of participants who have read it.
 * onCreate reads the serialized bubble data from the arguments, builds an activity-scoped view
 * model over a chat API repository, and observes its read-receipts stream, which drives the
 * progress bar and fills the reader list on success. onViewCreated binds the views and renders a
 * bubble whose type matches the data's subtype. Only after that does it ask the repository for the
 * readers, using the message id and the conversation id from the arguments. If no bubble data
 * arrives, the fragment logs an exception and pops itself. Back navigation goes to a host that
 * implements ReadReceiptsHost, and most RetryableScreen hooks do nothing here.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.baseClasses.RetryableScreen
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.AttachmentBubbleData
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.WebViewBubbleData
import com.zomato.chatsdk.chatuikit.helpers.ChatDateFormatUtils
import com.zomato.chatsdk.chatuikit.rv.renderers.ParticipantInfoItemVR
import com.zomato.chatsdk.chatuikit.snippets.AttachmentBubble
import com.zomato.chatsdk.chatuikit.snippets.AudioBubble
import com.zomato.chatsdk.chatuikit.snippets.BaseChatBubble
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.DocBubble
import com.zomato.chatsdk.chatuikit.snippets.ImageBubble
import com.zomato.chatsdk.chatuikit.snippets.SimpleTextBubble
import com.zomato.chatsdk.chatuikit.snippets.WebViewBubble
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioPlayerViewModel2
import com.zomato.chatsdk.curator.ReadRecieptsCurator
import com.zomato.chatsdk.curator.StatusTextCurator
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.repositories.ReadReceiptsRepo
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.chatsdk.utils.helpers.UserLogoutListener
import com.zomato.chatsdk.viewmodels.ReadReceiptsViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Retry support is stubbed out: there is no retry layout, the retry count stays at zero and its
 * increment is ignored, so a failed load only hides the loader.
 */
class ReadReceiptsFragment : BaseFragment(), RetryableScreen {

    /**
     * This stays null when the bubble data is missing or the activity is finishing or destroyed.
     * In that case nothing is observed and no request is sent. Because the provider is keyed on
     * the activity, the instance outlives this fragment.
     */
    private var viewModel: ReadReceiptsViewModel? = null
    /**
     * Copied from the bubble's internal message id. If it is null, an empty string is sent to the
     * repository instead.
     */
    private var messageId: String? = null
    private var bubbleData: BaseBubbleData? = null

    /**
     * Created together with the fragment, so it outlives view recreation. Its one renderer draws
     * the ParticipantInfoItemData rows built by readerRows.
     */
    private val adapter = UniversalAdapter(arrayListOf(ParticipantInfoItemVR()))
    /**
     * Stays null when the attaching context does not implement ReadReceiptsHost, and then the back
     * arrow does nothing.
     */
    private var host: ReadReceiptsHost? = null

    private var backArrow: ZIconFontTextView? = null
    private var chatHolder: LinearLayout? = null
    private var headerTitle: ZTextView? = null
    private var readIcon: ZIconFontTextView? = null
    private var progressBar: ProgressBar? = null
    private var readStatusText: ZTextView? = null
    private var recyclerView: RecyclerView? = null
    private var titleView: ZTextView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ReadReceiptsHost) {
            host = context
        }
    }

    override fun getAppbar(): AppBarLayout? = null
    override fun setRetryLayoutData(retryLayoutData: ChatSDKNoContentViewData) = Unit
    override fun getScreenName(): String = "ReadReceiptsFragment"
    override fun getScreenId(): String = "ReadReceiptsFragment"
    override fun getRetryCount(): Int = 0
    override fun incrementRetryCount() = Unit
    override fun getRetryyLayout(): ChatSDKNoContentView? = null
    override fun getProgressBarVisibility(): Boolean = false

    // The loader is always kept hidden, whatever visibility is requested
    override fun setProgressLoaderVisibility(visible: Boolean) =
        super<RetryableScreen>.setProgressLoaderVisibility(false)

    /**
     * Delegates to RetryableScreen's default implementation, as setRetryStage below does too.
     */
    override fun toggleAndLogRetryScreenVisibility(
        isRetryEnabled: Boolean,
        isRetryScreenVisible: Boolean
    ) = super<RetryableScreen>.toggleAndLogRetryScreenVisibility(isRetryEnabled, isRetryScreenVisible)

    override fun setRetryStage(retryButtonHidden: Boolean, retryTileHidden: Boolean) =
        super<RetryableScreen>.setRetryStage(retryButtonHidden, retryTileHidden)

    override fun setRetryLayoutProgressBarVisibility(showProgressOnButton: Boolean) = Unit
    override fun showWebviewAsFallback() = Unit
    override fun updateHeader(headerData: ChatHeaderData) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("base_bubble_data_key") as? BaseBubbleData)?.also {
            bubbleData = it
            // The view model is requested only while the activity is alive. The provider uses the
            // factory only when the activity has no stored ReadReceiptsViewModel yet.
            viewModel = activity?.let { ac ->
                if (!ac.isFinishing && !ac.isDestroyed) ac else null
            }?.run {
                val readReceiptsRepo = ReadReceiptsRepo(
                    RetrofitHelper.createRetrofitService(
                        ChatCoreApiService::class.java,
                        "CHAT"
                    )
                )
                ViewModelProvider(
                    this,
                    ReadReceiptsViewModel.Factory(
                        readReceiptsRepo,
                        ReadRecieptsCurator()
                    )
                )[ReadReceiptsViewModel::class.java]
            }
            // Taken here, before any view exists, so onViewCreated can use it when it issues the
            // request.
            messageId = bubbleData?.internalMessageId
            // Registered in onCreate so it is already listening when onViewCreated starts the
            // request. Views may not be bound yet, so every view access goes through a safe call.
            viewModel?.readReceipts?.observeWithOwner(this) { response ->
                when (response?.second?.status) {
                    ChatCoreApiStatus.LOADING -> {
                        progressBar?.visibility = View.VISIBLE
                    }

                    ChatCoreApiStatus.SUCCESS -> {
                        progressBar?.visibility = View.GONE
                        // A success with null data hides the loader but leaves the list as it was.
                        response?.second?.data?.let { items -> adapter.setItems(readerRows(items)) }
                    }

                    // Errors, including a logout error, only hide the loader; no retry or error
                    // screen is shown.
                    ChatCoreApiStatus.ERROR, ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        progressBar?.visibility = View.GONE
                    }

                    else -> Unit
                }
            }

        } ?: run {
            ChatEventTracker.instance.trackException(
                Exception(
                    "Message id passed null, closing.."
                ), true
            )
            // Without bubble data the screen has nothing to show or query, so it removes itself
            // from the back stack.
            ChatMediaUtils.popFragmentBackStack(this)
        }
    }

    /**
     * One participant row per reader, in the order the response gives them: every row but the
     * first has a top divider, and a typeState of 2 marks the reader online, as on the
     * participants screen.
     */
    private fun readerRows(response: ReadReceiptsResponse): List<ParticipantInfoItemData> =
        response.participants.orEmpty().mapIndexed { index, reader ->
            ParticipantInfoItemData(
                showTopDivider = index > 0,
                name = reader.displayName ?: "",
                adminText = StatusTextCurator.getColoredTextFromStatusText(reader.statusText),
                online = if (reader.typeState == 2) true else null,
                userTopic = reader.topic,
                showPricingIcon = reader.typeState == 2,
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_read_receipts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the ids below are looked up. The app bar, toolbar and title holder lookups are kept
        // in locals and not used further.
        view.run {
            val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
            val toolbar = findViewById<Toolbar>(R.id.tool_bar)
            val titleLayout = findViewById<LinearLayout>(R.id.title_holder)
            backArrow = findViewById(R.id.back_arrow)
            chatHolder = findViewById(R.id.chat_holder)
            headerTitle = findViewById(R.id.header_title)
            readIcon = findViewById(R.id.read_icon)
            progressBar = findViewById(R.id.read_progress_bar)
            readStatusText = findViewById(R.id.read_status_text)
            recyclerView = findViewById(R.id.recyclerView)
            titleView = findViewById(R.id.title)
        }

        // Goes through the host rather than the fragment manager, so back handling belongs to
        // whichever activity implements ReadReceiptsHost.
        backArrow?.setOnClickListener {
            host?.onBackPressed()
        }
        backArrow?.let {
            ViewUtils2.setIconData(
                it,
                ZIconData.getIconData(
                    code = ResourceUtils2.getString3(R.string.icon_font_back_thick),
                    colorRes = R.color.sushi_black
                )
            )
        }

        ViewUtils2.setTextData(
            titleView, ZTextData.create(
                typeData = 25,
                text = getString(R.string.chat_sdk_message_info_fragment_title),
                color = R.color.sushi_grey_900
            )
        )
        // The chat holder is hidden when there is no bubble data, and also when the context is
        // null. In that case the inner let yields null, which falls through to the run branch.
        bubbleData?.let { data ->
            context?.let { ctx ->
                val headerTitleText = ChatDateFormatUtils.formatDateLabel(data.timestamp)
                ViewUtils2.setTextData(
                    headerTitle, ZTextData.create(
                        typeData = 22,
                        text = headerTitleText,
                        color = com.zomato.chatsdk.chatuikit.R.color.sushi_grey_600
                    )
                )
                // One bubble view is built per known data subtype. Any other subtype gives null,
                // and nothing is added to the holder.
                val bubbleView = when (data) {
                    is TextBubbleData -> {
                        SimpleTextBubble(ctx)
                    }

                    is ImageBubbleData -> {
                        ImageBubble(ctx)
                    }

                    is AudioBubbleData -> {
                        // Scoped to this fragment and built with autoPlay = false, so the audio
                        // message waits for the user instead of playing when the screen opens.
                        val audioPlayerViewModel2 = ViewModelProvider(
                            this,
                            AudioPlayerViewModel2.AudioPlayerViewModelFactory(autoPlay = false)
                        )[AudioPlayerViewModel2::class.java]
                        AudioBubble(ctx, presenter = audioPlayerViewModel2, lifecycleOwner = this)
                    }

                    is DocBubbleData -> {
                        DocBubble(ctx)
                    }

                    is WebViewBubbleData -> {
                        WebViewBubble(ctx)
                    }

                    is AttachmentBubbleData -> {
                        AttachmentBubble(ctx)
                    }

                    else -> null
                }
                // The type check rules out the null case and makes setData available before the
                // view is attached to the holder.
                if (bubbleView is BaseChatBubble) {
                    bubbleView.setData(data)
                    chatHolder?.addView(bubbleView)
                }
            }
        } ?: run {
            chatHolder?.visibility = View.GONE
        }
        readIcon?.let {
            ViewUtils2.setIconData(
                it,
                ZIconData.getIconData(
                    code = ResourceUtils2.getString3(R.string.icon_font_double_tick),
                    colorRes = R.color.sushi_blue_500
                )
            )
        }

        readStatusText?.let {
            ViewUtils2.setTextData(
                it, ZTextData.create(
                    typeData = 24,
                    color = R.color.sushi_grey_800,
                    text = getString(R.string.chat_sdk_read_by)
                )
            )
        }

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter

        // The request runs on every onViewCreated, so recreating the view fetches the list again.
        // Nothing is requested without a view model or without a conversation id argument.
        viewModel?.run {
            arguments?.getString("ARG_CONVERSATION_ID")?.let {
                repository.getReadListForMessage(messageId ?: "", it)
            }
        }
    }

    companion object

    /**
     * Extends UserLogoutListener, so any activity that hosts this screen must also handle user
     * logout.
     */
    interface ReadReceiptsHost : UserLogoutListener {
        /** Leaves the read-receipts screen, as the toolbar's back arrow asks. */
        fun onBackPressed()
    }

}
