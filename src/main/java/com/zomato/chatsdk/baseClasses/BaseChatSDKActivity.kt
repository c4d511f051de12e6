/*
 * Abstract chat activity that adds a toolbar header and a retry screen on top of the lifecycle
 * tracking it inherits. Subclasses assign appbarLayout, appbarLayoutToolBar and retryLayout, then
 * call initUi. initUi wires the retry button and puts the screen into its loading state. enableUi
 * later hides the retry layout and restores the header to its last requested visibility. The
 * header holder is inflated into the toolbar on the first setHeaderData or updateHeader call, so
 * the toolbar must be assigned before then. RetryableScreen callbacks read and write the retry
 * count, fallback flag and retry layout kept here.
 */
package com.zomato.chatsdk.baseClasses

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatcorekit.network.response.ChatHeaderData
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.utils.helpers.DowntimeWebViewLauncher
import java.lang.ref.WeakReference

abstract class BaseChatSDKActivity : BaseAppCompactActivity(), ChatHeaderViewHolder.HeaderInteractionListener,
    RetryableScreen {

    /**
     * The app bar and retry layout are only touched through safe calls, so anything done before a
     * subclass assigns them skips the view.
     */
    var appbarLayout: AppBarLayout? = null
    var appbarLayoutToolBar: Toolbar? = null
    var retryLayout: ChatSDKNoContentView? = null

    /**
     * Gate for setViewVisibility: while this returns false, any view passed there stays GONE
     * whatever visibility was requested.
     */
    abstract fun isInitialProcessingDone(): Boolean
    abstract fun retryFlow()

    open fun getConversationId(): String? = null

    /**
     * Set by showWebviewAsFallback and never cleared here, so every later retry click opens the
     * downtime form instead of calling retryFlow.
     */
    private var shouldShowWebviewFallback: Boolean = false

    /**
     * Last requested header visibility. It decides whether a shown or hidden event is logged, and
     * enableUi restores the header from it.
     */
    private var isHeaderShown: Boolean = false
    /**
     * Lazy, so the layout is inflated once, on first access; if appbarLayoutToolBar is still null
     * then, the layout is inflated without being attached anywhere.
     */
    private val headerHolder: ChatHeaderViewHolder by lazy {
        createHeaderHolder(this)
    }
    /**
     * Changed only through incrementRetryCount; this class never resets it.
     */
    private var retryCount: Int = 0

    abstract override fun getScreenName(): String

    private fun createHeaderHolder(activity: BaseChatSDKActivity): ChatHeaderViewHolder {
        // With attachToRoot true and a toolbar present, inflate returns the toolbar itself, so the
        // holder is built around the toolbar rather than the inflated layout's root.
        return ChatHeaderViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_header_type1, activity.appbarLayoutToolBar, true), activity)
    }

    open fun initUi() {
        retryLayout?.setInteraction(object : ChatSDKNoContentView.NoContentInteraction {
            override fun onCenterButtonClicked() {
                // Hides the retry screen without logging a hidden event. Then it either opens the
                // downtime web form for getConversationId() or re-enters the loading state and
                // asks the subclass to retry.
                ChatEventTracker.trackCustomEvent("RETRY_SCREEN_BUTTON_CLICKED", hashMapOf("screen_name" to getScreenName()))
                toggleAndLogRetryScreenVisibility(false, false)
                if (shouldShowWebviewFallback) {
                    DowntimeWebViewLauncher.openOsDowntimeForm(this@BaseChatSDKActivity, getConversationId())
                } else {
                    disableUi()
                    retryFlow()
                }
            }

            override fun onBottomButtonClicked() {}
        })
        // Screens start disabled: retry layout visible with its progress loader, app bar gone,
        // until the subclass calls enableUi.
        disableUi()
    }

    open fun disableUi() {
        retryLayout?.visibility = View.VISIBLE
        appbarLayout?.visibility = View.GONE
        setProgressLoaderVisibility(true)
    }

    open fun enableUi() {
        retryLayout?.visibility = View.GONE
        // Restores the header's last requested state rather than forcing it visible; if nothing
        // was requested, it stays hidden.
        setHeaderVisibility(isHeaderShown)
    }

    override fun initiateRetryFlow(errorCode: Int) {
        super.initiateRetryFlow(errorCode)
    }

    override fun getProgressBarVisibility(): Boolean {
        return retryLayout?.getProgressBarVisibility() == true
    }

    override fun getAppbar(): AppBarLayout? {
        return appbarLayout
    }

    override fun incrementRetryCount() {
        retryCount++
    }

    override fun getRetryCount(): Int {
        return retryCount
    }

    override fun getScreenId(): String {
        // Same id for every subclass unless overridden, unlike getScreenName, which each subclass
        // must supply.
        return "BaseChatSDKActivity"
    }

    /**
     * Logs only when the requested state differs from oldValue. For example, false to true logs
     * shownEventName, and true to true logs nothing. The view itself is updated on every call.
     */
    fun setViewVisibility(boolean: Boolean, oldValue: Boolean, view: View?, shownEventName: String, hiddenEventName: String, eventData: HashMap<String, String>? = null) {
        if (oldValue != boolean) {
            ChatEventTracker.trackCustomEvent(if (boolean) shownEventName else hiddenEventName, eventData)
        }
        view?.visibility = if (boolean) View.VISIBLE else View.GONE
        // Applied after the requested visibility, so before initial processing finishes the view
        // ends up GONE even though a shown event may already have been logged.
        if (isInitialProcessingDone().not()) view?.visibility = View.GONE
    }

    fun setHeaderVisibility(boolean: Boolean) {
        setViewVisibility(boolean, isHeaderShown, appbarLayout, "ACTIVITY_HEADER_VISIBLE", "ACTIVITY_HEADER_GONE", hashMapOf("screen_name" to getScreenName()))
        // Recorded even when the gate kept the view hidden, so a later enableUi re-applies this
        // request.
        isHeaderShown = boolean
    }

    fun setHeaderData(chatHeaderData: ChatHeaderData) {
        // Same mapping and bind as updateHeader; the first call of either triggers the lazy
        // inflation.
        headerHolder.bind(ChatUiDataMapper.buildChatHeaderType1Data(chatHeaderData))
    }

    override fun getRetryyLayout(): ChatSDKNoContentView? {
        return retryLayout
    }

    override fun setRetryLayoutData(data: ChatSDKNoContentViewData) {
        retryLayout?.setData(data)
    }

    override fun setRetryLayoutProgressBarVisibility(visible: Boolean) {
        retryLayout?.setProgressBarVisibility(visible)
    }

    override fun setRetryStage(retryStageVisible: Boolean, retryHidden: Boolean) {
        super.setRetryStage(retryStageVisible, retryHidden)
    }

    override fun setProgressLoaderVisibility(boolean: Boolean) {
        super.setProgressLoaderVisibility(boolean)
    }

    override fun showWebviewAsFallback() {
        shouldShowWebviewFallback = true
    }

    override fun toggleAndLogRetryScreenVisibility(visible: Boolean, shouldLogEvent: Boolean) {
        super.toggleAndLogRetryScreenVisibility(visible, shouldLogEvent)
    }

    override fun updateHeader(data: ChatHeaderData) {
        headerHolder.bind(ChatUiDataMapper.buildChatHeaderType1Data(data))
    }

    override fun onRightIconClicked(data: Any?, extra: WeakReference<View>?) { }

    override fun onBackIconClicked() {
        onBackPressed()
    }

}
