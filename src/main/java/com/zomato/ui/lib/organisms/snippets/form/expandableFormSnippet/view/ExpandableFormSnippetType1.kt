/*
 * A card view that shows an expandable form entry, with a left icon, title, subtitle, a right
 * title or button, a bottom area holding a grid of nested snippets and an optional info box.
 * setData is the single entry point: it stores the data, picks either the expanded or the
 * collapsed content from it, and rebinds every child view. It also restyles the card background,
 * corners, border and elevation. Nested snippets live in a RecyclerView whose adapter is built by
 * setupRecyclerView from the renderer list, so setupList (or the five-argument constructor) must
 * supply renderers before setupRecyclerView runs. Taps on the card and on the right button are
 * routed through ExpandableFormSnippetType1ClickListener, built with this view and an index.
 */
package com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionSet
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.decoration.ExpandableFormSpacingProvider
import java.io.Serializable

/**
 * Implements DataBindable so a list renderer can bind ExpandableFormSnippetType1Data through
 * setData; every view lookup happens once in the three-argument constructor.
 */
class ExpandableFormSnippetType1 : ConstraintLayout, DataBindable<ExpandableFormSnippetType1Data> {

    /**
     * Fallback border width, used for both the card and the bottom info box when the data carries
     * no border width.
     */
    private val borderWidth = ViewUtils.getDimensionPixelOffset(R.dimen.dimen_point_five, context)
    private val borderColor: Int
    private val secondaryBackgroundColor: Int
    private val primaryBackgroundColor: Int
    private val compoundDrawablePadding: Int
    /**
     * Fallback corner radius, used when getCornerRadius finds neither an explicit corner radius
     * nor a border radius.
     */
    private val cornerRadius = ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base, context)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Kotlin runs the property initializers first, including data, adapter, items and
     * interactionListener set to null. So the setupRecyclerView call at the end of this body sees
     * no items, leaves the adapter null and exits before adding a decoration.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {

        borderColor = ViewUtils.getColor(context, ColorToken.COLOR_BORDER_MODERATE)
        secondaryBackgroundColor = ViewUtils.getColor(context, ColorToken.COLOR_SURFACE_SECONDARY)
        primaryBackgroundColor = ViewUtils.getColor(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
        compoundDrawablePadding =
            ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro, context)

        val transitionSet = TransitionSet()
        transitionSet.addTransition(ChangeBounds())
        transitionSet.duration = 400
        transitionSet.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
                data?.isExpandCollapseAnimationInProgress = true
                if (data?.isExpanded == true) {
                    bottomContainer?.visibility = View.GONE
                } else {

                    // collapse animation
                    bottomContainer?.visibility = View.VISIBLE
                    bottomContainer?.let { AnimatorUtil.fadeOut(it, 300, true).start() }
                }
            }

            override fun onTransitionEnd(transition: Transition) {
                data?.isExpandCollapseAnimationInProgress = false
                if (data?.isExpanded == true) {
                    bottomContainer?.let { AnimatorUtil.fadeIn(it, 150) }?.start()
                }
            }

            override fun onTransitionCancel(transition: Transition) {
                data?.isExpandCollapseAnimationInProgress = false
                if (data?.isExpanded == true) {
                    bottomContainer?.let { AnimatorUtil.fadeIn(it, 150) }?.start()
                }
            }

            override fun onTransitionPause(transition: Transition) = Unit
            override fun onTransitionResume(transition: Transition) = Unit
        })

        // The layout has to be inflated into this view before the findViewById calls below, which
        // look up its children.
        View.inflate(context, R.layout.layout_expandable_form_snippet_type_1, this)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        layoutParams = params

        // Turning off clipping lets children, and what they draw, extend past this view's padding
        // and bounds.
        clipToPadding = false
        clipChildren = false

        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        leftIconView = findViewById(R.id.left_icon)
        rightButton = findViewById(R.id.right_button)
        rightTitleView = findViewById(R.id.right_title)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomInfoContainer = findViewById(R.id.bottom_info_container)
        bottomInfoContainerTitle = findViewById(R.id.bottom_info_container_title)
        snippetsContainer = findViewById(R.id.snippets_rv)

        // The whole card and the right button get separate listener instances that differ only in
        // the second argument, 0 or 1.
        setOnClickListener(ExpandableFormSnippetType1ClickListener(this, 0))
        rightButton?.setOnClickListener(ExpandableFormSnippetType1ClickListener(this, 1))
        setupRecyclerView()
    }

    /**
     * Runs after the three-argument body, so the renderers and listener are stored first.
     * setupRecyclerView is then called again, which builds the adapter from these items and, if
     * items is non-null, attaches the spacing decoration.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        items: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>?,
        interactionListener: ExpandableFormInteractionListener?
    ) : this(context, attrs, defStyle) {
        this.items = items
        this.interactionListener = interactionListener

        setupRecyclerView()
    }

    /**
     * The last non-null value given to setData; getFinalCollapsedData and the bottom info styling
     * read it rather than a parameter.
     */
    var data: ExpandableFormSnippetType1Data? = null
        private set

    private val leftIconView: StaticIconView
    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?
    private val rightButton: ZButton?
    private val rightTitleView: StaticTextView?
    private val bottomContainer: FrameLayout?
    private val bottomInfoContainer: LinearLayout?
    private val bottomInfoContainerTitle: StaticTextView

    //recycler view
    private val snippetsContainer: Container?
    private var adapter: UniversalAdapter? = null
    /**
     * Renderers used to build the UniversalAdapter; only read inside setupRecyclerView, so
     * changing it alone does not affect the list.
     */
    private var items: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>? = null
    var interactionListener: ExpandableFormInteractionListener? = null


    /**
     * A null argument returns at once and keeps the previous data and views. Otherwise each slot
     * is filled from expandedData when expanded and from getFinalCollapsedData otherwise, then the
     * nested snippets, info box and card style are applied.
     */
    override fun setData(data: ExpandableFormSnippetType1Data?) {
        if (data == null) return

        this.data = data

        // Handle expanded/collapsed state
        val isExpanded = data.isExpanded == true

        // Writes the normalized flag back, so a null isExpanded is stored as false and later
        // readers see a definite value.
        data.isExpanded = isExpanded

        // Update left icon
        if (isExpanded) {
            data.expandedData?.leftIconData
        } else {
            // Collapsed content comes from getFinalCollapsedData, which may fall back between two
            // collapsed variants; a null result binds no icon data.
            getFinalCollapsedData()?.leftIconData
        }.let {
            setupLeftIconData(it)
        }

        // Update title
        titleView?.let {
            val titleData = if (isExpanded) {
                data.expandedData?.titleData
            } else {
                getFinalCollapsedData()?.titleData
            }

            // Titles default to one line when the text data sets no maxLines; for example, null
            // maxLines gives maxLines = 1.
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    13,
                    titleData,
                    colorResId = R.attr.color_base_grey_600,
                    maxLines = titleData?.maxLines ?: 1
                )
            )

        }
        // The drawable padding is reapplied on every bind so that compound icons in the bound text
        // keep a fixed gap.
        titleView?.compoundDrawablePadding = compoundDrawablePadding

        // Update subtitle
        subtitleView?.let {
            // Same selection as the title; the subtitle falls back to two lines rather than one.
            val subtitleData = if (isExpanded) {
                data.expandedData?.subtitleData
            } else {
                getFinalCollapsedData()?.subtitleData
            }
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    13,
                    subtitleData,
                    colorResId = R.attr.color_base_grey_400,
                    maxLines = subtitleData?.maxLines ?: 2
                )
            )
        }
        subtitleView?.compoundDrawablePadding = compoundDrawablePadding

        // Update right title and button
        if (isExpanded) {
            data.expandedData
        } else {
            getFinalCollapsedData()
        }.let { setupRightTitleAndButtonData(it) }


        // Bottom container visibility
        bottomContainer?.visibility = if (isExpanded) View.VISIBLE else View.GONE

        // snippets
        setSnippetsRvData(data.snippets)

        //bottom info Container
        setBottomInfoContainer(data)

        // Each style value prefers the data and falls back to a constant. For example, a null or
        // unresolvable bgColor gives the secondary surface color.
        val resBgColor = ViewUtils.resolveColor(context, this.data?.bgColor) ?: secondaryBackgroundColor
        val cornerRadiusToUse = getCornerRadius(this.data) ?: cornerRadius.toFloat()
        // Only the first entry of border.colors is used; an empty or missing list falls back to
        // the moderate border color.
        val borderColorToUse = ViewUtils.resolveColor(context, this.data?.border?.colors?.firstOrNull())
            ?: borderColor
        // The border width from data is rounded to whole pixels; for example, no border object at
        // all uses the dimen-based borderWidth.
        val borderWidthToUse = this.data?.border?.width?.let {
            ViewUtils.roundToPixels(it)
        } ?: borderWidth

        ViewUtils.applyCardStyle(
            this,
            resBgColor,
            cornerRadiusToUse,
            borderColorToUse,
            borderWidthToUse,
        )

        // Elevation and shadow colors are fixed and do not depend on the bound data.
        ViewUtils.setElevationWithShadowColors(
            this,
            resources.getDimension(R.dimen.sushi_spacing_base),
            ViewUtils.getColor(context, ColorToken.COLOR_BASE_GREY_100),
            ViewUtils.getColor(context, ColorToken.COLOR_BASE_GREY_300)
        )
    }

    // The explicit corner radius wins over the border radius; null when neither is set.
    private fun getCornerRadius(data: ExpandableFormSnippetType1Data?): Float? {
        // The explicit radius goes through roundToPixels and then to Float, while the border
        // radius goes through convertToPixels. For example, cornerRadius 12 with border.radius 8
        // uses the 12 path, and both null returns null.
        return data?.cornerRadius?.let { ViewUtils.roundToPixels(it).toFloat() }
            ?: data?.border?.radius?.let { ViewUtils.convertToPixels(it) }
    }

    private fun getFinalCollapsedData() : ExpandableFormSnippetType1Data.ExpandCollapseData? {

        // With isInitialFormData true, collapsedData is used and filledCollapsedData is the
        // fallback. With it false or null, only filledCollapsedData is used, even if collapsedData
        // is set.
        return if (data?.isInitialFormData == true) {
            data?.collapsedData ?: data?.filledCollapsedData
        } else {
            data?.filledCollapsedData
        }

    }

    /**
     * Shows the box only when bottomInfoContainer is present in data; otherwise it is hidden, so
     * stale content from a previous bind is not shown.
     */
    private fun setBottomInfoContainer(data: ExpandableFormSnippetType1Data?) {

        val bottomInfoData = data?.bottomInfoContainer
        if (bottomInfoData != null) {
            bottomInfoContainer?.visibility = View.VISIBLE

            bottomInfoContainer?.run {
                val bgColor =
                    ViewUtils.resolveColor(context, bottomInfoData.bgColor)
                        ?: primaryBackgroundColor
                setBackgroundColor(bgColor)
                // The radius and border width come from the snippet's own data, not from
                // bottomInfoData, so the box matches the outer card's corners.
                val radius = getCornerRadius(this@ExpandableFormSnippetType1.data) ?: cornerRadius.toFloat()
                val borderWidthToUse = this@ExpandableFormSnippetType1.data?.border?.width?.let {
                    ViewUtils.roundToPixels(it)
                } ?: borderWidth // no border color for now in this case.

                // The border color is passed as null, so only width, radius and fill color are
                // given here.
                ViewUtils.setRoundedBackground(
                    this,
                    bgColor,
                    radius,
                    null,
                    borderWidthToUse
                )
            }

            // The box title defaults to one line when its text data has no maxLines.
            StaticViewBinder.bindTextData(bottomInfoContainerTitle, ZTextData.create(
                11,
                bottomInfoData.titleData,
                colorResId = R.attr.color_text_default,
                maxLines = bottomInfoData.titleData?.maxLines ?: 1
            ))

        } else {
            bottomInfoContainer?.visibility = View.GONE
        }
    }

    private fun setSnippetsRvData(snippets: List<UniversalRvData>?) {

        // An empty list is treated like null: the adapter is cleared and the grid is hidden.
        val nonNullSnippets = snippets?.takeIf { it.isNotEmpty() }

        if (nonNullSnippets != null) {
            // With no adapter (setupRecyclerView ran without items), nothing is replaced, yet the
            // container is still made visible.
            adapter?.replaceItems(nonNullSnippets)
            snippetsContainer?.visibility = View.VISIBLE
        } else {
            adapter?.clear()
            snippetsContainer?.visibility = View.GONE
        }
    }

    private fun setupAnimation(
        newData: ExpandableFormSnippetType1Data.ExpandCollapseData?
    ) {
        val fadeOut = AnimatorSet()
        val fadeIn = AnimatorSet()
        val fadeOutAnimationList = mutableListOf<Animator>()
        val fadeInAnimationList = mutableListOf<Animator>()

        listOf(
            newData?.leftIconData to leftIconView,
            newData?.titleData to titleView,
            newData?.subtitleData to subtitleView,
            newData?.rightTitleData to rightTitleView,
            newData?.rightButtonData to rightButton,
        ).forEach {
            // The pairs hold different data types. A slot with no data or no view gets neither a
            // fade-out nor a fade-in, so it changes without animation.
            val itemData = it.first
            val view = it.second
            if (itemData != null && view != null) {
                fadeOutAnimationList.add(
                    AnimatorUtil.fadeOut(
                        view = view,
                        duration = ANIMATION_DURATION
                    )
                )
                fadeInAnimationList.add(
                    AnimatorUtil.fadeIn(view, ANIMATION_DURATION)
                )
            }
        }
        fadeOut.duration = ANIMATION_DURATION
        fadeIn.duration = ANIMATION_DURATION
        fadeOut.playTogether(fadeOutAnimationList)

        fadeOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                setData(data)
                fadeIn.playTogether(fadeInAnimationList)
                fadeIn.start()
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })

        fadeOut.start()
    }

    private fun setupLeftIconData(
        iconData: IconData?
    ) {
        StaticViewBinder.bindIconData(
            leftIconView,
            iconData = iconData,
        )
    }

    private fun setupRightTitleAndButtonData(
        expandedData: ExpandableFormSnippetType1Data.ExpandCollapseData?
    ) {
        // True only when the right title text is non-null and non-empty; for example, text ""
        // counts as no right title.
        val hasRightTitle = expandedData?.rightTitleData?.text.isNullOrEmpty().not()
        val finalRightTitle = expandedData?.rightTitleData.takeIf { hasRightTitle }
        if (finalRightTitle != null) {
            rightButton?.visibility = View.GONE // if right TitleData, then only show title.
            // The right title replaces the button only if the title view exists; if rightTitleView
            // is null, control falls through to the button path below.
            rightTitleView?.let {
                StaticViewBinder.bindTextData(
                    it,
                    ZTextData.create(
                        23,
                        finalRightTitle,
                        colorResId = R.attr.color_base_grey_400,
                        maxLines = finalRightTitle.maxLines ?: 1
                    )
                )
                // Returning here skips hiding the title and updating the button, so the button
                // stays gone.
                return
            }
        }
        rightTitleView?.visibility = View.GONE
        // The button's visibility follows rightButtonData through updateVisibility, with a zero
        // margin resource.
        rightButton?.updateVisibility(
            data = expandedData?.rightButtonData,
            marginRes = com.zomato.ui.atomiclib.R.dimen.dimen_0
        )
    }

    /**
     * Rebuilds the adapter from items each time it is called. With null items, the adapter becomes
     * null and the RecyclerView is left with a layout manager but no adapter or decoration.
     */
    fun setupRecyclerView() {
        adapter = items?.let { UniversalAdapter(it) }

        snippetsContainer?.let {
            // A 12-span grid; the span provider reads the adapter property at call time, so it
            // follows whichever adapter is current.
            it.layoutManager = SpanLayoutConfigGridLayoutManager(context, 12,
                spanItemProvider = object: SpanLayoutConfigGridLayoutManager.SpanItemProvider {
                    override fun getItemAt(position: Int): UniversalRvData? {
                        return adapter?.getItem(position)
                    }
                }
            ).apply {
                // Asks the grid layout manager to recycle its children when the RecyclerView
                // detaches, so they return to the recycled pool.
                recycleChildrenOnDetach = true
            }
        }

        snippetsContainer?.adapter = adapter
        // The elvis return exits when there is no adapter, so a decoration is only added after an
        // adapter exists; each call with an adapter adds another decoration.
        snippetsContainer?.addItemDecoration(
            SpacingItemDecoration(ExpandableFormSpacingProvider(adapter = adapter ?: return))
        )
    }

    /**
     * Equivalent to assigning interactionListener directly; a null value clears it.
     */
    fun setupExpandableFormInteraction(interactionListener: ExpandableFormInteractionListener?) {
        this.interactionListener = interactionListener
    }

    /**
     * Only stores the renderers; setupRecyclerView must be called afterward for them to reach an
     * adapter.
     */
    fun setupList(items: List<BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>) {
        this.items = items
    }

    /**
     * Callbacks for a tap on the card, which receives the bound data, and for a tap on the right
     * button, which receives an ActionItemData.
     */
    interface ExpandableFormInteractionListener {
        fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?)
        fun onExpandableFormSnippetType1RightButtonClicked(action: ActionItemData?)
    }

    companion object {
        /**
         * Duration in milliseconds, applied to each fade-out and fade-in animator and to their
         * sets.
         */
        const val ANIMATION_DURATION: Long = 150
    }
}
