/*
 * Renders a selectable card from a ZRadioButton7Data: a radio button, an image, a title, a tag, up
 * to three subtitles, two separators, a highlight strip with a triangle, and a nested RecyclerView
 * of slot snippets that shows only while the card is selected. setData stores the data and builds
 * a new adapter with four renderers. It then binds every child view, attaches the listeners, and
 * calls updateMargins and setupHighlightDrawable. If the data arrives already selected, it also
 * runs updateSelectedState(true) and reports any pre-selected slot. The data property is state
 * shared by slotInteraction, updateMargins and updateSelectedState, so setData has to run before
 * any of them gives a useful result.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type7

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.CheckedChangeDispatcher
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.InactivatableItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalRvActionRunnable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextViewRendererType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetCallback
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextViewRendererType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.ImageSetRunnable
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderDataProvider
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.PillTapHandler
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.rv.viewrenderer.GenericSeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType66VR
import kotlin.jvm.internal.Ref

/**
 * Every call to interaction is guarded by a null check, so the view works without a host. Hosts
 * that also implement ZV3ImageTextSnippetType22.Interaction get the type 22 renderer callbacks as
 * well. Implementing DataBindable lets generic binding code pass data in through setData.
 */
class ZRadioButtonSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: ZRadioButtonSnippetType7.SnippetInteraction? = null
) : ConstraintLayout(context, attrs), DataBindable<ZRadioButton7Data> {
    /**
     * Passed together with imageSize to ViewUtils2.setupImageViewSize each time setData binds the
     * image.
     */
    private val aspectRatio = 1.167f
    private val imageSize = R.dimen.size_48
    /**
     * Built once and reused. setData removes it before calling setChecked and reattaches it
     * afterwards, so binding the checked state does not dispatch it.
     */
    private val checkedListener = CheckedChangeDispatcher(this, 14)
    /**
     * Resolved once, at construction, from the surface-primary color token, falling back to the
     * white resource when resolution returns null. It is reused for the plain background, the
     * stroked backgrounds and the tag's fallback color.
     */
    private val backgroundColor = ViewUtils2.getColorFromData(
        context,
        ColorData(null, null, null, null, null, null, BucketData(ColorToken.COLOR_SURFACE_PRIMARY))
    ) ?: getResources().getColor(R.color.sushi_white)
    private var titleView: ZTextView? = null
    private var tagView: ZTag? = null
    private var subtitleView: ZTextView? = null
    private var subtitle2View: ZTextView? = null
    private var subtitle3View: StaticTextView? = null
    private var imageView: ZRoundedImageView? = null
    private var separator: ZSeparator? = null
    private var separator2: ZSeparator? = null
    /**
     * Public so code outside this class can reach the radio button directly.
     */
    var radioButton: ZRadioButton? = null
    private var textContainer: LinearLayout? = null
    private var topSectionBg: View? = null
    private var topSectionBgTriangle: ZTriangle? = null
    /**
     * Public; setData replaces its adapter, layout manager and layout animation on every bind.
     */
    var recyclerView: ZTouchInterceptRecyclerView? = null
    /**
     * Null until the first setData call, which builds a new instance on every bind.
     */
    var adapter: UniversalAdapter? = null

    /**
     * onSlotSelectionMade is called after a slot click and again from setData when a pre-selected
     * slot is found. handlePreSelectedRadioButtonSnippet7 is called from setData only when the
     * bound data is already selected.
     */
    interface SnippetInteraction {
        fun onRadioButtonSnippet7SelectedChanged(data: ZRadioButton7Data?)
        fun onSlotSelectionMade()
        fun handlePreSelectedRadioButtonSnippet7(data: ZRadioButton7Data?)
    }

    init {
        // Inflates the layout directly into this ConstraintLayout. Every lookup below is cast to a
        // nullable type, and later code checks each view for null before using it.
        View.inflate(context, R.layout.layout_radio_button_type_7, this)
        titleView = findViewById<View>(R.id.title) as ZTextView?
        tagView = findViewById<View>(R.id.tag) as ZTag?
        subtitleView = findViewById<View>(R.id.subtitle) as ZTextView?
        subtitle2View = findViewById<View>(R.id.subtitle_2) as ZTextView?
        subtitle3View = findViewById<View>(R.id.subtitle_3) as StaticTextView?
        imageView = findViewById<View>(R.id.image) as ZRoundedImageView?
        separator = findViewById<View>(R.id.separator) as ZSeparator?
        separator2 = findViewById<View>(R.id.separator_2) as ZSeparator?
        radioButton = findViewById<View>(R.id.radioButton) as ZRadioButton?
        separator = findViewById<View>(R.id.separator) as ZSeparator?
        textContainer = findViewById<View>(R.id.text_container) as LinearLayout?
        topSectionBg = findViewById(R.id.top_section_bg)
        topSectionBgTriangle = findViewById(R.id.top_section_bg_triangle)
        recyclerView = findViewById<View>(R.id.rv) as ZTouchInterceptRecyclerView?
        if (recyclerView != null) {
            // Runs before any data is bound; setData installs a freshly built adapter on every
            // bind.
            recyclerView!!.setAdapter(adapter)
        }
        if (recyclerView != null) {
            // Starts with span count 1 and orientation 0, the same value setData uses for any
            // orientation other than "vertical". setData recreates this manager from the bound
            // data.
            recyclerView!!.setLayoutManager(
                SpanLayoutConfigGridLayoutManager(
                    context,
                    1,
                    0
                )
            )
        }
        if (recyclerView != null) {
            // The spacing config receives a function of type () -> UniversalAdapter? rather than
            // the adapter itself. This matters because the adapter field changes on every setData
            // call.
            recyclerView!!.addItemDecoration(
                SpacingItemDecoration(
                    RadioButtonType7SpacingConfig(MediaHeaderDataProvider(this, 9) as () -> UniversalAdapter?)
                )
            )
        }
        // Sets the pressed ripple using a transparent base and a grey 400 overlay.
        ViewUtils2.applyRippleBackground(
            this,
            ViewUtils2.dimenToPx(R.dimen.sushi_spacing_micro, context),
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )
        // Initial rounded surface. updateMargins and updateSelectedState later swap it for a
        // stroked or plain variant depending on the data and the selection.
        ViewUtils2.setRoundedBackground(
            backgroundColor,
            getResources().getDimension(R.dimen.sushi_spacing_extra),
            this
        )
        // Adds a press-state animator loaded from the scale_animator resource.
        this.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // Gives both subtitles the same micro gap between their text and any compound drawable.
        if (subtitleView != null) {
            subtitleView!!.setCompoundDrawablePadding(
                getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            )
        }
        if (subtitle2View != null) {
            subtitle2View!!.setCompoundDrawablePadding(
                getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            )
        }
    }

    /**
     * 1 when data.orientation equals "vertical", otherwise 0. It selects the RecyclerView
     * orientation and decides whether a layout animation is attached.
     */
    private var orientation = 0
    /**
     * Public read, private write; only setData assigns it, while updateSelectedState mutates its
     * isSelected flag.
     */
    var data: ZRadioButton7Data? = null
        private set

    // Only slot lists that start with a type 25 snippet get a click callback
    private val slotInteraction: ZV3ImageTextSnippetCallback?
        private get() {
            // Evaluated on each read, and setData reads it once per bind, after this.data has been
            // replaced, so it reflects the new snippet list.
            val firstSnippet: UniversalRvData? = data?.snippets?.let { getListItemOrNull(0, it) }
            return if (firstSnippet is ZV3ImageTextSnippetDataType25) {
                object : ZV3ImageTextSnippetCallback {
                    override fun onZV3ImageTextSnippetType25Clicked(item: ZV3ImageTextSnippetDataType25?) {
                        // Clicks on inactive or already-selected slots are ignored.
                        if (item?.isInactive != true && item?.isSelected != true) {
                            // Only type 25 items take part in this pass, so the indices count
                            // positions within that filtered list.
                            val items: List<ZV3ImageTextSnippetDataType25>? =
                                adapter?.items?.filterIsInstance<ZV3ImageTextSnippetDataType25>()
                            val current = Ref.IntRef()
                            current.element = -1
                            val selected = Ref.IntRef()
                            selected.element = -1
                            if (items != null) {
                                var i = 0
                                for (snippet in items) {
                                    // current ends as the index of the previously selected slot
                                    // and selected as the index of the clicked one. Example: ids
                                    // A, B, C with B selected and C clicked gives current 1 and
                                    // selected 2, and afterwards only C is selected. If ids
                                    // repeat, every match becomes selected and selected keeps the
                                    // last such index.
                                    if (snippet.isSelected == true) current.element = i
                                    snippet.isSelected = snippet.id == item?.id
                                    if (snippet.isSelected == true) selected.element = i
                                    i++
                                }
                            }
                            // Posted, not run inline, so it runs after the current message on the
                            // RecyclerView's queue. The IntRef holders carry both indices into the
                            // runnable.
                            recyclerView?.post(
                                HorizontalRvActionRunnable(
                                    this@ZRadioButtonSnippetType7,
                                    5,
                                    selected,
                                    current
                                )
                            )
                            // The host is told about the slot choice only after the selection
                            // flags have been rewritten.
                            if (interaction != null) {
                                interaction.onSlotSelectionMade()
                            }
                            // Tracking is skipped entirely when no UiLibBridge delegate is
                            // installed.
                            if (UiLibBridge.delegate != null) {
                                AnalyticsTrackingProvider().trackWithDataProvider(item)
                            }
                        }
                    }

                    /**
                     * Tooltip requests from type 25 slots are ignored.
                     */
                    override fun showTooltip(data: TooltipActionData, type: Int, view: View?) {}
                }
            } else null
        }

    /**
     * Hides the strip and the triangle, then paints them, so they stay hidden until
     * updateSelectedState shows them for a highlighted selection. The strip and the triangle
     * border both fall back to blue 300, so their edges match when highlightBorderColor is absent.
     * The strip fill falls back to blue 100.
     */
    private fun setupHighlightDrawable(data: ZRadioButton7Data?) {
        if (topSectionBg != null) {
            topSectionBg!!.setVisibility(GONE)
        }
        if (topSectionBgTriangle != null) {
            topSectionBgTriangle!!.setVisibility(GONE)
        }
        if (topSectionBg != null) {
            val drawable = ViewUtils2.getCornerRadii(
                CornerRadiusData(true, true),
                getResources().getDimension(R.dimen.sushi_spacing_extra)
            )
            ViewUtils2.setRoundedBackgroundWithBorder(
                topSectionBg!!,
                ViewUtils2.getColorFromData(context, data?.highlightBackgroundColor)
                    ?: getResources().getColor(R.color.sushi_blue_100),
                drawable,
                ViewUtils2.getColorFromData(context, data?.highlightBorderColor)
                    ?: getResources().getColor(R.color.sushi_blue_300),
                getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_pico), null, null
            )
        }
        if (topSectionBgTriangle != null) {
            topSectionBgTriangle!!.setDirection(ZTriangle.Direction.NORTH)
        }
        if (topSectionBgTriangle != null) {
            // The triangle fill is always white, whatever the highlight background is.
            topSectionBgTriangle!!.setColor(getResources().getColor(R.color.sushi_white))
        }
        if (topSectionBgTriangle != null) {
            topSectionBgTriangle!!.setBorderColor(
                ViewUtils2.getColorFromData(
                    context,
                    data?.highlightBorderColor
                )
                    ?: getResources().getColor(R.color.sushi_blue_300)
            )
        }
    }

    /**
     * Called by setData and by updateSelectedState on deselection, and on selection without
     * highlight, which resets any highlight stroke. It applies layoutConfigData when present, then
     * picks one of two layouts depending on whether subtitle3 has text.
     */
    fun updateMargins() {
        val layoutConfigData = data?.layoutConfigData
        if (layoutConfigData != null) {
            ViewUtils2.applyLayoutConfig(this, layoutConfigData)
        }
        val view = recyclerView
        // Null when the RecyclerView is missing or its params are not ConstraintLayout params. In
        // that case no constraint is changed, and the params are reassigned unchanged.
        val layoutParams = view?.layoutParams as? ConstraintLayout.LayoutParams
        // When subtitle3 has text: micro margins on the subtitle, a grey 200 stroke of
        // dimen_one_point_two around the card, and the list constrained below subtitle3View.
        if (!data?.subtitle3Data?.text.isNullOrEmpty()) {
            ViewUtils2.setMarginsRes(
                subtitleView,
                null,
                R.dimen.sushi_spacing_micro,
                null,
                R.dimen.sushi_spacing_micro
            )
            ViewUtils2.setRoundedBackgroundWithStroke(
                this,
                backgroundColor,
                getResources().getDimension(R.dimen.sushi_spacing_extra),
                ContextCompat.getColor(context, R.color.sushi_grey_200),
                context.resources.getDimensionPixelOffset(R.dimen.dimen_one_point_two)
            )
            layoutParams?.apply {
                // View.id is a non-null Int, so the separator fallback is reached only when
                // subtitle3View itself is null. UNSET applies when both views are missing.
                topToBottom = subtitle3View?.id ?: if (separator != null) separator?.id!! else ConstraintLayout.LayoutParams.UNSET
            }
            view?.layoutParams = layoutParams
            // Returns early so the plain defaults below do not overwrite this branch's margins and
            // stroke.
            return
        }
        // When subtitle3 is empty: femto margins, a plain rounded background, and the list
        // constrained below separator.
        ViewUtils2.setMarginsRes(
            subtitleView,
            null,
            R.dimen.sushi_spacing_femto,
            null,
            R.dimen.sushi_spacing_femto
        )
        ViewUtils2.setRoundedBackground(
            backgroundColor,
            getResources().getDimension(R.dimen.sushi_spacing_extra),
            this
        )
        layoutParams?.apply {
            topToBottom = if (separator != null) separator?.id!! else ConstraintLayout.LayoutParams.UNSET
        }
        view?.layoutParams = layoutParams
    }

    /**
     * Three background paths: deselect resets through updateMargins and unchecks the radio; select
     * with shouldHighlightOnSelection draws a pico-width stroke in the highlight border color;
     * select without highlight resets through updateMargins. Visibility of the strip, subtitles,
     * separators and list then follows from isSelected and the data.
     */
    fun updateSelectedState(isSelected: Boolean) {
        if (!isSelected) {
            updateMargins()
            if (radioButton != null) {
                radioButton!!.setChecked(false)
            }
        } else if (data?.shouldHighlightOnSelection == true) {
            ViewUtils2.setRoundedBackgroundWithStroke(
                this,
                backgroundColor,
                getResources().getDimension(R.dimen.sushi_spacing_extra),
                ViewUtils2.getColorFromData(
                    context,
                    data?.highlightBorderColor
                )
                    ?: getResources().getColor(R.color.sushi_blue_300),
                getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
        } else {
            updateMargins()
        }
        if (topSectionBg != null) {
            // The strip and triangle appear only for a selected card whose data asks for
            // highlighting.
            topSectionBg!!.setVisibility(
                if (isSelected && data?.shouldHighlightOnSelection == true) VISIBLE else GONE
            )
        }
        if (topSectionBgTriangle != null) {
            topSectionBgTriangle!!.setVisibility(
                if (isSelected && data?.shouldHighlightOnSelection == true) VISIBLE else GONE
            )
        }
        // Written back into the data, so a later setData with the same object binds it as selected
        // or deselected.
        data?.isSelected = isSelected
        // Without subtitle3 text, selecting swaps subtitle for subtitle2, and separator shows
        // unless shouldHideSeparator is true. With subtitle3 text, subtitle2 is always hidden and
        // subtitleView is left as setData set it.
        val isEmpty: Boolean = data?.subtitle3Data?.text.isNullOrEmpty()
        if (isEmpty) {
            if (subtitleView != null) {
                subtitleView!!.setVisibility(if (isSelected) GONE else VISIBLE)
            }
            if (subtitle2View != null) {
                subtitle2View!!.setVisibility(if (isSelected) VISIBLE else GONE)
            }
            if (separator != null) {
                separator!!.setVisibility(if (isSelected && data?.shouldHideSeparator != true) VISIBLE else GONE)
            }
            if (separator2 != null) {
                separator2!!.setVisibility(GONE)
            }
            if (subtitle3View != null) {
                subtitle3View!!.setVisibility(GONE)
            }
        } else {
            // With subtitle3 text but no snippets, subtitle3 and both separators are hidden
            // whatever isSelected is.
            if (data?.snippets.isNullOrEmpty()) {
                if (subtitle3View != null) {
                    subtitle3View!!.setVisibility(GONE)
                }
                if (separator != null) {
                    separator!!.setVisibility(GONE)
                }
                if (separator2 != null) {
                    separator2!!.setVisibility(GONE)
                }
            } else {
                if (subtitle3View != null) {
                    // This is the only place subtitle3 gets its text, so it shows content only
                    // after a selection pass with snippets present. Example: selected, subtitle3
                    // "x" and two snippets gives subtitle3 and separator2 visible, separator gone.
                    StaticViewBinder.bindTextData(subtitle3View!!, data?.subtitle3Data)
                }
                if (subtitle3View != null) {
                    subtitle3View!!.setVisibility(if (isSelected) VISIBLE else GONE)
                }
                if (separator != null) {
                    separator!!.setVisibility(GONE)
                }
                if (separator2 != null) {
                    separator2!!.setVisibility(if (isSelected) VISIBLE else GONE)
                }
            }
            if (subtitle2View != null) {
                subtitle2View!!.setVisibility(GONE)
            }
        }
        if (recyclerView != null) {
            recyclerView!!.setVisibility(if (isSelected) VISIBLE else GONE)
        }
        // Each toggle returns the list to its first item and rebinds all rows. The animation
        // restart does nothing visible in vertical orientation, because setData clears the layout
        // animation there.
        recyclerView?.layoutManager?.scrollToPosition(0)
        adapter?.notifyDataSetChanged()
        if (recyclerView != null) {
            recyclerView!!.startLayoutAnimation()
        }
    }

    /**
     * The order matters. The data is stored first because slotInteraction, updateMargins and
     * updateSelectedState all read this.data, and the checked listener is detached before
     * setChecked and reattached near the end.
     */
    override fun setData(data: ZRadioButton7Data?) {
        this.data = data
        // Example: "vertical" gives orientation 1 and 16-unit side margins on the text container;
        // null or any other string gives 0 with zero margins.
        orientation = if (data?.orientation == "vertical") 1 else 0
        if (data?.orientation == "vertical") {
            ViewUtils2.setMarginsRes(
                textContainer,
                null,
                R.dimen.dimen_16,
                null,
                R.dimen.dimen_16
            )
        } else {
            ViewUtils2.setMarginsRes(
                textContainer,
                null,
                R.dimen.dimen_0,
                null,
                R.dimen.dimen_0
            )
        }
        if (radioButton != null) {
            radioButton!!.setOnCheckedChangeListener(null)
        }
        // Non-null only when the first snippet is type 25, so the type 25 renderer gets no click
        // callback for other lists.
        val slotCallback = slotInteraction
        val rendererType25 = ZV3ImageTextViewRendererType25(slotCallback)
        // The safe cast passes null when the host does not implement the type 22 interaction.
        val renderType22 = V3ImageTextViewRendererType22(interaction as? ZV3ImageTextSnippetType22.Interaction)
        val separatorVR = GenericSeparatorVR()
        val snippetType66VR = V2ImageTextSnippetType66VR()
        // A new adapter is built on every bind, so the previous list state is discarded.
        adapter =
            UniversalAdapter(arrayListOf(rendererType25, renderType22, separatorVR, snippetType66VR))
        if (recyclerView != null) {
            recyclerView!!.setAdapter(adapter)
        }
        if (imageView != null) {
            ViewUtils2.setupImageViewSize(
                imageView!!, data?.imageData, aspectRatio,
                getResources().getDimensionPixelSize(imageSize)
            )
        }
        if (imageView != null) {
            ViewUtils2.loadImage(imageView!!, data?.imageData, null)
        }
        if (imageView != null) {
            // Inactive items are drawn grayscale at half opacity; active items get no filter and
            // full opacity.
            ViewUtils2.applyImageFilter(
                imageView!!,
                if (data?.isInactive == true) ImageFilter("grayscale", null) else null
            )
        }
        if (imageView != null) {
            imageView!!.setAlpha(if (data?.isInactive == true) 0.5f else 1.0f)
        }
        if (titleView != null) {
            ViewUtils2.setTextData(titleView!!, data?.titleData)
        }
        if (subtitleView != null) {
            ViewUtils2.setTextData(subtitleView!!, data?.subtitleData)
        }
        if (subtitle2View != null) {
            ViewUtils2.setTextData(subtitle2View!!, data?.subtitle2Data)
        }
        if (subtitle2View != null) {
            subtitle2View!!.setVisibility(if (data?.isSelected == true) VISIBLE else GONE)
        }
        val isEmpty: Boolean = data?.subtitle3Data?.text.isNullOrEmpty()
        // When both subtitle3 and subtitle have text, subtitle stays visible even while selected.
        // Otherwise it hides on selection. Example: selected, subtitle "a", subtitle3 empty gives
        // subtitle gone and subtitle2 visible.
        if (!isEmpty && !data?.subtitleData?.text.isNullOrEmpty()) {
            if (subtitleView != null) {
                subtitleView!!.setVisibility(VISIBLE)
            }
        } else {
            if (subtitleView != null) {
                subtitleView!!.setVisibility(if (data?.isSelected == true) GONE else VISIBLE)
            }
        }
        if (radioButton != null) {
            // The radio is enabled unless the item is inactive. Its tint is themeColor500 when
            // active and grey 300 when inactive.
            radioButton!!.setChecked(data?.isSelected ?: false)
            radioButton!!.setEnabled(data?.isInactive != true)
            val color: Int
            color = if (data?.isInactive != true) {
                ViewUtils2.getColorFromAttr(R.attr.themeColor500, radioButton!!.context)
            } else {
                radioButton!!.resources.getColor(R.color.sushi_grey_300)
            }
            radioButton!!.buttonTintList = ColorStateList.valueOf(color)
        }
        val subtitle2Empty: Boolean = data?.subtitle2Data?.text.isNullOrEmpty()
        // Only one separator can show here. separator2 is used when subtitle2 is empty and
        // subtitle3 has text, and separator otherwise. Either shows only when the item is selected
        // and shouldHideSeparator is not true; updateSelectedState may override this later in the
        // same bind.
        if (subtitle2Empty && !data?.subtitle3Data?.text.isNullOrEmpty()) {
            if (separator2 != null) {
                separator2!!.setVisibility(
                    if (data?.isSelected == true) if (data?.shouldHideSeparator != true) VISIBLE else GONE else GONE)
            }
            if (separator != null) {
                separator!!.setVisibility(GONE)
            }
        } else {
            if (separator2 != null) {
                separator2!!.setVisibility(GONE)
            }
            if (separator != null) {
                separator!!.setVisibility(if (data?.isSelected == true) if (data?.shouldHideSeparator != true) VISIBLE else GONE else GONE)
            }
        }
        if (recyclerView != null) {
            // Recreated with the orientation decided above, replacing the one set at construction.
            recyclerView!!.setLayoutManager(
                SpanLayoutConfigGridLayoutManager(
                    context,
                    1,
                    orientation
                )
            )
        }
        if (recyclerView != null) {
            recyclerView!!.setVisibility(if (data?.isSelected == true) VISIBLE else GONE)
        }
        val snippets = data?.snippets
        // A null snippet list or a missing adapter clears the rows instead of replacing them.
        if (snippets != null && adapter != null) {
            adapter!!.replaceItems(snippets)
        } else {
            if (adapter != null) {
                adapter!!.clear()
            }
        }
        // Horizontal lists get the layout animation; vertical lists have it removed.
        if (orientation == 0) {
            if (recyclerView != null) {
                recyclerView!!.setLayoutAnimation(AnimationHelper.createLayoutAnimation(false))
            }
        } else {
            if (recyclerView != null) {
                recyclerView!!.setLayoutAnimation(null)
            }
        }
        // Animates immediately only if the list is already visible, which here means the data is
        // selected.
        if (recyclerView != null && recyclerView!!.getVisibility() == VISIBLE) {
            recyclerView!!.startLayoutAnimation()
        }
        if (tagView != null) {
            // bindIfTextPresent decides whether the tag shows. The styling below is applied either
            // way.
            ZTag.bindIfTextPresent(tagView!!, data?.tagData)
        }
        if (tagView != null) {
            // Typeface comes from the tag font, or size type 11 when that font is missing.
            tagView!!.setTypeface(ViewUtils2.getTypefaceFor(data?.tagData?.tagText?.font, 11))
        }
        if (tagView != null) {
            // Tag fill falls back to the card background color. A corner radius in the data is
            // converted from dp; otherwise the mini spacing dimen is used.
            ViewUtils2.setRoundedBackground(
                ViewUtils2.getColorFromData(context, data?.tagData?.tagColorData) ?: backgroundColor,
                if (data?.tagData?.cornerRadius != null) ViewUtils2.dpToPxFloat(data?.tagData?.cornerRadius!!) else getResources().getDimension(
                    R.dimen.sushi_spacing_mini
                ),
                tagView!!
            )
        }
        if (tagView != null) {
            ViewUtils2.setMarginsRes(
                tagView,
                null,
                R.dimen.sushi_spacing_nano,
                null,
                R.dimen.sushi_spacing_nano
            )
        }
        if (tagView != null) {
            // The tag's font size type, or 11 when it has no font, is mapped to a dimen and
            // applied in pixels.
            tagView!!.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(
                    ZTextView.getTextSizeDimen(
                        if (data?.tagData?.tagText?.font != null) ViewUtils2.getFontSizeType(
                            data?.tagData?.tagText?.font!!
                        ) else 11
                    )
                )
            )
        }
        // Registers a tap handler on the whole card on every bind.
        setOnClickListener(PillTapHandler(this, 5))
        if (radioButton != null) {
            radioButton!!.setOnCheckedChangeListener(checkedListener)
        }
        // Runs after all child bindings because it reads this.data to choose margins, background
        // and list constraints.
        updateMargins()
        setupHighlightDrawable(data)
        // Pre-selected path: the selected layout is applied and the host is notified before slot
        // scanning. The host is notified even when the slot list is empty, since that check
        // returns only afterwards.
        if (data?.isSelected == true) {
            val mutableList: List<InactivatableItem>? =
                adapter?.items?.filterIsInstance<InactivatableItem>()
            val preSelectedIndex = Ref.IntRef()
            preSelectedIndex.element = -1
            updateSelectedState(true)
            if (interaction != null) {
                interaction.handlePreSelectedRadioButtonSnippet7(this.data)
            }
            if (mutableList.isNullOrEmpty()) return
            for ((i, snippet) in mutableList.withIndex()) {
                val currentSnippets = this.data?.snippets
                // Keeps the last selected slot whose id also appears among the IdentifiableData
                // snippets. Example: items A, B (selected), C gives index 1; with none selected it
                // stays -1.
                if (snippet.isSelected == true &&
                    currentSnippets != null &&
                    currentSnippets.filterIsInstance<IdentifiableData>()
                        .firstOrNull { it.id == snippet.id } != null
                ) {
                    preSelectedIndex.element = i
                }
            }
            // With no matching slot, nothing is posted and onSlotSelectionMade is not called.
            if (preSelectedIndex.element != -1) {
                if (recyclerView != null) {
                    recyclerView!!.post(ImageSetRunnable(4, this, preSelectedIndex))
                }
                if (interaction != null) {
                    interaction.onSlotSelectionMade()
                }
            }
        }
    }
}
