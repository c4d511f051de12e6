/*
 * Runs one of many small fixed tasks against a single target object, so one function object type
 * can stand in for many different zero-argument actions. A caller builds an instance with a target
 * and an index, and invoke later does the matching work. That work either returns a computed value
 * or a newly built helper, or returns Unit or null after a side effect. No state is kept beyond
 * the two constructor values, so each invoke repeats its case's work; cases that change the
 * target, such as path building or map setup, act on the target's own fields. Any index not
 * listed, including 0 and negatives, falls to the last branch, which expects a
 * FoodProductCardUnboundedV2View.
 */
package androidx.activity

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import androidx.camera.view.MergedAnimatorUpdateListener
import androidx.core.content.ContextCompat
import androidx.core.util.Supplier
import androidx.lifecycle.ViewModelProvider
import androidx.media3.extractor.text.DelegatingCallback
import androidx.media3.ui.PlayerView
import com.calvizo.analytics.core.jumbo.tables.metrics.AppMetricEvent
import com.calvizo.appupdate.core.configuration.OptionalUpdateConfiguration
import com.calvizo.appupdate.playstore.PlayStoreAppUpdateManager
import com.calvizo.base.core.application.BaseApplication
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.bistro.constants.appicons.BistroAppIcon
import com.calvizo.bistro.home.feed.FeedCwFragment
import com.calvizo.bistro.home.feed.viewmodel.FeedCwViewModel
import com.calvizo.calvizoCommonsKit.base.gms.AerialMapUtils
import com.calvizo.calvizoCommonsKit.base.gms.BMapView
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView
import com.calvizo.calvizoCommonsKit.base.gms.RiderMapState
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.ui.dialog.TouchDispatchListener
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.BaseProductCardV2View
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaViewVideoVM
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.TiltFrameLayout
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.common.NeopopCommonHolder
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.common.Outline2
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.common.Quad
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.common.ShadowPathBuilder
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.common.ShadowSides
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.tiltButton.TiltAnimator
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.tiltButton.TiltDrawable
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.BContainer
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTagWithSelectionRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField.AddressTagWithTextRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextVH
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.CheckedChangeDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1Snippet
import com.calvizo.calvizoCommonsKit.ui.snippets.bTipSnippet.BTipSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader.BrandHeaderSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader.BrandHeaderSnippetFactory
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoader3dSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripView
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetVH
import com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2.FoodProductCardUnboundedV2View
import com.calvizo.calvizoCommonsKit.utils.extensions.performClickFeedback
import com.calvizo.monitoring.MonitoringRegistry
import com.zomato.commons.ZLatLng

/**
 * One zero-argument function object that runs one of many fixed bodies, chosen by caseIndex,
 * against target. Each case casts target to the type it expects, so pairing an index with a target
 * of another type fails with ClassCastException at invoke time, not at construction. Case 0,
 * ComponentActivity's own task, is the library's and is built from its jar.
 */
class CaseDispatchFunction(
    val target: Any,
    val caseIndex: Int
) : Function0<Any?> {

    /**
     * The declared return type is Any?, so each caller must know which type its index yields: a
     * value, a new object, null, or Unit for branches that only have side effects.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            1 -> {
                // Tags the metric event with the activity's simple class name as its screen id and
                // returns the built event.
                val builder = AppMetricEvent.create("APP_LAUNCH_FROM_PROCESS_DEATH")
                builder.screenId = (target as Activity).javaClass.simpleName
                builder.build()
            }
            2 -> (target as OptionalUpdateConfiguration).thresholdInMillisForNextPrompt
            3 -> {
                val updateManager = target as PlayStoreAppUpdateManager
                val appUpdateManager = updateManager.appUpdateManager
                // Requests completion of the pending update first, then unregisters the manager
                // itself as a listener on the underlying app update manager.
                appUpdateManager.completeUpdate()
                appUpdateManager.unregisterListener(updateManager)
                Unit
            }
            4 -> {
                val context: Context = target as BaseApplication
                // Starting at false means a missing ActivityManager, a null process list or any
                // thrown error all report that this is not the main process.
                var isMainProcess = false
                try {
                    val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)
                    val processes = activityManager?.runningAppProcesses
                    if (processes != null) {
                        // the main process is the one running under the package name
                        isMainProcess = processes.any {
                            // Both the pid and the name must match, so a secondary process of the
                            // same app, named for example package:remote, fails the name check and
                            // yields false.
                            it.pid == Process.myPid() && it.processName == context.packageName
                        }
                    }
                } catch (e: Throwable) {
                    // The error is wrapped with a message prefix and the original as its cause,
                    // recorded, and then swallowed, so this case returns false instead of
                    // throwing.
                    MonitoringRegistry.getCrashProvider().getCrashMonitoring()
                        .recordException(Throwable("isMainProcess: " + e.message, e))
                }
                isMainProcess
            }
            // Returns only the class name of the icon's component, not the package.
            5 -> (target as BistroAppIcon).componentName.className
            6 -> {
                val fragment = target as FeedCwFragment
                // ViewModelProvider scoped to the fragment calls the factory only when no
                // FeedCwViewModel is stored yet, so repeated invokes return the same instance
                // while the fragment's store lives.
                val factory = ViewModelFactory(FeedCwViewModel::class.java, DelegatingCallback(fragment, 4) as Supplier<FeedCwViewModel>)
                ViewModelProvider(fragment, factory).get(FeedCwViewModel::class.java)
            }
            7 -> {
                val view = target as BMapView
                // A new RiderMapState is built on each call from the view's current path wrapper
                // and rider marker.
                RiderMapState(view.pathWrapper, view.riderMarker, view)
            }
            8 -> {
                // Yields null when the map view has no fragment yet; otherwise it does the setup
                // and yields Unit.
                val mapFragment = (target as CrystalMapView).mapFragment
                if (mapFragment != null) {
                    val googleMap = mapFragment.googleMap
                    val aerialMapUtils = mapFragment.aerialMapUtils
                    // The helper is pointed at the fragment's current map before drawing, because
                    // the marker and path calls below read the map from the helper.
                    aerialMapUtils.googleMap = googleMap
                    // Drawing runs when either the polyline or the marker is missing, so once both
                    // exist, repeated invokes draw nothing more; if only one is missing, both
                    // fields are reassigned.
                    if (mapFragment.pathPolyline == null || mapFragment.aerialMarker == null) {
                        val data = AerialMapUtils.buildAerialPathData(mapFragment.restaurant, mapFragment.customer)
                        // When the path data is null, nothing is drawn and both fields keep their
                        // previous values.
                        if (data != null) {
                            mapFragment.aerialMarker = AerialMapUtils.addAerialMarker(data, aerialMapUtils.googleMap)
                            val polyline = AerialMapUtils.drawCurvedAerialPath(data, aerialMapUtils.googleMap)
                            mapFragment.pathPolyline = polyline
                            val pathPoints = polyline?.points
                                ?.map { ZLatLng(it.latitude, it.longitude) }
                                ?.toMutableList()
                            if (pathPoints != null) {
                                ArrayList(pathPoints)
                            }
                        }
                    }
                    Unit
                } else {
                    null
                }
            }
            // Wraps the click action in a one-element list, and yields null rather than an empty
            // list when there is no data or no click action.
            9 -> (target as BaseProductCardV2View<*>).currentData?.clickAction?.let { arrayListOf(it) }
            10 -> {
                val view = target as OverlayBadgeView
                val binding = view.binding
                // Maps each of five position keys to that corner's media view and the view stub
                // for its text overlay; there is no bottom-centre entry.
                mapOf(
                    "bottom_right" to Pair(binding.bottomRightBMediaView, binding.viewStubBottomRightTextOverlay),
                    "top_right" to Pair(binding.topRightBMediaView, binding.viewStubTopRightTextOverlay),
                    "top_left" to Pair(binding.topLeftBMediaView, binding.viewStubTopLeftTextOverlay),
                    "bottom_left" to Pair(binding.bottomLeftBMediaView, binding.viewStubBottomLeftTextOverlay),
                    "top_center" to Pair(binding.topCentreVerticalBMediaView, binding.viewStubTopCentreVerticalTextOverlay)
                )
            }
            11 -> {
                val vm = target as BMediaViewVideoVM
                val player = vm.helper
                // Only a video that is playing is paused and reported as expanded; a missing
                // helper or a paused video leaves everything unchanged.
                if (player != null && player.isPlaying()) {
                    vm.pauseVideo()
                    vm.playbackListener?.setExpanded(true)
                }
                Unit
            }
            12 -> TiltAnimator(target as TiltFrameLayout)
            13 -> {
                val outline = target as Outline2
                val path = outline.path
                // Traces an open polyline: the first point starts a new contour and each later
                // point adds a straight segment. The path is neither reset nor closed, so repeated
                // invokes append to its existing contents, and an empty point list leaves it
                // unchanged.
                outline.points.forEachIndexed { index, point ->
                    if (index == 0) {
                        path.moveTo(point.x, point.y)
                    } else {
                        path.lineTo(point.x, point.y)
                    }
                }
                path
            }
            14 -> {
                val sides = target as ShadowSides
                val path = sides.path
                val cornerRadius = sides.cornerRadius
                val points = sides.points
                // Only a radius of exactly zero gives sharp corners; any other value, negative
                // included, takes the rounded branch.
                if (cornerRadius == 0.0f) {
                    // Unlike the rounded branch, this one does not reset first, so a sharp outline
                    // is added onto whatever the path already holds before it is closed.
                    points.forEachIndexed { index, point ->
                        if (index == 0) {
                            path.moveTo(point.x, point.y)
                        } else {
                            path.lineTo(point.x, point.y)
                        }
                    }
                    path.close()
                } else {
                    path.reset()
                    // every point becomes a rounded corner between its neighbours
                    if (points.size >= 3) {
                        val size = points.size
                        for (index in 0 until size) {
                            val current = points[index]
                            val next = points[(index + 1) % points.size]
                            // Adding size before the modulo keeps the index from going negative:
                            // with 4 points, index 0 gives previous (4 + -1) % 4 = 3, the last
                            // point, and index 3 gives next (3 + 1) % 4 = 0.
                            val previous = points[(points.size + (index - 1)) % points.size]
                            // The arguments are ordered next, current, previous, and the final
                            // flag is true only for the first corner.
                            ShadowPathBuilder.addRoundedCorner(path, next, current, previous, sides.cornerRadius, index == 0)
                        }
                    }
                    path.close()
                }
                path
            }
            15 -> {
                val quad = target as Quad
                val path = quad.path
                // The corners are visited as current point in the order topLeft, bottomLeft,
                // bottomRight, topRight, each with its two neighbours. Both top corners use the
                // primary radius and both bottom corners the secondary one; only the first call
                // passes true, and the path is not reset first.
                ShadowPathBuilder.addRoundedCorner(path, quad.bottomLeft, quad.topLeft, quad.topRight, quad.primaryRadius, true)
                ShadowPathBuilder.addRoundedCorner(path, quad.bottomRight, quad.bottomLeft, quad.topLeft, quad.secondaryRadius, false)
                ShadowPathBuilder.addRoundedCorner(path, quad.topRight, quad.bottomRight, quad.bottomLeft, quad.secondaryRadius, false)
                ShadowPathBuilder.addRoundedCorner(path, quad.topLeft, quad.topRight, quad.bottomRight, quad.primaryRadius, false)
                path.close()
                path
            }
            // Returns a new listener that wraps the animator.
            16 -> MergedAnimatorUpdateListener(target as TiltAnimator, 7)
            17 -> {
                val drawable = target as TiltDrawable
                // The style goes into the constructor, and duration and start delay are set
                // afterwards, all read from the drawable's config at call time.
                val holder = NeopopCommonHolder(drawable.config.style, drawable)
                holder.duration = drawable.config.duration
                holder.startDelay = drawable.config.startDelay
                holder
            }
            // Creates a new AnimatorManager inner instance bound to this container.
            18 -> (target as BContainer).AnimatorManager()
            19 -> {
                val provider = target as BaseCalvizoSnippetInteractionProvider
                // Both renderers share the same interaction provider, and the list is typed Any so
                // it can be handed to the adapter.
                val renderers = arrayListOf<Any>(
                    AddressTagWithSelectionRenderer(provider),
                    AddressTagWithTextRenderer(provider)
                )
                CalvizoUniversalAdapter(renderers)
            }
            20 -> {
                val vh = target as AutoSizeEditTextVH
                // Passes the holder's current data, which may be null; without a provider, nothing
                // is called.
                vh.interactionProvider?.onAutoSizeEditTextMaxLineLimitReached(vh.data)
                Unit
            }
            // Reports the holder's adapter position, which in RecyclerView is NO_POSITION (-1)
            // while the holder is not bound.
            21 -> (target as BStoriesSnippetType1Snippet.StoriesVideoPlayerHolder).adapterPosition
            22 -> CheckedChangeDispatcher(target as BTipSnippetView, 1)
            // Looks up the player by id inside the container and yields null when no such view is
            // present.
            23 -> (target as BrandHeaderSnippet).binding.playerViewContainer.findViewById<PlayerView>(com.zomato.ui.lib.R.id.player_view)
            24 -> (target as BrandHeaderSnippetFactory.BrandHeaderViewHolder).adapterPosition
            25 -> {
                val snippet = target as ButtonWithLoader3dSnippet
                // Click feedback runs first on every path, even when no interaction is set.
                snippet.performClickFeedback()
                val data = snippet.snippetData
                val interaction = snippet.interaction
                if (data != null) {
                    val button = data.button
                    // a disabled button with its own config reports the disabled button's actions
                    if (button != null && button.isActionDisabled == 1) {
                        // The normal button's actions are reported when the button is not
                        // disabled, or when it is disabled but no disabledButton exists. For
                        // example, isActionDisabled 1 with a null disabledButton falls through and
                        // reports the button's own actions.
                        if (snippet.snippetData?.disabledButton != null) {
                            if (interaction != null) {
                                val clickedData = snippet.snippetData
                                val clickAction = clickedData?.disabledButton?.clickAction
                                val secondaryClickActions = snippet.snippetData?.disabledButton?.secondaryClickActions?.filterNotNull()
                                interaction.onButtonWithLoader3dSnippetClicked(clickedData, clickAction, secondaryClickActions)
                            }
                            // Returning here skips the regular report, so a disabled click is
                            // reported once, or not at all when there is no interaction.
                            return Unit
                        }
                    }
                }
                if (interaction != null) {
                    val clickedData = snippet.snippetData
                    val clickAction = clickedData?.button?.clickAction
                    // filterNotNull drops null entries, while a null list stays null rather than
                    // becoming empty.
                    val secondaryClickActions = snippet.snippetData?.button?.secondaryClickActions?.filterNotNull()
                    interaction.onButtonWithLoader3dSnippetClicked(clickedData, clickAction, secondaryClickActions)
                }
                Unit
            }
            // Returns a new touch listener bound to the checkout strip.
            26 -> TouchDispatchListener(target as CheckoutStripView, 3)
            27 -> {
                // Because of erasure, only the list itself is checked at run time and its element
                // types are not, so a wrong element fails later, inside the adapter.
                @Suppress("UNCHECKED_CAST")
                val renderers = target as MutableList<Any>
                CalvizoUniversalAdapter(renderers)
            }
            // Returns a new video listener bound to the given view holder.
            28 -> CrystalVerticalTextImageSnippetVH.VideoInteractionListener(target as CrystalVerticalTextImageSnippetVH)
            else -> (target as FoodProductCardUnboundedV2View).getVideoPlayer()
        }
    }
}
