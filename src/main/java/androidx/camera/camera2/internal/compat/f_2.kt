package androidx.camera.camera2.internal.compat

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.util.Pair
import android.view.Surface
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.f0
import androidx.camera.core.k0
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.FragmentTransitionImpl
import androidx.fragment.app.SpecialEffectsController
import androidx.media3.common.Format
import androidx.media3.exoplayer.b0
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.i0
import androidx.media3.ui.PlayerView
import androidx.work.impl.h0
import androidx.work.impl.utils.futures.AbstractFuture
import com.amazon.android.apay.commonlibrary.commonlib.manager.AppConfigManager
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFd1bSDK
import com.appsflyer.internal.AFj1lSDK
import com.appsflyer.internal.AFj1vSDK
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.ActionEventsHandler
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.calvizo.calvizoCommonsKit.ui.popup.BottomShowcaseData
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetVH
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoader3dSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet3d.ButtonWithLoader3DSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType1.AssetPosition
import com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType1.GameSnippetType1AssetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType2.GameSnippetType2AssetRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.MultipleOfferStripSnippetVH
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.MultipleOfferStripSnippetVR
import com.google.common.collect.ImmutableList
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

/** Runs one of several captured actions; [a] selects the action, [b], [c] and [d] are its arguments. */
class f_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
) : Runnable {
    /**
     * Each branch casts b, c and d to fixed types, so a caller must pair a selector with exactly
     * the argument types its branch expects, or the cast throws ClassCastException when the
     * runnable runs.
     */
    override fun run() {
        when (a) {
            0 ->
                (b as a_2.c_2).a.onSurfacePrepared(
                    c as CameraCaptureSession,
                    d as Surface,
                )

            1 -> {
                val owner = b as androidx.camera.camera2.internal.compat.workaround.m_2
                c.toString()
                owner.toString()
                owner.b.remove(d as CallbackToFutureAdapter.c_2<*>)
            }

            2 -> {
                // Observer c, when present, is removed before observer d is added, so a
                // replacement never leaves both registered.
                val lir = (b as LiveDataObservable<*>).a
                (c as LiveDataObservable.a_2<*>?)?.let { lir.j(it) }
                lir.f(d as LiveDataObservable.a_2<*>)
            }

            3 -> {
                // The flag picks which of the two runnables runs, so exactly one of them runs each
                // time.
                if ((b as androidx.camera.core.processing.f_2).p_2) (c as Runnable).run() else (d as Runnable).run()
            }

            4 -> {
                val node = b as SurfaceProcessorNode
                val entry = c as androidx.camera.core.processing.n
                node.a(entry, d as Map.Entry<*, *>)
            }

            5 -> {
                // Same choice as branch 3: the flag decides between c and d, and only one runs.
                if ((b as androidx.camera.core.processing.concurrent.e_2).f) (c as Runnable).run() else (d as Runnable).run()
            }

            6 -> {
                val ms = (b as androidx.camera.view.u).f
                ms.a()
                val request = c as SurfaceRequest
                // If the flag is already set, the request is dropped: the flag is cleared and the
                // request is finished without a surface, instead of being stored.
                if (ms.g) {
                    ms.g = false
                    request.d()
                    request.j.b(null)
                } else {
                    ms.b = request
                    ms.d = d as f0
                    ms.a = request.b
                    ms.f = false
                    // Only when the check fails is the holder resized to the request's resolution,
                    // for example 1920 by 1080, so the surface is recreated at that size.
                    if (!ms.b()) {
                        k0.a("SurfaceViewImpl")
                        ms.`this$0`.e!!.holder.setFixedSize(ms.a!!.width, ms.a!!.height)
                    }
                }
            }

            7 -> {
                val initializer = b as EmojiCompatInitializer.b_2
                val callback = c as EmojiCompat.MetadataRepoLoaderCallback
                val executor = d as ThreadPoolExecutor
                try {
                    val fontConfig = DefaultEmojiCompatConfig.a(initializer.a)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = fontConfig.a as FontRequestEmojiCompatConfig.a_2
                    // The executor is set while holding the loader's lock, so a load running on
                    // another thread sees it.
                    synchronized(loader.d) {
                        loader.f = executor
                    }
                    fontConfig.a.a(androidx.emoji2.text.f_2(callback, executor))
                } catch (t: Throwable) {
                    callback.a(t)
                    executor.shutdown()
                }
            }

            8 -> {
                val container = b as ViewGroup
                val animationInfo = d as DefaultSpecialEffectsController.a_2
                // The view transition is ended before the animation info is handed on, so the
                // container stops holding the view first.
                container.endViewTransition(c as View)
                animationInfo.c.a.c(animationInfo)
            }

            9 -> {
                val opEffect = d as DefaultSpecialEffectsController.TransitionEffect
                androidx.fragment.app.q.a(
                    (b as SpecialEffectsController.Operation).c,
                    (c as SpecialEffectsController.Operation).c,
                    opEffect.o,
                    opEffect.n,
                )
            }

            10 -> {
                FragmentTransitionImpl.g(d as Rect, c as View)
            }

            11 ->
                (b as b0).c.F1(
                    (c as ImmutableList.Builder<*>).build(),
                    d as androidx.media3.exoplayer.source.r.b_2?,
                )

            12 -> {
                val listener = (b as i0.a_2).`this$0`.h
                val pair = c as Pair<*, *>
                listener.i(pair.first as Int, pair.second as androidx.media3.exoplayer.source.r.b_2?, d as Exception)
            }

            13 -> {
                val dispatcher = b as androidx.media3.exoplayer.audio.j_2.a_2
                dispatcher.b.u(c as Format, d as androidx.media3.exoplayer.f_2?)
            }

            14 -> {
                val dispatcher = b as DrmSessionEventListener.EventDispatcher
                (c as DrmSessionEventListener).i(dispatcher.a, dispatcher.b, d as Exception)
            }

            15 -> {
                val dispatcher = b as androidx.media3.exoplayer.video.m_2.a_2
                dispatcher.b.R(c as Format, d as androidx.media3.exoplayer.f_2?)
            }

            16 -> {
                val holder = b as PlayerView.d_2
                (c as SurfaceView).rootSurfaceControl?.let { sc ->
                    val syncGroup = k_2.r()
                    // The sync group is stored on the holder before anything is added to it.
                    holder.a = syncGroup
                    androidx.media3.common.util.a_2.e(syncGroup.add(sc, androidx.camera.camera2.internal.h_2(2)))
                    (d as androidx.lifecycle.z).run()
                    androidx.media3.exoplayer.drm.i_2.t(sc, androidx.media3.exoplayer.mediacodec.l_2.g())
                }
            }

            17 -> {
                val mgr = b as androidx.work.impl.o
                var enqueued = true
                // Starts as true, so an interrupted or failed read of the future still reports the
                // work as enqueued to every listener.
                val future: AbstractFuture<*> = c as androidx.work.impl.utils.futures.a_2<*>
                val record = d as h0
                try {
                    enqueued = future.get() as Boolean
                } catch (e: InterruptedException) {
                    // keeps the default result when the future could not be read
                } catch (e: ExecutionException) {
                    // keeps the default result when the future could not be read
                }
                // Removal and listener notification happen under the same lock, so no other thread
                // sees the entry removed before listeners hear of it.
                synchronized(mgr.k) {
                    val workSpecId = androidx.work.impl.model.u.a(record.d)
                    val id = workSpecId.a
                    // Identity check: the entry is removed only if it is still this record, so a
                    // newer record stored under the same id is left in place.
                    if (mgr.c(id) === record) {
                        mgr.b(id)
                    }
                    androidx.work.f_2.a()
                    // Listeners are notified even when the record was not removed, with the flag
                    // read from the future.
                    for (listener in mgr.j as ArrayList<androidx.work.impl.c_2>) {
                        listener.c(workSpecId, enqueued)
                    }
                }
            }

            18 -> {
                val ctx = c as Context
                val str = d as String
                AppConfigManager.a(b as AppConfigManager, ctx, str)
            }

            19 -> AFb1tSDK.a(b as AFb1tSDK, c as Context, d as Intent)

            20 -> AFd1bSDK.c(b as AFd1bSDK, c as Throwable, d as String)

            21 -> {
                val msg = b as AFj1lSDK
                val bus = c as AFj1vSDK
                AFj1lSDK.d(msg, bus, d as Runnable)
            }

            22 -> {
                val dialog = b as CalvizoDialogFragment
                // The dialog is dismissed first. Auto-dismiss actions are then passed on only when
                // a handler is given, and null is allowed.
                dialog.dialog?.dismiss()
                (c as ActionEventsHandler?)?.handleClickActionEvents(
                    (d as BottomShowcaseData).getAutoDismiss().getActions()
                )
            }

            23 -> BInputImageTextSnippetVH.onContainerReady(
                b as ViewGroup,
                c as BInputImageTextSnippetVH,
                d as Function0<Unit>,
            )

            24 -> {
                val snippet = b as ButtonWithLoader3DSnippetData
                val suffix = snippet.getSuffixIcon()
                // The suffix icon size wins. The prefix size is used only when there is no suffix
                // icon, and the snippet's default size when neither has one.
                val width = suffix?.getSize() ?: snippet.getPrefixIcon()?.getSize()
                val buttonSnippet = c as ButtonWithLoader3dSnippet
                val iconWidth =
                    if (width != null) {
                        AtomicViewUtils.dpToPx(width).toFloat()
                    } else {
                        buttonSnippet.defaultIconSize.toFloat()
                    }
                val btnType = snippet.getButton()?.getType()
                // The button's own text color is preferred. The resource fallback picks green for
                // buttons of type "text" and white for every other type, including a null type.
                val textColor =
                    buttonSnippet.binding.loaderButton.button?.currentTextColor
                        ?: ResourceUtils.getColor(
                            if (btnType == "text")
                                R.color.sushi_green_700
                            else
                                R.color.sushi_white)
                val zButton = d as ZButton
                zButton.text =
                    AtomicViewUtils.buildIconText(
                        buttonSnippet.context,
                        zButton.text,
                        textColor,
                        snippet.getSuffixIcon()?.getCode(),
                        snippet.getPrefixIcon()?.getCode(),
                        zButton.textSize,
                        false,
                        intArrayOf(textColor),
                        floatArrayOf(iconWidth),
                        576,
                    )
                // 17 is the Gravity value CENTER, which centers the rebuilt icon text.
                zButton.gravity = 17
            }

            25 -> {
                val loaderButton = b as ZButtonWithLoader
                val btn = loaderButton.button
                // The text is rebuilt only when the loader has a button. Setting gravity below is
                // also null-safe.
                if (btn != null) {
                    val context = loaderButton.context
                    val text = loaderButton.button?.text
                    val data = d as ButtonWithLoaderSnippetData
                    val snippet = c as ButtonWithLoaderSnippet
                    val textColor = snippet.getButtonTextColor(data.getButton()?.getType())
                    val suffixCode = data.getSuffixIcon()?.getCode()
                    val prefixCode = data.getPrefixIcon()?.getCode()
                    val textSize = loaderButton.button?.textSize
                    val colors = intArrayOf(snippet.getButtonTextColor(data.getButton()?.getType()))
                    // The width is taken from the suffix icon if present, otherwise the prefix
                    // icon. The size in dp is converted to pixels, with the default size used when
                    // neither icon has one.
                    val iconWidth =
                        (data.getSuffixIcon()?.getSize() ?: data.getPrefixIcon()?.getSize())
                            ?.let { AtomicViewUtils.dpToPx(it) }
                            ?: snippet.defaultIconSize
                    btn.text =
                        AtomicViewUtils.buildIconText(
                            context,
                            text,
                            textColor,
                            suffixCode,
                            prefixCode,
                            textSize,
                            false,
                            colors,
                            floatArrayOf(iconWidth.toFloat()),
                            576,
                        )
                }
                loaderButton.button?.gravity = 17
            }

            26 -> {
                val callbacks = (b as GameSnippetType1AssetRenderer).interaction
                // Without an interaction listener the click is ignored.
                if (callbacks != null) {
                    val pos = c as AssetPosition
                    // The view is read from the ref when this runs, not when the runnable was
                    // built, so it picks up later assignments.
                    val view = (d as Ref.ObjectRef<*>).element as View
                    callbacks.onGameSnippetType1AssetClicked(
                        pos.getClickAction(),
                        view.findViewById<View>(R.id.normalLockImage),
                    )
                }
            }

            27 -> {
                val renderer = b as GameSnippetType2AssetRenderer
                // Clicks are forwarded only when an interaction listener is set, with the lock
                // image found in view d.
                renderer.interaction?.let { callbacks ->
                    val clickAction: ActionItemData? =
                        (c as com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType2.AssetPosition).getClickAction()
                    callbacks.onGameSnippetType2AssetClicked(
                        clickAction,
                        (d as View).findViewById<View>(R.id.normalLockImage),
                    )
                }
            }

            28 ->
                MultipleOfferStripSnippetVH.playAnimation(
                    b as MultipleOfferStripSnippetVH,
                    c as AnimationData,
                    d as String,
                )

            else -> {
                // Every selector outside 0 to 28 falls through to this animation.
                val holder = b as MultipleOfferStripSnippetVH
                holder.getRootAnimationHandler().animate(
                    com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.c_2(holder, c, 1),
                    com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.b_2(d as MultipleOfferStripSnippetVR, 1),
                )
            }
        }
    }
}
