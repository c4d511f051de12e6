/*
 * Shows a conversation's participant list and keeps each row's online status current.
 * onViewCreated binds the views, gets a ParticipationViewModel scoped to the host activity and
 * observes its participants. It then asks the repository to load them for the conversation id
 * given in the arguments, and each successful result replaces the adapter's rows. MQTT last-seen
 * events reach onTopicMessage, which finds the row whose topic matches and sends it a status
 * payload. The retry-screen hooks are no-ops or hand off to RetryableScreen.RetryScreenHelper.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.baseClasses.RetryableScreen
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientHolder
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.MqttLastSeenEvent
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageData
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkJsonUtils
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.chatsdk.chatuikit.rv.renderers.ParticipantInfoItemVR
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.curator.StatusTextCurator
import com.zomato.chatsdk.repositories.ParticipationInfoRepo
import com.zomato.chatsdk.utils.helpers.ResourceUtils2
import com.zomato.chatsdk.utils.helpers.UserLogoutListener
import com.zomato.chatsdk.viewmodels.ParticipationViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeWithOwner
import com.zomato.mqtt.MqttMessageListener
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class ParticipantInfoFragment : BaseFragment(), RetryableScreen, MqttMessageListener {

    private lateinit var progressBar: ProgressBar
    private lateinit var numberOfParticipants: ZTextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var backArrow: ZIconFontTextView
    private lateinit var title: ZTextView
    private lateinit var pageTitle: ZTextView
    private var viewModel: ParticipationViewModel? = null
    private var listener: ParticipantInfoListener? = null
    /**
     * The adapter's only renderer is ParticipantInfoItemVR, so it holds ParticipantInfoItemData
     * rows; onTopicMessage depends on that when it searches it.
     */
    private val adapter = UniversalAdapter(arrayListOf(ParticipantInfoItemVR()))
    private val screenName: String = SCREEN

    override fun getAppbar(): AppBarLayout? = null

    override fun getProgressBarVisibility(): Boolean = false

    override fun getRetryyLayout(): ChatSDKNoContentView? = null

    override fun getRetryCount(): Int = 0

    override fun getScreenId(): String = SCREEN

    override fun getScreenName(): String = screenName

    override fun incrementRetryCount() { /* no-op */
    }

    override fun onTopicMessage(message: String?, userTopic: String?) {

        val mqtt = ChatSdkJsonUtils.fromJsonString(
            MqttMessageData::class.java,
            message
        )

        ((mqtt?.data) as? MqttLastSeenEvent)?.let {

            // A null userTopic is matched as the empty string, so it can only hit rows whose topic
            // is also empty.
            val item = adapter.findItem<ParticipantInfoItemData> { it.userTopic == (userTopic ?: "") }
            val index = item?.first ?: -1
            // Only a status code of exactly 1 counts as online; null or any other code gives
            // false.
            val status = it.status?.let { statusCode -> statusCode == 1 } ?: false
            val time = it.lastSeenTime?.let { lastSeen -> lastSeen.toLong()}
            // The text stays null when the view model was never created or the event has no
            // lastSeenTime. The payload then carries a null status text.
            val lastSeenText = if(viewModel != null) time?.let { lastSeen -> StatusTextCurator.lastSeenText(lastSeen) } else null

            // The item's position is passed with the payload so only that row rebinds. When no row
            // matches, index is -1 and nothing is notified.
            if (index >= 0) adapter.notifyItemChanged(
                index,
                ParticipantInfoItemVR.ParticipantInfoPayload.OnlineStatusPayload(
                    isOnline = status, statusText = lastSeenText
                )
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host context implements ParticipantInfoListener;
        // otherwise it stays null.
        if (context is ParticipantInfoListener) {
            listener = context
        }
    }

    override fun onBackgroundToForeground(time: Long) { /* no-op */
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_participant_info, container, false)

    override fun onDestroy() {
        // This removes the fragment as an MQTT listener so the client stops calling it once it is
        // gone. When no client exists, there is nothing to remove.
        MqttClientHolder.client?.apply {
            unsubscribe(this@ParticipantInfoFragment)
        }
        super.onDestroy()
    }

    override fun onMessageReceived(message: String?, topic: String?) {
        // no-op
    }

    override fun onTopicSubscribed(topic: Array<String>) {
        // no-op
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Find Views
        progressBar = view.findViewById(R.id.progress_bar)
        numberOfParticipants = view.findViewById(R.id.number_of_participants)
        recyclerView = view.findViewById(R.id.recyclerView)
        backArrow = view.findViewById(R.id.back_arrow)
        title = view.findViewById(R.id.title)
        pageTitle = view.findViewById(R.id.page_title)

        // Init ViewModel
        activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
            // The view model is built only while the activity is alive, and is scoped to that
            // activity through ViewModelProvider. If the activity is finishing or destroyed,
            // viewModel stays null. The observer and the fetch below are then skipped through
            // their safe calls.
            val repo = ParticipationInfoRepo(
                RetrofitHelper.createRetrofitService(
                    ChatCoreApiService::class.java,
                    "CHAT"
                )
            )
            viewModel = ViewModelProvider(it,
                ParticipationViewModel.Factory(repo))
                .get(ParticipationViewModel::class.java)
        }

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed even
        // if the fragment lives on. The progress bar is hidden on every emission, whether or not
        // it succeeded.
        viewModel?.participants?.observeWithOwner(
            viewLifecycleOwner,
            observer = {
                progressBar.visibility = View.GONE
                if (it?.data?.success == true) {
                    (it?.data?.participants?.getOrNull(0)?.participantState?.totalParticipants)?.let {
                        // totalParticipants is a string. For "5", parsing gives 4, which passes
                        // the 10000 limit, and adding 1 shows "5". For "20000", 19999 fails the
                        // limit and "1" is shown. An unparseable value gives 0 and shows "1".
                        numberOfParticipants.text =
                            try { Integer.parseInt(it) - 1 } catch (ignore: Exception) { 0 }.takeIf { count -> count <= 10000L}?.plus(1)?.toString()
                                ?: "1"
                    }
                    // Every row but the first gets a top divider. A participant with typeState 2
                    // is marked online and shows the pricing icon. Any other typeState leaves
                    // online null and hides the icon.
                    val participationData = it?.data?.participants?.mapIndexed { index, participantData ->
                        ParticipantInfoItemData(
                            showTopDivider = index > 0,
                            name = participantData.displayName ?: "",
                            adminText = StatusTextCurator.getColoredTextFromStatusText(participantData.getParticipantStatusText()),
                            profileImage = participantData.profileImage,
                            online = if(participantData.typeState == 2) true else null,
                            userTopic = participantData.topic,
                            showPricingIcon = participantData.typeState == 2,
                        )
                    }
                    // The new list replaces the old one, so rows never pile up across emissions. A
                    // null participants list leaves the current rows as they are.
                    participationData?.let { entries ->
                        adapter.setItems(entries)
                    }
                }
            }
        )


        backArrow.setOnClickListener { activity?.onBackPressed() }

        ViewUtils2.setIconData(
            backArrow,
            ZIconData.create(
                textStyle = ResourceUtils2.getString(R.string.icon_font_back_thick),
                colorStartKeyRes = R.color.sushi_black
            )
        )

        // The conversation is optional; without it the title falls back to the generic
        // participants string.
        val conversation =
            (arguments?.getSerializable(ARG_CONVERSATION) as? ConversationResponse)
        ViewUtils2.setTextData(
            title,
            ZTextData.create(
                25,
                text = conversation?.conversationName
                    ?: ResourceUtils2.getString(R.string.chat_sdk_participants),
                color = R.color.sushi_grey_900
            )
        )
        ViewUtils2.setTextData(
            pageTitle, ZTextData.create(
                type = 36,
                text = ResourceUtils2.getString(R.string.chat_sdk_group_info),
                colorAttr = R.attr.color_text_default,
            )
        )

        // The count view starts hidden. The observer only sets its text.
        numberOfParticipants.visibility = View.GONE

        // The adapter is attached here, before the fetch below starts, so the first result has
        // somewhere to render.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // The load runs only when a conversation id was passed in the arguments and the view model
        // exists. Results come back through the participants observer set above.
        arguments?.getString(ARG_CONVERSATION_ID)
            ?.let { viewModel?.repository?.getParticipantInfo(it) }
    }

    override fun setProgressLoaderVisibility(visible: Boolean) {
        RetryableScreen.RetryScreenHelper.setLoaderVisibility(this, false)
    }

    override fun setRetryLayoutData(retryLayoutData: ChatSDKNoContentViewData) { /* no-op */
    }

    override fun setRetryLayoutProgressBarVisibility(visible: Boolean) { /* no-op */
    }

    /**
     * Unlike the other retry hooks, this one and toggleAndLogRetryScreenVisibility hand off to the
     * shared helper instead of doing nothing.
     */
    override fun setRetryStage(isVisible: Boolean, showProgress: Boolean) {
        RetryableScreen.RetryScreenHelper.showRetryState(this, isVisible, showProgress)
    }

    override fun showWebviewAsFallback() { /* no-op */
    }

    override fun toggleAndLogRetryScreenVisibility(isVisible: Boolean, showProgress: Boolean) {
        RetryableScreen.RetryScreenHelper.toggleRetryScreen(this, isVisible, showProgress)

    }

    override fun updateHeader(headerData: ChatHeaderData) { /* no-op */
    }

    /**
     * The interface declares nothing of its own. A host that implements it is stored as the
     * listener in onAttach.
     */
    interface ParticipantInfoListener : UserLogoutListener

    companion object {

        /**
         * These keys are used to read the Bundle arguments: a serialized ConversationResponse for
         * the title and a string id for the fetch.
         */
        private const val ARG_CONVERSATION = "ARG_CONVERSATION"
        private const val ARG_CONVERSATION_ID = "ARG_CONVERSATION_ID"
        const val SCREEN = "ParticipantInfoFragment"

    }

}

/**
 * The first item of the adapter that is a [T] and matches [predicate], with its position; null
 * when none matches.
 */
private inline fun <reified T> UniversalAdapter.findItem(predicate: (T) -> Boolean): Pair<Int, T>? {
    items.forEachIndexed { index, item ->
        if (item is T && predicate(item)) return Pair(index, item)
    }
    return null
}
