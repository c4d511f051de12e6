/*
 * Renders an accordion snippet: a fixed header (image, titles, tag, right icon, tooltip,
 * separator, bottom button) and an expanded container whose rows are built in code from the bound
 * data. setData binds the header, rebuilds every row from scratch and then applies the current
 * expanded state without animation. A tap on the view notifies the AccordionInteraction listener,
 * flips isExpanded on the bound data object in place, slides the container and rotates the right
 * icon. Header and row tooltips, row taps and title suffix-icon taps are all forwarded to the same
 * listener held in interaction.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type10

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setStaticTextData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.alignmentToGravity
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setSeparatorData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.lib.utils.slideDown
import com.zomato.ui.lib.utils.slideUp
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZAccordionSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interactionListener: AccordionInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<AccordionSnippetDataType10> {

    private val leftImage: ZRoundedImageView
    private val title: ZTextView
    private val rightTitle: ZTextView
    val rightIcon: ZIconFontTextView
    private val subtitle: ZTextView
    private val subtitle2: StaticTextView
    private val titleTag: ZTag
    private val topSeparator: ZSeparator
    private val bottomButton: ZButton
    val expandedContainer: LinearLayout
    /**
     * Only setData assigns this reference, but the click handler flips isExpanded on the object
     * itself, so whoever holds the same data instance sees the new state.
     */
    var data: AccordionSnippetDataType10? = null
        private set
    /**
     * Kept so that a new toggle can cancel a rotation that is still running.
     */
    var toggleIconAnimation: ViewPropertyAnimator? = null
    var interaction: AccordionInteraction? = interactionListener
    /**
     * The toggle animations run for rotateAnimDuration * animSpeedMultiplier, which is 300 * 1 =
     * 300.
     */
    val rotateAnimDuration: Long = 300L
    val animSpeedMultiplier: Long = 1L
    private val tooltipSnippet: TooltipSnippetType2
    private val leftTitle: ZTextView

    // The right icon points down when collapsed and is turned over when expanded
    private val rotationAngle: Int
        get() = if (data?.isExpanded == true) 180 else 0

    /**
     * The layout is inflated with this as its parent, so every findViewById below resolves against
     * it; the inflate call has to come first.
     */
    init {
        View.inflate(context, R.layout.accordion_snippet_type_10, this)
        leftImage = findViewById(R.id.left_image)
        title = findViewById(R.id.title)
        rightTitle = findViewById(R.id.right_title)
        rightIcon = findViewById(R.id.right_icon)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        titleTag = findViewById(R.id.title_tag)
        topSeparator = findViewById(R.id.top_separator)
        bottomButton = findViewById(R.id.bottom_button)
        expandedContainer = findViewById(R.id.expanded_container)
        tooltipSnippet = findViewById(R.id.tooltip_snippet)
        leftTitle = findViewById(R.id.left_title)

        // The whole snippet toggles on tap; child views that set their own listeners, such as row
        // containers and titles with suffix icons, handle their own taps.
        setOnClickListener { dispatchAccordionOnClickListener() }
    }

    /**
     * Reads isExpanded from the bound data, and null data or a null flag counts as collapsed.
     * Expanding hides leftTitle and the header tooltip. Collapsing shows each of them only when
     * the data carries content for it.
     */
    fun updateExpandedState(animate: Boolean) {
        val isExpanded = data?.isExpanded == true

        if(isExpanded) {
            leftTitle.visibility = GONE
            expandedContainer.visibility = VISIBLE
            tooltipSnippet?.visibility = GONE

            if (animate) {
                expandedContainer.slideDown { rotateAnimDuration * animSpeedMultiplier }
            } else {
                // With no animation the container is forced to wrap its content. Reassigning the
                // same layoutParams makes the view apply the changed height.
                expandedContainer.layoutParams?.height = LayoutParams.WRAP_CONTENT
                expandedContainer.layoutParams = expandedContainer.layoutParams
            }
        } else {
            tooltipSnippet.visibility = if(data?.tooltipContainerData != null) VISIBLE else GONE
            leftTitle.visibility = if(data?.leftTitleData != null) VISIBLE else GONE

            if (animate) {
                expandedContainer.slideUp { rotateAnimDuration * animSpeedMultiplier }
            } else {
                expandedContainer.visibility = GONE
            }
        }
    }

    /**
     * Null data is stored and the method returns, so the views keep whatever the previous bind
     * left in them.
     */
    override fun setData(data: AccordionSnippetDataType10?) {
        this.data = data
        if (data == null) return

        leftImage.loadImage(data.leftImageData)

        title.setTextData(ZTextData.create(24, data.titleData))
        subtitle.setTextData(ZTextData.create(22, data.subtitleData))
        rightTitle.setTextData(ZTextData.create(46, data.rightTitleData))
        leftTitle.setTextData(ZTextData.create(25, data.leftTitleData))

        subtitle2.setStaticTextData(
            ZTextData.create(23, data.subtitle2Data, textColorAttr = R.attr.color_text_quaternary)
        )

        titleTag.setTagData(data.titleTagData)

        data.rightIconData?.let {
            rightIcon.setIconData(it)
            // The icon is set straight to the angle for the current state, without animation, so a
            // rebound expanded snippet shows it at 180.
            rightIcon.rotation = rotationAngle.toFloat()
        } ?: let {
            rightIcon.visibility = GONE
        }

        bottomButton.setButtonData(data.bottomContainerData?.bottomButton)

        // The header tooltip is made visible here, but updateExpandedState at the end of setData
        // hides it again if the snippet is expanded.
        data.tooltipContainerData?.let { tooltipData ->
            tooltipSnippet.visibility = VISIBLE
            // The tooltip data is wrapped together with its own background colour and click
            // action.
            tooltipSnippet.data =  TooltipSnippetType2Data(tooltipData, tooltipData.bgColorData, tooltipData.clickAction)
            tooltipSnippet.interaction = tooltipSnippetType2Interaction
        } ?: let {
            tooltipSnippet.interaction = null
            tooltipSnippet.visibility = GONE
        }

        // The top separator shows only when the bottom container supplies separator data.
        data.bottomContainerData?.topSeparatorData?.let {
            topSeparator.setSeparatorData(it)
            topSeparator.visibility = VISIBLE
        } ?: let {
            topSeparator.visibility = GONE
        }

        // Rows are rebuilt on every bind, so old rows are cleared first to avoid appending
        // duplicates.
        expandedContainer.removeAllViews()
        expandedContainer.apply {
            data.expandedContainerData?.itemsList?.let {
                for((i,item) in it.withIndex()){
                    // Checks whether this is the last row. With three items the last index is 3 -
                    // 1 = 2, so only i == 2 gives true.
                    val isLastChild = i == data.expandedContainerData?.itemsList?.size?.minus(1) ?: 0

                    val shouldRemovePadding =
                        // when shouldRemovePadding is not provided, only the last item drops its bottom padding
                        if(item.shouldRemovePadding == null){
                            if(isLastChild) {
                                true
                            }else {
                                false
                            }
                        } else {
                            // An explicit flag wins even for the last row, so false keeps full
                            // bottom padding there.
                            item.shouldRemovePadding == true
                        }


                    // Each row is an outer vertical layout holding an inner padded layout and a
                    // bottom separator. The inner layout holds a horizontal title line and a
                    // tooltip.
                    val containerView = LinearLayout(context).apply {
                        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                        orientation = LinearLayout.VERTICAL
                    }
                    val containerViewChild = LinearLayout(context).apply {
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        orientation = LinearLayout.VERTICAL
                    }
                    val titleSubtitleContainer = LinearLayout(context).apply {
                        // These ids match ones used in the header layout, but the lookups below
                        // search only inside containerView, so they return this row's views.
                        id = R.id.ll_container
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        orientation = LinearLayout.HORIZONTAL
                    }
                    val titleText = ZTextView(context).apply {
                        id = R.id.title
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    }
                    val space = Space(context).apply {
                        id = R.id.space
                        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT ).apply {
                            // The zero-width Space with weight 1 takes all free width and pushes
                            // the right title to the far end of the line.
                            weight = 1f
                        }
                    }
                    val rightTitleText = ZTextView(context).apply {
                        id = R.id.right_title
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    }
                    val spacingFemto = dimenToPx(R.dimen.sushi_spacing_femto, context)
                    val spacingExtra = dimenToPx(R.dimen.sushi_spacing_extra, context)
                    // Top padding is always the extra spacing. Bottom padding is the extra spacing
                    // unless shouldRemovePadding is true, in which case it is the femto spacing.
                    containerViewChild.setPadding(
                        spacingFemto,
                        spacingExtra,
                        spacingFemto,
                        if(!shouldRemovePadding) spacingExtra else spacingFemto
                    )
                    val separatorView = ZSeparator(context).apply{
                        id = R.id.bottom_separator
                        layoutParams = LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            dimenToPx(R.dimen.dimen_point_five, this.context)
                        )
                        separatorType = 4
                    }


                    // Each row's tooltip gets a fresh listener from the
                    // tooltipSnippetType2Interaction getter, which forwards to the same
                    // interaction.
                    val tooltipView = TooltipSnippetType2(context = context, interaction = tooltipSnippetType2Interaction).apply {
                        id = R.id.tooltip_snippet
                        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        setPaddingDimens(top = R.dimen.sushi_spacing_micro)
                    }
                    titleSubtitleContainer.addView(titleText)
                    titleSubtitleContainer.addView(space)
                    titleSubtitleContainer.addView(rightTitleText)
                    containerViewChild.addView(titleSubtitleContainer)
                    containerViewChild.addView(tooltipView)
                    containerView.addView(containerViewChild)
                    containerView.addView(separatorView)

                    val title = containerView.findViewById<ZTextView>(R.id.title)
                    val rightTitle  = containerView.findViewById<ZTextView>(R.id.right_title)
                    val separator = containerView.findViewById<ZSeparator>(R.id.bottom_separator)
                    val tooltip = containerView.findViewById<TooltipSnippetType2>(R.id.tooltip_snippet)
                    val spaceView = containerView.findViewById<Space>(R.id.space)

                    val llContainer = containerView.findViewById<LinearLayout>(R.id.ll_container)


                    title.apply {
                        item.titleData?.let { titleTextData ->
                            visibility = VISIBLE
                            setTextData(ZTextData.create(42, titleTextData, textColorRes = R.color.sushi_grey_900))
                            // A missing alignment falls back to Gravity.START.
                            val alignment = titleTextData.alignment?.let { alignmentToGravity(it) } ?: Gravity.START
                            when(alignment){
                                Gravity.CENTER -> {
                                    // Centred rows hide the Space so the title and right title sit
                                    // together in the middle instead of being pushed apart.
                                    spaceView.visibility = GONE
                                }
                                else -> {
                                    spaceView.visibility = VISIBLE
                                }
                            }
                            llContainer.gravity = alignment
                            gravity = alignment
                            setCompoundDrawablePadding(dimenToPx(R.dimen.sushi_spacing_micro, containerView.context))
                            // The title itself becomes clickable only when its suffix icon has a
                            // click action, and that action is passed to
                            // onZAccordionSnippetType10TitleClicked.
                            titleTextData.suffixIcon?.clickAction?.let { clickAction ->
                                setOnClickListener { interaction?.onZAccordionSnippetType10TitleClicked(clickAction) }
                            } ?:let {
                                containerView.setOnClickListener(null)
                            }
                        } ?:let {
                            visibility = GONE
                        }
                    }

                    rightTitle?.let {
                        it.setTextData(ZTextData.create(41, item.rightTitleData, textColorRes = R.color.sushi_grey_900))
                    }

                    rightTitle.setCompoundDrawablePadding(rightTitle.resources.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_micro))


                    // A row shows its bottom separator only when the item supplies separator data.
                    item.separatorData?.let {
                        separator.setSeparatorData(it)
                        separator.visibility = VISIBLE
                    } ?: let {
                        separator.visibility = GONE
                    }


                    // The row tap reports the item to the listener. The first lambda supplies the
                    // same item to the tracking helper.
                    ViewUtils2.setClickListenerWithTracking(
                        containerView,
                        { item },
                        { interaction?.onZAccordionSnippetType10ItemClicked(item = item) }
                    )
                    // This runs for every item on every setData call, so rebinding dispatches the
                    // tracking data again.
                    AtomicLibInit.getTrackingProvider()?.dispatchTrackingData(item)
                    item.tooltipContainerData?.let { tooltipData ->
                        tooltip.visibility = VISIBLE
                        tooltip.data =  TooltipSnippetType2Data(tooltipData, tooltipData.bgColorData, tooltipData.clickAction)
                    } ?: let {
                        tooltip.visibility = GONE
                    }
                    // The row is added to expandedContainer, which is the receiver of the
                    // surrounding apply.
                    addView(containerView)
                }
            }
        }

        // This step comes last so the expanded state overrides the tooltip and leftTitle
        // visibility set earlier in this method, and the container snaps to its state without
        // sliding.
        updateExpandedState(false)
    }

    /**
     * Notifies the listener in a fixed order: container click, then title click (only when the
     * data has a clickAction), then toggle. After that the flag is flipped and the container and
     * icon are animated to match.
     */
    private fun dispatchAccordionOnClickListener() {
        val clickData = data?.clickAction
        val containerData = data

        interaction?.onZAccordionSnippetType10ContainerClicked(containerData = containerData)
        clickData?.let { interaction?.onZAccordionSnippetType10TitleClicked(titleAction = it) }

        interaction?.onZAccordionSnippetType10Toggled(data)
        // Listeners are notified before the flip, so onZAccordionSnippetType10Toggled sees the
        // state the user is leaving. A null isExpanded counts as collapsed, so the first tap on
        // such data expands it.
        data?.isExpanded = data?.isExpanded?.not() ?: true

        updateExpandedState(true)
        // The icon turns to match the new state. If data is null the expanded value is false, so
        // the icon goes to 0.
        setRotateAnimation(expanded = data?.isExpanded ?: false, duration = rotateAnimDuration * animSpeedMultiplier)
    }

    /**
     * The animator rotates to an absolute angle from wherever the icon currently is. Going from
     * collapsed to expanded with the defaults turns it from 0 to 180 over 300.
     */
    private fun setRotateAnimation(expanded : Boolean, expandedAngle: Int = 180, collapsedAngle: Int = 0, duration: Long) {
        // Cancelling first stops a half-finished rotation from a quick earlier tap from competing
        // with the new one.
        toggleIconAnimation?.cancel()
        val targetAngle = if (expanded) expandedAngle else collapsedAngle

        toggleIconAnimation = rightIcon.animate().rotation(targetAngle.toFloat()).apply {
            setDuration(duration)
        }

        toggleIconAnimation?.start()
    }

    /**
     * Each read of this getter builds a new listener object, which forwards the tapped tooltip's
     * click action to onZAccordionSnippetType10TooltipClicked.
     */
    private val tooltipSnippetType2Interaction: TooltipSnippetType2.TooltipClickListener
        get() = object: TooltipSnippetType2.TooltipClickListener {
            override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) {
                interaction?.onZAccordionSnippetType10TooltipClicked(tooltipAction = data?.clickAction)
            }
        }

    /**
     * Callbacks through which the snippet reports toggles and taps on the container, titles,
     * tooltips and rows. All of them are invoked through the nullable interaction field, so a
     * missing listener simply receives nothing.
     */
    interface AccordionInteraction {
        fun onZAccordionSnippetType10Toggled(toggledData: AccordionSnippetDataType10?)
        fun onZAccordionSnippetType10ContainerClicked(containerData: AccordionSnippetDataType10?)
        fun onZAccordionSnippetType10TitleClicked(titleAction: ActionItemData?)
        fun onZAccordionSnippetType10TooltipClicked(tooltipAction: ActionItemData?)
        fun onZAccordionSnippetType10ItemClicked(item: AccordionSnippetDataType10ExpandedContainerItemData?)
    }

    companion object {
        const val defaultIndex = 0
    }
}
