/*
 * Runs one of twenty-nine deferred UI updates, picked by an integer action code, after casting the
 * untyped receiver and payload to the types that branch expects. Instances are Runnables, so they
 * are posted and run later, which is why many branches read heights and widths that exist only
 * after layout. Many branches first check that the fragment is added or that the activity is not
 * finishing or destroyed before touching views. The roles of receiver and payload change from
 * branch to branch, and branches 5, 12 and 14 swap them, so callers must match each branch's casts
 * exactly. Any code not matched by the branches, including negative ones, falls through to the
 * final branch.
 */
package com.zomato.android.zcommons.bottomsheets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.faq.views.GenericFaqToolbar
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.v2_filters.bottomsheet.V2FiltersBottomSheetFragment
import com.zomato.android.zcommons.v2_filters.bottomsheet.V3FiltersBottomSheetFragment
import com.zomato.android.zcommons.v2_filters.data.V3FiltersSidePanelData
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.snippets.BaseChatBubble
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ColorSwitchData
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.snippets.FloatingToastDialog
import com.zomato.ui.atomiclib.snippets.ToastUtils
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.isActivityGone
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.viewpager.viewholder.ViewHolderInvoker
import com.zomato.ui.lib.R as UiLibR
import com.zomato.ui.lib.atom.ZScratchViewV2
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.CenterImageCarouselData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseVH
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetType9View
import com.zomato.ui.lib.organisms.snippets.filters.CollapseAnimatorListener
import com.zomato.ui.lib.organisms.snippets.filters.FilterType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ZImageTextSnippetType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.ZV2ImageTextSnippetType74
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2Renderer
import com.zomato.zimageloader.ImageRequestManager
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlin.math.min

/**
 * Runnable that performs one of several deferred UI updates, selected by [action],
 * on [receiver] using [payload].
 */
class DeferredUiAction(val action: Int, val receiver: Any?, val payload: Any?) : Runnable {

  /**
   * Takes the arguments in the order payload, receiver, action, limits the receiver to a View and
   * passes them on unchanged to the primary constructor.
   */
  constructor(payload: Any?, receiver: View, action: Int) : this(
      action,
      receiver,
      payload
  )

  /**
   * Branches that cast with plain `as` throw ClassCastException on a wrong type. Branches that use
   * `as?` or a nullable cast followed by `?.` do nothing instead.
   */
  override fun run() {
    when (action) {

      // Branch 0: the receiver is the laid-out sheet content and the payload supplies
      // peekHeightRatio.
      0 -> {
        (receiver as View).run {
          val maxContentHeight = height

          val actionsBottomSheet = payload as ActionsBottomSheet
          // The peek is the smaller of the content height and the screen height times the ratio.
          // For example, 900 px of content on a 2000 px screen with ratio 0.6 gives min(900, 1200)
          // = 900.
          val peekHeight = min(
              maxContentHeight,
              (ViewUtils2.getScreenHeight() * actionsBottomSheet.peekHeightRatio).toInt()
          )
          // The content's parent must carry a BottomSheetBehavior, or BottomSheetBehavior.from
          // throws IllegalArgumentException.
          var bottomSheetBehavior: BottomSheetBehavior<*> =
              BottomSheetBehavior.from<View>(parent as View)
          bottomSheetBehavior.peekHeight = peekHeight

          // The same capped value is used as the content height, so the content is never taller
          // than the peek.
          layoutParams.height = min(
              maxContentHeight,
              (ViewUtils2.getScreenHeight() * actionsBottomSheet.peekHeightRatio).toInt()
          )
        }
      }

      1 -> (receiver as GenericFaqToolbar).progressStepper.setData(payload as ZTimelineProgressStepperData)

      // Branch 2: the payload frame's current height becomes the peek of the dialog's
      // design_bottom_sheet frame. Nothing happens when the dialog or that frame is null.
      2 -> {
        val bottomSheetView: View = payload as FrameLayout
        val peekHeight = bottomSheetView.height

        val dialog = (receiver as FiltersBottomSheet).dialog
        dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            ?.run {
              BottomSheetBehavior.from(this).apply {
                this.peekHeight = peekHeight
              }
            }
      }

      // Branch 3: smooth-scrolls to the adapter position given by the payload. Nothing happens
      // when the RecyclerView has no layout manager.
      3 -> (receiver as BaseGenericBottomSheet).run {
        recyclerView.layoutManager?.smoothScrollToPosition(
            recyclerView, null, payload as Int
        )
      }

      // Branch 4: skips when the sheet is null or not added, when its activity is gone, or while
      // the RecyclerView is computing layout. RecyclerView throws IllegalStateException if it is
      // notified during a layout pass.
      4 -> (receiver as GenericFormBottomSheet?)?.takeIf { it.isAdded }?.also { sheet ->
        val activity = sheet.activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
            !sheet.recyclerView.isComputingLayout) {
          // The position is read from the IntRef only when the branch runs, so a caller can change
          // it after posting. SelectSnippetPayload makes this a partial rebind of that row.
          sheet.adapter?.notifyItemChanged(
              (payload as Ref.IntRef).element,
              SelectSnippetPayload(true)
          )
        }
      }

      // Branch 5: here the payload is the sheet and the receiver is a child view inside its list.
      5 -> (payload as GenericFormBottomSheet?)?.takeIf { it.isAdded }?.also { sheet ->
        val activity = sheet.activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
          // The position is -1 when the layout manager is not a SpanLayoutConfigGridLayoutManager,
          // and then no scroll happens.
          val position =
              (sheet.recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager)?.getPosition(
                  receiver as View
              ) ?: -1
          if (position >= 0) {
            // Waits a further 250 ms before scrolling to the row.
            sheet.recyclerView.postDelayed({ sheet.scrollToPositionWithOffset(position) }, 250L)
          }
        }
      }

      // Notifies the form row that holds the input field which should consume focus
      6 -> (receiver as GenericFormBottomSheet?)?.takeIf { it.isAdded }?.also { sheet ->
        val activity = sheet.activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
          // Checks every row, and notifies each FormFieldDataType2 row whose input fields include
          // the configured id, compared case-sensitively. If several rows hold that id, each one
          // gets a FocusField update.
          sheet.adapter?.items?.forEachIndexed { i, item ->
            val rvData = item
            if (rvData is FormFieldDataType2) {
              rvData.inputFields?.let { inputFields ->
                val config = payload as GenericFormBottomSheetData.ConsumeFocusConfig
                val consumedFocusInputField = inputFields.find {
                  it.id.equals(
                      config.inputFieldId,
                      ignoreCase = false
                  )
                }

                if (consumedFocusInputField != null) {
                  sheet.adapter?.notifyItemChanged(
                      i,
                      FormFieldType2Renderer.FormFieldInteraction2.FocusField(
                          config.inputFieldId
                      )
                  )
                }
              }
            }
          }
        }
      }

      7 -> {
        // Branch 7: reaching the activity through a WeakReference means the pending runnable does
        // not keep it alive. Once the activity is collected, get() returns null and the dialog is
        // left alone.
        val activity = (receiver as WeakReference<*>?)?.get() as Activity?
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
          val dialog = payload as Dialog?
          if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
          }
        }
      }

      8 -> {
        // Branch 8: the fragment's sheet height is used both as the peek of the parent's
        // BottomSheetBehavior and as the height of the receiver view.
        val peekHeight = (payload as V2FiltersBottomSheetFragment).getSheetHeight()
        val view = receiver as View?

        (view?.parent as? View)?.run {
          BottomSheetBehavior.from(this).apply {
            this.peekHeight = peekHeight
          }
        }

        ViewUtils.setHeight(peekHeight, view)
      }

      // A payload that is not V3FiltersSidePanelData reaches selectSection as null.
      9 -> (receiver as V3FiltersBottomSheetFragment).selectSection(payload as? V3FiltersSidePanelData)

      // Branch 10: shows the list, then replaces the items of a UniversalAdapter. Any other
      // adapter type is left untouched.
      10 -> (
          receiver as RecyclerView
          ).apply {
            visibility = View.VISIBLE
            (adapter as? UniversalAdapter)?.apply {

              replaceItems(payload as List<UniversalRvData>)
            }
          }

      // Branch 11: runs only while the story fragment is added and its activity is alive.
      11 -> (receiver as ZStoryFragmentType4?)?.let {
        (if (it.isAdded) it else null)?.activity?.run {
          if (!isFinishing && !isDestroyed) {
            val scaleDown = (payload as ObjectAnimator?)!!
            it.binding!!
            // reverse() plays the payload animator backwards from where it currently is.
            scaleDown.reverse()
            it.binding!!.storyOverlay.apply {
              alpha = 1f

              // The story overlay fades over animationDuration minus 50 ms and the background
              // overlay over animationDuration minus 100 ms, so 300 gives 250 and 200.
              // setListener(null) clears any listener left over from an earlier animation on the
              // same view.
              animate()
                  .alpha(0f)
                  .setDuration((it.animationDuration - 50).toLong())
                  .setListener(null)
            }
            it.binding!!.backgroundOverlay.apply {
              alpha = 1f

              animate()
                  .alpha(0f)
                  .setDuration((it.animationDuration - 100).toLong())
                  .setListener(null)
            }
            it.isOverlayVisible = false
          }
        }
      }

      12 ->
        (payload as BaseChatBubble).run {
          // Branch 12: the target width is the bubble container width minus the start and end
          // padding for the bubble data, for example 600 − 24 − 24 = 552.
          val bubble_width =
              solidColorBubbleContainer.width - ChatViewUtils.bubblePaddingStart(data) - ChatViewUtils.bubblePaddingEnd(
                  data
              )

          (receiver as View).apply {
            // The receiver only grows to the bubble width and is never shrunk.
            if (width < bubble_width) {
              layoutParams.width = bubble_width
              requestLayout()
            }
          }
        }

      13 -> (receiver as VSearchBar).run {
        // Branch 13: sends the payload text to the text change listener, if one is set.
        textChangeListener?.onTextChanged(payload as String)
      }

      14 ->
        (payload as ViewGroup).run {
          // Branch 14: the payload is the parent and the receiver is the child. The transition
          // must begin before removeView so that the removal is animated as a slide toward the
          // top.
          TransitionManager.beginDelayedTransition(
              this,
              Slide(Gravity.TOP)
          )
          removeView(receiver as View)
        }

      // Branch 15: dismisses only when the dialog is non-null and ToastUtils.isActiveAndValid
      // accepts it together with the payload context.
      15 -> (receiver as FloatingToastDialog?).let { dialog ->
        if (dialog != null && ToastUtils.isActiveAndValid(
                dialog,
                payload as Context
            )) {
          dialog?.dismiss()
        }
      }

      16 -> {
        val view = receiver as View
        val announcement = payload as String?
        try {
          // Announces only for a visible view attached to a window. Any exception is logged
          // instead of being thrown out of the posted runnable.
          if (view.visibility == View.VISIBLE && view.isAttachedToWindow) {
            view.announceForAccessibility(announcement)
          }
        } catch (e: Exception) {
          AtomicLibInit.logException(e)
        }
      }

      17 -> {
        // Branch 17: resolves the receiver context to its activity and dismisses the dialog only
        // if that activity is not gone and the dialog is showing.
        if (!ViewUtils2.getActivity(receiver as Context).isActivityGone()) {
          val dialog = payload as AlertDialog?
          if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
          }
        }
      }

      18 -> (receiver as ZScratchViewV2).setScratchBitmap(payload as Bitmap)

      // With no single centre image, setupCenterAsset lays out the carousel.
      19 -> (receiver as MastHeadBaseVH<*>).setupCenterAsset(payload as CenterImageCarouselData?, null)

      20 -> {
        // Branch 20: the ratio stays at 1 when rightImageData is null or has neither an aspect
        // ratio nor both dimensions.
        var ratio = 1F
        (receiver as CrystalSnippetType9View).run {
          val rightImgLyParams = rightImageView.layoutParams
          (payload as CrystalSnippetDataType9).run {
            if (rightImgLyParams != null) {
              // The image width is the view's measured width times rightImageWidthRatio, and the
              // height is that width divided by the ratio. For example, 1000 × 0.4 = 400, and an
              // aspect ratio of 2 (or a 300×150 image) gives a height of 200.
              val imgWidth = (measuredWidth * rightImageWidthRatio).toInt()
              rightImgLyParams.width = imgWidth
              val imageWidth = imgWidth.toFloat()
              rightImageData?.run {
                ratio = when {
                  aspectRatio != null -> aspectRatio!!
                  // A stored height of 0 makes the float ratio Infinity, which turns the computed
                  // height into 0.
                  width != null && height != null -> width!! * 1f / height!!
                  else -> 1f
                }
              }

              rightImgLyParams.height = (imageWidth / ratio).toInt()
            }
            // The image data is applied even when the image view has no layout params.
            ViewUtils2.setImageData(
                rightImageView,
                rightImageData, null
            )
          }
        }
      }

      21 ->
        (receiver as FilterType1View).run {
          val collapseCallback = ViewHolderInvoker(this, 13)
          val layout = payload as LinearLayout
          // Branch 21: animates the payload layout's height from its current value to 0 over 300
          // ms, requesting layout on every frame. The listener receives the snippet callback and
          // the layout for when the collapse finishes.
          val va = ValueAnimator.ofInt(
              layout.layoutParams.height, 0
          )
          va.addUpdateListener { animator ->
            layout.layoutParams.height = animator.animatedValue as Int
            layout.requestLayout()
          }
          va.addListener(
              CollapseAnimatorListener(
                  collapseCallback,
                  layout
              )
          )
          va.duration = 300
          va.start()
        }

      22 ->
        (receiver as InteractiveSnippetType1).run {
          // set url for the animation
          diceLottieView.setAnimationFromUrl(
              (
                  payload as String
                  )
          )

          // update flag that animation has played
          interaction?.interactiveSnippetType1UpdateAnimationPlayedFlag(true)

          // The played flag is set on the interaction and on the snippet data before the animation
          // starts.
          snippetData?.animationPlayed = true

          // play animation
          diceLottieView.apply {
            setVisibility(View.VISIBLE)
            playAnimation()
          }
        }

      23 ->
        (receiver as ZImageTextSnippetType10).run {
          (imageContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            // Branch 23: only the left margin comes from the IntRef. The top, end and bottom
            // margins are kept, and assigning the params back makes the change apply.
            setMargins(
                (payload as Ref.IntRef).element, topMargin,
                marginEnd, bottomMargin
            )

            imageContainer?.layoutParams = this
          }
        }

      24 ->
        (receiver as ZImageTextSnippetType12.SnippetViewHolder).run {
          // Branch 24: width = view width × animationData.width, and height = width ÷ heightRatio,
          // each defaulting to 1. For example, 800 × 0.5 = 400, and a ratio of 2 gives a height of
          // 200.
          val imageData = payload as ImageData?
          val imgWidth = (
              view.width.toFloat() * (imageData?.animationData?.width?.toFloat() ?: 1f)
              ).toInt()
          val ratio = imageData?.animationData?.heightRatio ?: 1f
          val imgHeight = (imgWidth / ratio).toInt()
          val lytP =
              animationView?.layoutParams
              as? ConstraintLayout.LayoutParams
          lytP?.width = imgWidth
          lytP?.height = imgHeight
          animationView?.layoutParams = lytP
          animationView?.playAnimation()
        }

      25 ->
        (receiver as ZImageTextSnippetType14).run {
          (imageContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            setMargins(
                (payload as Ref.IntRef).element,
                topMargin,
                marginEnd,
                bottomMargin
            )

            imageContainer?.layoutParams = this
          }
        }

      26 ->
        (receiver as ZV2ImageTextSnippetType19).run {
          val bottomTagHeight = bottomTag.height
          // Branch 26: places the tag's vertical centre on the image's bottom edge. For example, a
          // 300 px image and a 40 px tag give a top margin of 280.
          val marginTop = imageContainer.height - bottomTagHeight / 2
          (bottomTag.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            setMargins(marginStart, marginTop, marginEnd, bottomMargin)

            bottomTag.layoutParams = this
          }
          val snippetData = payload as V2ImageTextSnippetDataType19
          bottomTag.background =
              snippetData.tagData?.gradientColorData?.run {
                val defaultRadius = resources.getDimension(
                    UiLibR.dimen.sushi_spacing_micro
                )
                // A true bottomTagRadiusEqualToHeight gives a corner radius of half the tag
                // height, which makes a pill shape; otherwise sushi_spacing_micro is used. Without
                // gradient data the tag's background becomes null.
                cornerRadius =
                    if (snippetData.bottomTagRadiusEqualToHeight == true) {
                      bottomTagHeight / 2F
                    } else {
                      defaultRadius
                    }
                getLinearGradientColorDrawable(
                    context,
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                )
              }
        }

      27 -> {
        // Branch 27: a container animation that is not ColorSwitchData resets the view instead of
        // animating it.
        val data =
            ((payload as ContainerAnimationData).containerAnimationData as? ColorSwitchData)
        (receiver as ZV2ImageTextSnippetType44).run {
          if (data == null) {
            resetColorAnimationView()
          } else {
            // In Android, cancelling a running animator also delivers onAnimationEnd, so the old
            // listener's swap and update run before the new animator is prepared.
            if (backgroundGradientAnimator?.isRunning == true) {
              backgroundGradientAnimator?.cancel()
            }

            prepareBackgroundGradientAnimator(data)

            // Counts from fromValue down to 0 and applies the gradient on each frame. At the end
            // it swaps the gradients and updates the target value, ready for the next run.
            backgroundGradientAnimator =
                ValueAnimator.ofInt(
                    fromValue,
                    0
                )
            backgroundGradientAnimator?.setInterpolator(FastOutSlowInInterpolator())
            backgroundGradientAnimator?.addUpdateListener { valueAnimator: ValueAnimator ->
              val animatedValue = valueAnimator.getAnimatedValue() as Int

              applyBackgroundGradient(animatedValue)
            }

            backgroundGradientAnimator?.addListener(object : Animator.AnimatorListener {
              override fun onAnimationStart(animation: Animator) = Unit

              override fun onAnimationEnd(animation: Animator) {
                swapBackgroundGradient()
                updateToValue()
              }

              override fun onAnimationCancel(animation: Animator) = Unit

              override fun onAnimationRepeat(animation: Animator) = Unit
            })
            // The animation waits 500 ms, then runs for 1500 ms.
            backgroundGradientAnimator?.setStartDelay(500)
            backgroundGradientAnimator?.setDuration(1500)
            backgroundGradientAnimator?.start()
          }
        }
      }

      28 -> {
        (receiver as ZV2ImageTextSnippetType53).run {
          // Branch 28: the Lottie width is its measured height times heightRatio, so 120 × 1.5 =
          // 180. Without animation data the view becomes square.
          val newWidth = (
              lottieView.measuredHeight
              * ((payload as AnimationData?)?.heightRatio ?: 1f)
              )

          lottieView.run {
            val params: ViewGroup.LayoutParams = layoutParams
            params.width = newWidth.toInt()
            layoutParams = params
          }
        }
      }

      else ->
        (receiver as ZV2ImageTextSnippetType74).run snippet@{
          (imageView?.context)?.run {
            // Loads the image only when the view's context resolves to an activity that is not
            // gone.
            ImageUtils.findActivity(this)?.also {
              if (!it.isActivityGone()) {
                // The Glide request is tied to the application context rather than the activity,
                // and the target receives the image data, the activity and the snippet.
                val requestManager = Glide.with(it.applicationContext)
                val imageData = payload as ImageData?
                requestManager
                    .load(imageData?.url)
                    .into(
                        ZV2ImageTextSnippetType74.ImageLoadTarget(
                            imageData,
                            it,
                            this@snippet
                        )
                    )
              }
            }
          }
        }
    }
  }
}
