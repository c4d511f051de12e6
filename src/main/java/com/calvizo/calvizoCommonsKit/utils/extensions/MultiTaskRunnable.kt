package com.calvizo.calvizoCommonsKit.utils.extensions

import android.app.NotificationManager
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import com.clevertap.android.pushtemplates.TemplateRenderer
import com.clevertap.android.pushtemplates.TemplateType
import com.clevertap.android.pushtemplates.validators.ValidatorFactory
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.Logger
import com.clevertap.android.sdk.events.c_2
import com.clevertap.android.sdk.events.d_2
import com.clevertap.android.sdk.l_2
import com.clevertap.android.sdk.pushnotification.PushNotificationUtil
import com.clevertap.android.sdk.task.CTExecutorFactory
import com.clevertap.android.sdk.task.Task
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleRebindEvent
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.chatsdk.chatuikit.data.ChatWindowData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import org.json.JSONObject

/**
 * Runnable that runs one of several deferred tasks, chosen by [taskType].
 */
class MultiTaskRunnable : Runnable {
    /**
     * These fields mean different things for each taskType; run() casts them by position, so a
     * wrong constructor order fails with ClassCastException at run time.
     */
    @JvmField
    val taskType: Int

    @JvmField
    val firstArg: Any?

    @JvmField
    val intArg: Int

    @JvmField
    val secondArg: Any?

    @JvmField
    val thirdArg: Any?

    constructor(context: Context?, renderer: TemplateRenderer?, extras: Bundle?, notificationId: Int) {
        // The notification constructor fixes taskType 1 and stores context, renderer, extras and
        // notification id where case 1 reads them.
        taskType = 1
        firstArg = context
        intArg = notificationId
        secondArg = renderer
        thirdArg = extras
    }

    /**
     * This constructor and the next store the same fields and differ only in parameter order,
     * which lets callers pass intArg in either position.
     */
    constructor(firstArg: Any?, secondArg: Any?, intArg: Int, thirdArg: Any?, taskType: Int) {
        this.taskType = taskType
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.intArg = intArg
        this.thirdArg = thirdArg
    }

    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, intArg: Int, taskType: Int) {
        this.taskType = taskType
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.intArg = intArg
    }

    override fun run() {
        when (taskType) {
            // Expands the touch area of a view by intArg pixels on each side
            0 -> {
                // A null parent falls back to getHitRect, which gives the rect in the view's
                // direct parent; a non-null parent gets the rect in its own coordinates instead.
                val parent = firstArg as ViewGroup?
                val view = secondArg as View
                val rect: Rect
                if (parent != null) {
                    rect = Rect()
                    // The rect starts empty, so the offset gives only the top-left corner, and the
                    // size is added after.
                    parent.offsetDescendantRectToMyCoords(view, rect)
                    rect.bottom += view.height
                    rect.right += view.width
                } else {
                    rect = Rect()
                    view.getHitRect(rect)
                }
                // Each side grows by intArg; for a 100x40 view at (0,0) with intArg 10, the result
                // is (-10,-10)-(110,50).
                rect.top -= intArg
                rect.left -= intArg
                rect.bottom += intArg
                rect.right += intArg
                (thirdArg as View).touchDelegate = TouchDelegate(rect, view)
            }
            // Re-renders a notification that is still shown as a basic template
            1 -> {
                val context = firstArg as Context
                val renderer = secondArg as TemplateRenderer
                val extras = thirdArg as Bundle
                val activeNotifications = (context.getSystemService("notification") as NotificationManager).activeNotifications
                // The notification is re-rendered only if it is still showing; a dismissed one is
                // left alone.
                if (activeNotifications.any { it.id == intArg }) {
                    val validator = ValidatorFactory.getValidator(TemplateType.BASIC, renderer)
                    if (validator != null && validator.validate()) {
                        val applicationContext = context.applicationContext
                        // Works on a copy so the original extras stay unchanged for the caller.
                        val basicBundle = extras.clone() as Bundle
                        basicBundle.remove("wzrk_rnv")
                        basicBundle.putString("wzrk_pid", null)
                        // Forces the basic template; the rendering and pid keys are cleared so the
                        // re-post is treated as a fresh basic notification.
                        basicBundle.putString("pt_id", "pt_basic")
                        val jsonString = basicBundle.getString("pt_json")
                        // Malformed pt_json is logged and treated as absent, so the fields below
                        // go into the bundle instead.
                        val json: JSONObject? = if (jsonString != null) {
                            try {
                                JSONObject(jsonString)
                            } catch (e: Exception) {
                                Logger.j()
                                null
                            }
                        } else {
                            null
                        }
                        if (!renderer.pt_title.isNullOrEmpty()) {
                            // Non-empty renderer values win over what the payload had; they go
                            // into the JSON if there is one, otherwise into the bundle.
                            json?.put("pt_title", renderer.pt_title) ?: basicBundle.putString("pt_title", renderer.pt_title)
                        }
                        if (!renderer.pt_big_img.isNullOrEmpty()) {
                            json?.put("pt_big_img", renderer.pt_big_img) ?: basicBundle.putString("pt_big_img", renderer.pt_big_img)
                        }
                        if (!renderer.pt_msg.isNullOrEmpty()) {
                            json?.put("pt_msg", renderer.pt_msg) ?: basicBundle.putString("pt_msg", renderer.pt_msg)
                        }
                        if (json != null) {
                            basicBundle.putString("pt_json", json.toString())
                        }
                        basicBundle.putString("pt_ck", null)
                        basicBundle.putString("wzrk_ck", null)
                        // The stored notification id is removed before the renderer is built, so
                        // the renderer does not see it.
                        basicBundle.remove("notificationId")
                        val basicRenderer = TemplateRenderer(applicationContext, basicBundle)
                        val api = CleverTapAPI.getGlobalInstance(
                            applicationContext,
                            PushNotificationUtil.getAccountIdFromNotificationBundle(basicBundle)
                        )
                        // With no CleverTap instance for the bundle's account id, nothing is
                        // rendered.
                        if (api != null) {
                            val config: CleverTapInstanceConfig = api.b.a
                            // A failure while scheduling is logged and swallowed, so run() never
                            // throws from here.
                            try {
                                val task: Task<Void> = CTExecutorFactory.executors(config).b()
                                task.c(
                                    "CleverTapAPI#renderPushNotification",
                                    l_2(api, basicRenderer, basicBundle, applicationContext)
                                )
                            } catch (t: Throwable) {
                                Logger.g()
                            }
                        }
                    }
                }
            }
            // Queues the event on CleverTap's executor
            2 -> {
                val callable = firstArg as c_2.d
                val task: Task<Void> = CTExecutorFactory.executors(callable.`this$0`.d).b()
                val event = thirdArg as JSONObject?
                val context = secondArg as Context?
                task.b("queueEventWithDelay", d_2(callable, context, event, intArg))
            }
            3 -> Uploader.i(firstArg as Uploader?, secondArg as TransportContext?, intArg, thirdArg as Runnable?)
            // Updates the tail and margin of a bubble after its collection changed
            else -> {
                val list = firstArg as ArrayList<UniversalRvData>
                val hasMultipleItems = list.size > 1
                // The safe cast means a last ChatWindowData that is not a ChatCollectionData ends
                // the step without any change.
                val collectionData = list.lastOrNull { it is ChatWindowData } as? ChatCollectionData
                if (collectionData != null) {
                    val bubbleData = (secondArg as ChatWindowData?) as? BaseBubbleData
                    if (bubbleData != null) {
                        bubbleData.lastMessageInWindow = false
                        // The bubble ends its collection when the list holds more than one item or
                        // its owner differs from the collection's owner.
                        bubbleData.lastMessageInCollection = hasMultipleItems || bubbleData.owner != collectionData.owner
                        (thirdArg as ChatWindow).chatAdapter?.notifyItemChanged(intArg, BaseBubbleRebindEvent.UPDATE_TAIL_AND_MARGIN)
                    }
                }
            }
        }
    }
}
