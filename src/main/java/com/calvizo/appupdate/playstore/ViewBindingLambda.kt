/*
 * Dispatches many small callbacks through a single function object. caseId picks the branch,
 * receiver and extra carry values captured when the callback was created, and p1 is the argument
 * supplied when it fires. Each branch casts its three inputs to the types it expects, so a caseId
 * paired with the wrong captured values throws ClassCastException only when the callback runs. The
 * branches cover update checks on PlayStoreAppUpdateManager, forwarding activity creation, binding
 * badges, indicators, stepper text and video, inflating a view stub, handling animators and
 * routing snippet clicks to an interaction provider. Most branches return Unit; the stepper, stub,
 * animator-target and action-list branches return their own result.
 */
package com.calvizo.appupdate.playstore

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.appupdate.core.configuration.OptionalUpdateConfiguration
import com.calvizo.appupdate.core.constants.AppUpdateType
import com.calvizo.appupdate.playstore.utils.isUpdateAvailable
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.customviews.textview.models.AutoSizeConfiguration
import com.calvizo.base.core.domain.util.DataResult
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.core.extensions.setZTextData
import com.calvizo.base.utility.stack.activity.callbacks.ActivityStackCallback
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.data.IndicatorData
import com.calvizo.calvizoCommonsKit.base.rv.BaseScreenWithRvInitializerImpl
import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeTextFunction
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView
import com.calvizo.calvizoCommonsKit.ui.customviews.lottieOverlay.LottieOverlayWrapper
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextData
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.PrefixMediaTextView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.PricingView
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPager
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.StepperNeoPop
import com.zomato.ui.atomiclib.utils.ViewUtils2.getTextType
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.data.ColorData
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperSize
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType1.BImageTextSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType1.BImageTextSnippetType1VH
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeData
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeView
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.getPlayerView
import com.calvizo.calvizoCommonsKit.utils.extensions.bindVideo
import com.calvizo.calvizoCommonsKit.utils.extensions.setClickListener
import com.calvizo.preferences.PreferencesManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.lib.utils.ViewVisibilityUtils
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import java.lang.ref.WeakReference

/**
 * The three properties are vals and are never reassigned here, so an instance always runs the same
 * branch with the same captured values each time it is invoked.
 */
class ViewBindingLambda(
    val caseId: Int,
    val receiver: Any?,
    val extra: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                // This branch fires with fresh update info. receiver is the manager, and extra is
                // its optional-update configuration, which is read only when the stored pending
                // status is not 1.
                val appUpdateInfo = p1 as AppUpdateInfo
                val manager = receiver as PlayStoreAppUpdateManager
                when {
                    // An install is pending, downloading, installing, installed or downloaded
                    appUpdateInfo.installStatus() in listOf(11, 2, 3, 4, 1) -> {
                        val installStatus = appUpdateInfo.installStatus()
                        // The activity comes from a weak reference and can be null if it has been
                        // collected. It is passed on unchanged.
                        val activity = manager.weakActivity.get()
                        manager.updateHandler.installAppUpdateIfValid(activity, installStatus)
                    }

                    // This check is reached only when the install status is none of the listed
                    // values. An update whose type is NONE is ignored and does nothing.
                    appUpdateInfo.isUpdateAvailable() -> {
                        if (manager.updateType != AppUpdateType.NONE) {
                            val status = manager.pendingStatus
                            // A pending status of 1 prompts without reading the configuration.
                            // Otherwise the code prompts when alwaysPromptToUpdateWhenAvailable is
                            // set or when more than the threshold has passed since the stored
                            // time. Example: with a threshold of 86400000 and the last prompt
                            // 90000000 ms ago, soon is 1 and it prompts. At 3600000 ms ago, soon
                            // is 0 and it prompts only if forced. A missing timestamp defaults to
                            // 0, so the elapsed time is the whole epoch time and the first check
                            // prompts.
                            val shouldPrompt = status == 1 || run {
                                val config = extra as OptionalUpdateConfiguration
                                val force = if (config.alwaysPromptToUpdateWhenAvailable) 1 else 0
                                val recentCheck = System.currentTimeMillis() -
                                    PreferencesManager.getPrefs().getLong("last_app_update_shown_timestamp", 0L)
                                // An elapsed time exactly equal to the threshold still counts as
                                // too soon.
                                val soon = if (recentCheck <= config.thresholdInMillisForNextPrompt) 0 else 1
                                (soon or force) != 0
                            }
                            if (shouldPrompt) {
                                // The prompt time is recorded before the flow starts, so later
                                // checks measure from this prompt whatever the flow then does.
                                PreferencesManager.getPrefs().putLong(
                                    System.currentTimeMillis(),
                                    "last_app_update_shown_timestamp"
                                )
                                val mgr = manager.appUpdateManager
                                // Unregistering first means repeated prompts re-register the same
                                // manager, not stack extra registrations of it.
                                mgr.unregisterListener(manager)
                                mgr.registerListener(manager)
                                manager.startUpdateFlow(manager.pendingStatus, appUpdateInfo)
                            }
                        }
                    }
                }
            }

            1 -> {
                val appUpdateInfo = p1 as AppUpdateInfo
                // extra is the lifecycle owner that started the check. Only a FragmentActivity is
                // kept; any other owner, such as a fragment, or null leaves the reference empty.
                val src = extra as LifecycleOwner?
                val ref = WeakReference<FragmentActivity>(
                    if (src is FragmentActivity) src else null
                )
                val manager = receiver as PlayStoreAppUpdateManager
                // The reference is stored on the manager before either call below, so both calls
                // run after the activity has been replaced.
                manager.weakActivity = ref
                // Install status 11 is checked first. Availability 3 is checked only when the
                // status is not 11, and any other combination does nothing.
                if (appUpdateInfo.installStatus() == 11) {
                    manager.handlePendingStatus()
                } else if (appUpdateInfo.updateAvailability() == 3) {
                    manager.startUpdateFlow(manager.pendingStatus, appUpdateInfo)
                }
            }

            2 -> {
                val cb = p1 as ActivityStackCallback
                // Forwards an activity-creation event to the callback passed in. receiver is the
                // created activity and extra its saved state, which may be null.
                cb.onActivityCreated(receiver as Activity, extra as Bundle?)
            }

            3 -> {
                val rv = p1 as RecyclerView
                @Suppress("UNCHECKED_CAST")
                val init = receiver as BaseScreenWithRvInitializerImpl<Any?>
                // The RecyclerView argument is unused; the call only reports to the view model that
                // the page finished rendering with the captured result.
                @Suppress("UNCHECKED_CAST")
                init.viewModel.onPageRenderComplete(extra as DataResult<Any?>)
            }

            4 -> {
                val tv = p1 as PrefixMediaTextView
                val overlay = receiver as OverlayBadgeView
                val entry = extra as Map.Entry<*, *>
                // The map entry's key is ignored. Only its value, the badge data, drives the
                // binding, and a value that is not OverlayBadgeData throws.
                val data = entry.value as OverlayBadgeData
                PrefixMediaTextView.bindData(
                    tv,
                    HorizontalMediaTextData(
                        data.text,
                        OverlayBadgeView.createMedia(data.text?.prefixImage),
                        OverlayBadgeView.createMedia(data.text?.suffixImage)
                    )
                )
                // The integer radius is converted to float, or 0 when none is given. This value
                // feeds the corner radii in both background paths below.
                val cornerRadius = data.cornerRadiusData?.cornerRadius?.let { ViewUtils.integerToFloat(it) } ?: 0f
                // A top_center badge gets qd_padding_3 vertically and every other position gets
                // sushi_spacing_micro. The horizontal padding is the same for all positions.
                val vertPad = ResourceUtils.getDimensionPixelOffset(
                    if (data.position == "top_center")
                        R.dimen.qd_padding_3
                    else
                        R.dimen.sushi_spacing_micro
                )
                val horizPad = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                tv.setPadding(horizPad, vertPad, horizPad, vertPad)
                val gradient = data.gradient
                // A gradient takes precedence over flat colours. In this path bgColorHex and
                // bgColor are never read, and the first border colour, or transparent, is passed
                // alongside the gradient.
                if (gradient != null) {
                    val orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    val cornerRadii = ViewUtils.getCornerRadii(
                        data.cornerRadiusData, cornerRadius
                    )
                    val bgColor = ColorUtils.resolveColor(
                        overlay.context,
                        ListUtils.getItemSafely(0, data.border?.colors)
                    ) ?: ResourceUtils.getColor(R.color.color_transparent)
                    // Border width is a float converted to an int. A missing border or width gives
                    // 0, which means no stroke width.
                    val strokeWidth = data.border?.width?.let { ViewUtils.floatToInt(it) } ?: 0
                    ViewVisibilityUtils.setGradientBackground(
                        tv, gradient, cornerRadii, orientation, bgColor, strokeWidth
                    )
                } else {
                    val bgColor2 = ColorUtils.resolveAnyColor(
                        overlay.context,
                        data.bgColorHex,
                        data.bgColor
                    )
                    val cornerRadii2 = ViewUtils.getCornerRadii(
                        data.cornerRadiusData, cornerRadius
                    )
                    // Only the first border colour is used. When nothing resolves, the stroke
                    // falls back to transparent.
                    val strokeColor2 = ColorUtils.resolveColor(
                        overlay.context,
                        ListUtils.getItemSafely(0, data.border?.colors),
                        null
                    ) ?: ResourceUtils.getColor(R.color.color_transparent)
                    val strokeWidth2 = data.border?.width?.let { ViewUtils.floatToInt(it) } ?: 0
                    ViewUtils.setBackgroundWithCornerRadii(
                        tv,
                        bgColor2,
                        cornerRadii2,
                        strokeColor2,
                        strokeWidth2,
                        null,
                        null
                    )
                }
                // Spacing is applied last, after padding and background. A null config from
                // createPaddingConfig falls back to an empty LayoutConfigData.
                val defaultLayout = LayoutConfigData()
                val layoutConfig = CommonUtils.createPaddingConfig(data.spacing)
                ViewUtils.applyLayoutConfig(tv, layoutConfig ?: defaultLayout)
            }

            5 -> {
                val tv = p1 as PrefixMediaTextView
                val overlay = receiver as OverlayBadgeView
                val key = extra as String
                // The listener captures the overlay and key, so each click calls
                // OverlayBadgeTextFunction for this same badge. It does not capture the data read
                // below.
                tv.setClickListener { OverlayBadgeTextFunction(overlay, key, 1).invoke() }
                val data = overlay.badgeDataMap?.get(key)
                // When the map or the key is missing, data is null and the animation falls back to
                // the scale effect.
                val animType = overlay.badgeDataMap?.get(key)?.clickAnimation ?: AnimationType.SCALE_EFFECT
                ViewStyleUtils.applyClickAnimation(tv, data, animType)
            }

            6 -> {
                val pv = p1 as ZPlayerViewContainer
                // The container is made visible before its player view is configured.
                pv.setVisibility(View.VISIBLE)
                val playerView = pv.getPlayerView()
                val vidData = extra as NetworkVideoData
                // shouldFitVideo set to true gives resize mode 0. False, null or a missing config
                // gives 4.
                val resizeMode = if (vidData.snippetVideoConfig?.shouldFitVideo == true) 0 else 4
                playerView?.setResizeMode(resizeMode)
                val video = receiver as BMediaView
                val pvInner = pv.getPlayerView()
                // Without an inner player view, neither initialisation nor binding happens.
                // setItem below still runs whenever a view model exists.
                if (pvInner != null) {
                    val vm = video.videoVM
                    if (vm != null) {
                        vm.initWithView(
                            pvInner,
                            VideoAllControlsType1Data(vidData),
                            PlaybackInfo()
                        )
                        val snipCfg = vidData.snippetVideoConfig
                        // Volume is enabled only when hasAudio is exactly 1 and the global video
                        // preference is on. A missing config or a missing hasAudio leaves volume
                        // off.
                        var enableVolume = false
                        if (snipCfg != null) {
                            val hasAudioVal = snipCfg.hasAudio
                            if (hasAudioVal != null) {
                                enableVolume = hasAudioVal == 1 && VideoPreferences.globalEnabled
                            }
                        }
                        vm.setHelperPlayback(enableVolume)
                    }
                    // bindVideo runs whenever the inner view exists, whether or not the view model
                    // was present above.
                    pv.bindVideo(
                        video.videoVM,
                        VideoAllControlsType1Data(vidData)
                    )
                }
                video.videoVM?.setItem(VideoAllControlsType1Data(VideoAllControlsType1Data(vidData)))
            }

            7 -> {
                val animator = p1 as android.animation.Animator
                // receiver is the caller's animation callback. It runs first and the popup is
                // dismissed afterwards, so if the callback throws, the popup stays shown.
                val onAnimation = receiver as (Animator) -> Any?
                onAnimation.invoke(animator)
                (extra as LottieOverlayWrapper).popupWindow.dismiss()
            }

            8 -> {
                val nmv = p1 as NotifyMeView
                val pv = receiver as PricingView
                // The product id is read from the pricing view's card data at the moment this
                // runs, not when the callback was created.
                val productId = pv.productCardData?.productId
                // A card without data or product id binds with an empty product id.
                nmv.bindData(productId.orEmpty(), extra as NotifyMeData)
            }

            9 -> {
                val tv = p1 as CalvizoTextView
                val ind = receiver as IndicatorData
                // Spacing is parsed into scaled values, and offset pads both left and right. No
                // spacing gives zero padding on every side.
                val spaceCfg = ind.spacing?.let { CommonUtils.parseScaledSpacing(it) }
                val padLeft = spaceCfg?.offset ?: 0
                val padTop = spaceCfg?.top ?: 0
                val padRight = spaceCfg?.offset ?: 0
                val padBottom = spaceCfg?.bottom ?: 0
                ViewUtils.applyPadding(tv, padLeft, padTop, padRight, padBottom)
                val pager = extra as BViewPager
                // The background falls back to transparent when bgColor does not resolve. The
                // corner radius is always sushi_spacing_alone, whatever the data holds.
                val bgColor = CalvizoUiHelpers.resolveColorResource(
                    R.color.color_transparent,
                    ColorUtils,
                    pager.context,
                    ind.bgColor
                )
                val cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_alone)
                val strokeColor = ColorUtils.resolveColorOrFallback(
                    pager.context,
                    ind.strokeColor,
                    ResourceUtils.getColor(R.color.color_transparent)
                )
                val strokeWidth = ind.strokeWidth?.let { ViewUtils.floatToInt(it) } ?: 0
                ViewBackgroundUtils.setStrokedBackground(
                    tv, bgColor, cornerRadius, strokeColor, strokeWidth
                )
                // The pager refreshes its indicator text only after the view is styled, and the
                // view is shown last.
                pager.updateTextIndicator()
                tv.setVisibility(View.VISIBLE)
            }

            10 -> {
                // The stepper's subtext shown inside it: the text view gets the subtext in grey
                // 500 on one line, auto-sized up to the subtext's own font size, with the
                // stepper's corner radius.
                val data = receiver as TextData
                val stepper = extra as Stepper
                val textView = p1 as CalvizoTextView
                // With no font, index 20 is used; the pixel size is turned back into dp units for
                // the auto-size maximum.
                val fontSize = data.font?.let { getTextType(it) } ?: 20
                // Example: a 36 px dimension at density 3.0 gives 12.0, and 12. Because density is
                // a float, toInt truncates, so 38 px at 3.0 gives 12 rather than 13.
                val maxTextSize = (
                    ResourceUtils.getDimensionPixelOffset(ZTextView.getTextSizeDimen(fontSize)) /
                        stepper.resources.displayMetrics.density
                    ).toInt()
                // The colour is written on the shared subtext data itself, not on a copy.
                data.color = ColorData("grey", "500")
                textView.setZTextData(
                    ZTextData.Companion.create(20, data, maxLines = 1),
                    AutoSizeConfiguration(4, maxTextSize, 1, 1)
                )
                // Small steppers have mini corners, every other size the standard corner radius.
                val cornerRadius = if (stepper.size == StepperSize.SMALL) {
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_mini)
                } else {
                    ResourceUtils.getDimension(R.dimen.sushi_corner_radius)
                }
                // This branch returns the result of applyCornerRadius rather than Unit.
                return textView.applyCornerRadius(cornerRadius)
            }

            11 -> {
                val tv = p1 as CalvizoTextView
                val data = receiver as TextData
                // Font size falls back to 20 when no font is set. The resource's dimension divided
                // by screen density and truncated becomes the auto-size maximum. Example: 48 at
                // density 3.0 gives 16.
                val fontSizeSp = data.font?.let { ViewUtils.getFontSizeValue(it) } ?: 20
                val resourceId = ZTextView.Companion.fontSizeToResource(fontSizeSp)
                val textSizeDp = ResourceUtils.getDimension(resourceId)
                // extra must be the StepperNeoPop whose display density is used. Any other type
                // throws.
                val density = (extra as StepperNeoPop).resources.displayMetrics.density
                val widthPx = (textSizeDp / density).toInt()
                val zTextData = ZTextData.Companion.create(
                    20, data, null, null, null, null, null, 0, 0, null,
                    0, 0, null, null, 0, 0, 0, 0, 1, null, null, null, null, null
                )
                // Unlike case 10, this branch neither recolours the shared data nor sets a corner
                // radius, and it returns Unit.
                tv.setZTextData(
                    zTextData,
                    AutoSizeConfiguration(4, widthPx, 1, 1)
                )
            }

            12 -> {
                val parent = p1 as ViewGroup
                @Suppress("UNCHECKED_CAST")
                val stub = receiver as BaseViewStub<View>
                val activity = extra as Activity
                // Swaps the stub for the view it creates, placing the new view in the stub's own
                // slot in the parent.
                val inflatedView = stub.createView(activity)
                // The new view takes the stub's id, so lookups by that id find it after the swap.
                inflatedView.setId(stub.getId())
                // The index is read before removal, because after removal indexOfChild would no
                // longer find the stub.
                val index = parent.indexOfChild(stub)
                // removeViewInLayout does not request a layout itself. The addView that follows
                // does request one.
                parent.removeViewInLayout(stub)
                val lp = stub.getLayoutParams()
                // The stub's layout params carry over when present. Otherwise addView supplies the
                // params for the new view.
                if (lp != null) {
                    parent.addView(inflatedView, index, lp)
                } else {
                    parent.addView(inflatedView, index)
                }
                // The stub keeps only a weak reference to the new view. It binds the view before
                // onInflated runs, so listeners receive a view that is attached and already bound.
                stub.inflatedViewRef = WeakReference(inflatedView)
                stub.bindView(inflatedView)
                stub.onInflated.invoke(inflatedView)
                return inflatedView
            }

            13 -> {
                val animator = p1 as android.animation.ObjectAnimator
                val tv = receiver as ZTextView
                var statusClean = false
                // The callback runs only for an animator whose target equals this text view. The
                // Boolean result tells the caller whether the callback ran.
                if (animator.getTarget() == tv) {
                    (extra as (ObjectAnimator) -> Any?).invoke(animator)
                    statusClean = true
                }
                return statusClean
            }

            14 -> {
                // Cases 14 to 26 and 28 share one shape. The activity argument is unused, receiver
                // is the interaction provider, and extra is the snippet data, which may be null. A
                // null snippet or a missing nested action passes null to handleClickActionEvent.
                val activity = p1 as FragmentActivity
                val interactionProvider = receiver as CalvizoSnippetInteractionProvider
                // This branch uses the bottom button's action, not a top-level click action.
                val action = extra as ImageTextSnippetDataType10?
                interactionProvider.handleClickActionEvent(action?.bottomButton?.clickAction)
            }

            15 -> {
                val activity = p1 as FragmentActivity
                val interactionProvider = receiver as CalvizoSnippetInteractionProvider
                val action = extra as ImageTextSnippetDataType30?
                interactionProvider.handleClickActionEvent(action?.clickAction)
            }

            16 -> {
                val activity = p1 as FragmentActivity
                val interactionProvider = receiver as CalvizoSnippetInteractionProvider
                val action = extra as V2ImageTextSnippetDataType40?
                interactionProvider.handleClickActionEvent(action?.clickAction)
            }

            17 -> {
                val activity = p1 as FragmentActivity
                val interactionProvider = receiver as CalvizoSnippetInteractionProvider
                // The action comes from the header's right button.
                val action = extra as SectionHeaderType4Data?
                interactionProvider.handleClickActionEvent(action?.rightButton?.clickAction)
            }

            18 -> {
                val activity = p1 as FragmentActivity
                val interactionProvider = receiver as CalvizoSnippetInteractionProvider
                val action = extra as ZTipPillViewData?
                interactionProvider.handleClickActionEvent(action?.clickAction)
            }

            19 -> {
                val activity = p1 as FragmentActivity
                val interactionProvider = receiver as CalvizoSnippetInteractionProvider
                // Types 6, 7 and 16 and the tag item supply actionItemData in place of
                // clickAction.
                val action = extra as ZV2ImageTextSnippetDataType6?
                interactionProvider.handleClickActionEvent(action?.actionItemData)
            }

            20 -> {
                val activity = p1 as FragmentActivity
                val interactionProvider = receiver as CalvizoSnippetInteractionProvider
                val action = extra as ZV2ImageTextSnippetDataType22?
                interactionProvider.handleClickActionEvent(action?.clickAction)
            }

            21 -> {
                val activity = p1 as FragmentActivity
                val interactionProvider = receiver as CalvizoSnippetInteractionProvider
                // The action comes from the card's button, so a card without a button passes null.
                val action = extra as ScratchCardSnippetDataType1?
                interactionProvider.handleClickActionEvent(action?.button?.clickAction)
            }

            22 -> {
                val activity = p1 as FragmentActivity
                val interactionProvider = receiver as CalvizoSnippetInteractionProvider
                val action = extra as ZTagLayoutItemDataType2?
                interactionProvider.handleClickActionEvent(action?.actionItemData)
            }

            23 -> {
                val activity = p1 as FragmentActivity
                val interactionProvider = receiver as CalvizoSnippetInteractionProvider
                val action = extra as ZV2ImageTextSnippetDataType7?
                interactionProvider.handleClickActionEvent(action?.actionItemData)
            }

            24 -> {
                val activity = p1 as FragmentActivity
                val interactionProvider = receiver as CalvizoSnippetInteractionProvider
                val snippetData = extra as ZTextSnippetType9Data?
                interactionProvider.handleClickActionEvent(snippetData?.clickAction)
            }

            25 -> {
                val activity = p1 as FragmentActivity
                val interactionProvider = receiver as CalvizoSnippetInteractionProvider
                val action = extra as MultilineTextSnippetDataType2?
                interactionProvider.handleClickActionEvent(action?.clickAction)
            }

            26 -> {
                val activity = p1 as FragmentActivity
                val interactionProvider = receiver as CalvizoSnippetInteractionProvider
                val action = extra as ZV2ImageTextSnippetDataType16?
                interactionProvider.handleClickActionEvent(action?.actionItemData)
            }

            27 -> {
                val activity = p1 as FragmentActivity
                // The order is reversed here: receiver is the action list and extra is the
                // provider. The list is cast without checking its elements.
                val list = receiver as List<*>
                val interactionProvider = extra as CalvizoSnippetInteractionProvider
                // Unlike the single-action cases, this hands the whole list to the provider, which
                // performs it on its live activity.
                @Suppress("UNCHECKED_CAST")
                return interactionProvider.handleClickActionEvents(list as List<ActionItemData>?)
            }

            28 -> {
                val activity = p1 as FragmentActivity
                val interactionProvider = receiver as CalvizoSnippetInteractionProvider
                val action = extra as V2ImageTextSnippetDataType44?
                interactionProvider.handleClickActionEvent(action?.clickAction)
            }

            else -> {
                // Reached for every caseId not matched above. receiver is the view holder and
                // extra is the snippet data captured for it.
                val tv = p1 as CalvizoTextView
                val holder = receiver as BImageTextSnippetType1VH
                // Text and colours come from the holder's current snippet data, while the radius
                // comes from the captured extra. The two can differ if the holder has been rebound
                // since the callback was created.
                val tagData = holder.snippetData?.tagData
                val zTextData = ZTextData.Companion.create(22, tagData?.tagText)
                tv.bindTextDataWithDefaults(zTextData)
                // A missing tag colour falls back to sushi_red_600, and a missing border colour
                // falls back to white.
                val bgColor = ViewUtils.resolveColorOrNull(
                    holder.context,
                    holder.snippetData?.tagData?.tagColorData
                ) ?: ResourceUtils.getColor(R.color.sushi_red_600)
                // An integer corner radius is converted to float. Otherwise size_6 is used.
                val radius = (extra as BImageTextSnippetType1Data).tagData?.cornerRadius
                    ?.let { ViewUtils.integerToFloat(it) }
                    ?: ResourceUtils.getDimension(R.dimen.size_6)
                val borderColor = ViewUtils.resolveColorOrNull(
                    holder.context,
                    holder.snippetData?.tagData?.borderColor
                ) ?: ResourceUtils.getColor(R.color.sushi_white)
                // The padding is sushi_spacing_pico in whole pixels, read through the holder's
                // context.
                val paddingPx = holder.context.getResources()
                    .getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                ViewUtils.setRoundedRectBackground(tv, bgColor, radius, borderColor, paddingPx)
            }
        }
        // Branches that return early skip this line. All others, including the else branch, return
        // Unit.
        return Unit
    }
}
