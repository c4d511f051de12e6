/*
 * Applies one styled attribute of a CalvizoTextView per call: as a two-argument function it takes
 * the TypedArray and an attribute index, and a when on that index picks which property of the
 * wrapped view to set. Most branches leave the view untouched when the attribute holds no value,
 * and indices that match no branch are ignored. The auto-size attributes are not applied to the
 * view here; their values and a changed flag go into the Ref holders passed in, which are shared
 * with whoever built this object and left for it to apply.
 */
package com.calvizo.base.core.customviews.textview

import android.content.res.TypedArray
import android.text.TextUtils
import com.calvizo.base.core.R
import com.calvizo.base.core.extensions.getDimensionOrNull
import com.calvizo.base.core.extensions.getFloatOrNull
import com.calvizo.base.core.extensions.getIntOrNull
import com.zomato.ui.atomiclib.utils.ViewUtils
import kotlin.jvm.internal.Ref

class TextViewAttributeApplier(
    private val textView: CalvizoTextView,
    private val autoSizeChanged: Ref.BooleanRef,
    private val autoSizeMin: Ref.IntRef,
    private val autoSizeMax: Ref.IntRef,
    private val autoSizeStep: Ref.IntRef
) : Function2<TypedArray, Int, Unit> {

    /**
     * Runs once per attribute index, so each call changes at most one property, or one auto-size
     * ref plus the flag.
     */
    override fun invoke(ta: TypedArray, attr: Int) {
        with(textView) {
            when (attr) {
                R.styleable.CalvizoTextView_android_text -> {
                    ta.getString(attr)?.let { text = it }
                }

                R.styleable.CalvizoTextView_android_textColor -> {
                    // A missing colour falls back to the library's default text colour rather than
                    // leaving the current one.
                    textColor = ta.getColor(attr, ViewUtils.getDefaultTextColor(context))
                }

                R.styleable.CalvizoTextView_android_textSize -> {
                    ta.getDimensionOrNull(attr)?.let { textSize = it }
                }

                R.styleable.CalvizoTextView_textViewType -> {
                    setTextViewType(
                        ta.getIntOrNull(attr) ?: 14
                    )
                }

                R.styleable.CalvizoTextView_android_minLines -> {
                    ta.getIntOrNull(attr)?.let { minLines = it }
                }

                R.styleable.CalvizoTextView_android_maxLines -> {
                    ta.getIntOrNull(attr)?.let {
                        maxLines = it
                        // Kept apart from maxLines so the value given in the layout stays known
                        // even if maxLines is later changed.
                        maxLinesFromAttr = it
                    }
                }

                R.styleable.CalvizoTextView_android_lines -> {
                    ta.getIntOrNull(attr)?.let { lines = it }
                }

                R.styleable.CalvizoTextView_android_ellipsize -> {
                    // Android's ellipsize values are none=0, start=1, middle=2, end=3 and
                    // marquee=4, so none and unknown values are skipped; for example 3 maps to
                    // index 2, TruncateAt.END.
                    ta.getIntOrNull(attr)?.takeIf { it in 1..4 }?.let {
                        ellipsize = TextUtils.TruncateAt.values()[(it - 1)]
                    }
                }

                R.styleable.CalvizoTextView_android_lineHeight -> {
                    ta.getDimensionOrNull(attr)?.let { lineHeight = it.toFloat() }
                }

                R.styleable.CalvizoTextView_android_lineSpacingExtra -> {
                    ta.getDimensionOrNull(attr)?.toFloat()?.let { lineSpacingExtra = it }
                }

                R.styleable.CalvizoTextView_android_lineSpacingMultiplier -> {
                    ta.getFloatOrNull(attr)?.let { lineSpacingMultiplier = it }
                }

                R.styleable.CalvizoTextView_android_letterSpacing -> {
                    ta.getFloatOrNull(attr)?.let { letterSpacing = it }
                }

                R.styleable.CalvizoTextView_android_includeFontPadding -> {
                    // Unlike the other branches this always assigns, defaulting to true when the
                    // attribute is absent.
                    includeFontPadding = ta.getBoolean(attr, true)
                }

                R.styleable.CalvizoTextView_android_gravity -> {
                    ta.getIntOrNull(attr)?.let { gravity = it }
                }

                R.styleable.CalvizoTextView_android_autoSizeMinTextSize -> {
                    ta.getIntOrNull(attr)?.let { autoSizeMin.element = it }
                    // The flag is raised even when no integer was read, so the holder treats
                    // auto-size as configured whenever the attribute appears.
                    autoSizeChanged.element = true
                }

                R.styleable.CalvizoTextView_android_autoSizeMaxTextSize -> {
                    ta.getIntOrNull(attr)?.let { autoSizeMax.element = it }
                    autoSizeChanged.element = true
                }

                R.styleable.CalvizoTextView_android_autoSizeStepGranularity -> {
                    ta.getIntOrNull(attr)?.let { autoSizeStep.element = it }
                    autoSizeChanged.element = true
                }
            }
        }
    }
}
