/*
 * Snippet view that pairs a snap slider with a preference checkbox and a Lottie animation drawn
 * over the checkbox. setData deep-copies the bound data and builds the slider only for two or more
 * items. It then sets up the checkbox and binds the Lottie with autoplay off. A slider touch goes
 * to applySliderSelection and a renderer payload goes to selectSliderPoint. Both change the
 * checkbox with its listener detached, so these programmatic changes never reach the
 * checked-change callback, and then report the selection through Interaction. The copied data
 * carries isLottiePlayedOnce and the item selection flags between these calls.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.lottie.LottieImageView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.slider.snap.ZSnapHorizontalSliderData
import com.zomato.ui.lib.organisms.snippets.slider.snap.ZSnapHorizontalSliderView

class InteractiveSnippetType7View @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(ctx, attributeSet, defStyle), DataBindable<InteractiveSnippetDataType7> {

    val checkBoxLottie: LottieImageView
    private val checkBoxTitle: StaticTextView
    val checkBox: ZCheckBox
    private val sliderView: ZSnapHorizontalSliderView

    /**
     * The renderer reads this copy when it forwards Click payloads.
     */
    @JvmField
    var data: InteractiveSnippetDataType7? = null

    companion object {
        const val defaultIndex = 0
    }

    init {
        View.inflate(context, R.layout.layout_interactive_snippet_type_7, this)
        sliderView = findViewById(R.id.snap_slider_view)
        checkBox = findViewById(R.id.check_box)
        checkBoxTitle = findViewById(R.id.check_box_title)
        checkBoxLottie = findViewById(R.id.bottom_container_checkbox_lottie)
        // Taps on the title or on the animation toggle the checkbox itself, so they go through the
        // same checked-change listener.
        checkBoxTitle.setOnClickListener { checkBox.performClick() }
        checkBoxLottie.setOnClickListener { checkBox.performClick() }
    }

    /**
     * Reports user toggles to the interaction with no click action, and unchecking also cancels
     * and hides the animation.
     */
    private val checkedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (!isChecked) stopCheckBoxAnimation()
            interaction?.onInteractiveType7PreferenceCheckBoxClicked(
                isChecked = isChecked,
                clickAction = null,
                snippetData = data,
            )
        }

    /**
     * Sets clickability, enabled state and tint together, using the theme 500 colour when enabled
     * and base grey 500 when disabled. It also copies the state onto the host's left button.
     */
    private fun setCheckBoxEnabledState(state: Boolean) {
        checkBox.isClickable = state
        checkBox.isEnabled = state
        if (state)
            checkBox.setControlColor(ThemeUtils.getThemeColor(R.attr.themeColor500, context))
        else
            checkBox.setControlColor(ViewUtils.getColorFromToken(context, ColorToken.COLOR_BASE_GREY_500))
        interaction?.updateLeftButtonEnabledState(isEnabled = state)
    }

    /**
     * For every index this forces the checkbox checked and disabled, while applySliderSelection
     * forces it only for index 0.
     */
    fun selectSliderPoint(position: Int) {
        // The listener is detached around the programmatic check, so the host gets no preference
        // callback from it.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = true
        stopCheckBoxAnimation()
        checkBox.setOnCheckedChangeListener(checkedChangeListener)
        setCheckBoxEnabledState(false)
        sliderView.setSliderSelectedState(index = position)
        // Any index above 0 marks the animation as played, so a later applySliderSelection will
        // not replay it, and index 0 clears the mark.
        data?.isLottiePlayedOnce = position > 0
        interaction?.onInteractiveType7SliderPointSelected(
            index = position,
            clickAction = getListItemOrNull(position, data?.items)?.clickAction,
            snippetData = data,
        )
    }

    // The first point keeps the checkbox checked but disables it; any other point enables it
    fun applySliderSelection(index: Int) {
        // Index 0 checks the box silently, and other indices keep the user's last choice.
        if (index == 0) {
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = true
            checkBox.setOnCheckedChangeListener(checkedChangeListener)
        }
        setCheckBoxEnabledState(index != 0)
        // For example, moving from point 0 to point 2 with the box checked and the flag false
        // replays the animation. The flag then becomes true, so moving on to point 1 does not
        // replay it.
        if (checkBox.isEnabled) {
            if (checkBox.isChecked && data?.isLottiePlayedOnce != true) {
                checkBoxLottie.reset()
            }
        } else {
            stopCheckBoxAnimation()
        }
        data?.isLottiePlayedOnce = index > 0
        // Only the item at index stays selected, and an out-of-range index clears them all.
        data
            ?.items
            ?.forEachIndexed { position, item ->
                item.isSelected = (position == index)
            }
        interaction?.onInteractiveType7SliderPointSelected(
            index = index,
            clickAction = getListItemOrNull(index, data?.items)?.clickAction,
            snippetData = data,
        )
    }

    /**
     * Rewinds to frame zero and shows the view before cancelling and playing, so any run in
     * progress restarts from the beginning instead of resuming.
     */
    private fun LottieImageView.reset() {
        checkBoxLottie.lottieAnimationView.setProgress(0f)
        checkBoxLottie.setVisibility(VISIBLE)
        checkBoxLottie.lottieAnimationView.cancelAnimation()
        checkBoxLottie.lottieAnimationView.playAnimation()
    }

    /**
     * Called on uncheck, when the checkbox is disabled, and by CheckBoxAnimationListener when
     * playback ends, so the animation stays hidden until reset shows it again.
     */
    fun stopCheckBoxAnimation() {
        checkBoxLottie.lottieAnimationView.cancelAnimation()
        checkBoxLottie.setVisibility(GONE)
    }

    override fun setData(data: InteractiveSnippetDataType7?) {
        // Flags this view writes go to its own deep copy, not to the caller's object. A null
        // argument clears the stored copy and leaves the rest of the view as it was.
        this.data = data?.deepCopy()
        data ?: return

        // With zero or one item the slider is hidden and no new selection listener is set.
        if ((this.data?.items?.size ?: 0) > 1) {
            sliderView.setVisibility(VISIBLE)
            val sliderData = ZSnapHorizontalSliderData(
                trackColor = this.data?.trackColor,
                trackHeight = this.data?.trackHeight,
                indicatorBgColor = this.data?.indicatorBgColor,
                indicatorBorderColor = this.data?.indicatorBorderColor,
                indicatorRadius = this.data?.indicatorRadius,
                indicatorBorderWidth = this.data?.indicatorBorderWidth,
                dotBgColor = this.data?.dotBgColor,
                dotBorderColor = this.data?.dotBorderColor,
                dotRadius = this.data?.dotRadius,
                dotBorderWidth = this.data?.dotBorderWidth,
                items = this.data?.items,
                selectedTitle = this.data?.selectedTitle,
                unselectedTitle = this.data?.unselectedTitle,
            )
            sliderView.setData(sliderData)
            sliderView.setOnSliderPointSelectedListener { position ->
                applySliderSelection(position)
            }
        } else {
            sliderView.setVisibility(GONE)
        }

        if (this.data?.checkBoxData != null) {
            // The checkbox starts disabled when the first item is already selected, which matches
            // the index 0 rule in applySliderSelection.
            val disableCheckbox = (this.data?.items?.firstOrNull()?.isSelected == true)
            checkBox.setVisibility(VISIBLE)
            // The listener is detached while the saved checked state is restored, so binding does
            // not fire a preference callback.
            checkBox.setOnCheckedChangeListener(null)
            setCheckBoxEnabledState(!disableCheckbox)
            checkBox.isChecked = this.data?.checkBoxData?.isChecked == true
            checkBox.setOnCheckedChangeListener(checkedChangeListener)
            StaticViewBinder.setData(
                checkBoxTitle,
                ZTextData.create(
                    type = 12,
                    data = this.data?.checkBoxData?.text,
                    colorAttr = R.attr.color_text_default
                )
            )
        } else {
            checkBox.setVisibility(GONE)
        }
        // Bound with an empty url and autoplay off, the animation plays only when reset runs, and
        // the listener hides it again when it ends.
        val animationData = this.data?.checkBoxData?.animationData?.themedAnimationData
        val item = ImageData(url = "", animationData = animationData)
        val listener = CheckBoxAnimationListener(animationData, this)
        LottieImageView.bindData(
            viewType = checkBoxLottie,
            data = item,
            animatorListener = listener,
            config = ZLottieAnimationView.LottieConfig(autoPlay = false),
        )
        // The width is the animation's width converted by ViewUtils.getPixelSize, or -1
        // (MATCH_PARENT) when it is missing or not an integer.
        checkBoxLottie.layoutParams.width = animationData?.width?.toIntOrNull()?.let { ViewUtils.getPixelSize(it) } ?: -1
        // Without a height, the pixel width is divided by heightRatio, which defaults to 14.625,
        // and the screen width stands in when no width is set. For example, a 1080 px screen with
        // no sizes gives 1080 / 14.625 = 73.8, truncated to 73.
        checkBoxLottie.layoutParams.height = animationData?.height?.toIntOrNull()?.let { ViewUtils.getPixelSize(it) } ?: (((animationData?.width?.toIntOrNull()?.let { width -> ViewUtils.getPixelSize(width) } ?: ViewUtils.getScreenWidth()) / (animationData?.heightRatio ?: 14.625f)).toInt())
    }

    /**
     * Callbacks to the hosting screen that pass this view's copied data, not the object originally
     * bound.
     */
    interface Interaction {
        fun onInteractiveType7PreferenceCheckBoxClicked(
            isChecked: Boolean,
            clickAction: ActionItemData?,
            snippetData: InteractiveSnippetDataType7?
        )

        fun onInteractiveType7SliderPointSelected(
            index: Int,
            clickAction: ActionItemData?,
            snippetData: InteractiveSnippetDataType7?
        )

        fun onInteractiveType7TriggerClickAction(
            clickAction: ActionItemData,
            snippetData: InteractiveSnippetDataType7?
        )

        fun updateLeftButtonEnabledState(isEnabled: Boolean)
    }

}
