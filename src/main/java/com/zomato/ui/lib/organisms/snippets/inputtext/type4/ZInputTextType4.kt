/*
 * Renders an amount entry card and switches it between an editable state and a collapsed, animated
 * summary state. The card has a top list and title, a numeric input field with an optional prefix
 * and pill, and a bottom text, image and button. setData stores InputTextDataType4 and builds the
 * top, middle and bottom sections in that order; setupInputField then sizes the text and applies
 * the editable state. updateEditableState does the switch: editing restores the layout, while
 * collapsing animates the card height to targetHeightForContainer as the sticky views fade in.
 * Typed amounts are normalized to a '.'-decimal string and shown again through setCommas or
 * setAmountText. inputTextData is written back to here, rvItems is filled once, and currentPage
 * caches the card height.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Space
import androidx.camera.view.MergedAnimatorUpdateListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.dimenPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.getScreenWidth
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setBackgroundWithCorners
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.atomiclib.utils.viewHeight
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type47.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH
import com.zomato.ui.lib.utils.ImageUtils
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import kotlin.math.min
import com.zomato.ui.atomiclib.utils.getColorFromToken

/**
 * rvRenderers is kept so the top list's adapter can be built from it. interaction receives form
 * updates from applyInputText and focus-loss notices when the field is disabled or detached.
 */
class ZInputTextType4 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ZInputType3VH.Interaction? = null,
    private var rvRenderers: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>? = null
) : ConstraintLayout(ctx, set, defStyleAttr), DataBindable<InputTextDataType4>, ViewRenderer {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Switches to the celebration look. The bottom button stops taking clicks, the bottom and
         * pill texts hide, the amount text shows, and the confetti animation from the middle
         * container starts.
         */
        @JvmStatic
        fun ZInputTextType4.prepareConfetti() {
            bottomButton?.isClickable = false
            bottomText?.visibility = View.GONE
            topText?.visibility = View.GONE
            amountText?.visibility = View.VISIBLE
            setupConfetti(inputTextData?.middleContainer?.containerAnimation?.animationData)
        }

        /**
         * Shows a typed amount and then reports it. With disableGrouping the text is written
         * unchanged; otherwise setCommas groups it. The normalized form is then written into
         * inputData.text, and the middle container is passed to interaction.handleFormField. For
         * example, with default separators "1,234.5" is stored as "1234.5".
         */
        @JvmStatic
        fun ZInputTextType4.applyInputText(amount: String?) {
            if (inputTextData?.middleContainer?.inputData?.disableGrouping == true) {
                setAmountText(amount)
            } else {
                setCommas(amount)
            }
            inputTextData?.middleContainer?.let {
                val normalizedAmount = normalizeAmount(amount)
                it.inputData?.text = normalizedAmount
                interaction?.handleFormField(it)
            }
        }

        /**
         * Returns a 450 ms fade-in animator for view. updateEditableState plays these animators
         * together with the height animator.
         */
        @JvmStatic
        fun fadeInView(view: View): ObjectAnimator {
            return AnimatorUtil.ViewAnimations.fadeIn(view, 450L)
        }

        /**
         * Picks the largest edit-text size at which text fits the screen width left after
         * page-side spacing and room for the prefix and suffix icon. The prefix is then sized a
         * little smaller. With shouldReset it also returns every animated view to its editing
         * position and hides the sticky and bottom views.
         */
        @JvmStatic
        @JvmOverloads
        fun ZInputTextType4.adjustTextSize(text: String?, shouldReset: Boolean? = false) {
            val ctx = context
            val prefix = inputTextData?.middleContainer?.inputData?.prefix
            val data = ZTextData.create(36, prefix, colorResId = R.color.sushi_grey_400)
            // The prefix is measured at the size of its own text type, and the suffix icon at its
            // icon size in the wasabicons font. Both widths are in pixels, like the screen width.
            val widthPrefix = ImageUtils.measureTextBounds(prefix?.text ?: "", AtomicLibInit.getDimensionOffset(ZTextView.getTypeDimen(data.type ?: 23)).toFloat(), ImageUtils.getTypeface(ctx, data.type ?: 23)).width()
            val suffixIcon = inputTextData?.middleContainer?.inputData?.titleData?.suffixIcon
            val icon = ZIconData.create(suffixIcon).icon
            val widthSuffix = ImageUtils.measureTextBounds(icon, ZTextView.getTextSizeInPx(ViewUtils2.getIconSizeType(inputTextData?.middleContainer?.inputData?.titleData?.suffixIcon), ctx.resources).toFloat(), ResourcesCompat.getFont(ctx, R.font.wasabicons)).width()
            // Both widths are doubled and eight page-side spacings are removed. For example, a
            // 1080 px screen, 16 px spacing, a 40 px prefix and no suffix leave 1080 - 128 - 80 =
            // 872 px.
            val availableWidth = getScreenWidth(ctx) - (pageSideSpacing * 8) - (widthPrefix + widthSuffix) * 2

            val titleData = inputTextData?.middleContainer?.inputData?.titleData
            val inputTextType = ZTextData.create(39, titleData).type ?: 39
            zTextInputField?.setZTextViewType(inputTextType)

            // The search range runs from sushi_textsize_100 up to the title font's own size when
            // titleData has a font, and up to text_size_48sp otherwise. bestSize keeps the lower
            // bound if even that size is too wide.
            var bestSize = AtomicLibInit.getDimensionOffset(com.zomato.ui.atomiclib.R.dimen.sushi_textsize_100).toFloat()
            val maxSize: Float? = if (titleData?.font != null) {
                AtomicLibInit.getDimensionOffset(ZTextView.getTypeDimen(ZTextData.create(39, titleData).type ?: 39)).toFloat()
            } else {
                null
            }
            var low = bestSize.toInt()
            var high = (maxSize ?: AtomicLibInit.getDimensionOffset(R.dimen.text_size_48sp).toFloat()).toInt()
            // Binary search for the largest text size whose width still fits
            while (low <= high) {
                val mid = (low + high) / 2
                val textWidth = ImageUtils.measureTextBounds(text ?: "", mid.toFloat(), ImageUtils.getTypeface(ctx, inputTextType)).width()
                // Example with a range of 20..40 px and text that fits up to 30 px. Mid 30 fits
                // (best 30, low 31), then mids 35, 32 and 31 are too wide, so the result is 30.
                if (textWidth > availableWidth) {
                    high = mid - 1
                } else {
                    low = mid + 1
                    bestSize = mid.toFloat()
                }
            }
            // The prefix is two mini spacings smaller than the amount. For example, a 30 px amount
            // and 4 px miniSpacing give a 22 px prefix.
            val prefixSize = bestSize - (miniSpacing * 2)

            zTextInputField?.editText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, bestSize)
            prefixText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, prefixSize)

            // Cancels the view property animations started for the collapsed state, so none of
            // them can move views after the reset.
            if (shouldReset == true) {
                resetViewPositions()
                inputTextContainer?.visibility = View.VISIBLE
                amountText?.visibility = View.GONE
                confettiView?.visibility = View.GONE
                amountText?.animate()?.cancel()
                inputTextContainer?.animate()?.cancel()
                topLottie?.animate()?.cancel()
                topImage?.animate()?.cancel()
                topTag?.animate()?.cancel()
                space?.animate()?.cancel()
                divider?.animate()?.cancel()
                middleContainer?.animate()?.cancel()
                bottomButton?.animate()?.cancel()
                setMiddleViewsVisibility(View.GONE)
                setBottomVisibility(View.GONE)
            }
        }
    }

    private var topContainerTitle: ZTextView? = null
    private var topText: ZTextView? = null
    var zTextInputField: ZTextInputField? = null
    private var bottomText: ZTextView? = null
    private var prefixText: ZTextView? = null
    private var outerContainer: ConstraintLayout? = null
    @JvmField
    var bottomButton: ZButton? = null
    private var divider: ZSeparator? = null
    private var separator: View? = null
    var bottomImage: ZRoundedImageView? = null
    @JvmField
    var inputTextContainer: View? = null

    /**
     * Shows the top container items. Its adapter is built from rvRenderers.
     */
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var adapter: UniversalAdapter? = null

    private var topImage: ZRoundedImageView? = null
    private var topLottie: ZLottieAnimationView? = null
    private var topTag: ZTextView? = null
    @JvmField
    var amountText: ZTextView? = null
    private var middleContainer: ConstraintLayout? = null
    private var space: Space? = null
    private var confettiView: ZLottieAnimationView? = null

    /**
     * Animates the card height while collapsing. A new one is made on each switch to non-editable,
     * and cancelAnimations stops it.
     */
    private var midHeightAnimator: ValueAnimator? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * Kept so setAmountText can detach and reattach this same watcher around its own text changes.
     */
    private var textWatcher: BottomButtonTextWatcher? = null

    /**
     * Holds the card height from the first targetHeightForContainer read. Once positive it is
     * reused, so later height changes, including the collapse itself, do not change the target.
     */
    private var currentPage: Int = 0

    /**
     * Top list items, taken once from the first non-empty topContainer.items. While this is
     * non-null, setRvAdapter does nothing and later data cannot replace the list.
     */
    private var rvItems: List<UniversalRvData>? = null
    /**
     * The current data. updateEditableState writes isEditable into it, and applyInputText writes
     * inputData.text.
     */
    var inputTextData: InputTextDataType4? = null

    /**
     * Pixel sizes read from dimension resources in init.
     */
    private var macroSpacing = 0
    private var pageSideSpacing = 0
    private var miniSpacing = 0
    private var microSpacing = 0
    /**
     * Also used by setMidContainerPill as horizontal padding for a pill that has a background.
     */
    @JvmField
    var extraSpacing = 0
    private var cornerRadius = 0f

    /**
     * Bound to the main looper. onDetachFromWindow clears anything queued on it.
     */
    private var handler: Handler? = null

    init {
        val view = View.inflate(context, R.layout.z_input_type_4, this)
        topContainerTitle = view.findViewById(R.id.tv_top_container_title)
        topText = view.findViewById(R.id.tv_top)
        zTextInputField = view.findViewById(R.id.et_middle)
        bottomText = view.findViewById(R.id.tv_bottom)
        prefixText = view.findViewById(R.id.tv_prefix)
        outerContainer = view.findViewById(R.id.outer_container)
        bottomButton = view.findViewById(R.id.bottom_title)
        divider = view.findViewById(R.id.divider)
        separator = view.findViewById(R.id.separator)
        bottomImage = view.findViewById(R.id.bottom_image)
        inputTextContainer = view.findViewById(R.id.input_text_container)
        topImage = view.findViewById(R.id.image_top_tag)
        topLottie = view.findViewById(R.id.top_lottie)
        topTag = view.findViewById(R.id.top_tag)
        amountText = view.findViewById(R.id.amount)
        middleContainer = view.findViewById(R.id.middleContainerOuterBox)
        space = view.findViewById(R.id.space)
        confettiView = view.findViewById(R.id.confetti)

        // LinearLayoutManager(context) gives a vertical list.
        recyclerView = view.findViewById<ZTouchInterceptRecyclerView>(R.id.rv)?.apply {
            val lm = LinearLayoutManager(context)
            layoutManager = lm
            // Inside apply the recyclerView field is still unassigned, so setRvAdapter's own
            // recyclerView?.adapter assignment has no target here. The next line attaches the
            // adapter it built.
            setRvAdapter(rvRenderers)
            adapter = this@ZInputTextType4.adapter
            // Every position gets a ZInputTextType4SpacingConfiguration, which looks up its item
            // in the adapter.
            addItemDecoration(SpacingItemDecoration(object : SpacingItemDecoration.SpacingProvider {
                override fun getSpacing(position: Int, view: View, parent: RecyclerView): SpacingConfiguration {
                    return ZInputTextType4SpacingConfiguration(this@ZInputTextType4, position)
                }
            }))
        }

        // The locale's decimal separator, allowed by the key listener below alongside '.'.
        val decimalSep = DecimalFormatSymbols.getInstance().decimalSeparator

        cornerRadius = context.resources.getDimension(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_extra)
        microSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        miniSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        macroSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        pageSideSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        extraSpacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

        zTextInputField?.run {
            setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            editText!!.run {
                // Only digits, '.' and the locale separator can be typed, and the keyboard shows a
                // Done action.
                keyListener = DigitsKeyListener.getInstance("0123456789.$decimalSep")
                imeOptions = EditorInfo.IME_ACTION_DONE
                gravity = Gravity.START
                background = null
            }
        }

        (topContainerTitle?.layoutParams as? LinearLayout.LayoutParams)?.bottomMargin = 0

        val bottomButtonTextWatcher = BottomButtonTextWatcher(this)
        textWatcher = bottomButtonTextWatcher
        // The watcher sees every user edit; setAmountText detaches it around its own writes.
        zTextInputField?.setTextWatcher(bottomButtonTextWatcher)

        // All eight radii use cornerRadius, so every corner of the surface-coloured outer
        // container is rounded.
        outerContainer.setBackgroundWithCorners(getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY), FloatArray(8) { cornerRadius })
        handler = Handler(Looper.getMainLooper())
    }

    /**
     * Null data clears inputTextData but leaves the views as they were. An inputFilter in the data
     * replaces the edit text's filters with that single filter; without one, the existing filters
     * stay. The top, middle and bottom sections are then built in that order.
     */
    override fun setData(data: InputTextDataType4?) {
        inputTextData = data
        if (data == null) return
        val filters = data.middleContainer?.inputData?.inputFilter?.let { arrayOf(it) }
        if (filters != null) {
            zTextInputField?.editText?.setFilters(filters)
        }
        setupTopContainer(data.topContainer)
        setupMiddleContainer(data.middleContainer)
        setupBottomContainer(data)
    }

    /**
     * The height the collapsed card animates to: the cached card height minus the parts hidden
     * when collapsed, plus pill spacing and finalHeightOfCard. A section subtracts its view's
     * height only when its data is present.
     */
    private val targetHeightForContainer: Int
        get() {
            // Uses the edit text's current text size in pixels, falling back to size_27.
            val midTextTopPadding = zTextInputField?.let {
                zTextInputField?.editText?.textSize?.toInt() ?: resources.getDimensionPixelSize(R.dimen.size_27)
            } ?: resources.getDimensionPixelSize(R.dimen.size_27)
            val idealHeight = min(resources.getDimensionPixelSize(R.dimen.size_27), midTextTopPadding)
            // diff is how much the field would shrink if its text were scaled down to size_27. For
            // example, a field 120 px tall with 60 px text and a 30 px size_27 gives 120 -
            // 30*120/60 = 60. When the text is already no larger than size_27, diff is 0.
            val diff = zTextInputField?.let {
                val fieldHeight = it.height.toFloat()
                (fieldHeight - idealHeight * fieldHeight / midTextTopPadding).toInt()
            } ?: 0
            val populatedTopContainerHeight = inputTextData?.topContainer?.items?.let {
                recyclerView?.viewHeight
            } ?: 0
            val populatedTopTitleHeight = inputTextData?.topContainer?.title?.let {
                topContainerTitle?.viewHeight
            } ?: 0
            val bottomTitleHeight = inputTextData?.bottomContainer?.title?.let {
                bottomText?.viewHeight
            } ?: 0
            // Without a button, the bottom title height is subtracted a second time.
            val bottomButtonAdjustment = if (inputTextData?.bottomContainer?.button == null) bottomTitleHeight else 0
            val bottomImageHeight = inputTextData?.bottomContainer?.image?.let {
                bottomImage?.viewHeight
            } ?: 0
            val pill1Spacing = dimenPx(R.dimen.dimen_20, context)
            // pill1Spacing is always added, and it is added again when pill1 has a title.
            val pill1Padding = if (inputTextData?.middleContainer?.pill1?.title == null) {
                0
            } else {
                pill1Spacing
            }
            // The first read stores the view's height in currentPage, and later reads reuse it.
            // This keeps the target measured from the expanded height even while the card is
            // shrinking.
            val cardHeight = if (currentPage > 0) {
                currentPage
            } else {
                currentPage = height
                height
            }
            var targetHeight = cardHeight - populatedTopContainerHeight - populatedTopTitleHeight - bottomTitleHeight - bottomImageHeight - bottomButtonAdjustment - diff + pill1Padding + pill1Spacing + (inputTextData?.finalHeightOfCard
                ?: 0) - macroSpacing
            // Without an animated title, the size_56 sticky area and the page-side spacing are
            // taken off, and the pill text's height is added back.
            if (inputTextData?.middleContainer?.inputData?.animatedTitle == null) {
                val stickySpacing = dimenPx(R.dimen.size_56, context)
                val topTextHeight = inputTextData?.middleContainer?.pill1?.title?.let {
                    topText?.viewHeight
                } ?: 0
                targetHeight = targetHeight - stickySpacing + topTextHeight - pageSideSpacing
            }
            return targetHeight
        }


    /**
     * Reformats amount with the data's currencyFormatter. Empty input changes nothing. An amount
     * that starts with the decimal separator is shown as typed.
     */
    private fun setCommas(amount: String?) {
        if (amount.isNullOrEmpty()) return
        val decimalSeparator = inputTextData?.middleContainer?.inputData?.currencyFormatter?.decimalFormatSymbols?.decimalSeparator
        if (amount.firstOrNull() == decimalSeparator) {
            setAmountText(amount.toString())
            return
        }
        try {
            val cleanAmount = normalizeAmount(amount)
            // A trailing '.', '.0' or '.00' in the normalized amount is appended after the
            // formatted number. For example, "1234." formats 1234 and then adds ".". Although '.0'
            // is tested first, "5.00" does not end with ".0", so it reaches the '.00' case.
            val addZero = when {
                cleanAmount.endsWith(".") -> "."
                cleanAmount.endsWith(".0") -> ".0"
                cleanAmount.endsWith(".00") -> ".00"
                else -> ""
            }
            val currencyFormatter = inputTextData?.middleContainer?.inputData?.currencyFormatter
            // With no currencyFormatter, nothing is written.
            if (currencyFormatter != null) {
                val amountNumeric = BigDecimal(cleanAmount)
                val amountFormatted = "${currencyFormatter.format(amountNumeric)}$addZero"
                setAmountText(amountFormatted)
            }
        } catch (e: NumberFormatException) {
            setAmountText("")
        }
    }

    /**
     * Styles topText as the pill. With no background colour it gets only macroSpacing top padding;
     * otherwise it gets extraSpacing on both sides and macroSpacing above and below. Missing
     * background or border colours fall back to transparent, and a null pill hides the text.
     */
    private fun setMidContainerPill(pillContainer: InputText4PillContainer?) {
        topText?.let { topText ->
            val spacing = macroSpacing
            if (pillContainer == null || pillContainer.bgColor == null) {
                topText.setPadding(0, spacing, 0, 0)
            } else {
                topText.setPadding(extraSpacing, spacing, extraSpacing, spacing)
            }
        }

        if (pillContainer != null) {
            topText?.visibility = View.VISIBLE
            topText?.setTextData(
                ZTextData.create(33, pillContainer.title, colorResId = R.color.sushi_grey_600)
            )

            topText?.let { pillView ->
                val bgColor = resolveColor(context, pillContainer.bgColor)
                    ?: ContextCompat.getColor(context, R.color.color_transparent)
                val strokeColor = resolveColor(context, pillContainer.borderColor)
                    ?: ContextCompat.getColor(context, R.color.color_transparent)

                ViewUtils2.setRoundedBackground(
                    pillView,
                    bgColor,
                    dimenPx(R.dimen.dimen_300, context).toFloat(),
                    strokeColor,
                    dimenPx(R.dimen.dimen_one_point_five, context),
                    null
                )
            }

        } else {
            topText?.visibility = View.GONE
        }
    }

    /**
     * For a non-editable card, the layout transition is removed while views change, so these
     * changes are not animated. setTopLayoutTransition installs a fresh one afterwards.
     */
    private fun setupTopContainer(topContainer: InputText4TopContainer?) {
        if (inputTextData?.isEditable != true) {
            layoutTransition = null
        }

        topContainerTitle.setTextData(
            ZTextData.create(42, topContainer?.title, colorResId = R.color.sushi_grey_500)
        )

        // The list is filled only on the first call that finds items; later calls keep those items
        // and just show the list again if it has any. A single item wraps its width, while several
        // fill the width. No items clears the adapter and hides the list.
        rvItems.run {
            if (this == null) {
                val items = topContainer?.items?.takeIf { it.isNotEmpty() }
                items?.run {
                    rvItems = this
                    recyclerView?.layoutParams?.width = if (size == 1) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                    recyclerView?.setVisibility(View.VISIBLE)
                    adapter?.replaceItems(this)
                } ?: run {
                    adapter?.clear()
                    recyclerView?.setVisibility(View.GONE)
                    Unit
                }
            }
            else {
                if (isNotEmpty()) {
                    recyclerView?.setVisibility(View.VISIBLE)
                }
            }
        }
        setTopLayoutTransition(inputTextData)
    }

    /**
     * For a non-editable card, hides the top title and list and installs a new LayoutTransition,
     * so later visibility changes animate.
     */
    private fun setTopLayoutTransition(type: InputTextDataType4?) {
        if (type?.isEditable != true) {
            topContainerTitle?.visibility = View.GONE
            recyclerView?.visibility = View.GONE
            layoutTransition = LayoutTransition()
        }
    }

    /**
     * Binds the bottom text and image. The button gets its data but stays GONE, because
     * setInputEnabled and updateEditableState decide its visibility. For non-editable cards the
     * layout transition is dropped during the changes and restored afterwards.
     */
    private fun setupBottomContainer(type: InputTextDataType4?) {
        if (inputTextData?.isEditable != true) {
            layoutTransition = null
        }

        bottomText.setTextData(
            ZTextData.create(31, type?.bottomContainer?.title, colorResId = R.color.sushi_grey_400)
        )
        bottomButton?.setButtonData(inputTextData?.bottomContainer?.button)
        bottomButton?.visibility = View.GONE
        bottomImage.setImage(type?.bottomContainer?.image, 2.0f)

        if (inputTextData?.isEditable != true) {
            layoutTransition = LayoutTransition()
        }
    }

    /**
     * Loads the Lottie animation from the URL and plays it. Without a repeatCount it plays once.
     */
    private fun setupConfetti(animationData: AnimationData?) {
        confettiView?.run {
            visibility = View.VISIBLE
            setAnimationFromUrl(animationData?.url)
            setRepeatCount(animationData?.repeatCount ?: 0)
            playAnimation()
        }
    }

    /**
     * A title text that is present but empty goes through setAmountText, so the watcher is not
     * triggered. Otherwise the title text is set with '.' swapped for the formatter's decimal
     * separator, so "12.5" becomes "12,5" when that separator is ','.
     */
    private fun setupInputField(middleInputFieldData: InputText4FieldData?) {
        if (middleInputFieldData?.titleData != null && middleInputFieldData.titleData?.text != null && middleInputFieldData.titleData?.text?.length == 0) {
            setAmountText("")
        } else {
            zTextInputField?.editText?.setText(middleInputFieldData?.titleData?.text?.let {
                val decimalSep = inputTextData?.middleContainer?.inputData?.currencyFormatter?.decimalFormatSymbols?.decimalSeparator
                it.replace('.', decimalSep ?: '.')
            })
        }

        if (middleInputFieldData?.prefix != null) {
            prefixText?.visibility = View.VISIBLE
            prefixText.setTextData(
                ZTextData.create(39, middleInputFieldData.prefix, colorResId = R.color.sushi_grey_400)
            )
        } else {
            prefixText?.visibility = View.GONE
        }
        middleInputFieldData?.hint?.let {
            zTextInputField?.editText?.hint = it.text
        }

        // The size is fitted to the text just set, before the editable state is applied. A missing
        // isEditable counts as editable.
        adjustTextSize(zTextInputField?.editText?.text?.toString())

        setInputEnabled(inputTextData?.isEditable ?: true, null)
        updateClickListener()
    }

    /**
     * The sticky header (tag, amount text, image or Lottie, and background) is built only when
     * both animatedTitle and stickyContainer exist; otherwise the middle box loses its background.
     * Either way, the sticky views start GONE and setupInputField runs last.
     */
    private fun setupMiddleContainer(container: InputText4MiddleContainer?) {
        topText?.compoundDrawablePadding = microSpacing
        setMidContainerPill(container?.pill1)

        val animatedTitle = container?.inputData?.animatedTitle
        if (animatedTitle != null && container?.stickyContainer != null) {

            //setup Top Tag
            topTag?.setTextData(
                ZTextData.create(14, inputTextData?.middleContainer?.stickyContainer?.stickyTitle, colorResId = R.color.sushi_blue_600)
            )

            //setup Amount Text
            amountText?.setTextData(
                ZTextData.create(48, inputTextData?.middleContainer?.inputData?.animatedTitle, colorResId = R.color.sushi_grey_900)
            )

            // A non-empty animation URL takes precedence over the static image. The flag tells the
            // fallback below whether to load the image instead.
            var hasLoadedLottieAnimation = false

            inputTextData?.let {
                it.middleContainer?.stickyContainer?.image?.let { stickyImage ->
                    val animationData = stickyImage.animationData
                    if (animationData != null && animationData.url?.isNotEmpty() == true) {
                        topImage?.visibility = View.GONE
                        topLottie?.run {
                            visibility = View.VISIBLE
                            setAnimationFromUrl(stickyImage.animationData?.url)
                            playAnimation()
                            setRepeatCount(ValueAnimator.INFINITE)
                        }
                        hasLoadedLottieAnimation = true
                    }
                }
            }

            if (!hasLoadedLottieAnimation) {
                topImage.setImage(inputTextData?.middleContainer?.stickyContainer?.image, null)
                topLottie?.visibility = View.GONE
            }

            val gradientData = inputTextData?.middleContainer?.stickyContainer?.gradientColorData
            if (gradientData != null) {
                // The gradient data is changed in place, so the stroke and corners stay on
                // inputTextData for later binds. Only the first four radii, which are the two top
                // corners, are rounded.
                gradientData.strokeColor = ZColorData.create(ColorData("grey", "100"))
                gradientData.strokeWidth = dimenPx(R.dimen.sushi_spacing_pico, context)
                gradientData.cornerRadiusArray = listOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f)
                val outerBox = middleContainer
                if (outerBox != null) {
                    ViewUtils2.setGradientBackgroundWithDefault(
                        outerBox,
                        gradientData,
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        ContextCompat.getColor(context, R.color.sushi_blue_200)
                    )
                    // Returns early so the solid fill below does not replace the gradient.
                    setMiddleViewsVisibility(View.GONE)
                    setupInputField(container?.inputData)
                    return
                }
            }

            // Used when there is no gradient data or no middle box: a solid sushi_blue_200 fill
            // with the same top-only rounding and a grey_100 border.
            val fillColor = ContextCompat.getColor(context, R.color.sushi_blue_200)
            val radii: FloatArray = floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                0f, 0f, 0f, 0f
            )
            val borderColor = ContextCompat.getColor(context, R.color.sushi_grey_100)
            val borderWidth = dimenPx(R.dimen.sushi_spacing_pico, context)

            ViewUtils2.setRoundedBackground(
                middleContainer,
                fillColor,
                radii,
                borderColor,
                borderWidth,
                null,
                null
            )


        } else {
            middleContainer?.background = null
        }

        setMiddleViewsVisibility(View.GONE)
        setupInputField(container?.inputData)
    }

    /**
     * Stores isEditable into inputTextData first, so the helpers called below read the new state.
     */
    fun updateEditableState(it: AnimationPayloadBase.AnimationPayload) {
        inputTextData?.isEditable = it.isEditable
        setInputEnabled(it.isEditable, View.GONE)
        updateClickListener()
        // Editing: stop running animations, show the input instead of the amount and confetti, and
        // restore each optional section according to whether its data exists. The card then wraps
        // its content again, and adjustTextSize resets sizes and positions.
        if (it.isEditable) {
            cancelAnimations()
            inputTextContainer?.visibility = View.VISIBLE
            amountText?.visibility = View.GONE
            confettiView?.visibility = View.GONE
            recyclerView?.visibility = if (rvItems != null) View.VISIBLE else View.GONE
            setBottomVisibility(View.GONE)
            setMiddleViewsVisibility(View.GONE)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            requestLayout()
            bottomText?.visibility = if (inputTextData?.bottomContainer?.title != null) View.VISIBLE else View.GONE
            separator?.visibility = if (inputTextData?.bottomContainer?.title != null) View.VISIBLE else View.GONE
            bottomImage?.visibility = if (inputTextData?.bottomContainer?.image != null) View.VISIBLE else View.GONE
            topContainerTitle?.visibility = if (inputTextData?.topContainer?.title != null) View.VISIBLE else View.GONE
            setMidContainerPill(inputTextData?.middleContainer?.pill1)
            topText?.visibility = View.VISIBLE
            adjustTextSize(zTextInputField?.editText?.text?.toString(), true)
            (topContainerTitle?.layoutParams as? LinearLayout.LayoutParams)?.bottomMargin = 0
            outerContainer?.updateMargins(pageSideSpacing, 0, pageSideSpacing, 0)
        } else {
            bottomImage?.visibility = View.GONE
            recyclerView?.visibility = View.GONE
            bottomText?.visibility = View.GONE
            separator?.visibility = View.GONE
            topText?.visibility = View.GONE
            topContainerTitle?.visibility = View.GONE
            zTextInputField?.editText?.gravity = Gravity.CENTER
            cancelAnimations()
            animatorSet = AnimatorSet()
            midHeightAnimator = ValueAnimator.ofInt(height, targetHeightForContainer).apply {
                duration = 450L
                addUpdateListener(MergedAnimatorUpdateListener(this@ZInputTextType4, 28))
                addListener(HeightAnimatorListener(this@ZInputTextType4))
            }
            val buttonAnimator = bottomButton?.let { fadeInView(it) }
            val dividerAnimator = divider?.let { fadeInView(it) }
            val topTagAnimator = topTag?.let { fadeInView(it) }
            val topImageAnimator = topImage?.let { fadeInView(it) }
            val topLottieAnimator = topLottie?.let { fadeInView(it) }
            val spaceAnimator = space?.let { fadeInView(it) }
            val middleContainerAnimator = middleContainer?.let { fadeInView(it) }

            // With an animated title, the sticky header views fade in. The button and divider join
            // only when a button exists; otherwise they are hidden.
            if (inputTextData?.middleContainer?.inputData?.animatedTitle != null) {
                if (inputTextData?.bottomContainer?.button != null) {
                    animatorSet?.play(midHeightAnimator)?.with(buttonAnimator)?.with(dividerAnimator)?.with(topTagAnimator)
                        ?.with(topImageAnimator)?.with(topLottieAnimator)?.with(spaceAnimator)?.with(middleContainerAnimator)
                } else {
                    setBottomVisibility(View.GONE)
                    animatorSet?.play(midHeightAnimator)?.with(topTagAnimator)?.with(topImageAnimator)
                        ?.with(topLottieAnimator)?.with(spaceAnimator)?.with(middleContainerAnimator)
                }
            } else {
                if (inputTextData?.bottomContainer?.button != null) {
                    animatorSet?.play(midHeightAnimator)?.with(buttonAnimator)?.with(dividerAnimator)
                } else {
                    setBottomVisibility(View.GONE)
                    animatorSet?.play(midHeightAnimator)
                }
            }
            // Setting the set's duration applies 450 ms to every child animator.
            animatorSet?.duration = 450L
            animatorSet?.start()
            (topContainerTitle?.layoutParams as? LinearLayout.LayoutParams)?.bottomMargin = pageSideSpacing

            // With an animated title, margins move the input down and pull the outer container up
            // by sushi_spacing_base_negative. Two InputTextType4AnimationRunnable tasks are then
            // posted to the input container and the amount text.
            if (inputTextData?.middleContainer?.inputData?.animatedTitle != null) {
                inputTextContainer?.updateMargins(0, pageSideSpacing, 0, 0)
                outerContainer?.updateMargins(
                    pageSideSpacing,
                    context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base_negative),
                    pageSideSpacing,
                    0
                )
                inputTextContainer?.post(InputTextType4AnimationRunnable(this, 0))
                amountText?.post(InputTextType4AnimationRunnable(this, 1))
            } else {
                // Otherwise the views return to their resting positions, and the pill shows its
                // header text instead of its title.
                resetViewPositions()
                topText?.visibility = View.VISIBLE
                topText?.setTextData(
                    ZTextData.create(33, inputTextData?.middleContainer?.pill1?.header, colorResId = R.color.sushi_grey_600)
                )
                setMiddleViewsVisibility(View.GONE)
                inputTextContainer?.updateMargins(0, 0, 0, 0)
                outerContainer?.updateMargins(pageSideSpacing, 0, pageSideSpacing, 0)
            }
        }
    }

    /**
     * Enables or disables the edit text and sets the visibility of the sticky and bottom views.
     * containerVisibilityMode overrides the default, which is GONE when enabled and VISIBLE when
     * disabled.
     */
    fun setInputEnabled(isInputEnabled: Boolean, containerVisibilityMode: Int?) {
        zTextInputField?.editText?.setEnabled(isInputEnabled)
        if (isInputEnabled) {

            // Focus and the keyboard are requested only once the field has finished its layout.
            // Otherwise a VideoPlaybackController layout-change listener is added to the field
            // instead.
            if (zTextInputField?.isLaidOut == true && zTextInputField?.isLayoutRequested == false) {
                zTextInputField?.requestFocus()
                zTextInputField?.editText?.let {
                    val imm =
                        it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
                }
            } else {
                zTextInputField?.addOnLayoutChangeListener(VideoPlaybackController(this))
            }

            setMiddleViewsVisibility(containerVisibilityMode ?: View.GONE)
            setBottomVisibility(containerVisibilityMode ?: View.GONE)
        } else {
            // Disabling a focused field reports the focus loss to interaction.
            if (zTextInputField?.editText?.isFocused == true) {
                interaction?.onFocusChange(false)
            }
            setMiddleViewsVisibility(containerVisibilityMode ?: View.VISIBLE)
            // The bottom button and divider show only when the data has a button.
            if (inputTextData?.bottomContainer?.button != null) {
                setBottomVisibility(containerVisibilityMode ?: View.VISIBLE)
            } else {
                setBottomVisibility(View.GONE)
            }
        }
    }

    fun setBottomVisibility(animateFromMode: Int) {

        bottomButton?.visibility = animateFromMode
        divider?.visibility = animateFromMode
    }

    fun setMiddleViewsVisibility(animateFromMode: Int) {
        topImage?.visibility = animateFromMode
        topLottie?.visibility = animateFromMode
        topTag?.visibility = animateFromMode
        space?.visibility = animateFromMode
        middleContainer?.visibility = animateFromMode
    }

    /**
     * Stops the collapse animators and drops their listeners, then clears view animations on the
     * input and amount. clearAnimation only stops Animation objects set on those views;
     * adjustTextSize with shouldReset cancels the animate() animators.
     */
    fun cancelAnimations() {
        animatorSet?.run {
            cancel()
            removeAllListeners()
        }
        midHeightAnimator?.run {
            cancel()
            removeAllListeners()
        }
        inputTextContainer?.clearAnimation()
        amountText?.clearAnimation()
    }

    /**
     * Only the strike-through bit of paintFlags changes; all other paint flags are kept. The
     * prefix gets the colour but never the strike.
     */
    fun setTextColorAndStrike(color: Int, strike: Boolean) {
        zTextInputField?.editText?.setTextColor(color)
        prefixText?.setTextColor(color)
        zTextInputField?.editText?.let { editText ->
            var paintFlags = editText.paintFlags
            paintFlags = if (strike) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            zTextInputField?.editText?.paintFlags = paintFlags
        }
    }

    /**
     * Expects a non-null amount. It trims the text, drops grouping separators unless
     * disableGrouping is set, keeps only digits, '.' and ',', and turns the decimal separator into
     * '.'. With ',' grouping, " 1,234.5 " gives "1234.5"; with '.' grouping and ',' decimal,
     * "1.234,5" gives "1234.5".
     */
    fun normalizeAmount(amount: String?): String {
        val sanitizedAmount = amount!!.trim().filterNot {
            it == (inputTextData?.middleContainer?.inputData?.currencyFormatter?.decimalFormatSymbols?.groupingSeparator ?: ',') && inputTextData?.middleContainer?.inputData?.disableGrouping != true
        }.replace("[^0-9.,]".toRegex(), "")
        val normalisedString = sanitizedAmount.replace(inputTextData?.middleContainer?.inputData?.currencyFormatter?.decimalFormatSymbols?.decimalSeparator
            ?: '.', '.')
        return normalisedString
    }

    /**
     * Moves the amount text to its fixed upward offset and returns the input container to its
     * normal position and scale. It then restores grey_900 text without a strike.
     */
    fun resetViewPositions() {
        amountText?.translationY = -110f

        inputTextContainer?.let {
            it.translationY = 0f
            it.scaleX = 1f
            it.scaleY = 1f
        }
        setTextColorAndStrike(ContextCompat.getColor(context, R.color.sushi_grey_900), false)
    }

    override fun onAttachToWindow() {
    }

    /**
     * Leaving the window stops the collapse animators and reports focus loss if the field still
     * had focus.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimations()
        zTextInputField?.editText?.let {
            if (it.isFocused) {
                interaction?.onFocusChange(false)
            }
        }
    }

    /**
     * The bottom button takes clicks only while the card is not editable.
     */
    fun updateClickListener() {
        if (inputTextData?.isEditable == true) {
            bottomButton?.setOnClickListener(null)
        } else {
            bottomButton?.setOnClickListener(ImageTextClickListener(this, 19))
        }
    }

    /**
     * Writes amount while BottomButtonTextWatcher is removed, then refits the text size and puts
     * the cursor at the end. It does nothing if textWatcher is null.
     */
    fun setAmountText(amount: String?) {
        val textWatcher = textWatcher ?: return
        zTextInputField?.run {
            removeTextWatcher(textWatcher)
            editText!!.setText(amount)
            setTextWatcher(textWatcher)
        }
        adjustTextSize(text = amount)
        zTextInputField?.editText?.setSelection(zTextInputField?.editText?.text?.length ?: 0)
    }

    /**
     * Builds a UniversalAdapter from the renderers and attaches it; a null list leaves no adapter.
     * Once the top items are loaded, the current adapter is kept.
     */
    fun setRvAdapter(rvRenderers: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>?) {
        if (rvItems != null) return
        this.rvRenderers = rvRenderers
        val newAdapter = rvRenderers?.let { UniversalAdapter(it) }
        adapter = newAdapter
        recyclerView?.adapter = newAdapter
    }

    /**
     * Drops every callback and message queued on handler.
     */
    override fun onDetachFromWindow() {
        handler?.removeCallbacksAndMessages(null)
    }
}
