package com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.zomato.ui.atomiclib.utils.ViewUtils
import java.lang.ref.WeakReference

abstract class BaseViewStub<T : View> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // The stub never draws and starts GONE, so it takes no space until shown or asked for its
        // view.
        setWillNotDraw(true)
        super.setVisibility(GONE)
    }

    // Keep reference to the inflated view
    var inflatedViewRef: WeakReference<T>? = null

    // Callback to perform additional setup on the inflated view
    var onInflated: (T) -> Unit = {}

    private fun getOrInflateView(): T? {
        // Null here, meaning no activity or a finishing or destroyed one, skips the swap.
        val activity = context?.let { ViewUtils.getActivity(it) }.takeUnless {
            it?.isFinishing == true || it?.isDestroyed == true
        } ?: return null

        // The swap detaches the stub, so later calls return the cached view. If no swap happened,
        // every call creates another view.
        return parent?.let {
            createAndAddView(it, activity)
        }  ?: inflatedViewRef?.get()
    }

    final override fun dispatchDraw(canvas: Canvas) {
        // no-op
    }

    @SuppressLint("MissingSuperCall")
    final override fun draw(canvas: Canvas) {
        // no-op
    }

    fun getView(): T {
        // The fallback view is never added to any hierarchy.
        return getOrInflateView() ?: run {
            createView(context).apply {
                inflatedViewRef = WeakReference(this)
                this@BaseViewStub.bindView(this)
                onInflated(this)
            }
        }
    }

    abstract fun createView(context: Context): T

    /**
     * Sets up the created view: applies the attributes that this stub holds, then subclasses add
     * their own binding after calling super.
     */
    open fun bindView(view: T) {
        applyAttributes(view)
    }

    /**
     * Copies the stub's own view attributes (padding, background, description, alignment, state
     * and transforms) to the real view. Subclasses that read more attributes from XML call super
     * first and then apply theirs.
     */
    open fun applyAttributes(view: T) {
        // Padding is copied only when at least one side is nonzero.
        if (paddingLeft != DEFAULT_VALUE || paddingTop != DEFAULT_VALUE || paddingRight != DEFAULT_VALUE || paddingBottom != DEFAULT_VALUE) {
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        if (background != null) {
            view.background = background
        }

        if (contentDescription != null) {
            view.contentDescription = contentDescription
        }

        if (textAlignment != TEXT_ALIGNMENT_GRAVITY) {
            view.textAlignment = textAlignment
        }

        if (isClickable) view.isClickable = isClickable
        if (isFocusable) view.isFocusable = isFocusable
        view.minimumWidth = minimumWidth
        view.isSaveEnabled = isSaveEnabled
        view.alpha = alpha
        view.scaleX = scaleX
        view.scaleY = scaleY
        view.translationX = translationX
        view.translationY = translationY
        view.translationZ = translationZ
    }

    // Creates the real view and puts it into the parent in place of this stub
    private fun createAndAddView(parent: ViewParent, activity: Activity): T? {
        return createView(context).apply {
            inflatedViewRef = WeakReference(this)
            this@BaseViewStub.bindView(this)

            // lp reads the stub's own params while it is still attached.
            if (layoutParams == null) {
                layoutParams = this@BaseViewStub.lp
            }
            // Runs once the view holds its params, so setup can adjust them (margins).
            onInflated(this)

            if (layoutParams != null && parent is ViewGroup) {
                // The view takes the stub's id when it has none of its own, as a constraint
                // layout parent needs an id on every child for its constraint sets.
                if (id == NO_ID) id = this@BaseViewStub.id
                val index = parent.indexOfChild(this@BaseViewStub)
                // The new view is added at the stub's index, so sibling order is kept.
                parent.removeView(this@BaseViewStub)
                parent.addView(this, index, this@BaseViewStub.layoutParams)
            }
        }
    }

    var setData: T.() -> Unit = {}

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }

    final override fun getVisibility(): Int {
        // Once swapped out, visibility is the inflated view's. It reads GONE if that view has been
        // collected.
        return if (parent == null) {
            inflatedViewRef?.get()?.visibility ?: GONE
        } else {
            super.getVisibility()
        }
    }

    final override fun setVisibility(visibility: Int) {
        if (parent == null) {
            inflatedViewRef?.get()?.visibility = visibility
        } else {
            super.setVisibility(visibility)
            
            // Data setting logic
            if (VISIBLE == visibility || INVISIBLE == visibility) {
                // Re-stores the block and triggers inflation, so making the stub VISIBLE or
                // INVISIBLE swaps in the real view.
                setData(setData)
            }
            
            // Special handling for INVISIBLE state
            if (inflatedView?.visibility != INVISIBLE && visibility == INVISIBLE) {
                inflatedView?.visibility = INVISIBLE
            }
        }
    }

    override fun getAlpha(): Float {
        // inflatedView is null while the stub is attached, so the stub's own alpha is used then.
        return inflatedView?.alpha ?: super.getAlpha()
    }

    override fun setAlpha(alpha: Float) {
        if (parent == null && inflatedView != null) {
            inflatedView?.alpha = alpha
        } else {
            super.setAlpha(alpha)
        }
    }

    fun setData(block: T.() -> Unit) {
        setData = block
        getOrInflateView()?.apply { setData.invoke(this) }
    }

    val inflatedView: T?
        get() = if (parent == null) inflatedViewRef?.get() else null

    /**
     * The inflated view as the type that the caller asks for, or null while the stub is still in
     * place or when the view is of another type.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getInflatedViewAs")
    fun <V : View> getInflatedView(): V? = inflatedView as? V

    /**
     * Runs [action] on the inflated view: at once when the stub has already been swapped for it,
     * else when it is inflated, after any setup that [onInflated] held before.
     */
    fun doOnInflate(action: (T) -> Unit) {
        inflatedView?.let {
            action(it)
            return
        }
        val previous = onInflated
        onInflated = { view ->
            previous(view)
            action(view)
        }
    }

    /**
     * Runs [block] on a tap of the inflated view: set at once when the stub has been swapped for
     * it, else once it is inflated.
     */
    fun setOnClickBlock(block: () -> Unit) {
        doOnInflate { view -> view.setOnClickListener { block() } }
    }

    val attachedView: View?
        get() = if (parent == null) {
            inflatedViewRef?.get()
        } else {
            this
        }

    val lp: ViewGroup.LayoutParams?
        get() = attachedView?.layoutParams

    fun parseStyleable(
        styleable: IntArray,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
        block: (TypedArray, Int) -> Unit
    ) {
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            styleable,
            defStyleAttr,
            defStyleRes
        )

        try {
            // saveAttributeDataForStyleable exists only from API 29.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.saveAttributeDataForStyleable(
                    context,
                    styleable,
                    attrs,
                    styledAttributes,
                    defStyleAttr,
                    defStyleRes
                )
            }

            // Handling individual attributes
            for (index in 0..<styledAttributes.indexCount) {
                block(styledAttributes, styledAttributes.getIndex(index))
            }
        } finally {
            // Recycled in finally so the array is released even if the block throws.
            styledAttributes.recycle()
        }
    }

    /**
     * Reads [styleable] from [attrs] and hands the whole array to [block], recycling it after.
     */
    fun readStyledAttributes(
        styleable: IntArray,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
        block: (TypedArray) -> Unit
    ) {
        val styledAttributes = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes)
        try {
            block(styledAttributes)
        } finally {
            styledAttributes.recycle()
        }
    }

    /**
     * Reads [styleable] from [attrs] and hands each attribute that is set, with its index, to
     * [block], as [parseStyleable] does.
     */
    fun readStyledAttributes(
        styleable: IntArray,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
        block: (TypedArray, Int) -> Any?
    ) {
        parseStyleable(styleable, attrs, defStyleAttr, defStyleRes) { typedArray, index ->
            block(typedArray, index)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * -1 is the "unset" sentinel, so an attribute really set to -1 also reads as null.
         */
        fun TypedArray.getDimensionOrNull(index: Int): Float? =
            getDimension(index, -1f).takeIf { it != -1f }

        fun TypedArray.getFloatOrNull(index: Int): Float? =
            getFloat(index, -1f).takeIf { it != -1f }

        fun TypedArray.getIntOrNull(index: Int): Int? =
            getInt(index, -1).takeIf { it != -1 }

        /**
         * The android:ellipsize value at [index] as a truncation mode: 1 start, 2 middle, 3 end,
         * 4 marquee; null when unset, "none" or unknown.
         */
        fun TypedArray.getTextTruncateAt(index: Int): TextUtils.TruncateAt? =
            when (getInt(index, -1)) {
                1 -> TextUtils.TruncateAt.START
                2 -> TextUtils.TruncateAt.MIDDLE
                3 -> TextUtils.TruncateAt.END
                4 -> TextUtils.TruncateAt.MARQUEE
                else -> null
            }
    }
}
