/*
 * Drives the toggle buttons of snippets (bookmark, dish_bookmark, collection, follow, vote, like,
 * share, notify_me) by their toggleType. bindToggleButton styles the views and sets their click
 * listeners. A click goes through handleToggleClick or onToggleClicked, which flip
 * ToggleButtonData.isSelected (except for collection), track it when UiLibInitializer.bridge is
 * set and report to SnippetInteraction2. updateToggleState redraws the views after a change.
 * Restaurant cards use a Lottie view instead, and ResCardData.currentAnimationState is kept in
 * step with it by setupLottieAnimation's listener and by toggleAnimationState. The object holds no
 * state of its own: it changes the data objects passed in, in place.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.popup.LottieStartTask
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.sushilib.utils.widgets.WidgetUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.init.UiLibInitializer
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import com.zomato.ui.snippet.commons.R

object ToggleButtonHelper {
    /**
     * Shows the icon view and, only for the bookmark, dish_bookmark and collection types, binds
     * the selected or unselected icon by isSelected. For any other type, or null data, the view is
     * made visible with its old icon.
     */
    fun setToggleIcon(iconView: StaticIconView?, toggleButtonData: ToggleButtonData?, animate: Boolean?) {
        if (iconView != null) {
            iconView.visibility = View.VISIBLE
            when (toggleButtonData?.toggleType) {
                "bookmark",
                "dish_bookmark",
                "collection" -> {
                    if (toggleButtonData?.isSelected == true) {
                        StaticViewBinder.bindIconData(iconView, toggleButtonData.selectedState?.icon)
                    } else {
                        StaticViewBinder.bindIconData(iconView, toggleButtonData?.unselectedState?.icon)
                    }
                    // The animation is posted so it runs after the new icon is bound. animate is
                    // checked inside the runnable, so only a call with animate == true and
                    // non-null data scales and bounces the icon.
                    iconView.post(Runnable {
                        if (animate == true && toggleButtonData != null) {
                            AnimatorUtil.scaleGeometric(iconView)
                            AnimatorUtil.bounce(iconView)
                        }
                    })
                }
            }
        }
    }

    // Animation states: 0 = idle, 2 = finished, 3 = running
    fun toggleAnimationState(
        toggleButtonDataHandler: ResCardData,
        lottieAnimationView: ZLottieAnimationView?,
        isSelected: Boolean) {
        // Selecting starts playback only from idle (0), so repeated calls while running (3) or
        // finished (2) do nothing. Deselecting resets any non-idle state to 0. Example: state 2
        // with isSelected true leaves the view alone. The state is written before
        // playBounceAnimation so the animator listener's later writes come after it.
        if (isSelected) {
            if (toggleButtonDataHandler.currentAnimationState == 0) {
                toggleButtonDataHandler.currentAnimationState = 3
                if (toggleButtonDataHandler.rightToggleButton == null) {
                    (toggleButtonDataHandler as? ResCardBorderProvider)?.getToggleButton(null)
                }
                // true takes the LottieStartTask path; the deselect below takes the
                // cancel-and-pulse path.
                playBounceAnimation(lottieAnimationView, true)
            }
        } else {
            if (toggleButtonDataHandler.currentAnimationState != 0) {
                toggleButtonDataHandler.currentAnimationState = 0
                if (toggleButtonDataHandler.rightToggleButton == null) {
                    (toggleButtonDataHandler as? ResCardBorderProvider)?.getToggleButton(null)
                }
                playBounceAnimation(lottieAnimationView, false)
            }
        }
    }

    fun onToggleClicked(
        toggleButtonData: ToggleButtonData,
        interaction: SnippetInteraction2?,
        sourceId: String
    ) {
        // A collection toggle keeps its isSelected here, so both the tracking and the callback see
        // the old value for that type. Other types see the flipped value.
        if (toggleButtonData.toggleType != "collection") {
            toggleButtonData.isSelected = !toggleButtonData.isSelected
        }

        val params = LinkedHashMap<String, Any>()
        UiLibInitializer.bridge?.let {
            params[it.delegate.getSessionId()] = if (toggleButtonData.isSelected) 1 else 0
        }

        // Tracking runs only when a bridge is installed. With no bridge the flip and the callback
        // still happen.
        if (UiLibInitializer.bridge != null) {
            val trackingProvider = AnalyticsTrackingProvider()
            trackingProvider.trackWithDataProvider(toggleButtonData)
        }

        // No view is passed to the callback here, unlike in handleToggleClick.
        interaction?.onToggleInteracted(
            toggleButtonData,
            sourceId,
            null
        )
    }

    /**
     * Same flow as onToggleClicked, but the selection animation runs first and reads isSelected
     * before it is flipped. Example: an unselected bookmark with animationData plays its Lottie,
     * then becomes selected. textView is handed on to the callback.
     */
    @JvmStatic
    fun handleToggleClick(
        button: ZButton?,
        data: ToggleButtonData,
        interaction: SnippetInteraction2?,
        sourceId: String,
        lottieView: ZLottieAnimationView?,
        textView: StaticIconView?
    ) {
        button?.let {
            playSelectionAnimation(it, lottieView, data)
        }
        if (data.toggleType != "collection") {
            data.isSelected = !data.isSelected
        }

        val params = LinkedHashMap<String, Any>()
        UiLibInitializer.bridge?.let {
            params[it.delegate.getSessionId()] = if (data.isSelected) 1 else 0
        }

        if (UiLibInitializer.bridge != null) {
            val trackingProvider = AnalyticsTrackingProvider()
            trackingProvider.trackWithDataProvider(data)
        }

        interaction?.onToggleInteracted(data, sourceId, textView)
    }

    /**
     * With isReverse true the Lottie start is posted to the view. With false any running animation
     * is cancelled, the frame is reset to 0, and the view pulses in scale 1 to 0.75 to 1 on both
     * axes, with 500 as the duration argument. A null view makes both paths do nothing.
     */
    fun playBounceAnimation(view: ZLottieAnimationView?, isReverse: Boolean) {
        if (isReverse) {
            view?.post(LottieStartTask(view,4))
        } else {
            view?.cancelAnimation()
            view?.progress = 0f
            view?.apply {
                val animatorSet = AnimatorSet()
                val interpolator = AccelerateDecelerateInterpolator()
                animatorSet.apply {
                    this.interpolator = interpolator
                    playTogether(
                        AnimatorUtil.scaleX(view, 500, 1f, 0.75f, 1f),
                        AnimatorUtil.scaleY(view, 500, 1f, 0.75f, 1f)
                    )
                    start()
                }
            }
        }
    }

    /**
     * Lets ZButton.applyButtonData style the button (type, colours) without its text and icons. It
     * nulls text, prefixIcon and suffixIcon on the data, applies it, and puts them back. Then it
     * draws the text and icon glyphs itself through ViewUtils2.setIconAndText.
     */
    fun setButtonIconText(view: ZButton, buttonData: ButtonData, icon: String? = null, frame: FloatArray? = null) {
        // The colour is resolved before the data is touched. When the data has none or it cannot
        // be resolved, the default colour is used.
        val vtColor = ViewUtils2.resolveColor(view.context, buttonData.color) ?: ViewUtils2.getDefaultColor(view.context)
        val text = buttonData.text
        val prefixIcon = buttonData.prefixIcon
        val suffixIcon = buttonData.suffixIcon
        buttonData.text = null
        buttonData.prefixIcon = null
        buttonData.suffixIcon = null
        ZButton.applyButtonData(view, buttonData)
        buttonData.text = text
        buttonData.prefixIcon = prefixIcon
        buttonData.suffixIcon = suffixIcon
        view.apply {
            this.visibility = View.VISIBLE
            val suffixIconInFont: String? =
                suffixIcon?.code
            // An explicit icon (the like case passes a thumb glyph) replaces the data's prefix
            // icon. The suffix icon is always taken from the data.
            val prefixIconInFont =
                icon ?: prefixIcon?.code
            ViewUtils2.setIconAndText(
                this,
                text,
                vtColor,
                suffixIconInFont,
                prefixIconInFont,
                ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_textsize_500, context).toFloat(),
                arrowFrame = frame
            )
        }
    }

    /**
     * For collection toggles it picks the Lottie asset by lottieType; any other value or null
     * falls to the dark asset. The asset set by the caller stays for other types.
     */
    fun setupLottieAnimation(
        lottieAnimationView: ZLottieAnimationView?,
        resCardData: ResCardData?,
    ) {
        if (resCardData?.rightToggleButton?.toggleType == "collection") {
            lottieAnimationView?.contentDescription =
                resCardData?.rightToggleButton?.contentDescription?.accessibilityTextToRead
            val lottieType = resCardData?.rightToggleButton?.lottieType
            val url = when(lottieType) {
                "white_outline" -> "collection_lottie.json"
                "black_outline" -> "collection_lottie_black_outline.json"
                "red_outline" -> "collection_lottie_red_outline.json"
                "grey_outline" -> "collection_lottie_grey_outline.json"
                else -> "collection_lottie_dark.json"
            }
            lottieAnimationView?.setAnimation(url)
        }

        if (resCardData != null) {
            // Earlier listeners are removed first, so a view bound again does not keep writing to
            // a previous card's animation state.
            lottieAnimationView?.removeAllAnimatorListeners()
            lottieAnimationView?.addAnimatorListener(
                object
                    : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        resCardData.currentAnimationState = 3
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        resCardData.currentAnimationState = 2
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        resCardData.currentAnimationState = 0
                    }

                    override fun onAnimationRepeat(animation: Animator) = Unit
                })
            // Playback is paused and the frame is snapped to match the selection: last frame and
            // state 2 when selected, first frame and state 0 otherwise. This way
            // toggleAnimationState starts from a state that agrees with what is on screen.
            lottieAnimationView?.pauseAnimation()
            lottieAnimationView?.visibility = if (resCardData.rightToggleButton != null) View.VISIBLE else View.GONE
            if (resCardData.rightToggleButton != null && resCardData.rightToggleButton?.isSelected == true) {
                lottieAnimationView?.progress = 1.0f
                resCardData.currentAnimationState = 2
            } else {
                lottieAnimationView?.progress = 0.0f
                resCardData.currentAnimationState = 0
            }
        } else {
            lottieAnimationView?.visibility = View.GONE
        }
    }

    /**
     * Heart glyphs for bookmark and dish_bookmark, bookmark glyphs for collection, filled when
     * selected and outlined when not. A null colour falls back to red 500 in both states. Other
     * types and a null view are left unchanged.
     */
    fun setBookmarkIcon(toggleType: String, iconView: ZButton?, selected: Boolean, selectedColor: Int?, deselectedColor: Int?) {
        iconView?.apply{
            when (toggleType) {
                "dish_bookmark",
                "bookmark" -> {
                    if (selected) {
                        WidgetUtils.ButtonIconUtils.setIconFont(this, this, context.getString(R.string.icon_font_heart))
                        if (selectedColor != null) {
                            setButtonColor(selectedColor)
                        } else {
                            setButtonColor(ContextCompat.getColor(context, R.color.sushi_red_500))
                        }

                    } else {
                        WidgetUtils.ButtonIconUtils.setIconFont(this, this, context.getString(R.string.icon_font_heart_line_thick))
                        if (deselectedColor != null) {
                            setButtonColor(deselectedColor)
                        } else {
                            setButtonColor(ContextCompat.getColor(context, R.color.sushi_red_500))
                        }
                    }
                    this@apply.compoundDrawablePadding = ViewUtils2.getDimensionPixelOffset(R.dimen.dimen_0, context)
                }
                "collection" -> {
                    if (selected) {
                        WidgetUtils.ButtonIconUtils.setIconFont(this, this, context.getString(R.string.icon_font_bookmark_fill))
                        if (selectedColor != null) {
                            setButtonColor(selectedColor)
                        } else {
                            setButtonColor(ContextCompat.getColor(context, R.color.sushi_red_500))
                        }

                    } else {
                        WidgetUtils.ButtonIconUtils.setIconFont(this, this, context.getString(R.string.icon_font_bookmark_line))
                        if (deselectedColor != null) {
                            setButtonColor(deselectedColor)
                        } else {
                            setButtonColor(ContextCompat.getColor(context, R.color.sushi_red_500))
                        }
                    }
                    this@apply.compoundDrawablePadding = ViewUtils2.getDimensionPixelOffset(R.dimen.dimen_0, context)
                }
            }
        }
    }

    /**
     * The Lottie plays only when the toggle is still unselected (about to be selected) and both
     * the Lottie view and animationData exist. In every other case, deselecting included, the
     * button is passed to the bridge's bindView, and nothing happens when there is no bridge.
     */
    fun playSelectionAnimation(
        button: View,
        lottieAnimationView: ZLottieAnimationView?,
        data: ToggleButtonData
    ) {
        if (!data.isSelected && lottieAnimationView != null && data.animationData != null) {
            lottieAnimationView.visibility = View.VISIBLE
            SnippetHelper.loadAnimation(lottieAnimationView, data.animationData?.url, null)
            lottieAnimationView.playAnimation()
        } else {
            UiLibInitializer.bridge?.bindView(button)
        }
    }

    /**
     * A null data hides the button and icon views. With neither view present the call does
     * nothing, not even hide the Lottie view.
     */
    fun bindToggleButton(
        button: ZButton?,
        data: ToggleButtonData?,
        interaction: SnippetInteraction2? = null,
        sourceId: String = "",
        lottieView: ZLottieAnimationView? = null,
        textView: View? = null,
        activeColor: Int? = null,
        inactiveColor: Int? = null,
        isButtonDimension: Boolean? = false,
        resCardData: ResCardData? = null,
        iconView: StaticIconView? = null
    ) {
        if (button == null && iconView == null) return
        if (data == null) {
            button?.visibility = View.GONE
            iconView?.visibility = View.GONE
            return
        }

        lottieView?.visibility = View.GONE
        button?.visibility = View.VISIBLE

        if (data.selectedState?.icon?.code.isNullOrEmpty().not() ||
            data.unselectedState?.icon?.code.isNullOrEmpty().not()
        ) {
            iconView?.visibility = View.VISIBLE
        }
        // Only follow and the bookmark family reach the end of this method. Every other type
        // returns inside its branch.
        when (data.toggleType) {

            "follow" -> {
                // The data itself is rewritten, in text, type and colours, before it is applied.
                // Unselected gives an outline theme button; selected gives white text on a solid
                // theme button.
                button?.let { btn ->
                    if (data.isSelected.not()) {
                        data.text = UiLibInitializer.bridge?.delegate?.getCountryCode()
                        data.type = "outline"
                        data.color = ColorData("theme", "500")
                        data.bgColor = ColorData("theme", "500")
                    } else {
                        data.text = UiLibInitializer.bridge?.delegate?.getDeviceId()
                        data.type = "solid"
                        data.color = ColorData("white", null)
                        data.bgColor = ColorData("theme", "500")
                    }
                    ZButton.applyButtonData(btn, data)
                }
            }
            "vote" -> {
                // An enabled vote uses theme colours and swaps the prefix icon code by selection.
                // A disabled one uses grey 300 and leaves the prefix icon as it was. Either way
                // the button is applied with the 3dp spacing dimension.
                button?.let { btn ->
                    if (data.isEnabled) {
                        if (data.isSelected) {
                            data.text = UiLibInitializer.bridge?.delegate?.getUserAgent()
                            data.type = "solid"
                            data.color = ColorData("white", null)
                            data.bgColor = ColorData("theme", "500")
                            data.prefixIcon?._code = "e954"
                        } else {
                            data.text = UiLibInitializer.bridge?.delegate?.getAppVersion()
                            data.type = "outline"
                            data.color = ColorData("theme", "500")
                            data.bgColor = ColorData("theme", "500")
                            data.prefixIcon?._code = "e889"

                        }
                    } else {
                        if (data.isSelected) {
                            data.text = UiLibInitializer.bridge?.delegate?.getUserAgent()
                            data.type = "solid"
                            data.color = ColorData("white", null)
                            data.bgColor = ColorData("grey", "300")
                        } else {
                            data.text = UiLibInitializer.bridge?.delegate?.getAppVersion()
                            data.type = "outline"
                            data.color = ColorData("grey", "300")
                            data.bgColor = ColorData("grey", "300")
                        }
                    }
                    btn.applyButtonData(data, R.dimen.spacing_between_3dp)
                }
                return
            }
            "notify_me" -> {
                button?.visibility = View.GONE
                return
            }
            "share" -> {
                button?.let { btn ->
                    setButtonIconText(btn, data)
                }
                return
            }
            "like" -> {
                button?.let {
                    val likeText = if (data.isSelected) it.context.getString(R.string.icon_font_thumb_up_fill) else it.context.getString(R.string.icon_font_thumb_up_1)
                    setButtonIconText(it, data, likeText)
                }
                return
            }
            "collection",
            "dish_bookmark",
            "bookmark" -> {
                // On a restaurant card the Lottie view replaces the button, icon and text views,
                // and it alone takes the clicks.
                if (resCardData != null) {
                    button?.visibility = View.GONE
                    iconView?.visibility = View.GONE
                    textView?.visibility = View.GONE

                    // The bookmark asset is set first; setupLottieAnimation replaces it only for
                    // collection toggles.
                    lottieView?.setAnimation("bookmark_lottie.json")
                    setupLottieAnimation(lottieView,resCardData)

                    lottieView?.setOnClickListener(ResCardToggleListener(resCardData, interaction))
                    return
                }
                button?.visibility = View.VISIBLE
                if (data.selectedState?.icon?.code.isNullOrEmpty().not() ||
                    data.unselectedState?.icon?.code.isNullOrEmpty().not()
                ) {
                    iconView?.visibility = View.VISIBLE
                }
                textView?.visibility = View.VISIBLE


                lottieView?.visibility = View.GONE
                // The text size comes from the button's buttonDimension and from whether the real
                // screen width is over 1080px. Example: dimension 0, width 1440, isButtonDimension
                // false gives size_4, but a width of exactly 1080 gives dimen_12. With dimension 0
                // and width over 1080, isButtonDimension null also gives dimen_12. In the other
                // branch, null counts as not true and gives size_5.
                button?.apply {
                    // Text size depends on the button dimension and on whether the screen is wider than 1080px
                    val point = Point()
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(point)
                    val width = point.x
                    setTextSize(when (buttonDimension) {
                        2 -> {
                            if (width > 1080) {
                                ViewUtils2.getDimensionPixelOffset(R.dimen.size_4, context)
                            } else {
                                ViewUtils2.getDimensionPixelOffset(R.dimen.size_6, context)
                            }
                        }
                        0 -> {
                            if (width > 1080 && isButtonDimension == true) {
                                ViewUtils2.getDimensionPixelOffset(R.dimen.size_8, context)
                            } else if (width > 1080 && isButtonDimension == false) {
                                ViewUtils2.getDimensionPixelOffset(R.dimen.size_4, context)
                            } else {
                                ViewUtils2.getDimensionPixelOffset(R.dimen.dimen_12, context)
                            }
                        }
                        else ->  {
                            if (width > 1080 && isButtonDimension != true) {
                                ViewUtils2.getDimensionPixelOffset(R.dimen.size_5, context)
                            } else {
                                ViewUtils2.getDimensionPixelOffset(R.dimen.size_8, context)
                            }
                        }
                    }.toFloat())
                    // setBookmarkIcon sets the colour again just below. The activeColor and
                    // inactiveColor arguments win over the data's selected and unselected
                    // background colours.
                    setButtonColor(ContextCompat.getColor(context, R.color.sushi_red_500))
                    visibility = View.VISIBLE
                    setBookmarkIcon(
                        data.toggleType ?: "",
                        this,
                        data.isSelected,
                        activeColor ?: ViewUtils2.resolveColor(context, data.selectedBgColor),
                        inactiveColor ?: ViewUtils2.resolveColor(context, data.unselectedBgColor)
                    )
                }
                setToggleIcon(iconView, data, false)
                // The animation data is fetched again on every bind and is null without a bridge.
                // In that case playSelectionAnimation takes its bindView branch.
                data.animationData = UiLibInitializer.bridge?.delegate?.getAnimationData(data.toggleType)

                // Listeners are replaced, not added, so a view bound again holds a single fade
                // listener.
                lottieView?.removeAllAnimatorListeners()
                lottieView?.addAnimatorListener(LottieFadeListener(iconView ?: button, lottieView))

                (iconView ?: button)?.setOnClickListener(ToggleButtonClickListener(button, data, interaction, sourceId, lottieView, iconView, 0))
                textView?.setOnClickListener(ToggleButtonClickListener(button, data, interaction, sourceId, lottieView, iconView, 1))
            }
            else -> {
                button?.let { btn ->
                    setButtonIconText(btn, data)
                }
                return
            }
        }
    }

    /**
     * A restaurant card goes through the Lottie animation state. Otherwise, with shouldNotAnimate,
     * the glyph is redrawn in red 500 at the button's current text size and the given colours are
     * ignored. Without it, setBookmarkIcon applies them.
     */
    fun updateToggleState(
        button: ZButton?,
        isSelected: Boolean,
        type: String,
        shouldNotAnimate: Boolean = false,
        activeColor: Int? = null,
        inactiveColor: Int? = null,
        lottieView: ZLottieAnimationView? = null,
        resCardData: ResCardData? = null,
        data: ToggleButtonData? = null,
        iconView: StaticIconView? = null
    ) {
        if (resCardData != null) {
            toggleAnimationState(resCardData, lottieView, isSelected)
        } else {
            if (shouldNotAnimate) {
                button?.apply {
                    when (type) {
                        "dish_bookmark",
                        "bookmark" -> {
                            ViewUtils2.setIconAndText(
                                this,
                                "",
                                ContextCompat.getColor(context, R.color.sushi_red_500),
                                context.getString(
                                    if (isSelected) R.string.icon_font_heart else R.string.icon_font_heart_line_thick
                                ),
                                "",
                                this.textSize,
                                arrowFrame = null
                            )
                        }
                        "collection" -> {
                            ViewUtils2.setIconAndText(
                                this,
                                "",
                                ContextCompat.getColor(context, R.color.sushi_red_500),
                                context.getString(
                                    if (isSelected) R.string.icon_font_bookmark_fill else R.string.icon_font_bookmark_line
                                ),
                                "",
                                this.textSize,
                                arrowFrame = null
                            )
                        }
                    }
                }
            } else {
                setBookmarkIcon(type, button, isSelected, activeColor, inactiveColor)
            }
            // Always called with animate true here, so the icon view bounces whenever data is
            // non-null and its type is one of the bookmark family.
            setToggleIcon(iconView, data, true)
        }
    }
}
