/*
 * Routes many unrelated library callbacks through one class: each f0 holds a kind code in a and
 * three untyped slots b, c and d, and every override casts those slots to the types it needs. So
 * an instance must be built with slot contents matching the callback it is handed to; a wrong
 * pairing fails with a ClassCastException at call time. Only h and then(task) branch on a, and the
 * other overrides ignore it. The callbacks cover CameraX preview and surface setup, media3 event
 * dispatch, datatransport scheduling, the Play review flow, Firebase Remote Config activation and
 * realtime connection, and Firebase Messaging token storage.
 */
package androidx.camera.core.impl

import android.app.Activity
import android.content.SharedPreferences
import android.util.Size
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.utils.executor.SequentialExecutor
import androidx.camera.view.PreviewView
import androidx.camera.view.`PreviewView$a`
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.calvizo.calvizoCommonsKit.utils.inappreview.ReviewManager
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

/** Shared callback holder; [a] selects which captured behaviour runs for the multi-case callbacks. */
class f0 : CallbackToFutureAdapter.b_2<Any?>, SurfaceRequest.g_2, androidx.media3.common.util.l_2.a_2<Any?>,
    androidx.media3.common.util.g_2<Any?>, OnCompleteListener<Any?>, SynchronizationGuard.CriticalSection<Any?>,
    Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, OnSuccessListener<Any?> {
  /**
   * Kind code. h handles 0, 1 and 2 and sends anything else to its last branch. then(task) handles
   * 10 and 12 and sends anything else to its last branch.
   */
  @JvmField
  val a: Int
  /**
   * b, c and d carry different objects per kind; each method comments below state which types it
   * expects in them.
   */
  @JvmField
  val b: Any?
  @JvmField
  val c: Any?
  @JvmField
  val d: Any?
  constructor(future: CallbackToFutureAdapter.c_2<*>, executor: SequentialExecutor, list: List<*>) {
    // Kind 0 selects the surface-list branch of h, which expects exactly this future, executor and
    // list.
    this.a = 0
    this.b = future
    this.c = executor
    this.d = list
  }
  /**
   * Only eventTime, mediaLoadData and error are kept; loadEventInfo and wasCanceled are not
   * stored, so nothing downstream can read them.
   */
  constructor(
    eventTime: androidx.media3.exoplayer.analytics.b_2.a_2,
    loadEventInfo: androidx.media3.exoplayer.source.l_2,
    mediaLoadData: androidx.media3.exoplayer.source.p,
    error: IOException,
    wasCanceled: Boolean
  ) {
    // invoke reads b, c and d in exactly this constructor's order and does not consult a.
    this.a = 6
    this.b = eventTime
    this.c = mediaLoadData
    this.d = error
  }
  /**
   * The parameter order differs from the field order: kind goes to a, first to b, second to c and
   * third to d.
   */
  constructor(first: Any?, kind: Int, second: Any?, third: Any?) {
    this.a = kind
    this.b = first
    this.c = second
    this.d = third
  }

  /**
   * Detaches the stream observer in c from the PreviewView's atomic reference g, cancels the
   * observer's pending future, and removes the observer through d's m().c. The loop retries
   * compareAndSet while g still holds c. If g changes to another observer, the loop exits without
   * marking c IDLE.
   */
  fun a() {
    val activeObserver = (this.b as `PreviewView$a`).`this$0`.g
    var streamObserver: androidx.camera.view.j_2
    do {
      streamObserver = this.c as androidx.camera.view.j_2
      // IDLE is reported only by the call that actually cleared the reference.
      if (activeObserver.compareAndSet(streamObserver, null)) {
        streamObserver.b(PreviewView.StreamState.IDLE)
        break
      }
    } while (activeObserver.get() === streamObserver)
    // Cancellation and removal run whether or not the compareAndSet succeeded.
    val future = streamObserver.e
    if (future != null) {
      // cancel(false) does not interrupt work already running; e is then nulled so the cancelled
      // future is not kept.
      future.cancel(false)
      streamObserver.e = null
    }
    (this.d as CameraInternal).m().c(streamObserver)
  }

  /**
   * Forwards a media3 event to one listener, using the window index from dispatcher b, the media
   * period id in c and the media load data in d.
   */
  override fun accept(listener: Any?) {
    val eventListener: MediaSourceEventListener = listener as MediaSourceEventListener
    val windowIndex: Int = (this.b as MediaSourceEventListener.EventDispatcher).a
    val mediaLoadData = this.d as androidx.media3.exoplayer.source.p
    eventListener.a(windowIndex, this.c as androidx.media3.exoplayer.source.r.b_2, mediaLoadData)
  }

  /**
   * Runs inside the synchronization guard and returns whatever DefaultScheduler.a yields for
   * scheduler b, transport context c and event d.
   */
  override fun execute(): Any? {
    val event: EventInternal = this.d as EventInternal
    return DefaultScheduler.a(this.b as DefaultScheduler, this.c as TransportContext, event)
  }

  /**
   * Copies the new transformation info k2 into the PreviewView's transform, together with the
   * surface request's resolution and the camera flag from c. It then recomputes view.e and
   * redraws. The flag is true when c's j().e() equals 0. view.e becomes false only when a real
   * rotation is given and the current implementation is not a u: rotation 90 with another
   * implementation gives false, while rotation -1 always gives true.
   */
  override fun g(k2: androidx.camera.core.k_2) {
    val surfaceProvider = this.b as `PreviewView$a`
    Objects.toString(k2)
    androidx.camera.core.k0.a("PreviewView")
    val isFrontCamera: Boolean = (this.c as CameraInternal).j().e() == 0
    val view: PreviewView = surfaceProvider.`this$0`
    val transform: androidx.camera.view.k_2 = view.d
    val resolution: Size = (this.d as SurfaceRequest).b
    Objects.toString(k2)
    Objects.toString(resolution)
    androidx.camera.core.k0.a("PreviewTransform")
    transform.b = k2.a
    transform.c = k2.b
    val targetRotation: Int = k2.c
    transform.e = targetRotation
    transform.a_5 = resolution
    transform.f = isFrontCamera
    transform.g = k2.d
    transform.d = k2.e
    if (targetRotation != -1) {
      val implementation: androidx.camera.view.l_2? = view.b
      if (implementation == null || implementation !is androidx.camera.view.u) {
        view.e = false
      } else {
        view.e = true
      }
    } else {
      view.e = true
    }
    // Called after the transform fields and view.e are set, so the redraw sees the new values.
    view.b()
  }

  /**
   * Resolver for CallbackToFutureAdapter. Each branch wires the completer to some asynchronous
   * work and returns a short debug tag as its result.
   */
  override fun h(completer: CallbackToFutureAdapter.a_2<Any?>): Any? {
    return when (this.a) {
      0 -> {
        val future = this.b as CallbackToFutureAdapter.c_2<*>
        val cancelTask = androidx.activity.e_2(future, 12)
        val executor: SequentialExecutor = this.c as SequentialExecutor
        // Registers the cancel task with the completer on the sequential executor, then lets a g0
        // wrapping the completer follow the future on that same executor.
        completer.a(cancelTask, executor)
        androidx.camera.core.impl.utils.futures.k_2.a(future, g0(completer), executor)
        // The tag lists the surfaces in d inside "surfaceList[...]".
        android.support.v4.media.a_2.s(StringBuilder("surfaceList["), this.d as List<*>, "]")
      }
      // Kinds 1 and 2 differ only in the renderer type and the code passed to c_2 (4 versus 5).
      // Both post the initialization, with camera c and map d, to the renderer's e.
      1 -> {
        val renderer = this.b as androidx.camera.core.processing.f_2
        renderer.e(
          androidx.camera.camera2.internal.compat.c_2(renderer, this.c as androidx.camera.core.u, this.d as Map<*, *>, completer, 4),
          androidx.camera.camera2.internal.AeroBarAnalyticsThemeRunnable(2)
        )
        "Init GlRenderer"
      }
      2 -> {
        val renderer = this.b as androidx.camera.core.processing.concurrent.e_2
        renderer.e(
          androidx.camera.camera2.internal.compat.c_2(renderer, this.c as androidx.camera.core.u, this.d as Map<*, *>, completer, 5),
          androidx.camera.camera2.internal.AeroBarAnalyticsThemeRunnable(2)
        )
        "Init GlRenderer"
      }
      else -> {
        // Fallback for every other kind: c must be both a p and a w. The i_2 callback is added to
        // list d before it is registered on the executor from a_2.a().
        val cameraInfo = this.c as androidx.camera.core.p
        val captureCallback = androidx.camera.view.i_2(completer, cameraInfo)
        @Suppress("UNCHECKED_CAST")
        (this.d as ArrayList<Any?>).add(captureCallback)
        (cameraInfo as w).d(androidx.camera.core.impl.utils.executor.a_2.a(), captureCallback)
        "waitForCaptureResult"
      }
    }
  }

  /**
   * Reports a load error to an analytics listener. It uses the eventTime, mediaLoadData and
   * IOException stored by the six-argument constructor.
   */
  override fun invoke(listener: Any?) {
    (listener as androidx.media3.exoplayer.analytics.b_2).o(
      this.b as androidx.media3.exoplayer.analytics.b_2.a_2,
      this.c as androidx.media3.exoplayer.source.p,
      this.d as IOException
    )
  }

  /**
   * Completes the review-info request. On success it launches the Play review flow with the Play
   * ReviewManager in c and activity d, and attaches an h_2 built from the ReviewManager in b to
   * the flow's completion. On failure no flow is started.
   */
  override fun onComplete(task: Task<Any?>) {
    val successful: Boolean = task.isSuccessful
    val reviewManager: ReviewManager = this.b as ReviewManager
    if (successful) {
      val reviewInfo: ReviewInfo = task.result as ReviewInfo
      val flowTask = (this.c as com.google.android.play.core.review.ReviewManager).launchReviewFlow(this.d as Activity, reviewInfo)
      flowTask.addOnCompleteListener(androidx.media3.extractor.text.h_2(reviewManager, 8))
    } else {
      val listener = reviewManager.a
    }
  }

  /**
   * The result argument is ignored; the activated config comes from the task in c. When that
   * config is non-null, b converts it to a rollouts state and posts listener d's notification on
   * b's executor c. A FirebaseRemoteConfigException from this block is swallowed, so no
   * notification is sent then.
   */
  override fun onSuccess(result: Any?) {
    val activatedTask: Task<*> = this.c as Task<*>
    val rolloutsListener = this.d as com.google.firebase.remoteconfig.interop.rollouts.d_2
    val subscriptionHandler = this.b as com.google.firebase.remoteconfig.internal.rollouts.c_2
    try {
      val activated = activatedTask.result as com.google.firebase.remoteconfig.internal.d_2?
      if (activated != null) {
        val rolloutsState = subscriptionHandler.b.a(activated)
        subscriptionHandler.c.execute(com.google.firebase.remoteconfig.internal.rollouts.b_2(rolloutsListener, rolloutsState, 1))
      }
    } catch (e: FirebaseRemoteConfigException) {
    }
  }

  /**
   * Task continuation whose behavior depends on the kind. Every branch returns a Task rather than
   * throwing for an expected failure.
   */
  override fun then(task: Task<Any?>): Any? {
    return when (this.a) {
      // Mirrors task into the completion source in b: result on success, otherwise its exception.
      // When the task has neither (a cancellation), getAndSet returns the previous flag. So the
      // first such call only sets flag c, and a later one cancels token source d.
      10 -> {
        @Suppress("UNCHECKED_CAST")
        val completionSource = this.b as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
          // trySet calls ignore completion attempts after the source is already done.
          completionSource.trySetResult(task.result)
        } else if (task.exception != null) {
          completionSource.trySetException(task.exception!!)
        } else if ((this.c as AtomicBoolean).getAndSet(true)) {
          (this.d as CancellationTokenSource).cancel()
        }
        Tasks.forResult(null)
      }
      // Activation step. It yields false when nothing was fetched, or when the fetched container's
      // c equals the activated one's. Otherwise it stores the fetched container through
      // remoteConfig.e.d and continues on executor remoteConfig.c with d_2.
      12 -> {
        val remoteConfig = this.b as com.google.firebase.remoteconfig.e_2
        val fetchedTask: Task<*> = this.c as Task<*>
        val activationTask: Task<*>
        if (fetchedTask.isSuccessful && fetchedTask.result != null) {
          val fetched = fetchedTask.result as com.google.firebase.remoteconfig.internal.d_2
          val activatedTask: Task<*> = this.d as Task<*>
          // If the activated task failed, no comparison is made and the fetched config is still
          // stored.
          if (activatedTask.isSuccessful) {
            val activated = activatedTask.result as com.google.firebase.remoteconfig.internal.d_2?
            if (activated != null && fetched.c.equals(activated.c)) {
              return Tasks.forResult(false)
            }
          }
          val putTask = remoteConfig.e.d(fetched)
          val onActivated = com.google.firebase.remoteconfig.d_2(remoteConfig)
          activationTask = putTask.continueWith(remoteConfig.c, onActivated)
        } else {
          activationTask = Tasks.forResult(false)
        }
        activationTask
      }
      else -> {
        // Opens the realtime-update HTTP connection. The token is checked before the installation
        // ID, so a token failure's message wins when both failed.
        val client = this.b as com.google.firebase.remoteconfig.internal.h_2
        val tokenTask: Task<*> = this.c as Task<*>
        val connectionTask: Task<*>
        if (!tokenTask.isSuccessful) {
          connectionTask = Tasks.forException<Any?>(FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", tokenTask.exception))
        } else {
          val installationIdTask: Task<*> = this.d as Task<*>
          if (!installationIdTask.isSuccessful) {
            connectionTask = Tasks.forException<Any?>(FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", installationIdTask.exception))
          } else {
            val connection: HttpURLConnection
            try {
              var url: URL? = null
              try {
                url = URL(client.c(client.l))
              } catch (e: MalformedURLException) {
              }
              connection = url!!.openConnection() as HttpURLConnection
              val token: String = (tokenTask.result as InstallationTokenResult).token
              // client.i receives the connection together with the installation ID and the auth
              // token.
              client.i(connection, installationIdTask.result as String, token)
            } catch (e: IOException) {
              // An IOException from opening or preparing the connection becomes a failed task
              // instead of propagating.
              return Tasks.forException<Any?>(FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e))
            }
            connectionTask = Tasks.forResult(connection)
          }
        }
        connectionTask
      }
    }
  }

  /**
   * Saves a newly obtained token and returns it. The JSON with token, appVersion and timestamp is
   * stored under subtype|T|scope|*; for the default app and scope "*" the key is "|T|*|*". Other
   * apps use app.d() as the subtype.
   */
  override fun then(value: Any?): Task<Any?> {
    val messaging: FirebaseMessaging = this.b as FirebaseMessaging
    val scope: String = this.c as String
    val existingToken = this.d as com.google.firebase.messaging.u.a_2?
    val tokenStr: String = value as String
    val store: com.google.firebase.messaging.u = FirebaseMessaging.d(messaging.c)
    val app: com.google.firebase.f_2 = messaging.a
    // app.a() runs before the app name in b is read.
    app.a()
    val subtype: String
    if ("[DEFAULT]" == app.b) {
      subtype = ""
    } else {
      subtype = app.d()
    }
    val appVersion: String = messaging.j.a()
    // Locking on the store serializes concurrent writes to the same preferences.
    synchronized(store) {
      val timestamp: Long = System.currentTimeMillis()
      var tokenJson: String?
      try {
        val jsonObject: JSONObject = JSONObject()
        jsonObject.put("token", tokenStr)
        jsonObject.put("appVersion", appVersion)
        jsonObject.put("timestamp", timestamp)
        tokenJson = jsonObject.toString()
      } catch (e: JSONException) {
        // If JSON building fails, nothing is written, but the token is still returned.
        e.toString()
        tokenJson = null
      }
      if (tokenJson != null) {
        val editor: SharedPreferences.Editor = store.a.edit()
        editor.putString(subtype + "|T|" + scope + "|*", tokenJson)
        // commit writes synchronously, so the entry is persisted before the lock is released.
        editor.commit()
      }
    }
    // messaging.f runs only when there was no earlier token or its value a differs, for example
    // "abc" replacing "xyz".
    if (existingToken == null || !tokenStr.equals(existingToken.a)) {
      messaging.f(tokenStr)
    }
    return Tasks.forResult<Any?>(tokenStr)
  }
}
