package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.zomato.android.zcommons.tabbed.home.base.DispatchRunnable
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Wraps a ZButton and a ProgressBar inflated from one layout, and forwards the button's clicks as
 * clicks on this view.
 */
class ZButtonWithLoader @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) : FrameLayout(ctx, attrs, defStyle, defStyleRes), View.OnClickListener {
    var button: ZButton? = null
    private val progressBar: ProgressBar?
    private var text: String? = null

    companion object {
        private const val DEFAULT_VALUE: Int = 0
        @JvmStatic
        fun applyButtonData(loader: ZButtonWithLoader, data: ButtonData?) {
            if (data == null) return
            loader.appliedButtonData = data
            val marginValue = R.dimen.dimen_0
            loader.button?.setButtonData(data, marginValue, true)
        }
        @JvmStatic
        fun updateButtonData(loader: ZButtonWithLoader, data: ButtonData?) {
            val marginValue = R.dimen.dimen_0
            loader.button?.updateVisibility(data,marginValue)
            loader.button?.let {
                loader.visibility = it.visibility
            }
        }
    }

    init {

        val inflater = LayoutInflater.from(context)
            // Attaching to this view at inflate time is what lets findViewById find the button and
            // progress bar below.
            inflater.inflate(R.layout.button_with_loader_layout, this, true)
            button = findViewById(R.id.buttonFromButtonLoader)
            progressBar = findViewById(R.id.progressBar)

        // The loader starts hidden and takes the primary button label colour, so it stands out
        // against the button's fill.
        progressBar?.visibility = View.GONE
        progressBar?.indeterminateDrawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ThemeUtils.getThemeColor(R.attr.color_button_primary_label, context),
                BlendModeCompat.SRC_ATOP
            )

        // Button clicks come back through onClick, which decides whether to re-dispatch them as
        // clicks on this view.
        button?.setOnClickListener(this)
    }

    private var appliedButtonData: ButtonData? = null

    /**
     * The data last applied to the button; setting it applies the new data as [applyButtonData]
     * does (a null value leaves the button as it is).
     */
    var buttonData: ButtonData?
        get() = appliedButtonData
        set(value) = applyButtonData(this, value)

    fun isButtonEnabled(): Boolean? = button?.isEnabled

    fun setButtonEnabled(enabled: Boolean) {
        button?.isEnabled = enabled
    }

    // Runs right away once the button has a width, otherwise after it is laid out.
    fun runWhenLaidOut(applyIcons: Boolean?, showLoader: Boolean) {
        val doWork = ButtonLoaderToggle(this,showLoader,applyIcons)
        // A width above zero means the button has been measured; a null button counts as width 0
        // and takes the posted path, where post itself is skipped.
        if ((button?.width ?: 0) > 0) {
            doWork.invoke()
        } else {
            button?.post(DispatchRunnable(doWork,15))
        }
    }



    // Clicks are ignored while the loader is showing.
    override fun onClick(view: View) {

        val progressView = progressBar
        if (progressView == null || progressView.visibility != View.VISIBLE)
            // Clicks go through when there is no progress bar or it is not visible.
            this@ZButtonWithLoader.performClick()
    }

    /** The loader's height as last set. */
    var loaderHeight: Int? = null
        set(integer) {
            field = integer
            // A null height is a no-op; the value is converted to pixels before it is applied.
            if (context==null || integer==null) return
            val sizeValue = ViewUtils2.toPixelSize(integer)
            progressBar?.let { ViewUtils2.setViewHeight(sizeValue, it) }
        }

    fun setProgressBarColor(color: Int) {
        progressBar?.indeterminateDrawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
    }

    fun setProgressBartColor(color: ColorData) {
        val colorInt: Int? = ViewUtils2.resolveColor(context,color)
        // A colour that does not resolve leaves the current loader tint in place.
        if (colorInt != null)
            progressBar?.indeterminateDrawable?.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(colorInt, BlendModeCompat.SRC_ATOP)
    }

    /**
     * Shows the loader in place of the label (the button keeps its laid-out width) or brings the
     * label back. The button's icons stay hidden under the loader and come back with the label
     * unless [applyIcons] is false.
     */
    internal fun toggleLoader(showLoader: Boolean, applyIcons: Boolean?) {
        val button = button ?: return
        if (showLoader) {
            button.minimumWidth = button.width
            if (iconsHidden == null) {
                iconsHidden = button.compoundDrawablesRelative
                text = button.text?.toString()
            }
            button.setCompoundDrawablesRelative(null, null, null, null)
            button.text = ""
            progressBar?.visibility = View.VISIBLE
        } else {
            progressBar?.visibility = View.GONE
            val icons = iconsHidden
            // Only a shown loader cleared the label, so a hide without one keeps the current label.
            if (icons != null) text?.let { button.text = it }
            if (icons != null && applyIcons != false) {
                button.setCompoundDrawablesRelative(icons[0], icons[1], icons[2], icons[3])
            }
            iconsHidden = null
        }
    }

    private var iconsHidden: Array<android.graphics.drawable.Drawable?>? = null

    fun setText(text: String) {
        this.text = text
        button?.setText(text)
    }

    fun setTextColor(color: Int) {
        button?.setTextColor(color)
    }

}
