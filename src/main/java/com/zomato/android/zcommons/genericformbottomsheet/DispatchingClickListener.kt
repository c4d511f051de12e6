/*
 * Routes a view tap to one of many handlers chosen by an integer type code, so one listener class
 * serves form sheets, listings, scratch cards, stories, media pickers, chat views and feedback
 * views. Each instance holds a type, a target and a payload fixed at construction. On click, the
 * type selects a branch that casts target and payload to the types that branch expects and calls
 * into them. The pairing of type with target and payload types is kept only by whoever builds the
 * listener: a mismatch throws ClassCastException at click time, not at construction.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity

import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.permissions.StoragePermissionHelper
import com.zomato.android.zcommons.permissions.StoragePermissionMediaType
import com.zomato.android.zcommons.rating.RatingPopupView
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.android.zcommons.utils.WrappedViewProxy
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.ZStoryTypePiggybackData
import com.zomato.android.zcommons.zStories.data.ZStoriesTopContainer
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.android.zmediakit.R as ZMediaKitR
import com.zomato.android.zmediakit.photos.photos.listeners.AlbumItemListener
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.model.Video
import com.zomato.android.zmediakit.photos.photos.view.AlbumItemView
import com.zomato.android.zmediakit.photos.photos.view.PhotoItemView
import com.zomato.android.zmediakit.photos.photos.viewmodel.AlbumClickListener
import com.zomato.android.zmediakit.photos.photos.viewmodel.MediaClickListener
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.chatsdk.chatuikit.atoms.ChatDateRangePicker
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.ActionableButtonWithSubtitle
import com.zomato.chatsdk.chatuikit.data.ActionableIcon
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.data.RatingTagsData
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatInputAttachmentView
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.chatuikit.snippets.ZiaImageChatBubble
import com.zomato.chatsdk.utils.PermissionUtils
import com.zomato.chatsdk.utils.ViewScaler
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.chatsdk.views.FeedbackQuestionsView
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.bindIcon
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardCopyContainer
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

import java.lang.ref.WeakReference

/**
 * type picks the branch in onClick, while target and payload are untyped and nullable, and their
 * roles change between branches; in branches 7 and 8 the target is data and the payload is the
 * activity. The fields are read-only vals, so a listener dispatches the same pair for its whole
 * life.
 */
class DispatchingClickListener(val type: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    /**
     * v is the clicked view. Several branches pass it on, and branches 20, 27 and 28 force it
     * non-null with !!, so invoking those with a null view throws NullPointerException.
     */
    override fun onClick(v: View?) {
        // Matching is on type alone, and any value outside 0 through 28 falls to the else branch
        // at the end rather than being ignored.
        when (type) {
            0 -> {
                // Both casts are unchecked at construction; a sheet built with a payload other
                // than ButtonData fails here on the first tap.
                val sheet = target as GenericFormBottomSheet
                val data = payload as ButtonData
                // The Calvizo handler runs only when a UI bridge delegate is set, and always
                // before the main action.
                data.let { if (UiLibBridge.delegate != null) CalvizoUiHelpers.handleButtonClick(it) }
                // The primary click action is handled first, then each secondary action in list
                // order, all with the same true flag. A null entry in the secondary list is still
                // passed to handleAction.
                sheet.handleAction(data.clickAction, true)
                val secondarData: List<ActionItemData?>? = data.secondaryClickActions
                // The helper call hides the null check from the compiler, which is why the loop
                // below still uses a safe call.
                if (!CommonUtils.isNullOrEmpty(secondarData)) {
                    secondarData?.forEach { sheet.handleAction(it, true) }
                }
            }
            1 -> {
                // Only the first button of the header is read, taken at index 0 through getOrNull.
                // A null button list leaves buttonData null, and then clickAction is null and
                // nothing is dispatched.
                val buttonData: ButtonData? = (payload as HeaderData).buttonList?.let { CommonUtils.getOrNull(0, it) }
                val clickAction = buttonData?.clickAction
                val listingFragment = target as GenericListingFragment
                // The header action is resolved with the crystal action-item flow type and a null
                // third argument.
                clickAction?.let { main ->
                    listingFragment.handleClickAction(
                        main,
                        FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                        null
                    )
                }
            }
            2 -> {
                // The target is an activity result launcher for a string array of permissions, not
                // a fragment. The payload picks which media type's storage permission is requested
                // through it.
                val fragment = target as ActivityResultLauncher<Array<String>>
                StoragePermissionHelper.requestStoragePermission(fragment, payload as StoragePermissionMediaType)
            }
            3 -> {
                val popup = target as RatingPopupView
                // The popup does no work of its own here; the action item goes straight to its
                // communicator.
                popup.communicator.onClickAction(payload as ActionItemData)
            }
            4 -> {
                val activity = target as ReferralScratchCardDetailActivity
                // This bare cast smart-casts payload to ActionItemData for the static call below,
                // and throws if the payload is another type.
                payload as ActionItemData
                ReferralScratchCardDetailActivity.onActionClick(activity, payload, v)
            }
            5 -> {
                val activity = target as ReferralScratchCardDetailActivity
                // Same cast pattern as branch 4, here for the copy container handed to the copy
                // handler together with the clicked view.
                payload as ScratchCardCopyContainer
                ReferralScratchCardDetailActivity.onCopyClick(activity, payload, v)
            }
            6 -> {
                // The icon's clickAction is passed to the fragment as it is, null included, with
                // the crystal action-item flow type.
                val clickAction = (payload as IconData).clickAction
                val scratchCardFragment = target as ReferralScratchCardFragment
                scratchCardFragment.handleClickAction(clickAction, FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
            }
            7 -> {
                // Branches 7 and 8 reverse the usual roles: the target holds the bottom container
                // data and the payload is the activity.
                val bottomContainerData = target as DetailedScratchCardData.BottomContainerData
                val detailedScratchCardActivity = payload as DetailedScratchCardActivity
                DetailedScratchCardActivity.onBottomButtonClick(bottomContainerData, detailedScratchCardActivity, v)
            }
            8 -> {
                val bottomContainerData = target as DetailedScratchCardData.BottomContainerData
                // Identical to branch 7 except that the V2 activity class and its own static
                // handler are used.
                val detailedScratchCardActivity = payload as DetailedScratchCardActivityV2
                DetailedScratchCardActivityV2.onBottomButtonClick(bottomContainerData, detailedScratchCardActivity, v)
            }
            9 -> {
                val detailedScratchCardActivity = target as DetailedScratchCardActivityV2
                val buttonData = payload as ButtonData
                // The V2 activity also takes a separate bottom card button click, with the button
                // data and the clicked view.
                DetailedScratchCardActivityV2.onBottomCardButtonClick(detailedScratchCardActivity, buttonData, v)
            }
            10 -> {
                val parentFragment = target as ZStoriesParentFragment
                // The global video setting is flipped only when the fragment has a view model.
                // isMuted is read from the setting afterwards either way, so with no view model
                // the tap reapplies the current state instead of toggling it. For example, enabled
                // true with a view model becomes false, giving isMuted true.
                if (parentFragment.viewModel != null) {
                    VideoPreferences.setGlobalEnabled(!VideoPreferences.getGlobalEnabled())
                }
                val isMuted = !VideoPreferences.getGlobalEnabled()
                // An unchecked generic cast: only the resource's data is read, and it may be null.
                val piggyBackData = (payload as Resource<ZStoryTypePiggybackData>).data
                if (piggyBackData != null) {
                    piggyBackData.trackingDataProvider
                }
                if (UiLibBridge.delegate != null) {
                    // Tracking runs only when a UI bridge delegate is set, and it sends the
                    // mute_toggled action type with the mute flag computed above.
                    AnalyticsTrackingProvider().track(
                        mutableMapOf<String, Any>(
                            "actionType" to "mute_toggled",
                            "is_mute" to isMuted
                        )
                    )
                }
                // The fragment is given the resulting mute state last, after the setting has
                // changed and tracking has run.
                parentFragment.setMuted(isMuted)
            }
            11 -> {
                val storyFragmentType2 = target as ZStoryFragmentType2
                // Nothing happens when the fragment has no activity or its activity is finishing
                // or destroyed. The infix or on Booleans does not short-circuit, so both flags are
                // read.
                val act = storyFragmentType2.activity
                act?.takeUnless { it.isFinishing or it.isDestroyed }?.let {
                    // The payload is cast only after the activity check passes, so a wrong payload
                    // type throws only for a live activity.
                    val data = payload as ZStoryType2Data
                    if (UiLibBridge.delegate != null) {
                        val provider = AnalyticsTrackingProvider()
                        provider.trackWithDataProvider(data.bottomContainer)
                    }
                    // Only the screenshot action type builds a capture canvas and goes through the
                    // fragment's own handler; every other action goes through the interaction
                    // provider in the else branch.
                    if (data.bottomContainer?.clickAction?.actionType == "screenshot") {
                        val actionData = data.bottomContainer?.clickAction?.actionData
                        // This is a safe cast: when the action data is not ScreenshotActionData,
                        // no canvas is built, but the click action is still handled below.
                        val screenShotData = actionData as? ScreenshotActionData
                        screenShotData?.let {
                            // Off-screen, transparent copy of the story used as the screenshot canvas
                            var parentCanvasView: FrameLayout? = null
                            // The canvas is built only when the fragment is added, its activity is
                            // not finishing or destroyed, and the activity is a FragmentActivity.
                            // Otherwise parentCanvasView stays null, and a weak reference to null
                            // is stored below.
                            if (storyFragmentType2.isAdded) {
                                if (storyFragmentType2.activity == null || !storyFragmentType2.activity!!.isFinishing) {
                                    val activity1: Activity? = storyFragmentType2.activity
                                    // A null activity1 fails the FragmentActivity check, so the
                                    // null half of the first test never leads to a build.
                                    if ((activity1 == null || !activity1.isDestroyed)
                                        && activity1 is FragmentActivity) {
                                        // The outer frame fills the width and wraps its height.
                                        // The background copy is added to it before the column, so
                                        // the column is drawn on top of the background.
                                        parentCanvasView = FrameLayout(activity1).apply {
                                            layoutParams = ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            )
                                        }
                                        // The vertical column is centred vertically inside the
                                        // frame, and its children are centred horizontally.
                                        val canvasLL: LinearLayout =
                                            LinearLayout(activity1).apply {
                                                orientation = LinearLayout.VERTICAL
                                                layoutParams = FrameLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                                ).apply {
                                                    this.gravity = Gravity.CENTER_VERTICAL
                                                }
                                                gravity = Gravity.CENTER_HORIZONTAL
                                            }
                                        parentCanvasView.removeAllViews()
                                        canvasLL.removeAllViews()
                                        storyFragmentType2.backgroundImage?.let {
                                            // Each fragment view is wrapped in a WrappedViewProxy
                                            // with the view's own context and the argument 1
                                            // instead of being re-parented. A view the fragment
                                            // does not have is simply left out of the canvas.
                                            WrappedViewProxy(
                                                it,
                                                it.context,
                                                1
                                            )
                                        }?.apply {
                                            // The background copy takes match-parent in both
                                            // directions, so it spans the whole frame behind the
                                            // column.
                                            layoutParams =
                                                LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.MATCH_PARENT
                                                )
                                            parentCanvasView.addView(this)
                                        }
                                        storyFragmentType2.title?.let {
                                            WrappedViewProxy(
                                                it,
                                                it.context,
                                                1
                                            )
                                        }?.apply {
                                            // The title row wraps its width, has a fixed height of
                                            // size_40, and gets extra top spacing and base side
                                            // margins.
                                            layoutParams =
                                                LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                                    storyFragmentType2.resources.getDimensionPixelSize(
                                                        R.dimen.size_40
                                                    )
                                                )
                                                    .apply {
                                                        topMargin =
                                                            storyFragmentType2.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_extra
                                                            )
                                                        leftMargin =
                                                            storyFragmentType2.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                        rightMargin =
                                                            storyFragmentType2.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                    }
                                            canvasLL.addView(this)
                                        }
                                        storyFragmentType2.subtitle1?.let {
                                            WrappedViewProxy(
                                                it,
                                                it.context,
                                                1
                                            )
                                        }?.apply {
                                            // The subtitle spans the column's width with the same
                                            // margins as the title, but its height wraps its
                                            // content.
                                            layoutParams =
                                                LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                                )
                                                    .apply {
                                                        topMargin =
                                                            storyFragmentType2.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_extra
                                                            )
                                                        leftMargin =
                                                            storyFragmentType2.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                        rightMargin =
                                                            storyFragmentType2.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )

                                                    }
                                            canvasLL.addView(this)
                                        }
                                        storyFragmentType2.storyImage?.let {
                                            WrappedViewProxy(
                                                it,
                                                it.context,
                                                1
                                            )
                                        }?.apply {
                                            // The story image wraps both dimensions and uses the
                                            // loose top spacing, as the bottom container below
                                            // does.
                                            layoutParams =
                                                LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                                )
                                                    .apply {
                                                        topMargin =
                                                            storyFragmentType2.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_loose
                                                            )
                                                        leftMargin =
                                                            storyFragmentType2.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                        rightMargin =
                                                            storyFragmentType2.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )

                                                    }
                                            canvasLL.addView(this)
                                        }
                                        storyFragmentType2.bottomContainer?.let {
                                            WrappedViewProxy(
                                                it,
                                                it.context,
                                                1
                                            )
                                        }?.apply {
                                            layoutParams =
                                                LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                                )
                                                    .apply {
                                                        topMargin =
                                                            storyFragmentType2.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_loose
                                                            )
                                                        leftMargin =
                                                            storyFragmentType2.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                        rightMargin =
                                                            storyFragmentType2.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )
                                                        // Only the bottom container gets a bottom margin, so
                                                        // the column ends with base spacing beneath its last
                                                        // child.
                                                        bottomMargin =
                                                            storyFragmentType2.resources.getDimensionPixelSize(
                                                                R.dimen.sushi_spacing_base
                                                            )

                                                    }
                                            canvasLL.addView(this)
                                        }
                                        // The column is attached last, so its vertical order is
                                        // title, subtitle, story image and bottom container, each
                                        // present only if its view exists.
                                        parentCanvasView.addView(canvasLL)
                                        // Alpha 0 keeps the attached canvas from being seen while
                                        // it still takes part in layout. If the fragment has no
                                        // container, the canvas is built but never attached.
                                        parentCanvasView.alpha = 0f
                                        storyFragmentType2.container?.addView(parentCanvasView)
                                    }
                                }
                            }
                            // The action data keeps only a weak reference to the canvas and does
                            // not hold it alive. shouldShare is set to true even when the canvas
                            // is null.
                            screenShotData.view = WeakReference(parentCanvasView)
                            screenShotData.shouldShare = true
                        }
                        // This runs after the screenshot data has been filled in, so the action
                        // handler finds the view and the share flag already set. It uses the plain
                        // action-item flow type, not the crystal one.
                        storyFragmentType2.handleClickAction(
                            data.bottomContainer?.clickAction,
                            FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                            null
                        )
                    } else {
                        // Non-screenshot actions go through a new interaction provider built from
                        // the fragment's tag, its activity and a fixed story-type-2 source key.
                        // The enclosing check has already found a non-null activity for
                        // requireActivity.
                        val sourceName = storyFragmentType2.commonsKitTag
                        val activity = storyFragmentType2.requireActivity()
                        // Only the bottom container's click action is passed; the five remaining
                        // arguments are null.
                        CommonsSnippetInteractionProvider(sourceName, activity, "key_interaction_source_story_type_2").handleClickActionEvent(data.bottomContainer?.clickAction, null, null, null, null, null)
                    }
                }
            }
            12 -> {
                // The fragment may be null; the action is skipped then, and the tracking calls
                // below receive null story data.
                val storyFragmentType4 = target as ZStoryFragmentType4?
                storyFragmentType4?.takeIf { it.isAdded }?.let { zStoryFragmentType4 ->
                    zStoryFragmentType4.activity
                        ?.takeUnless { it.isFinishing or it.isDestroyed }
                        ?.let {
                            // The action goes to the bridge delegate, if one is set, together with
                            // the live activity. Without a delegate, or when the fragment is not
                            // added, the tap only tracks.
                            UiLibBridge.delegate?.handleAction(
                                it,
                                (payload as ZStoriesTopContainer).clickAction,
                                null
                            )
                        }
                }
                // Both tracking calls run whether or not the action ran. The first sends a tap
                // event built from the story's tracking list, and the second tracks the bottom
                // container; each asks AtomicLibInit for its own provider.
                AtomicLibInit.createTrackingProvider()?.run {
                    val trackingSource = BaseTrackingData.getBaseTrackingDataObject(
                        storyFragmentType4?.storyData?.trackingDataList
                    )
                    this.trackEvent(trackingSource, "tap")
                }
                AtomicLibInit.createTrackingProvider()?.run {
                    this.trackWithDataProvider(storyFragmentType4?.storyData?.bottomContainer)
                }
            }
            13 -> {
                // A nullable cast, so a null target skips the branch, and the payload is cast only
                // when a listener exists.
                val albumListener = target as AlbumItemListener?
                if (albumListener != null) {
                    // The album listener makes the tapped album the loader's current one.
                    val album = (payload as AlbumItemView).data
                    // An album view with no data does nothing.
                    album?.let { albumListener.onAlbumClicked(it) }
                }
            }
            14 -> {
                // A null listener skips the branch without casting the payload.
                val mediaItemClickListener = target as PhotoItemViewModel.Listener?
                if (mediaItemClickListener != null) {
                    // The media listener toggles the tile's selection within the picker's limits
                    // and refreshes the count, the touched tiles and the done button.
                    val photoClicked = (payload as PhotoItemView).photo
                    // A tile with no photo does nothing.
                    photoClicked?.let { mediaItemClickListener.onPhotoClicked(it) }
                }
            }
            15 -> {
                val actionInputBottomSheetType1 = target as ActionInputBottomSheetFragmentType1
                // Branches 15 and 16 differ only in where the action comes from: an
                // ActionableButton's action here, and a ButtonData's clickAction below. The
                // listener, if present, gets the action with the parent message and the selected
                // snippet data.
                actionInputBottomSheetType1.listener?.onDismissActionInputBottomSheetType1((payload as ActionableButton).action, actionInputBottomSheetType1.parentMessageData, actionInputBottomSheetType1.selectedSnippetData)
                // The sheet is dismissed after the callback, whether or not a listener was set, so
                // the listener is called while the sheet is still showing.
                actionInputBottomSheetType1.dismiss()
            }
            16 -> {
                val actionInputBottomSheetType1 = target as ActionInputBottomSheetFragmentType1
                actionInputBottomSheetType1.listener?.onDismissActionInputBottomSheetType1((payload as ButtonData).clickAction, actionInputBottomSheetType1.parentMessageData, actionInputBottomSheetType1.selectedSnippetData)
                actionInputBottomSheetType1.dismiss()
            }
            17 -> {
                // Branches 17 and 18 both pass a click action to the feedback fragment; they
                // differ only in whether it comes from a button or an icon.
                val clickAction = (payload as ButtonData).clickAction
                val messageFeedbackFragment = target as MessageFeedbackFragment
                messageFeedbackFragment.handleAction(clickAction)
            }
            18 -> {
                val clickAction = (payload as IconData).clickAction
                val messageFeedbackFragment = target as MessageFeedbackFragment
                messageFeedbackFragment.handleAction(clickAction)
            }
            19 -> {
                val picker = target as ChatDateRangePicker
                // Nothing is reported when the picker has no view data or no id, or when the
                // payload listener is null.
                picker.viewData?.id?.let { id ->
                    val listener = payload as ChatDateRangePicker.DateRangeListener?
                    listener?.onDateRangeSelected(id)
                }
            }
            20 -> {
                val viewHolder = target as ChatHeaderViewHolder
                // The action goes to the view holder's listener with a weak reference to its item
                // view, and the vibration follows even when no listener is set.
                viewHolder.listener?.onRightIconClicked((payload as ActionableIcon).action, WeakReference(viewHolder.itemView))
                ChatViewUtils.vibrate(v!!)
            }
            21 -> {
                val data = target as AttachmentIconData
                val iconType = data.iconType

                // A null icon type skips the callback, and the payload view's interaction may also
                // be null.
                if (iconType != null) {
                    val inputInteraction = (payload as ChatInputAttachmentView).interaction
                    inputInteraction?.onAttachmentSelected(iconType, data.mediaIconsConfig)
                }
            }
            22 -> {
                val snippet = target as ChatInputSnippet
                // Safe cast: only an interaction that is a ChatInputListener receives the
                // attachment call; anything else makes the tap do nothing.
                val interaction = snippet.interaction as? ChatInputSnippet.ChatInputListener
                interaction?.let { inputListener ->
                    val data = payload as AttachmentIconData
                    val iconType = data.iconType
                    // The input text is trimmed, and a missing field or text becomes an empty
                    // string, so the listener never receives null. For example, "  hi " is passed
                    // as "hi".
                    val text =
                        snippet.inputTextField?.text?.toString()?.trim().orEmpty()
                    // Unlike branch 21, the icon type is passed even when it is null, together
                    // with the text and the snippet's reply data.
                    inputListener.onAttachmentSelected(iconType, text, snippet.replyData)
                }
            }
            23 -> {
                val actionButton = (target as ActionableButtonWithSubtitle).actionButton
                // A banner whose data has no action button does nothing, and the interaction may
                // also be null.
                if (actionButton != null) {
                    val interactor = (payload as ClosingBannerViewType1).interaction
                    interactor?.onButtonClicked(actionButton)
                }
            }
            24 -> {
                val bubble = target as ZiaImageChatBubble

                // The current data is marked for download and rebound to the bubble before the
                // interaction is told. With no current data, only the interaction call runs.
                bubble.currentData?.let {
                    it.shouldDownload = true
                    bubble.setData(it)
                }

                // The interaction receives the payload data, which need not be the bubble's
                // current data rebound above.
                bubble.interaction?.onImageBubbleAction(payload as ZiaImageChatBubbleData)
            }
            // The dialog is dismissed before the primary-click callback runs.
            25 -> {
                (target as Dialog).dismiss()
                (payload as PermissionUtils.PermissionInteraction).onPrimaryClick()
            }
            26 -> {
                // Here the banner view is the payload and the listener is the target; the banner's
                // data is forwarded as it is.
                val data = (payload as ErrorStateBannerView).bannerData
                val listener = target as ErrorStateBannerView.OnBannerActionListener
                listener.onAction(data)
            }
            27 -> {
                // The shared ViewScaler is created on first use and reused by later taps; branch
                // 28 repeats this same lazy set-up.
                if (ViewScaler.getInstance() == null) {
                    ViewScaler.setInstance(ViewScaler())
                }
                ViewScaler.getInstance().scaleView(v, 0.85f, 0.1f, 0.05f)
                ChatViewUtils.vibrate(v!!)
                val feedbackQuestionsView = target as FeedbackQuestionsView
                // Without a question id the option is not reported, although the scale animation
                // and vibration have already run.
                val questionId = feedbackQuestionsView.questionsAndTags?.questionID
                val tagId = (payload as RatingTagsData).id
                questionId?.let { qId ->
                    feedbackQuestionsView.interaction.onOptionSelected(qId, tagId)
                }
            }
            28 -> {
                val ratingView = target as FeedbackRateView
                // When rating is disabled, the tap returns before any animation, vibration or
                // state change.
                if (!ratingView.ratingEnabled) return
                if (ViewScaler.getInstance() == null) {
                    ViewScaler.setInstance(ViewScaler())
                }
                ViewScaler.getInstance().scaleView(v, 0.7f, 0.2f, 0.1f)
                ChatViewUtils.vibrate(v!!)
                val data = payload as FeedbackRatingViewData

                // Selection is single-choice. Tapping an unselected rating clears every flag and
                // then sets this one; tapping the selected one leaves it as it is, yet the
                // callback below still fires. For example, with ratings a, b and c and b selected,
                // tapping c leaves only c selected.
                if (!data.selected) {
                    ratingView.ratings?.forEach { it.selected = false }
                    data.selected = !data.selected
                }

                ratingView.interaction?.onRatingSelected(data)

                // Each rating's image is redrawn from its selected flag by matching the child at
                // the same index. A child that is not an ImageView is passed as null.
                ratingView.ratings?.forEachIndexed { index, ratingData ->
                    ViewUtils2.setImageData(ratingView.getChildAt(index) as? ImageView, if (ratingData.selected) ratingData.selectedData else ratingData.unSelectedData)
                }
            }
            else -> {
                // Every type not matched above lands here. A non-null target is called as a click
                // listener, with the search bar's edit text given as the clicked view.
                val eventInterceptor = target as View.OnClickListener?
                eventInterceptor?.onClick((payload as VSearchBar).editText)
            }
        }
    }
}
