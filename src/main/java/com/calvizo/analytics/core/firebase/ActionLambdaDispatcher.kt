/*
 * Packs many small callbacks into one Function1: the arity field picks a branch, and each branch
 * casts target and the argument to the types it expects, then binds data, wires listeners, updates
 * tracking or drives animation and video. Callers must pair each arity with a matching target and
 * argument, since a mismatch throws at the first cast. Most branches return Unit, while a few
 * return a Boolean or a delegate's result for the caller to use. Nothing is kept between calls
 * beyond what target itself holds.
 */
package com.calvizo.analytics.core.firebase

import android.animation.Animator
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.MergedListeners
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.appupdate.playstore.utils.isUpdateAvailable
import com.calvizo.base.core.activity.BaseActivity
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.utils.haptic.HapticManager
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.InAppUpdateData
import com.calvizo.calvizoCommonsKit.base.ContextConsumer
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.base.rv.BaseScreenInitializerImpl
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.BaseBottomSheetFragment
import com.calvizo.calvizoCommonsKit.models.ButtonDataWithLoader
import com.calvizo.calvizoCommonsKit.models.PageMeta
import com.calvizo.calvizoCommonsKit.models.SelectableIconData
import com.calvizo.calvizoCommonsKit.models.VariantData
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.customviews.BLottieAnimationView
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.VideoViewInteractionDelegate
import com.calvizo.calvizoCommonsKit.ui.customviews.carousel.CarouselVideoAllControlsVideoVM
import com.calvizo.calvizoCommonsKit.ui.customviews.carousel.CarouselVideoViewHolder
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripView
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.tiltButton.TiltAnimationState
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.tiltButton.TiltAnimator
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.SwitchRunnable
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.VariantInfoView
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.PricingView
import com.calvizo.calvizoCommonsKit.ui.customviews.progressBar.BProgressBar
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.BaseStickyContainer
import com.calvizo.calvizoCommonsKit.ui.customviews.zigzagview.SeparatorV2View
import com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1VH
import com.calvizo.calvizoCommonsKit.ui.snippets.bToggleSnippetType1.BToggleSnippetType1VH
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsView
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.item.BulletPointItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.item.BulletPointItemView
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextRatingSnippet.ImageTextRatingSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextView
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeView
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.orderRatingSnippet.OrderRatingSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH
import com.calvizo.calvizoCommonsKit.ui.snippets.personalizedCardSnippet.PersonalizedCardSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewVH
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailProductCardVH
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68
import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2Data
import com.calvizo.calvizoCommonsKit.utils.extensions.performClickFeedback
import com.calvizo.calvizoCommonsKit.utils.extensions.setupVideoContainer
import com.calvizo.calvizoCommonsKit.utils.extensions.bindSelectableIcon
import com.calvizo.calvizoCommonsKit.utils.extensions.getPlayerView
import com.calvizo.base.core.extensions.increaseTouchArea
import com.calvizo.calvizoCommonsKit.utils.applyStateAnimation
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterCallbackDispatcher
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.firebase.analytics.ParametersBuilder
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesTracker
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * target is the object each branch works on, and arity picks the branch from 0 to 28; any other
 * value, negative or larger, falls to the final else branch.
 */
class ActionLambdaDispatcher(@JvmField val target: Any?, @JvmField val arity: Int) :
    Function1<Any?, Any?> {

    /**
     * Routes to branch 1 with the callback as target, so each invoke hands a non-blank string
     * argument to the callback.
     */
    constructor(analytics: FirebaseAnalytics, callback: ItemUpdaterCallbackDispatcher) : this(callback, 1)

    /**
     * p1 is read under a different type in each branch, and target is re-cast in every branch
     * instead of being stored once as a typed field.
     */
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                // Both parameters get the same value: for an activity whose class is named
                // HomeActivity, screen_name and screen_class are both "HomeActivity".
                with(target as BaseActivity) {
                    (p1 as ParametersBuilder).param("screen_name", javaClass.simpleName)
                    p1.param("screen_class", javaClass.simpleName)
                }
            }

            1 -> {
                // A null id and an id of only spaces are both treated as blank here, so neither
                // reaches the callback.
                val id = p1 as String?
                if (!id.isNullOrBlank()) {
                    (target as ItemUpdaterCallbackDispatcher).invoke(id)
                } else {
                    // Logging a Throwable instead of a plain message records a stack trace showing
                    // where the blank id arrived.
                    Timber.d(Throwable("Firebase App Instance ID is empty"))
                }
            }
            2 -> {
                // get() returns null once the activity has been collected, so a cleared reference
                // compares false unless target is also null.
                val activity = (p1 as WeakReference<*>).get()
                // Identity, not equals, is used, so this is true only when the reference holds the
                // very same object as target.
                return target === activity
            }
            3 -> {
                (p1 as AppUpdateInfo).let {
                    // The availability flag computed here becomes the receiver of apply below,
                    // which is why this@apply is read as a Boolean.
                    it.isUpdateAvailable()
                }.apply {
                    (target as InAppUpdateData).run {
                        // Exactly one of the two callbacks runs on each invoke: true calls
                        // onUpdateAvailable, false calls onUpdateNotAvailable.
                        if (this@apply) {
                            onUpdateAvailable()
                        } else {
                            onUpdateNotAvailable()
                        }
                    }
                }
            }
            // Gives the consumer the activity held by the screen initializer, so it can only use
            // what that activity is at call time.
            4 -> {
                (p1 as ContextConsumer).attachContext((target as BaseScreenInitializerImpl<*>).activity)
            }
            5 -> {
                (p1 as PageMeta?).let {
                    // A null PageMeta skips all tracking; the fields of a non-null one are not
                    // read, only its presence matters.
                    if (it != null) {
                        // The sub page is recorded on the tracker before the manual check, so this
                        // step runs in every screen visit mode.
                        PageAttributesTracker
                            .setSubPage((target as BaseBottomSheetFragment).getSubScreenAttributesModel())
                        target.apply {
                            // Only MANUAL mode reports the sub page visit here, and it does so
                            // only when both a handler and a sub screen model are present.
                            if (ScreenVisitTrackMode.MANUAL == screenVisitMode) {
                                pageVisitHandler?.let { handler ->
                                    getSubScreenAttributesModel()?.let { model -> handler.trackSubPage(model) }
                                }
                            }
                        }
                    }
                }
            }
            6 -> {
                with (p1 as CalvizoIconView) {
                    // A null target fails the cast, so target must
                    // be non-null here.
                    bindSelectableIcon(target as SelectableIconData, target.isSelected)
                    // Widens the tap target of the icon by 40 so it is easier to hit than its
                    // drawn size.
                    increaseTouchArea(40f, this)
                }
            }
            7 -> {
                (p1 as VariantInfoView).setData(target as VariantData)
            }
            // Creates a new delegate on each call, replacing whatever interaction the container
            // had before.
            8 -> {
                val videoViewVMInteractionDelegate =
                    VideoViewInteractionDelegate(p1 as ZPlayerViewContainer, target as BMediaView)
                p1.videoViewVMInteraction = videoViewVMInteractionDelegate
            }
            9 -> {
            // The view model chosen here is stored back on the holder before any playback step, so
            // later reads of videoViewModel see the same instance.
            with(target as CarouselVideoViewHolder) {
                // Reuse the current view model unless it is missing or already released
                val viewModel = videoViewModel?.takeUnless { it.released }
                    ?: CarouselVideoAllControlsVideoVM()
                videoViewModel = viewModel
                // When this branch runs, the old player is released first so a fresh playback can
                // start on the player view taken from p1.
                if (viewModel.released) {
                    releasePlayer()
                    val playerView = (p1 as ZPlayerViewContainer).getPlayerView()
                    val nvd = (media?.mediaData as? NetworkVideoData)
                    // Playback starts only if both a player view and network video data exist, and
                    // it always starts from a new PlaybackInfo.
                    if (playerView != null && nvd != null) {
                        videoViewModel?.startPlayback(
                            playerView,
                            nvd,
                            PlaybackInfo()
                        )
                        p1.setupVideoContainer(
                            videoViewModel,
                            VideoAllControlsType1Data(nvd)
                        )
                    }
                }

                val videoData = media?.mediaData as? NetworkVideoData
                // The thumbnail gets the video's aspect ratio so the placeholder image keeps the
                // same shape as the video that replaces it.
                val placeHolderImage = videoData?.thumbnail?.also {
                    it.aspectRatio = videoData.aspectRatio
                }
                // A thumbnail without a url passes null into fromImageData, so the image view is
                // bound with no picture.
                binding.image.setImageData(
                    ZImageData.fromImageData(
                        placeHolderImage?.url?.let { url -> ImageData(url).apply { aspectRatio = placeHolderImage.aspectRatio } }
                    ),
                    null
                )

                // Non-video media stops here, leaving only the placeholder image bound.
                if (media?.mediaData is NetworkVideoData) {
                    val nvd = media?.mediaData as NetworkVideoData
                    val videoContainer = binding.videoContainer
                    // While playing, the item is swapped only when the url changes; for example,
                    // the same url again leaves playback untouched.
                    if (isPlaying && videoViewModel?.data?.url != nvd.url) {
                        videoViewModel?.run {
                            setItem(VideoAllControlsType1Data(VideoAllControlsType1Data(nvd)).apply {
                                // Clearing the thumbnail on the new item keeps the view model from
                                // showing a second placeholder over the holder's own image.
                                thumbnail = null
                            })
                        }
                        videoContainer.getView().setupVideoContainer(
                            videoViewModel,
                            VideoAllControlsType1Data(nvd)
                        )
                    }
                    // The first bind shows the container, sets the item, attaches a listener and
                    // marks the holder playing, so later calls take the url check above instead.
                    if (!isPlaying) {
                        videoContainer.visibility = View.VISIBLE
                        videoViewModel?.run {
                            setItem(VideoAllControlsType1Data(VideoAllControlsType1Data(nvd)).apply {
                                thumbnail = null
                            })
                        }
                        // The holder registers itself as the playback listener through
                        // MergedListeners with selector 2.
                        videoViewModel?.playbackListener = MergedListeners(this, 2)
                        // Set last so that a failure in the steps above leaves the holder marked
                        // not playing.
                        isPlaying = true
                    }
                }
            }
        }
            10 -> {
                with(target as TiltAnimator) {
                    // A disabled frame ignores the event, so no phase, direction or duration
                    // changes happen.
                    if (frameLayout.isEnabled) {
                        animationState.applyPhase(TiltAnimationState.AnimationPhase.HeldPhase)
                        if (isSpaceGravity) {
                            // With space gravity the tilt flips direction on each press, so two
                            // presses in a row return it to its first direction.
                            animationState.isForward = !animationState.isForward
                        }
                        // The duration is recomputed before animate runs so the new phase and
                        // direction are used.
                        updateDuration(animator)
                        animate(false)
                    }
                }
            }
            11 -> {
                with(p1 as NotifyMeView) {
                    // The pricing view becomes the handler for the notify view's interactions.
                    interaction = target as PricingView
                }
            }
            12 -> {
                with(p1 as RecyclerView) {
                    // Each call adds another decoration, so calling it twice on one RecyclerView
                    // leaves two of them attached.
                    addItemDecoration((target as BaseStickyContainer).getDecoration())
                }
            }
            13 -> {
                with(p1 as ZIconFontTextView) {
                    // A null icon data is passed straight to setIconData, since the cast allows
                    // null.
                    val iconData = target as IconDataV2?
                    setIconData(iconData)
                }
            }
            14 -> {
                with(target as BStoriesSnippetType1VH) {
                    // Click feedback plays on the root view before the interaction is told, and it
                    // plays even when no interaction is set.
                    binding.root.performClickFeedback()
                    // The argument list is handed on without checking its contents.
                    interaction?.onBStoriesSnippetType1Clicked(p1 as List<Nothing>)
                }
            }
            15 -> {
                val data = (target as BToggleSnippetType1VH).binding.rightToggle.currentData
                // Flips the enabled flag of the toggle's current data; a null flag or null data is
                // left as null.
                data?.isEnabled = data?.isEnabled?.not()
                // The toggle is re-bound with its own current data so the view shows the flipped
                // state.
                target.binding.rightToggle.setData(
                    target.binding.rightToggle.currentData)
                // The listener gets the snippet's data, not the toggle's data that was just
                // flipped.
                target.interaction?.onBToggleSnippetType1ToggleButtonClicked(
                    target.data
                )
                // A 50 ms vibration follows every toggle tap, whether or not an interaction is
                // set.
                HapticManager.vibrate(target.context, 50L)
            }

            16 -> {
                (target as DeliveryInstructionsView).overlayView?.run {
                    // Only the Boolean true shows the overlay; false, null or any other value
                    // hides it with GONE, which also removes it from layout.
                    visibility = if (p1 == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }

            17 -> {
                with(p1 as BulletPointItemView) {
                    setData(target as BulletPointItemData)
                }
            }

            18 -> {
                (p1 as SeparatorV2View).setData(target as SeparatorV2Data)
            }

            19 -> {
                val interaction = (target as ImageTextRatingSnippet).interaction
                val data = target.data
                val currentRating = data?.currentRating
                // Tapping the star that is already selected clears the rating; for example,
                // current 3 and tap 3 resets to 0.
                if (data != null && currentRating != null && currentRating == p1) {
                    data.currentRating = 0
                    // With a rating map the whole snippet is re-bound; without one only the star
                    // bar is reset to 0.
                    if (data.ratingDataMap != null) {
                        target?.setData(data)
                    } else {
                        target.binding.starRating.setRating(0)
                    }
                    interaction?.onRatingReset(data.identificationData?.id, data)
                    // Returns true only when there are no remove-rating actions, so a null or
                    // empty list gives true.
                    return data.removeRatingActions.isNullOrEmpty()
                } else {
                    // The old rating is read before it is overwritten so the change can be
                    // reported with it.
                    val oldRating = data?.currentRating
                    data?.currentRating = p1 as Int
                    interaction?.onOrderRatingClicked(data)
                    // The second argument is true only for a first rating from 0; for example, 0
                    // to 2 gives true and 3 to 4 gives false.
                    interaction?.onRatingChanged(data, oldRating != null && oldRating == 0)
                    if (data?.ratingDataMap != null) {
                        target?.setData(data)
                    }
                    // Every new rating returns true, including when data is null and nothing is
                    // stored.
                    return true
                }
            }

            20 -> {
                // The alpha effect is applied before the click listener is set on the same text
                // view.
                applyStateAnimation(p1 as CalvizoTextView, AnimationType.ALPHA_EFFECT)
                p1.setOnClickListener(
                    CartDeliveryClickListener(
                        target as ImageWithOverlappingTextView,
                        11
                    )
                )
            }

            21 -> {
                (p1 as ZButtonWithLoader).also {
                    // The button is first bound from the data, then its loader color and loading
                    // state are applied over that binding.
                    ZButtonWithLoader.updateButtonData(it, target as ButtonDataWithLoader)
                    // A null color falls back to the grey 600 color data.
                    it.setProgressBartColor(target.color
                        ?: ColorData("grey", "600"))
                    // runWhenLaidOut takes the loading flag so the loading state is shown once the
                    // button has been laid out.
                    it.runWhenLaidOut(null, target.isLoading)
                    // Text is aligned to the end of the button after the data bind, so data cannot
                    // override this alignment.
                    it.button?.gravity = Gravity.END
                }
            }

            22 -> {
                (p1 as BProgressBar).setData((target as OfferCarouselItemSnippetData).progress)
            }

            23 -> {
                (target as OrderRatingSnippetView).handleRatingClick(p1 as Int)
                // The click is handled by the snippet view, and the caller is always told it was
                // consumed.
                return true
            }

            // The holder passes itself to its own toggleExpansion, and the result goes straight
            // back to the caller.
            24 -> return (target as TimelineType2VH).let { it.toggleExpansion(it) }

            25 -> {
                val bitmaps = p1 as Pair<*, *>
                val personalizedCardSnippet = (target as PersonalizedCardSnippet)
                // The bitmap pair is applied later through post, on the view's message queue, not
                // during this call.
                personalizedCardSnippet.post(SwitchRunnable(8, personalizedCardSnippet, bitmaps))
            }

            26 -> {
                (p1 as CalvizoTextView).setOnClickListener(
                    CartDeliveryClickListener(
                        target as ProductBundlePreviewVH,
                        18
                    )
                )
            }

            27 -> {
                (p1 as CustomStripView).interaction = (target as ReceiverDetailProductCardVH).interactionProvider
            }

            28 -> {
                // The cast only checks that the argument is an Animator; the animator itself is
                // not used further.
                p1 as Animator
                (target as BLottieAnimationView).progress = 0f
            }

            else -> return (target as BVImageTextSnippetType68).onVideoContainerReady(p1 as ZPlayerViewContainer)
        }
        // Every branch that does not return early gives Unit back to the caller.
        return Unit
    }
}
