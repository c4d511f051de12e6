/*
 * Captures text styling from XML while the stub is constructed and replays it onto the view that a
 * subclass's createView returns. The init block fills nullable fields from the CalvizoTextViewStub
 * styleable. The final bindView runs the parent binding first, then copies each non-null field to
 * the view. A null field leaves the view's own value, so mostly only attributes present in XML are
 * applied. The exceptions are gravity and includeFontPadding, which are read with defaults when
 * absent.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.base

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base.BaseViewStub

/**
 * Holds TextView attributes read from XML and applies them once the real view is created. T is
 * bounded to CalvizoTextView so every subclass gets the same binding.
 */
abstract class BaseCalvizoTextViewStub<T : CalvizoTextView> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseViewStub<T>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Null marks an attribute that the init block found absent, and bindView skips it.
     */
    private var text: CharSequence? = null
    private var textSize: Float? = null
    private var textColor: Int? = null
    private var lines: Int? = null
    private var minLines: Int? = null
    private var maxLines: Int? = null
    private var ellipsize: TextUtils.TruncateAt? = null
    private var includeFontPadding: Boolean? = null
    private var gravity: Int? = null

    /**
     * Reads the CalvizoTextViewStub styleable while the stub is constructed, before any view
     * exists.
     */
    init {
        readStyledAttributes(
            R.styleable.CalvizoTextViewStub,
            attrs = attrs,
            defStyleAttr = defStyleAttr,
            defStyleRes = defStyleRes,
        ) { typedArray ->
            text = typedArray.getString(R.styleable.CalvizoTextViewStub_android_text)
            // Absent size, color and line attributes stay null; gravity still reads as the 0
            // default and is passed on in bindView.
            textSize = if (typedArray.hasValue(R.styleable.CalvizoTextViewStub_android_textSize)) typedArray.getDimension(R.styleable.CalvizoTextViewStub_android_textSize, defaultValue.toFloat()) else null
            textColor = if (typedArray.hasValue(R.styleable.CalvizoTextViewStub_android_textColor)) typedArray.getColor(R.styleable.CalvizoTextViewStub_android_textColor, defaultValue) else null
            // The hasValue check separates an absent attribute from an explicit zero:
            // android:lines="0" stores 0 and is applied, while no android:lines stores null.
            lines = if (typedArray.hasValue(R.styleable.CalvizoTextViewStub_android_lines)) typedArray.getInteger(R.styleable.CalvizoTextViewStub_android_lines, defaultValue) else null
            minLines = if (typedArray.hasValue(R.styleable.CalvizoTextViewStub_android_minLines)) typedArray.getInteger(R.styleable.CalvizoTextViewStub_android_minLines, defaultValue) else null
            maxLines = if (typedArray.hasValue(R.styleable.CalvizoTextViewStub_android_maxLines)) typedArray.getInteger(R.styleable.CalvizoTextViewStub_android_maxLines, defaultValue) else null
            ellipsize = typedArray.getTextTruncateAt(R.styleable.CalvizoTextViewStub_android_ellipsize)
            // Read with a false default, so it is non-null after this block, and bindView sets
            // includeFontPadding to false whenever the attribute is absent.
            includeFontPadding = typedArray.getBoolean(R.styleable.CalvizoTextViewStub_android_includeFontPadding, false)
            gravity = typedArray.getInt(R.styleable.CalvizoTextViewStub_android_gravity, defaultValue)
        }
    }

    /**
     * Final, so subclasses cannot override this binding; super.bindView runs first, then each
     * stored field is copied in turn.
     */
    final override fun bindView(view: T) {
        super.bindView(view)

        text?.let {
            view.text = it
        }

        textSize?.let {
            view.textSize = it
        }

        textColor?.let {
            view.textColor = it
        }

        lines?.let {
            view.lines = it
        }

        minLines?.let {
            view.minLines = it
        }

        maxLines?.let {
            view.maxLines = it
        }

        ellipsize?.let {
            view.ellipsize = it
        }

        includeFontPadding?.let {
            view.includeFontPadding = it
        }

        gravity?.let {
            view.gravity = it
        }
    }

    companion object {

        /**
         * Fallback for the typed-array getters; where a hasValue check guards the read it is never
         * returned, so it reaches the view only through gravity.
         */
        private const val defaultValue = 0
    }
}
