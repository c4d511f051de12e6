package com.google.android.exoplayer2.video

import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.Process
import android.os.StrictMode
import android.view.View
import androidx.concurrent.futures.AbstractResolvableFuture
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.KeyboardActionData
import com.calvizo.calvizoCommonsKit.databinding.DualLayoutBinding
import com.calvizo.calvizoCommonsKit.models.ContactData
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData
import com.calvizo.consumerappsdk.ui.screens.login.view.LoginTaskRunnable
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.ForcedSender
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.components.l_2
import com.google.firebase.components.m_2
import com.google.firebase.concurrent.f_2
import com.google.firebase.crashlytics.internal.common.r
import com.google.firebase.crashlytics.internal.e_2
import com.google.firebase.crashlytics.internal.metadata.d_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.g_2
import com.google.firebase.perf.config.v
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.j_2
import com.daldelia.quickdelivery.common.ProgressAnimation
import com.daldelia.quickdelivery.databinding.QdFragmentBaseSearchBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV3
import com.daldelia.quickdelivery.ui.screens.cart.views.PaymentsInProgressBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.cwAlternateContact.AlternateContactFragment
import com.daldelia.quickdelivery.ui.screens.ofse.view.OfseFragment
import com.daldelia.quickdelivery.ui.screens.searching.SearchBarFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.jumbo2.tables.CertFailureMetric
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.commons.events.Event
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.text.TextData
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Runs one of several deferred tasks, selected by [taskId], on [target] with [argument].
 */
class SwitchingRunnable(val taskId: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Dispatches on taskId; any id outside 0..28 falls through to the else branch, so every added
     * case needs its own id. Each branch casts target and argument to the types it expects, and a
     * wrong pairing throws ClassCastException when the task runs, not when it is built.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                VideoRendererEventListener.EventDispatcher.f(target as VideoRendererEventListener.EventDispatcher?, argument as VideoSize?)
            }
            1 -> {
                VideoRendererEventListener.EventDispatcher.j(target as VideoRendererEventListener.EventDispatcher?, argument as String?)
            }
            2 -> {
                VideoRendererEventListener.EventDispatcher.b(target as VideoRendererEventListener.EventDispatcher?, argument as Exception?)
            }
            3 -> {
                SphericalGLSurfaceView.b(target as SphericalGLSurfaceView?, argument as SurfaceTexture?)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val optionalProvider = target as m_2<Any?>
                @Suppress("UNCHECKED_CAST")
                val provider = argument as com.google.firebase.inject.b_2<Any?>?
                if (optionalProvider.b !== m_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is taken and cleared under the lock together with storing
                // the provider, so a concurrent reader sees either the old state or the new one,
                // never a mix.
                val handler = synchronized(optionalProvider) {
                    val pendingHandler = optionalProvider.a
                    optionalProvider.a = null
                    optionalProvider.b = provider
                    pendingHandler
                }
                // The handler is called outside the lock so its callbacks cannot run while the
                // optional provider is held.
                handler.d(provider)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val lazySet = target as l_2<Any?>
                @Suppress("UNCHECKED_CAST")
                val provider = argument as com.google.firebase.inject.b_2<Any?>
                synchronized(lazySet) {
                    // Until the set is materialized, providers are queued instead of resolved
                    if (lazySet.b == null) {
                        lazySet.a.add(provider)
                    } else {
                        lazySet.b.add(provider.get())
                    }
                }
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                ((target as Map.Entry<*, *>).key as com.google.firebase.events.b_2<Any?>).a(argument as com.google.firebase.events.a_2<Any?>?)
            }
            7 -> {
                val wrapper = target as com.google.firebase.concurrent.a_2
                // Priority and the optional StrictMode policy are applied to the current thread
                // before the wrapped runnable, so that runnable runs under them; a null policy
                // leaves the thread's existing policy in place.
                Process.setThreadPriority(wrapper.c)
                val threadPolicy = wrapper.d
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (argument as Runnable).run()
            }
            8 -> {
                val callable = target as Callable<*>
                @Suppress("UNCHECKED_CAST")
                val future = (argument as f_2.a).`this$0` as AbstractResolvableFuture<Any?>
                try {
                    // Any Exception from the callable fails the future instead of escaping the
                    // executor thread, so a caller waiting on the future always sees it complete.
                    future.j(callable.call())
                } catch (exception: Exception) {
                    future.l(exception)
                }
            }
            9 -> {
                (target as com.google.firebase.crashlytics.internal.common.m_2).c(false, argument as String?)
            }
            10 -> {
                val crashlytics = target as r
                val key = argument as String?
                val userMetadata = crashlytics.g.d
                // Canonicalizes the key with a limit of 1024 before comparing, so two inputs that
                // canonicalize to the same value count as unchanged.
                val canonicalizedKey = d_2.a(1024, key)
                val atomicMarkableReference = userMetadata.g
                synchronized(atomicMarkableReference) {
                    val currentKey = userMetadata.g.reference
                    // An unchanged key returns early and schedules no persistence task; the
                    // compare and the set share one lock so two callers cannot both see the key as
                    // new.
                    if (canonicalizedKey == currentKey) {
                        return
                    }
                    // The true mark flags the value as changed and not yet persisted.
                    userMetadata.g.set(canonicalizedKey, true)
                }
                userMetadata.b.b.a(LoginTaskRunnable(userMetadata, 9))
            }
            11 -> {
                val controller = (target as r).g
                val currentThread: Thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val exceptionHandler = controller.n
                // Skips logging while the handler's e flag is set; with no handler installed,
                // logging always proceeds.
                if (exceptionHandler == null || !exceptionHandler.e.get()) {
                    // The report carries whole seconds, for example 1700000000999 ms gives
                    // 1700000000.
                    val timestampSeconds: Long = currentTimeMillis / 1000L
                    val sessionId = controller.e()
                    // Without a current session id there is nothing to attach the error to, so it
                    // is only logged and dropped.
                    if (sessionId == null) {
                        e_2.b.a(5)
                    } else {
                        val reportingCoordinator = controller.m
                        e_2.b.a(2)
                        reportingCoordinator.e(argument as Throwable?, currentThread, sessionId, "error", timestampSeconds, false)
                    }
                }
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val entries = argument as List<Nothing>?
                val userMetadata = target as com.google.firebase.crashlytics.internal.metadata.l_2
                userMetadata.a.i(userMetadata.c, entries)
            }
            13 -> {
                val sender = target as com.google.firebase.crashlytics.internal.send.b_2
                try {
                    // Sends at HIGHEST priority and blocks until done or failed.
                    ForcedSender.sendBlocking(sender.h, Priority.HIGHEST)
                } catch (exception: Exception) {
                    // Best effort: a failed flush still releases the waiting thread
                }
                (argument as CountDownLatch).countDown()
            }
            14 -> {
                (target as g_2).a(argument as Intent?)
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val taskCompletionSource = argument as TaskCompletionSource<Any?>
                val messaging = target as FirebaseMessaging
                try {
                    taskCompletionSource.setResult(messaging.a())
                } catch (exception: Exception) {
                    taskCompletionSource.setException(exception)
                }
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val taskCompletionSource = argument as TaskCompletionSource<Any?>
                val source = target as com.google.firebase.messaging.l_2?
                try {
                    // A null source throws here and fails the task through the catch below instead
                    // of leaving it unresolved.
                    taskCompletionSource.setResult(source!!.b())
                } catch (exception: Exception) {
                    taskCompletionSource.setException(exception)
                }
            }
            17 -> {
                val cacheManager = target as v
                val context = argument as Context?
                if (cacheManager.a == null && context != null) {
                    cacheManager.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            18 -> {
                val appStartTrace = target as AppStartTrace
                val traceMetric = (argument as j_2.b_2).q()
                appStartTrace.b.c(traceMetric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            19 -> {
                val transportManager = target as com.google.firebase.perf.transport.e_2
                val pendingEvent = argument as com.google.firebase.perf.transport.b_2
                transportManager.d(pendingEvent.a, pendingEvent.b)
            }
            20 -> {
                val root = (target as DualLayoutBinding).root
                // Works only while the dual layout is shown and the fragment is started; otherwise
                // the runnable does nothing, which covers running after the view is gone.
                if (root.visibility == View.VISIBLE) {
                    val fragment = argument as CrystalFragmentV3
                    if (fragment.isInStartedState) {
                        root.visibility = View.GONE

                        if (fragment.universalAdapter != null) {
                            CalvizoUniversalAdapter.detachTrackingOwner(fragment.binding.recyclerView, fragment.viewLifecycleOwner)
                        }

                        val fraction = fragment.scrollFraction
                        // A null scroll fraction counts as 0, so the app bar tracking owner is
                        // detached only once more than half of it is scrolled, for example at 0.6
                        // but not at 0.5.
                        if ((fraction ?: 0f) > 0.5f) {
                            if (fragment.appBarAdapter != null) {
                                CalvizoUniversalAdapter.detachTrackingOwner(fragment.binding.appBarRv, fragment.viewLifecycleOwner)
                            }
                        }
                    }
                }
            }
            21 -> {
                (target as PaymentsInProgressBottomSheetFragment).binding.progressBar.startAnimation(argument as ProgressAnimation?)
            }
            22 -> {
                val contactData = argument as ContactData?
                val textInputLayoutSnippetData = TextInputLayoutSnippetData(text = TextData(contactData?.name))
                textInputLayoutSnippetData.identificationData = IdentificationData("alternate_contact_name", null)
                val fragment = target as AlternateContactFragment
                fragment.updateAdapterWithData(textInputLayoutSnippetData)
                val textInputLayoutSnippetData2 = TextInputLayoutSnippetData(text = TextData(contactData?.phoneNumber))
                textInputLayoutSnippetData2.identificationData = IdentificationData("alternate_contact_number", null)
                fragment.updateAdapterWithData(textInputLayoutSnippetData2)
            }
            23 -> {
                val fragment2 = target as OfseFragment
                val target2 = argument as ContactData?
                val textInputLayoutSnippetData3 = TextInputLayoutSnippetData(text = TextData(target2?.phoneNumber))
                textInputLayoutSnippetData3.identificationData = IdentificationData("ofse_input_receiver_number", null)
                fragment2.updateAdapterWithData(textInputLayoutSnippetData3)
                // Walks the current adapter snapshot to find the receiver name field by its
                // identification id.
                for (universalRvData in fragment2.rvListener.getSnapshot().items) {
                    if (universalRvData is TextInputLayoutSnippetData) {
                        val identificationData = universalRvData.identificationData
                        if (identificationData != null && identificationData.id == "ofse_input_receiver_name") {
                            val text = universalRvData.text
                            // Only fill in the receiver name while the field is still empty
                            if (text != null && text.text?.length == 0) {
                                val textInputLayoutSnippetData4 = TextInputLayoutSnippetData(text = TextData(target2?.name))
                                textInputLayoutSnippetData4.identificationData = IdentificationData("ofse_input_receiver_name", null)
                                fragment2.updateAdapterWithData(textInputLayoutSnippetData4)
                            }
                        }
                    }
                }
            }
            24 -> {
                val searchBarFragment = target as SearchBarFragment
                // Keyboard events that arrive before the fragment reaches the created state are
                // ignored.
                if (searchBarFragment.isInCreatedState) {
                    val data = argument as KeyboardActionData
                    val keyboardState = data.state
                    // Opening enables touch focus before requesting focus, and closing clears
                    // focus before disabling it, so the edit text is never asked to focus while it
                    // cannot take focus. Any other state changes no focus but is still passed to
                    // handleKeyboardToggle.
                    if (keyboardState == "OPEN") {
                        (searchBarFragment.binding as QdFragmentBaseSearchBinding).searchBar.setFocusableInTouchMode(true)
                        (searchBarFragment.binding as QdFragmentBaseSearchBinding).searchBar.setEditTextFocus(true)
                    } else if (keyboardState == "CLOSE") {
                        (searchBarFragment.binding as QdFragmentBaseSearchBinding).searchBar.setEditTextFocus(false)
                        (searchBarFragment.binding as QdFragmentBaseSearchBinding).searchBar.setFocusableInTouchMode(false)
                    }
                    searchBarFragment.handleKeyboardToggle(data)
                }
            }
            25 -> {
                val eventName = argument as String?
                try {
                    Jumbo.saveEvent("app_ssl_pinning_metrics", JumboHelper.certFailureMetricToJson((target as CertFailureMetric?)), eventName, false)
                } catch (throwable: Throwable) {
                    Jumbo.logError(throwable)
                }
            }
            26 -> {
                val eventName = argument as String?
                try {
                    Jumbo.saveEvent("app_error_metrics", JumboHelper.errorMetricToJson((target as AppErrorMetric?)), eventName, false)
                } catch (throwable: Throwable) {
                    Jumbo.logError(throwable)
                }
            }
            27 -> {
                val eventName = argument as String?
                try {
                    Jumbo.saveEvent("app_request_metrics", JumboHelper.requestMetricToJson((target as AppRequestMetric?)), eventName, false)
                } catch (throwable: Throwable) {
                    Jumbo.logError(throwable)
                }
            }
            28 -> {
                AeroBarTrackingHelper.sendTrackingEvent("aerobar_funnel", target as String?, argument as String?, "")
            }
            else -> {
                // Every unmatched taskId lands here, so this branch also acts as the catch-all.
                BaseActivity.recreateWithPageData(target as BaseActivity?, argument as Event?)
            }
        }
    }

}
