/*
 * Runs one deferred UI action chosen by an integer code, reading its three untyped arguments as
 * the concrete types that code expects. Code 0 and the default branch scroll horizontal lists to a
 * requested position or back to the start. Codes 1 and 2 start selection or progress animations, 3
 * and 4 size an image and colour an icon background, 5 moves a radio selection, 6 scales a
 * snackbar text switcher and 7 recolours a tab. Callers must pair each code with matching argument
 * types, because each cast throws ClassCastException on a mismatch. Both scroll actions read and
 * clear the shouldResetScroll flag held in the data's scroll state.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AlignedSmoothScroller
import com.zomato.ui.atomiclib.utils.ScrollAlignment
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.recycler.SushiRecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.ZV3ImageTextSnippetType31
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.ZV4ImageTextSnippetType14
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.ZRadioButtonSnippetType7
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarAnimatorListener
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetItemDataType7
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7
import com.zomato.ui.lib.utils.CenterZoomLayoutManager
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalSnapViewHolder
import kotlin.jvm.internal.Ref

/**
 * Posted UI action; [actionType] selects which action runs with [payload], [host] and [target].
 */
internal class HorizontalRvActionRunnable(private val payload: Any?,
                                          private val actionType: Int,
                                          private val host: Any?,
                                          private val target: Any?) : Runnable {
    override fun run() {
        // Any code outside 0 to 7 falls through to the snap-list scroll in the last branch.
        when (actionType) {
            // Scroll a horizontal list to its requested position or reset it
            0 -> {
                val rv = target as Container
                val data = payload as HorizontalRvData
                val scrollData = data.scrollData
                // A pending reset takes priority over a target position. With shouldResetScroll
                // true, pos becomes null even when scrollToPos is set, so control goes to the
                // reset branch. With scrollToPos 5 and no reset, pos is 5.
                val pos = scrollData.scrollToPos?.takeIf { !scrollData.shouldResetScroll }?.toInt()
                (host as HorizontalListViewHolder).apply {
                    if (pos != null) {
                        if (pos > -1 && pos != Int.MIN_VALUE) {
                            try {
                                val layoutManager = rv.layoutManager
                                // Only a LinearLayoutManager can report visible positions. For any
                                // other manager both bounds fall back to 0, so only position 0
                                // counts as already visible, and the aligned scroll below does
                                // nothing because lm is null.
                                val lm = if (layoutManager is LinearLayoutManager)
                                    layoutManager
                                else null

                                val firstVisible = lm?.findFirstCompletelyVisibleItemPosition() ?: 0
                                val lastVisible = lm?.findLastCompletelyVisibleItemPosition() ?: 0
                                // Scrolls only when the target is not already fully shown. If
                                // items 2 to 4 are completely visible, pos 3 does nothing and pos
                                // 5 scrolls. When no item is fully visible, the library reports -1
                                // for both bounds, so any valid pos scrolls.
                                if ((pos >= firstVisible && pos <= lastVisible).not()) {
                                    if (scrollData.scrollAlignment != null) {
                                        val smoothScroller = AlignedSmoothScroller(
                                            recyclerView.context,
                                            scrollData.scrollAlignment ?: ScrollAlignment.CENTER.alignment
                                        )
                                        smoothScroller.targetPosition = pos
                                        lm?.startSmoothScroll(smoothScroller)
                                    } else {
                                        rv.smoothScrollToPosition(pos)
                                    }
                                }
                            } catch (e: Exception) {
                                // Failures while scrolling are logged rather than thrown. The
                                // argument casts sit outside the try, so a wrong type still
                                // throws.
                                AtomicLibInit.logException(e)
                            }
                        }
                    } else if (scrollData.shouldResetScroll) {
                        // The reset jumps without animation on the holder's own recyclerView, not
                        // on the target list. The flag is then cleared, so the reset happens only
                        // once.
                        recyclerView.scrollToPosition(0)
                        data.scrollData.shouldResetScroll = false
                    }
                }
            }

            // Toggle button selection animation
            1 -> {
                // The animation plays only for an explicit true. A null or false payload does
                // nothing.
                if (payload as Boolean? == true) {
                    ToggleButtonHelper.playSelectionAnimation(
                        host as StaticIconView,
                        null,
                        target as ToggleButtonData
                    )
                }
            }

            // Start the progress animators while the view is attached
            2 -> {
                // The payload is the progress bar that the two animators drive.
                val itemView = payload as View?
                if (itemView?.isAttachedToWindow == true) {
                    val animator =
                        host as ObjectAnimator
                    val animation2 =
                        target as ObjectAnimator
                    // Both animators start back to back, with no sequencing between them. If the
                    // bar has already left the window when this runs, neither starts.
                    animator.start()
                    animation2.start()
                }
            }

            // Size the image to its data height or to the width and aspect ratio
            3 -> {
                val data = payload as ImageData
                val imageLoadHandler = host as ZV3ImageTextSnippetType31
                val zRoundedImageView = target as ZRoundedImageView

                // An explicit data height, converted to pixels, takes priority. Otherwise the
                // height is the snippet's measured width divided by the aspect ratio, which
                // defaults to 1. For example, a width of 300 and a ratio of 1.5 give 200. The
                // division is done on floats, and toInt truncates the result.
                val calculatedHeight = data.height?.let { ViewUtils2.toPx(it) }
                    ?: (imageLoadHandler.measuredWidth / (data.aspectRatio ?: 1f))
                    .toInt()

                val params = zRoundedImageView.layoutParams
                params.height = calculatedHeight
                // The width always follows the snippet's measured width, so the snippet must
                // already be measured. A zero width also gives a zero height unless the data sets
                // one.
                params.width = imageLoadHandler.measuredWidth
                ViewUtils2.setImageData(
                    zRoundedImageView, data, null
                )
            }

            // Rounded background for the top right icon
            4 -> {
                val staticIconView = payload as StaticIconView
                val snippet = host as ZV4ImageTextSnippetType14
                val context = snippet.context
                val bgColorData = (target as V4ImageTextSnippetType14Data?)?.topRightIcon?.bgColor
                // The colour comes from the top-right icon's bgColor in the data. It falls back to
                // the snippet's default background colour when the data, the icon or the colour is
                // missing or cannot be resolved.
                val color = ViewUtils2.getBgColorFromData(context,
                    bgColorData)
                    ?: snippet.defaultBgColor
                // Uses half the measured width of the top-right icon view, so 48 px gives 24f. It
                // is 0f when that view is null.
                val anchorWidthHalf = snippet.topRightIconView?.let { (it.measuredWidth / 2).toFloat() } ?: 0f
                ViewUtils2.setRoundedBackground(
                    staticIconView,
                    color,
                    anchorWidthHalf,
                    snippet.defaultBgColor,
                    0
                )
            }

            // Move the radio selection to a new item
            5 -> {
                val view = payload as ZRadioButtonSnippetType7
                // Skipped while the list is computing a layout, because RecyclerView rejects item
                // change notifications during layout. A null recyclerView does not block the
                // adapter updates.
                if (view.recyclerView?.isComputingLayout != true) {
                    (host as Ref.IntRef).run {
                        (view.recyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager)?.smoothScrollToPosition(view.recyclerView, null, this.element)
                        // The host ref holds the newly selected index, which is marked selected
                        // and, under a span grid manager, smooth-scrolled to. The target ref holds
                        // the previous index, which is marked unselected.
                        view.adapter?.notifyItemChanged(this.element, SelectSnippetPayload(true))
                        view.adapter?.notifyItemChanged(
                            (target as Ref.IntRef).element,
                            SelectSnippetPayload(false)
                        )
                    }
                }
            }

            // Scale animation of the snackbar text switcher
            6 -> {
                val snippet = payload as SnackbarSnippetType4
                // Nothing runs when the text switcher is null. Otherwise a 400 ms scale to 1.1
                // starts, and its listener receives the snippet with the start colour from host
                // and the end colour from target.
                snippet.textSwitcher?.run {
                    val animator = AnimatorUtil.scaleXY(this, 400L,
                        floatArrayOf(1.1f)
                    )
                    val startText = host as ColorData?
                    val endText = target as ColorData?

                    animator.addListener(SnackbarAnimatorListener(snippet, startText, endText))
                    animator.start()
                }
            }

            // Apply selected or unselected colours to a tab's title and tag
            7 -> {
                val layout = payload as View
                val title = layout.findViewById<ZTextView>(R.id.title)

                val itemData = host as TabSnippetItemDataType7?
                val isTabSelected = itemData?.isSelected == true
                val zTabSnippet = target as ZTabSnippetType7

                // Titles use the tab config's selected or unselected colour. They fall back to
                // white or grey 900 when the config or the colour is missing.
                title?.setTextColor(
                    if (isTabSelected) {
                        ViewUtils2.getColorFromData(
                            zTabSnippet.context,
                            zTabSnippet.currentData?.tabConfig?.selectedTextColor
                        ) ?: ContextCompat.getColor(zTabSnippet.context, R.color.sushi_white)
                    } else {
                        ViewUtils2.getColorFromData(
                            zTabSnippet.context,
                            zTabSnippet.currentData?.tabConfig?.unselectedTextColor
                        ) ?: ContextCompat.getColor(zTabSnippet.context, R.color.sushi_grey_900)
                    }
                )

                val tag = layout.findViewById<ZTag>(R.id.tag)
                // Null item data counts as unselected and yields null tag data, so every tag
                // colour below uses its fallback.
                val tagData = if (itemData?.isSelected == true) {
                    itemData.selectedTagData
                } else {
                    itemData?.unSelectedTagData
                }

                // Fallbacks are a white fill, a grey 200 border and green 600 text when the tag
                // data or its colour is missing.
                tag?.tagColor =
                    tagData?.tagColorData?.let {
                        ViewUtils2.getColorFromData(zTabSnippet.context, it)
                    } ?: Color.WHITE

                tag?.borderColor = tagData?.borderColor?.let {
                    ViewUtils2.getColorFromData(zTabSnippet.context, it)
                } ?: ContextCompat.getColor(
                    zTabSnippet.context,
                    R.color.sushi_grey_200
                )

                tag?.setTextColor(
                    ViewUtils2.getColorFromData(
                        zTabSnippet.context,
                        tagData?.tagText?.color
                    ) ?: ContextCompat.getColor(zTabSnippet.context, R.color.sushi_green_600)
                )

                tag?.let {
                    // Padding is set again on each run, for the start, top and end sides only.
                    ViewUtils2.setPaddingDimens(
                        it,
                        startPadding = R.dimen.sushi_spacing_micro,
                        topPadding = R.dimen.dimen_one_point_five,
                        endPadding = R.dimen.dimen_one_point_five
                    )
                }
            }

            // Scroll a horizontal snap list to its requested position
            else -> {
                val data = payload as BaseHorizontalSnapRvData
                val snapHolder = host as HorizontalSnapViewHolder<*>?
                val scrollData = data.scrollData

                val pos = scrollData.scrollToPos?.takeIf { !scrollData.shouldResetScroll }?.toInt()

                if (pos != null) {
                    val rv: SushiRecyclerView =
                        target as SushiRecyclerView


                    // As in action 0, a manager that is not linear leaves both bounds at 0, so
                    // only pos 0 counts as visible.
                    val lm = rv.layoutManager as? LinearLayoutManager?

                    val firstVisible: Int = lm?.findFirstCompletelyVisibleItemPosition() ?: 0
                    val lastVisible: Int = lm?.findLastCompletelyVisibleItemPosition() ?: 0

                    // The range includes both ends. With items 1 to 3 fully visible, pos 3 stays
                    // put and pos 4 triggers a smooth scroll.
                    if ((pos in firstVisible..(lastVisible))) {
                       //Already Visible
                    } else {
                        rv.smoothScrollToPosition(pos)
                    }

                    // The delayed jump is posted on the holder's recyclerView but runs through lm,
                    // so it does nothing when the target list's manager is not linear.
                    if (snapHolder?.layoutManager is CenterZoomLayoutManager && pos == 0) {
                        // With a centre zoom layout, scroll to the first item again after a short delay
                        snapHolder.recyclerView.postDelayed({
                            lm?.scrollToPosition(pos)
                        }, 150L)
                    }
                } else {
                    // A pending reset scrolls the list back to the start, and the reset flag is
                    // cleared after one use.
                    if (scrollData.shouldResetScroll) (target as? SushiRecyclerView)?.scrollToPosition(0)
                    // The flag is cleared even when target is not a SushiRecyclerView and no reset
                    // took place.
                    data.scrollData.shouldResetScroll = false
                }

            }
        }
    }
}
