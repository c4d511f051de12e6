/*
 * Starts a new analytics session when enough idle time has passed, then wires the commons layer
 * and the chat stack. Each of the three phases is wrapped in its own performance trace. The
 * session check reads two timestamps from the "jumbo_prefs" preferences and, for a new session,
 * schedules a delayed data sync. The chat phase sets ChatSdkManager.applicationContext first, and
 * the later steps read it back, so that assignment must stay ahead of them.
 */
package com.calvizo.consumerappsdk

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.calvizo.consumerappsdk.ui.screens.support.utils.ZomatoChatSdkImpl
import com.calvizo.consumerappsdk.utils.RemoteConfigUtils
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import com.library.zomato.jumbo2.workers.JumboDataSyncWorker
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zmediakit.init.CommunicatorRegistry
import com.zomato.chatsdk.chatcorekit.network.helpers.ChatNetworkPreferences
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.init.ChatCoreKitInitImpl
import com.zomato.chatsdk.init.ChatMqttInitImpl
import com.zomato.chatsdk.init.ChatSdkCommonsConfig
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.init.ChatSdkMediaCommunicator
import com.zomato.chatsdk.init.ChatSdkUiConfig
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkConfig
import com.zomato.commons.network.AppContextHolder
import com.zomato.mqtt.init.MqttInit
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.util.concurrent.TimeUnit

internal suspend fun BaseConsumerApplication.initJumboZcommonsAndChat() {
    startPerformanceTrace("JUMBO_SESSION")
    // A missing key reads as 0, so on a first launch the gap equals the current epoch time and the
    // check below passes.
    val lastPauseTime = JumboPreferenceManager.getInstance().getContext()
            .getSharedPreferences("jumbo_prefs", Context.MODE_PRIVATE).getLong("PREFS_LAST_PAUSE_TIME", 0L)
    val lastSessionUpdateTime = JumboPreferenceManager.getInstance().getContext()
            .getSharedPreferences("jumbo_prefs", Context.MODE_PRIVATE).getLong("PREFS_LAST_SESSION_UPDATE_TIME", 0L)
    // A new session starts only after 30 minutes without a pause or a session update
    if (System.currentTimeMillis() - lastPauseTime > 1800000L && System.currentTimeMillis() - lastSessionUpdateTime > 1800000L) {
        // Example: if the last pause was 20 minutes ago, the gap is 1,200,000 ms, below 1,800,000,
        // so no session starts even if the last session update is old.
        Jumbo.startNewSession()
        // If Jumbo.config is null, the session still starts but no sync is scheduled.
        val context: Context? = Jumbo.config?.let { it.callback.context }
        if (context != null) {
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            // The sync runs once, no earlier than one hour later, and only on a connected network;
            // retries back off exponentially from 30 seconds.
            val syncRequest = OneTimeWorkRequest.Builder(JumboDataSyncWorker::class.java)
                    .setInitialDelay(3600, TimeUnit.SECONDS)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)
                    .setConstraints(constraints)
                    .build()
            // REPLACE under the unique name drops any pending sync, so each new session restarts
            // the one-hour delay.
            WorkManager.getInstance(context).enqueueUniqueWork(JumboDataSyncWorker.UNIQUE_WORK_NAME, ExistingWorkPolicy.REPLACE, syncRequest)
        }
    }
    endPerformanceTrace("JUMBO_SESSION")
    startPerformanceTrace("ZCOMMONS")
    ZCommonsInit.communicator = ChatSdkCommonsConfig
    ZCommonsInit.appContext = this
    TagRegistry.configs["CHAT"] = ChatSdkCommonsConfig
    endPerformanceTrace("ZCOMMONS")
    startPerformanceTrace("CHAT")
    // The remote flag is read once here and fixed into the chat implementation for the process.
    val shouldTriggerWebViewFallback = RemoteConfigUtils.remoteConfig.getBoolean("should_trigger_web_view_fallback_for_support")
    val chatInitInterface = ZomatoChatSdkImpl(shouldTriggerWebViewFallback)
    ChatSdkManager.applicationContext = this
    ChatSdkManager.initInterface = chatInitInterface
    // Uses the context assigned just above, so it must come after that assignment.
    BasePreferencesManager.init(ChatSdkManager.applicationContext)
    TagRegistry.configs["CHAT"] = ChatSdkCommonsConfig
    // Keeps a media communicator that is already registered, and fills the slot only when it is
    // empty.
    if (CommunicatorRegistry.communicator == null) {
        CommunicatorRegistry.communicator = ChatSdkMediaCommunicator
    }
    ChatSdkState.initInterface = ChatCoreKitInitImpl()
    AppContextHolder.initializeNetwork(ChatSdkManager.applicationContext, NetworkConfig(ChatNetworkPreferences()), "CHAT")
    val chatUiApplication = ChatSdkManager.applicationContext
    val bridgeProvider = ChatSdkUiConfig()
    AtomicLibInit.init(chatUiApplication, null)
    ChatUiKit.application = chatUiApplication
    ChatUiKit.bridgeProvider = bridgeProvider
    MqttInit.communicator = ChatMqttInitImpl()
    endPerformanceTrace("CHAT")
}
