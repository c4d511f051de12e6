/*
 * Helpers shared by the chat screens: caching the access token in preferences, filtering picked
 * files, building themed inflaters, turning pubsub config into MQTT auth and topic data and
 * subscribing to it, showing a date-range picker, and opening deeplinks, files and PDFs. The MQTT
 * path runs in order: parseMqttConfig builds auth and topic data and stores the init data in
 * ChatSdkState, subscribeToTopics hands both to the shared client, and isSubscribedToAllTopics
 * checks ChatSdkState for the result. Startup steps such as the token fetch each return a
 * (success, httpCode) pair, and evaluateStepZeroResults folds these pairs into one.
 */
package com.zomato.chatsdk.utils.helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.provider.OpenableColumns
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zmediakit.utils.FileUtils
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.BaseBottomSheetProviderChatSDKFragment
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientHolder
import com.zomato.chatsdk.chatcorekit.network.response.BaseChatInputField
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputDateRangePickerData
import com.zomato.chatsdk.chatcorekit.network.response.DateRangePair
import com.zomato.chatsdk.chatcorekit.network.response.DeeplinkActionContent
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubsubInfo
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkState
import com.zomato.chatsdk.chatcorekit.utils.MqttInitData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.init.ChatSdkManager
import com.zomato.chatsdk.utils.ChatSdkSettings
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.mqtt.ConnectOptions
import com.zomato.mqtt.MqttListener
import com.zomato.mqtt.TopicSubscription
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Suppress("unused")
suspend fun fetchAndSaveAccessTokenIfNotExists(): Pair<Boolean, Int> {
    // The stored expiry is in seconds, so it is compared with currentTimeMillis / 1000. A missing
    // token (empty default) or missing expiry (-1) always forces a fetch. For example, expiry 1000
    // and now 999 s returns the cached (true, -1), while now 1000 s refetches.
    val accessToken = BasePreferencesManager.getString("chat_sdk_access_token", "")
    val accessTokenExpiryTime =
        BasePreferencesManager.getLong("chat_sdk_access_token_expiry_time", -1)
    return if (accessToken.isNotEmpty() && (System.currentTimeMillis() / 1000) < accessTokenExpiryTime) {
        Pair(true, -1)
    } else {
        val response = ChatSdkManager.getSupportUtils().fetchAccessToken()
        val userAuthData = response.userAuthData
        val updatedAccessToken = userAuthData?.accessToken
        val httpCode = response.httpCode
        // Auth data is saved whenever it is present, even if its token is null, but success is
        // reported only when the token itself is non-null. The HTTP code is passed back unchanged.
        if (userAuthData != null) {
            ChatSdkState.saveUserAuthData(userAuthData)
        }
        Pair(updatedAccessToken != null, httpCode)
    }
}

fun Activity.filterFilesBySizeAndType(
    files: ArrayList<String>,
    min: Long,
    max: Long,
    allowedSizeInBytes: Long,
): ArrayList<String> {
    val filteredList = ArrayList<String>()
    for (type in files) {
        val uri = Uri.parse(type)
        // Each entry is parsed as a Uri string, and entries whose MIME type cannot be resolved are
        // dropped. Images are kept with no further check.
        val mimeType = FileUtils.getMimeType(this, uri) ?: continue
        when {
            mimeType.startsWith("image/") -> filteredList.add(type)
            mimeType.startsWith("video/") -> {
                val duration = FileUtils.getVideoDuration(this, uri)
                // The range is inclusive, in the units FileUtils.getVideoDuration returns. With
                // min 1000 and max 60000, a duration of 60000 is kept and 60001 is dropped.
                if (duration in min..max) {
                    filteredList.add(type)
                }
            }
            else -> {
                val fileSize: Long? = try {
                    // Content URIs are sized from the OpenableColumns.SIZE column of the first
                    // cursor row. Other schemes go through toFile, which only accepts file URIs
                    // and throws for anything else, so those land in the catch.
                    if (uri.scheme == "content") {
                        ChatSdkManager.getApplication()
                            .contentResolver
                            .query(uri, null, null, null, null)
                            ?.use { cursor ->
                                if (cursor.moveToFirst()) {
                                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                                    if (sizeIndex != -1) {
                                        cursor.getLong(sizeIndex)
                                    } else null
                                } else null
                            }
                    } else {
                        uri.toFile().length()
                    }
                } catch (e: Exception) {
                    ChatEventTracker.trackException(e, true)
                    null
                }

                // An unknown size, from a missing column, an empty cursor or a caught exception,
                // counts as 0, so such a file passes the limit.
                if ((fileSize ?: 0L) <= allowedSizeInBytes) {
                    filteredList.add(type)
                }
            }
        }
    }
    return filteredList
}

fun BaseBottomSheetProviderChatSDKFragment.createThemedInflater(
    inflater: LayoutInflater
): LayoutInflater {
    // The SDK base theme wraps the fragment context first, so a host-supplied theme layered on top
    // overrides its attributes.
    var currentTheme =
        ContextThemeWrapper(context, R.style.UnifiedChatSDKTheme)

    try {
        // A missing communicator is only logged, and inflation still goes ahead.
        CommonsEventSender.requireCommunicator()
    } catch (e: Throwable) {
        AtomicLibInit.logException(e)
    }
    val customTheme =
        ChatSdkManager.getSupportUtils()?.chatTheme
    customTheme?.let {
        currentTheme =
            ContextThemeWrapper(
                currentTheme,
                it,
            )
    }
    return inflater.cloneInContext(currentTheme)
}

fun PubsubInfo?.toMqttTopicConfig(): MqttTopicConfig? =
    if (this == null) null
    else {
        val topic = this.topic
        val qos = this.qos
        // Both topic and qos are required; if either is missing, no config is produced.
        if (topic == null || qos == null) null
        else MqttTopicConfig(topic, qos)
    }

fun BaseFragment.performDeeplinkAction(
    deeplinkAction: DeeplinkActionContent
) {
    ChatEventTracker
        .trackEventWithTags(
            "PERFORM_ACTION_DEEPLINK",
            deeplinkAction.deeplink,
            null,
            null
        )
    val bundle = Bundle()

    // Interaction params
    bundle.putString("key_interaction_deeplink_params", deeplinkAction.postbackParams)

    // Post body params
    bundle.putString("post_body", deeplinkAction.postBodyParams)

    // The deeplink opens only while the fragment is attached. A detached fragment has no context,
    // so the call is skipped after the event has already been tracked.
    context?.let { context ->
        context.openDeeplink(deeplinkAction.deeplink, bundle)
    }
}

internal fun isSubscribedToAllTopics(subscriber: MqttListener?, topics: List<MqttTopicConfig>?): Boolean {
    // A null topic list counts as fully subscribed, even with no subscriber. An empty list returns
    // true whenever the subscriber is non-null.
    if (topics == null) return true
    // A released subscriber holds no topic.
    subscriber ?: return false
    for (config in topics) {
        val topic = config.topic
        // The first topic that ChatSdkState does not record for this subscriber ends the check
        // with false.
        if (!ChatSdkState.isSubscribed(subscriber, topic)) {
            return false
        }
    }
    return true
}

@Suppress("SimpleDateFormat")
internal fun FragmentManager.showDateRangePicker(
    touchableRepresentation: BaseChatInputField?,
    data: ChatInputDateRangePickerData?,
    successHandler: () -> Unit
) {
    // Dates are parsed with an exact "yyyy-MM-dd" pattern and an English locale, so the
    // device's default calendar (e.g. Hijri) does not affect the parsed value

    val calendar = Calendar.getInstance()
    // Fallback lower bound: five days before now. For example, day 10 gives day 5. Note that
    // maxStartDate, not a minimum field, supplies this bound.
    calendar.add(Calendar.DAY_OF_MONTH, -5)

    val minForDatePicker = data?.maxStartDate?.let {
        // Parsing yields midnight of that date in the device's default time zone.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(it)
        date?.time
    } ?: calendar.timeInMillis

    val calendar2 = Calendar.getInstance()
    // Fallback upper bound: five days after now, used when maxEndDate is absent.
    calendar2.add(Calendar.DAY_OF_MONTH, 5)

    val maxForDatePicker = data?.maxEndDate?.let {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(it)
        date?.time
    } ?: calendar2.timeInMillis

    val builder = MaterialDatePicker.Builder.dateRangePicker() // range selectable picker

    // The validator receives the same bounds as start and end. Start and end limit the months
    // shown, while the validator limits which days can be picked.
    val constraintsBuilder =
        CalendarConstraints.Builder()
            .setStart(minForDatePicker)
            .setEnd(maxForDatePicker)
            .setValidator(DateRangeValidator(minForDatePicker, maxForDatePicker))

    val selectedObj = data?.selectedPair
    val selectedPair = selectedObj?.toPair()

    // A previously confirmed range is preselected. A null pair leaves the picker with no
    // selection.
    builder.setSelection(selectedPair)

    builder.setCalendarConstraints(constraintsBuilder.build())

    val picker = builder.setTheme(R.style.UnifiedChatSDKCalendarTheme).build()
    ChatEventTracker.trackEventWithTags(
        "DATE_RANGE_PICKER_OPENED",
        null,
        null,
        null,
    )
    // The fragment tag is just the picker's toString value.
    picker.show(this, picker.toString())

    // Marks the input field as touched once the picker is shown
    touchableRepresentation?.touched = true
    picker.addOnPositiveButtonClickListener { selection ->
        data?.selectedPair = DateRangePair(selection.first, selection.second)
        successHandler()
    }
    picker.addOnDismissListener { }
}

internal fun parseMqttConfig(it: PubSubConfigResponse?): Pair<MqttAuthData, MqttTopicConfig>? {
    val username = it?.config?.client?.username
    val password = it?.config?.client?.password
    val keepAlive = it?.config?.client?.keepAliveTime
    val clientId = it?.config?.client?.clientID
    val brokerUrl = it?.config?.broker?.url
    val presence = it?.presence
    val topicName = it?.userPubSub?.topic
    val qos = it?.userPubSub?.qos
    // All eight fields are required. If any is missing, null is returned and
    // ChatSdkState.mqttInitData is left as it was.
    if (
        username == null ||
        password == null ||
        clientId == null ||
        brokerUrl == null ||
        presence == null ||
        topicName == null ||
        qos == null ||
        keepAlive == null
    ) {
        return null
    }
    val mqttInitData = MqttInitData(
        clientId,
        brokerUrl,
        presence
    )

    // This shared state is set as a side effect every time parsing succeeds, before the auth and
    // topic pair is returned.
    ChatSdkState.mqttInitData = mqttInitData

    return Pair(
        first = MqttAuthData(username, password, keepAlive),
        second = MqttTopicConfig(topicName, qos)
    )
}

fun evaluateStepZeroResults(stepZeroResult: List<Pair<Boolean, Int>>): Pair<Boolean, Int> {
    // The first failing step decides the result. For example, [(true,-1),(false,401),(false,500)]
    // gives (false,401). An empty list or all-success list gives (true,-1).
    for (result in stepZeroResult) {
        if (!result.first) {
            return Pair(false, result.second)
        }
    }
    return Pair(true, -1)
}

internal fun subscribeToTopics(
    subscriber: MqttListener?,
    mqttAuthData: MqttAuthData?,
    topicsList: List<MqttTopicConfig>?,
) {
    // A released subscriber (the screen's client handle cleared) subscribes nothing.
    subscriber ?: return
    // Without auth data nothing is subscribed. A null topic list still reaches the client, but as
    // an empty subscription list.
    mqttAuthData?.let {
        val topicNameAndQosList = ArrayList<TopicSubscription>()
        topicsList?.forEach {
            topicNameAndQosList.add(
                TopicSubscription(
                    it.topic,
                    it.qos
                )
            )
        }

        // The shared client comes from MqttClientHolder with the application context, and the
        // connect options are built from the same auth data.
        MqttClientHolder.getClient(ChatSdkManager.getApplication())
            .subscribeTopics(
                topicNameAndQosList,
                subscriber,
                ConnectOptions(
                    mqttAuthData.mqttUserName,
                    mqttAuthData.mqttPassword,
                    mqttAuthData.keepAliveTime
                )
            )
    }
}

/**
 * Extension form of [subscribeToTopics] for the subscriber.
 */
@JvmName("subscribeListenerToTopics")
internal fun MqttListener.subscribeToTopics(
    mqttAuthData: MqttAuthData?,
    topicsList: List<MqttTopicConfig>?,
) = subscribeToTopics(this, mqttAuthData, topicsList)

/**
 * Extension form of [isSubscribedToAllTopics] for the subscriber.
 */
@JvmName("isListenerSubscribedToAllTopics")
internal fun MqttListener.isSubscribedToAllTopics(topics: List<MqttTopicConfig>?): Boolean =
    isSubscribedToAllTopics(this, topics)

/**
 * Extension form of [parseMqttConfig] for the pubsub config response.
 */
@JvmName("parseMqttConfigOf")
internal fun PubSubConfigResponse?.parseMqttConfig(): Pair<MqttAuthData, MqttTopicConfig>? =
    parseMqttConfig(this)

/**
 * Extension form of [evaluateStepZeroResults] for the results of a startup step.
 */
@JvmName("evaluateStepZeroResultsOf")
fun List<Pair<Boolean, Int>>.evaluateStepZeroResults(): Pair<Boolean, Int> =
    evaluateStepZeroResults(this)

/**
 * The access-token step of a startup flow: fetches and saves the token unless a valid one is
 * stored, as [fetchAndSaveAccessTokenIfNotExists].
 */
suspend fun fetchAccessToken(): Pair<Boolean, Int> = fetchAndSaveAccessTokenIfNotExists()

fun isChatEnabledInConfig(): Boolean {
    // Only an explicit true enables this. A null config or flag returns false.
    val multiMessageRetryAllowed = ChatSdkSettings.messageConfig?.isMultiMessageRetryAllowed
    if (multiMessageRetryAllowed == true) {
        return true
    }
    return false
}

fun Context.openDeeplink(deeplinkUrl: String?, bundle: Bundle?) {
    val colors = ChatSdkManager.getSupportUtils().getCalvizoAccentColor()
    val extras: Bundle = bundle ?: Bundle()
    // The trigger is tracked before the empty check, so empty or null URLs are tracked too.
    ChatEventTracker
        .trackUiEvent(
            deeplinkUrl,
            UI_TYPE.DEEPLINK,
            UI_EVENT_TYPE.TRIGGERED,
            false
        )
    if (TextUtils.isEmpty(deeplinkUrl)) {
        return
    }
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl))
        extras.putBoolean(
            "isSourceInApp",
            true
        )
        // Restricting the intent to this app's own package keeps the deeplink from being resolved
        // by other apps.
        intent.setPackage(packageName)
        intent.putExtras(extras)
        var activity: Activity? = null
        var wrapper: Context = this
        // The loop walks the ContextWrapper chain to find a hosting Activity.
        while (wrapper is ContextWrapper) {
            if (wrapper is Activity) {
                activity = wrapper
                break
            }
            wrapper = wrapper.getBaseContext()
        }
        if (activity == null) {
            // Without an Activity, starting an activity from a plain context needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        ChatEventTracker.trackException(e, true)
    }
}

fun FragmentActivity.openFileWithChooser(
    uri: Uri,
) {
    val openFileIntent = android.content.Intent(android.content.Intent.ACTION_VIEW).apply {
        setDataAndType(
            uri,
            FileUtils.getMimeType(ChatSdkState.getAppContext(), uri)
        ) // Set URI and type
        // The read grant lets the chosen viewer app open a content URI it could not otherwise
        // access.
        addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    val chooserIntent = android.content.Intent.createChooser(
        openFileIntent,
        ResourceUtils.getString(R.string.chat_sdk_open_file)
    )
    try {
        startActivity(chooserIntent)
    } catch (e: Exception) {
        ChatEventTracker
            .trackEventWithTags("EVENT_UNABLE_TO_OPEN_FILE", e.toString(), null, null)
        ChatViewUtils.showToast(this, ResourceUtils.getString(R.string.chat_sdk_retry_toast))
    }
}

fun FragmentActivity.openPdf(file: File) {
    // The authority is the package name plus ".chatFileProvider". It must match a FileProvider
    // declared with that authority, and the file must lie in that provider's configured paths.
    val safeContentUri = FileProvider.getUriForFile(
        ChatSdkState.getAppContext(),
        ChatSdkState.getAppContext().packageName + ".%s".format("chatFileProvider"),
        file
    )
    val intent = android.content.Intent(android.content.Intent.ACTION_VIEW).apply {
        setDataAndType(safeContentUri, "application/pdf")
        addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    val chooserIntent =
        android.content.Intent.createChooser(
            intent,
            ResourceUtils.getString(R.string.chat_sdk_open_pdf)
        )

    try {
        startActivity(chooserIntent)
    } catch (e: Exception) {
        ChatEventTracker
            .trackEventWithTags("UNABLE_TO_OPEN_PDF", e.toString(), null, null)
        ChatViewUtils.showToast(this, ResourceUtils.getString(R.string.chat_sdk_retry_toast))
    }
}
