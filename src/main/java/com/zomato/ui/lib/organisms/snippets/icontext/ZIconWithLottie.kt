/*
 * Builds a toggle button from an inflated layout that holds an icon font inside a bordered circle,
 * an instruction text, an item title and a Lottie animation view. setData stores a
 * SocialButtonConfig and attaches an animator listener. The listener and setAnimation read that
 * stored config, so setData must run before the animation plays. When playback starts, the icon
 * hides and the instruction shows the ON title. When it ends, the ON icon is shown and the
 * animation view is hidden and rewound.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import com.zomato.ui.atomiclib.atom.staticviews.bindZIconData
import android.animation.Animator
import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.atom.staticviews.toPixels
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimenPixelSize
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.utils.setAnimationParams
import com.calvizo.calvizoCommonsKit.utils.extensions.resetLottieAnimation

/**
 * Icon view that plays a Lottie animation when toggled. Contains:
 *    - Bg Circle View
 *    - Icon Font
 *    - Instruction
 *    - Item title
 */
class ZIconWithLottie @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val icon: ZIconFontTextView
    val circle: FrameLayout
    val animationView: ZLottieAnimationView
    val instructionView: ZTextView
    val itemTitleView: ZTextView
    val iconContainer: FrameLayout
    val iconTitleContainer: LinearLayout
    /**
     * Only setData assigns this. The listener and setAnimation read it when they run, so they see
     * the most recent config.
     */
    var config: SocialButtonConfig?= null

    private val boxShadowBottom: Int = getDimenPixelSize(R.dimen.sushi_spacing_base, context)

    private val radialShading: Int = getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

    private val innerShadow: Int = getDimenPixelSize(R.dimen.dimen_point_five, context)

    private val innerShadowColor: Int = getColorFromToken(context, ColorToken.COLOR_BORDER_INTENSE)

    init {
        // The findViewById lookups below depend on the children this inflation adds, so it has to
        // come first.
        inflate(context, R.layout.icon_with_lottie,this)

        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        elevation = context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five).toFloat()

        icon = findViewById(R.id.icon)
        circle = findViewById(R.id.circle)
        animationView = findViewById(R.id.animation)
        instructionView = findViewById(R.id.instruction)
        itemTitleView = findViewById(R.id.item_title)
        iconContainer = findViewById(R.id.icon_container)
        iconTitleContainer = findViewById(R.id.icon_title_container)

        // Animates layout changes among this frame's children, such as the VISIBLE and GONE
        // switches made in setData and the listener.
        layoutTransition = LayoutTransition()
    }

    /**
     * onAnimationEnd calls this with false. Hiding also cancels playback and resets progress to 0,
     * so a later play starts from the first frame.
     */
    private fun setAnimation(show: Boolean) {
        val e = animationView
        if (show) {
            e.visibility = VISIBLE
            // The URL comes from the config stored by setData, and a fixed asset name is passed as
            // the third argument.
            SnippetHelper.loadAnimation(e, config?.animationData?.url, "collection_lottie_red_outline.json")
            e.playAnimation()
        } else {
            e.visibility = GONE
            e.cancelAnimation()
            e.progress = 0.0f
        }
    }

    fun setAnimationData(data: AnimationData?, selected: Boolean, animate: Boolean) {
        val e = animationView
        // If data is null, or its URL is null or empty, the animation is hidden and the method
        // returns before the instruction view is touched.
        if (data == null || data.url.isNullOrEmpty()) {
            e.visibility = GONE
            return
        }
        instructionView.visibility = GONE
        e.visibility = VISIBLE
        e.apply {
            resetLottieAnimation()
            val themedAnimationData = data.themedAnimationData
            setAnimationFromUrl(themedAnimationData?.url)
            // There are three end states. Selected with animate plays the animation, selected
            // alone jumps to the last frame (progress 1), and unselected shows the first frame
            // (progress 0).
            if (selected && animate) {
                playAnimation()
            } else if (selected) {
                progress = 1f
            } else {
                progress = 0f
            }
        }
    }

    fun setIconData(bindIcon: Boolean, data: ZIconData?) {
        val iconView = icon
        // The icon is made visible on every call. This is how onAnimationEnd brings back the icon
        // that onAnimationStart hid.
        iconView.visibility = VISIBLE
        ViewUtils2.bindIconData(iconView, data)
        if (bindIcon) {
            // The view goes to the delegate only when bindIcon is true and a delegate is present.
            UiLibBridge.getDelegate()?.bindView(iconView)
        }
    }

    fun setIconState(config: SocialButtonConfig?, isOn: Boolean, bindIcon: Boolean) {
        // isOn picks the ON icon and otherwise the OFF icon. A null config gives null, which is
        // still passed to ZIconData.create.
        val data = if (isOn) {
            config?.buttonStateON?.icon
        } else {
            config?.buttonStateOFF?.icon
        }
        setIconData(bindIcon, ZIconData.create(data))
    }

    fun setData(zIconButtonWithLottieData: SocialButtonConfig) {
        config = zIconButtonWithLottieData
        // Clears the container background and turns the circle border back on.
        iconTitleContainer.background = null
        setIconBorderVisibility(true)

        itemTitleView.visibility = GONE
        // circle and iconContainer are non-null vals, so both let blocks always run. They size the
        // circle to size_32 and its container to size_40.
        circle?.let {
            val size = getDimenPixelSize(R.dimen.size_32, context)
            it.setViewSize(size, size)
        }
        iconContainer?.let {
            val size = getDimenPixelSize(R.dimen.size_40, context)
            it.setViewSize(size, size)
        }
        // The OFF title is read, but only the ON title decides the visibility
        if (!config?.buttonStateON?.title?.text.isNullOrEmpty()) {
            config?.buttonStateOFF?.title?.text
            instructionView.visibility = VISIBLE
        } else {
            instructionView.visibility = GONE
        }
        val iconText =  config?.buttonStateON?.icon
        // The icon is shown only when both the ON and the OFF icon exist. setIconData in
        // onAnimationEnd still sets it VISIBLE afterwards.
        if (iconText != null && config?.buttonStateOFF?.icon != null) {
            icon.visibility = VISIBLE
        } else {
            icon.visibility = GONE
        }
        // Each setData call replaces the listener added by the previous call, so reusing this
        // view for new data keeps a single listener on the animation.
        animationView.setAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The instruction text is set only here, when playback starts. setData changes
                // only its visibility.
                instructionView.text = config?.buttonStateON?.title?.text
                icon.visibility = GONE
            }

            override fun onAnimationEnd(animatio: Animator) {
                // Passing false skips the delegate binding. setIconData also undoes the GONE set
                // at start, and setAnimation(false) hides and rewinds the animation view.
                setIconData(false, ZIconData.create(config?.buttonStateON?.icon))
                setAnimation(false)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Because this runs in setData, it replaces any size set earlier through setIconSize.
        icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, AtomicLibInit.getDimensionSize(R.dimen.dimen_17).toFloat())
    }

    fun setElevationOnCircularBackground(elevation: Float) {
        // Only the circle's elevation changes. The frame keeps the elevation set in init.
        circle.elevation = elevation
    }


    fun setIconBorderVisibility(visible: Boolean) {
        circle.apply {
            if (visible) {
                setBackgroundResource(R.drawable.bg_circle_favourite)
            } else {
                background = null
            }
        }
    }

    fun setIconSize(size: Float) {
        val size = toPixels(context,0,size)
        icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setItemTitleText(data: TextData?) {
        // A null argument returns early and leaves the previously bound text in place. Visibility
        // is not changed here, and setData sets the title to GONE.
        if (data == null) return
        val data = ZTextData.create(
            size = 13,
            textData = data,
            textColorAttr = R.attr.color_text_quaternary,
            textColorRes = R.color.sushi_grey_600
        )
        itemTitleView.bindTextData(data)
    }

    fun setUpAnimationLayoutParams(data: AnimationData?) {
        val lottieView = animationView
        if (lottieView != null) {
            // A missing or non-numeric height falls back to 24. For example, height "abc" makes
            // toIntOrNull return null, so dpToPx(24) is passed.
            setAnimationParams(
                lottieView,
                data,
                data?.heightRatio,
                dpToPx(data?.height?.toIntOrNull() ?: 24)
            )
        }
    }
}
