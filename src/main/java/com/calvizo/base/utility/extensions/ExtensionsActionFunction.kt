/*
 * Dispatches a two-argument callback on an integer action code. Each ExtensionsActionFunction
 * holds a target object and a code, and each invoke(p1, p2) casts the target and both arguments to
 * the types that code expects before running the matching branch. Codes 2 to 8 copy styled XML
 * attributes from a TypedArray into custom views or view stubs, with p2 as the styleable index to
 * read. Code 1 reads all timer attributes at once. The other codes cover thread ordering, carousel
 * clickability, search scroll state, date-range callbacks, reflective writes into Wire message
 * builders and video tracking. No state is kept beyond the two constructor values.
 */
package com.calvizo.base.utility.extensions

import android.content.res.TypedArray
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.timerView.CircularCountdownTimerView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ThreeDotIndicatorViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BLottieAnimationViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.base.BaseImageViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.base.BaseLottieViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTagViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.base.BaseTextViewStub
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2.BCarouselVH
import com.calvizo.base.core.extensions.getDimensionOrNull
import com.calvizo.base.core.extensions.getFloatOrNull
import com.calvizo.base.core.extensions.getIntOrNull
import com.calvizo.calvizoCommonsKit.utils.extensions.findPositionById
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding
import com.daldelia.quickdelivery.ui.screens.search.helpers.SearchSnippetCache
import com.daldelia.quickdelivery.ui.screens.search.views.ProductSearchFragment
import com.daldelia.quickdelivery.ui.screens.search.views.SearchListingFragment
import com.library.zomato.ordering.dateRangePicker.DateRangePickerViewModel
import com.squareup.wire.Message
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollStateHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailItemView
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Date

/**
 * Two-argument callback whose behaviour is selected by [actionType]; [target] is the object it acts on.
 */
class ExtensionsActionFunction(val target: Any?, val actionType: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Every branch casts p1, p2 and target to the types that branch expects, so a wrong actionType
     * or argument type throws ClassCastException. Only branch 0 returns a value; all others fall
     * through to Unit. The CleverTap frequency-cap check (11) and the flow collector's context check
     * are the libraries' own and are built from their jars.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // actionType is fixed at construction, so a given instance takes the same branch on every
        // call.
        when (actionType) {
            // Acts as a Thread comparator. The target thread sorts ahead of every other thread,
            // and the rest go in descending name order because b's name is compared to a's.
            // Example: with target T and threads named "alpha" and "beta", the order is T, "beta",
            // "alpha".
            0 -> return run {
                val a = p1 as Thread
                val b = p2 as Thread
                when {
                    // The identity check comes first, so comparing the target with itself yields 0
                    // rather than -1.
                    a === b -> 0
                    a === target -> -1
                    b === target -> 1
                    else -> b.name.compareTo(a.name)
                }
            }
            // Each read passes the view's current value as the fallback, so an attribute missing
            // from the XML leaves that property unchanged. p2 is only type-checked here.
            1 -> run {
                val typedArray = p1 as TypedArray
                p2 as Int
                val it = target as CircularCountdownTimerView
                it.progressColor = typedArray.getColor(
                    R.styleable.TimerView_progressColor,
                    it.progressColor
                )
                it.remainingColor = typedArray.getColor(
                    R.styleable.TimerView_backgroundColor,
                    it.remainingColor
                )
                it.textColor = typedArray.getColor(
                    R.styleable.TimerView_textColor,
                    it.textColor
                )
                // The fallback goes through Int because TypedArray.getInt takes an Int default,
                // and the result is widened back to Long.
                it.totalDuration =
                    typedArray.getInt(R.styleable.TimerView_timerDuration, it.totalDuration.toInt()).toLong()
            }
            // p2 is the styleable index to read. An index not listed in the inner when is ignored.
            2 -> run {
                val arr = p1 as TypedArray
                val attr = p2 as Int
                when (attr) {
                    R.styleable.ThreeDotIndicatorViewStub_android_gravity -> {
                        // The target is cast only inside the matched case, so an unmatched index
                        // never checks the target's type.
                        val it = target as ThreeDotIndicatorViewStub
                        (arr).let { it1 ->
                            it.gravity = it1.getIntOrNull(attr)
                        }
                    }
                }
            }
            3 -> run {
                val arr = p1 as TypedArray
                val attr = p2 as Int
                when (attr) {
                    R.styleable.BLottieAnimationViewStub_lottie_aspectRatio -> {
                        val it = target as BLottieAnimationViewStub
                        it.aspectRatio = arr.getFloatOrNull(attr)
                    }
                }
            }
            4 -> run {
                val arr = p1 as TypedArray
                val attr = p2 as Int
                // Unlike codes 2, 3, 5, 6 and 7, the target is cast before the attribute switch,
                // so a wrong target type throws even for an unmatched index.
                val target = target as BShapeableImageViewStub
                when (attr) {
                    R.styleable.BShapeableImageViewStub_aspectRatio -> {
                        target.aspectRatio = arr.getFloatOrNull(attr)
                    }
                    R.styleable.BShapeableImageViewStub_android_layout_height -> {
                        // -1 is the platform value of MATCH_PARENT, so an absent layout size is
                        // treated as match_parent. Height goes to secondaryValue and width to
                        // primaryValue.
                        target.secondaryValue = arr.getLayoutDimension(attr, -1)
                    }
                    R.styleable.BShapeableImageViewStub_android_layout_width -> {
                        target.primaryValue = arr.getLayoutDimension(attr, -1)
                    }
                }
            }
            5 -> run {
                val arr = p1 as TypedArray
                val attr = p2 as Int
                when (attr) {
                    R.styleable.BaseImageViewStub_android_adjustViewBounds -> {
                        val it = target as BaseImageViewStub<*>
                        (arr).let { it1 ->
                            it.adjustViewBounds = it1.getBoolean(attr, false)
                        }
                    }
                    R.styleable.BaseImageViewStub_android_scaleType -> {
                        val it = target as BaseImageViewStub<*>
                        (arr).let { it1 ->
                            val index = it1.getIntOrNull(attr)
                            // Indices follow the android:scaleType XML enum order. For example,
                            // "centerCrop" arrives as 6 and maps to CENTER_CROP.
                            val scaleType = when (index) {
                                0 -> ImageView.ScaleType.MATRIX
                                1 -> ImageView.ScaleType.FIT_XY
                                2 -> ImageView.ScaleType.FIT_START
                                3 -> ImageView.ScaleType.FIT_CENTER
                                4 -> ImageView.ScaleType.FIT_END
                                5 -> ImageView.ScaleType.CENTER
                                6 -> ImageView.ScaleType.CENTER_CROP
                                7 -> ImageView.ScaleType.CENTER_INSIDE
                                else -> null
                            }
                            // An absent or out-of-range value gives null, and the view keeps its
                            // existing scaleType.
                            scaleType?.let { type ->
                                it.scaleType = type
                            }
                        }
                    }
                }
            }
            6 -> run {
                val arr = p1 as TypedArray
                val attr = p2 as Int
                when (attr) {
                    R.styleable.BaseLottieViewStub_lottie_repeatMode -> {
                        val it = target as BaseLottieViewStub<*>
                        (arr).let { it1 ->
                            it.repeatMode = it1.getIntOrNull(attr)
                        }
                    }
                    R.styleable.BaseLottieViewStub_lottie_repeatCount -> {
                        val it = target as BaseLottieViewStub<*>
                        (arr).let { it1 ->
                            it.repeatCount = it1.getIntOrNull(attr)
                        }
                    }
                    // lottie_loop maps to repeatForever, which is false when the attribute is
                    // absent.
                    R.styleable.BaseLottieViewStub_lottie_loop -> {
                        val it = target as BaseLottieViewStub<*>
                        (arr).let { it1 ->
                            it.repeatForever = it1.getBoolean(attr, false)
                        }
                    }
                }
            }
            7 -> run {
                val arr = p1 as TypedArray
                val attr = p2 as Int
                when (attr) {
                    R.styleable.ZTagViewStub_tagType -> {
                        val it = target as ZTagViewStub
                        (arr).let { it1 ->
                            it.tagType = it1.getIntOrNull(attr)
                        }
                    }
                }
            }
            8 -> run {
                val mArr = p1 as TypedArray
                val attr = p2 as Int
                // As in code 4, the target is cast before the attribute switch.
                val target = target as BaseTextViewStub<*>
                when (attr) {
                    R.styleable.BaseTextViewStub_android_gravity -> {
                        target.gravity = mArr.getIntOrNull(attr)
                    }
                    R.styleable.BaseTextViewStub_android_text -> {
                        target.text = mArr.getText(attr)
                    }
                    R.styleable.BaseTextViewStub_android_textSize -> {
                        target.textSize = mArr.getDimensionOrNull(attr)
                    }
                    R.styleable.BaseTextViewStub_android_textColor -> {
                        target.textColor = mArr.getColorStateList(attr)
                    }
                    R.styleable.BaseTextViewStub_android_ellipsize -> {
                        val ellipsizeValue = mArr.getIntOrNull(attr)
                        // Values follow the android:ellipsize enum, where 0 ("none") has no
                        // mapping. So "none", or an absent value, leaves ellipsize as it was.
                        val where = when (ellipsizeValue) {
                            1 -> TextUtils.TruncateAt.START
                            2 -> TextUtils.TruncateAt.MIDDLE
                            3 -> TextUtils.TruncateAt.END
                            4 -> TextUtils.TruncateAt.MARQUEE
                            else -> null
                        }
                        where?.let {
                            target.ellipsize = it
                        }
                    }
                    R.styleable.BaseTextViewStub_android_includeFontPadding -> {
                        // The default of true matches the platform default for includeFontPadding,
                        // so an unset attribute keeps the standard padding.
                        target.includeFontPadding = mArr.getBoolean(
                            attr,
                            true
                        )
                    }
                    R.styleable.BaseTextViewStub_android_lines -> {
                        target.lines = mArr.getIntOrNull(attr)
                    }
                    R.styleable.BaseTextViewStub_android_minLines -> {
                        target.minLines = mArr.getIntOrNull(attr)
                    }
                    R.styleable.BaseTextViewStub_android_maxLines -> {
                        target.maxLines = mArr.getIntOrNull(attr)
                    }
                }
            }
            // Only a holder that is also a View is changed. It becomes clickable exactly when its
            // position equals the carousel's current position. A null currentData makes the
            // comparison false, so the holder is made non-clickable.
            9 -> run {
                val holder = p1 as SnippetLifecycleHolder<*>
                val position = p2 as Int
                if (holder is View) {
                    holder.isClickable = (target as BCarouselVH).currentData?.currentPosition == position
                }
            }
            10 -> run {
                val holder = p1 as SnippetLifecycleHolder<*>
                val position = p2 as Int
                // Pauses the holder with the target acting as its LifecycleOwner.
                holder.onPause(target as LifecycleOwner)
            }
            // Does nothing unless the fragment is resumed and its parent fragment is a
            // ProductSearchFragment.
            12 -> run {
                val firstVisibleLeftPosition = p1 as Int
                val firstVisibleRightPosition = p2 as Int
                val fragment = target as SearchListingFragment
                if (fragment.isResumed) {
                    val firstVisiblePosition =
                        ScrollStateHelper.getFirstVisiblePosition(fragment.binding.tabRecyclerView)
                    val parentFragment = fragment.parentFragment
                    if (parentFragment is ProductSearchFragment) {
                        val id = fragment.rvListener.getAdapter().findPositionById(SearchSnippetCache.getFirstSnippetId())
                        // Compares the tab list's first visible row with the adapter position of
                        // the cached first snippet id. A missing id becomes -1, so any real
                        // visible row counts as scrolled past. Example: first visible 3 with the
                        // snippet at 0 gives true, while first visible 0 gives false.
                        parentFragment.setScrolledPastFirstSnippet(firstVisiblePosition != (id ?: -1))
                    }
                }
            }
            // Forwards the new range to the view model's callback. If callback.get() yields null,
            // the dates are dropped.
            13 -> run {
                val startDate = p1 as Date
                val endDate = p2 as Date
                (target as DateRangePickerViewModel).callback.get()?.onDatesChanged(startDate, endDate)
            }
            // The target is the builder's setter Method, invoked reflectively with p2 as its
            // argument. Reflection errors such as IllegalArgumentException or
            // InvocationTargetException propagate to the caller.
            14 -> run {
                val builder = p1 as Message.Builder<*, *>
                val value = p2
                (target as Method).invoke(builder, value)
            }
            // Writes p2 straight into the builder field held by target, bypassing any setter. An
            // inaccessible field or a mismatched value type throws from Field.set.
            15 -> run {
                val builder = p1 as Message.Builder<*, *>
                val value = p2
                (target as Field).set(builder, value)
            }
            16 -> run {
                // Reports the sound toggle together with the current global video sound
                // preference. If interaction or what it returns is null, nothing is tracked.
                val data = p1 as BaseVideoData
                val removedTimeStamp = p2 as Long
                (target as InfoRailItemView).interaction?.get()
                    ?.trackSoundToggle(data, VideoPreferences.globalEnabled, removedTimeStamp)
            }
            17 -> run {
                val data = p1 as BaseVideoData
                val removedTimeStamp = p2 as Long
                val snippet = target as ZVideoTextSnippetType2
                // Only the fullscreen toggle is signalled, and only when a listener is set.
                snippet.listener?.let { listener ->
                    snippet.snippetData?.trackingDataList
                    snippet.snippetData?.cleverTapTrackingDataList
                    listener.onFullscreenToggled()
                }
            }
        }
        // An actionType with no branch, such as 11, runs nothing and also returns Unit.
        return Unit
    }
}
