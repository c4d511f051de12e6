/*
 * Renders an accordion card: a title, two subtitles, a tag, a button, an optional image and
 * separators, plus a block of subtitle rows that appears only when expanded. setData stores the
 * item, copies its isExpanded into `expanded` and binds the static parts. It then calls
 * updateContent, which redraws everything that depends on `expanded`. toggleExpanded flips or sets
 * `expanded`, writes it back into the data, redraws through updateContent and sends a "tap"
 * tracking event. `expanded` and `data` are the shared state, so `expanded` must be set before
 * updateContent runs.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type14

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.interfaces.UpdateExpandableSnippetUiEvent
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.Expandable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.viewpager.viewholder.ViewHolderInvoker
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.ZIconWithTextView

class AccordionSnippetType14 @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    val listener: AccordionInteractionListener? = null,
) : ConstraintLayout(ctx, attributeSet, defStyle), DataBindable<AccordionSnippetDataType14>, Expandable {

    /**
     * Resource sizes are read once at construction. They are used when building the expanded
     * two-column rows: a title2 margin, title2 padding, and extra width added to the first column.
     */
    private val titlePadding = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_femto)
    private val titleMargin = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_base)
    private val indentWidth = AtomicLibInit.getDimensionSize(R.dimen.size_24)

    /**
     * Takes the new state from the event when one is given, otherwise inverts the current value. A
     * null `expanded` with no event stays null, so the tracking params come out empty. The method
     * does nothing visible while no data is bound apart from calling updateContent.
     */
    fun toggleExpanded(event: UpdateExpandableSnippetUiEvent? = null) {
        expanded =
            event?.isExpanded() ?: expanded?.let { !it }
        // Stored back in the data, so a later bind of the same item keeps the user's toggle.
        data?.isExpanded = expanded
        updateContent()

        // Has at most one entry, the expanded flag as "true" or "false". A null value would be
        // sent as an empty string through orEmpty below.
        val eventMap: MutableMap<String, String?> = LinkedHashMap()

        expanded?.let { eventMap[expandedKey] = (it == true).toString() }

        data?.let {
            // No event is sent when there is no data or when the provider call returns null.
            AtomicLibInit.createTrackingProvider()?.trackEvent(
                trackingSource = it,
                eventName = "tap",
                params = eventMap.mapValues { entry -> entry.value.orEmpty() },
            )
        }
    }

    /**
     * Null only before the first non-null setData. After that it holds the bound item's state or
     * the user's toggle.
     */
    var expanded: Boolean? = null

    /** Centres this text vertically in its bounds and marks it as a heading for accessibility. */
    private fun StaticTextView?.centerVerticallyAsHeading() {
        this ?: return
        // Clears only the vertical gravity bits and keeps the horizontal ones, so START|TOP
        // becomes START|CENTER_VERTICAL.
        gravity = (gravity and Gravity.VERTICAL_GRAVITY_MASK.inv()) or Gravity.CENTER_VERTICAL
        AccessibilityUtils.setAccessibilityHeading(this, true)
    }

    private val titleView: StaticTextView?
    private val subtitleView: StaticTextView?
    private val subtitle2View: StaticTextView?
    private val topLeftImageView: ZRoundedImageView?
    private val verticalSubtitlesContainer: LinearLayout?
    private val titleRightIcon: StaticIconView?
    private val titleRightIconEnd: StaticIconView?
    private val bottomSeparator: ZSeparator?
    private val verticalSubtitlesSeparator: ZSeparator?
    private val subtitle2Tag: ZTag?
    private val subtitle2Button: ZButton?
    var data :AccordionSnippetDataType14? = null
        /**
         * Changes only through setData, so toggleExpanded and updateContent always read the item
         * that was last bound.
         */
        private set

    private val expandedKey = "is_expanded"

    init {
        // Inflates into this view with attachToRoot true, so the findViewById calls below search
        // the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_v4_accordion_snippet_type_14, this, true)
        titleView = findViewById(R.id.title_view)
        subtitleView = findViewById(R.id.subtitle_view)
        subtitle2View = findViewById(R.id.subtitle2_view)
        topLeftImageView = findViewById(R.id.top_left_image_view)
        verticalSubtitlesContainer = findViewById(R.id.vertical_subtitles)
        titleRightIcon = findViewById(R.id.title_right_icon)
        titleRightIconEnd = findViewById(R.id.title_right_icon_end)
        bottomSeparator = findViewById(R.id.items_bottom_separtor)
        verticalSubtitlesSeparator = findViewById(R.id.vertical_subtitles_separtor)
        subtitle2Tag = findViewById(R.id.subtitle2_tag_view)
        subtitle2Button = findViewById(R.id.subtitle2_button)

        // The card, each title icon and the subtitle2 button share one listener class, each built
        // with a different integer. Only the button is wrapped in a tracked click listener.
        titleRightIcon?.setOnClickListener(AccordionSnippetType14ClickListener(this, 0))
        titleRightIconEnd?.setOnClickListener(AccordionSnippetType14ClickListener(this, 1))
        setOnClickListener(AccordionSnippetType14ClickListener(this, 2))

        subtitle2Button?.let {
            ViewUtils2.setTrackedClickListener(it, ViewHolderInvoker(this, 5), AccordionSnippetType14ClickListener(this, 3))
        }

        // Sets the gap between each subtitle's text and any drawable drawn beside it.
        subtitleView?.compoundDrawablePadding = (resources.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_micro))
        subtitle2View?.compoundDrawablePadding = (resources.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_micro))

        AccessibilityUtils.setImportantForAccessibilityMode(934890, this)
    }

    private fun updateContent() {
        // The vertical separator is shown only when the data defines one, the card is expanded,
        // and at least one of the two subtitle lists has items. In every other case it is hidden.
        data?.verticalSubtitleSeparator?.let { separator ->
            if (!(expanded == true && (!data?.expandedStateContainer?.subTitleList.isNullOrEmpty()
                        || !data?.expandedStateContainer?.singleSubtitlesList.isNullOrEmpty()))
            ) {
                verticalSubtitlesSeparator?.visibility = GONE
            } else {
                verticalSubtitlesSeparator?.let {
                    ViewUtils2.setupSeparator(it, separator)
                }
                verticalSubtitlesSeparator?.visibility = VISIBLE
            }
        } ?: run {
            verticalSubtitlesSeparator?.visibility = GONE
        }

        // Without titleIconConfig the right icon is hidden. With it, the icon swaps between the
        // expanded and collapsed images on each update.
        data?.titleIconConfig?.let {
            if (expanded == true) {
                titleRightIcon?.let { icon -> StaticViewBinder.bindIconData(icon, iconData = it.expandedIcon) }
            } else {
                titleRightIcon?.let { icon -> StaticViewBinder.bindIconData(icon, iconData = it.collapsedIcon) }
            }
        } ?: run {
            titleRightIcon?.visibility = GONE
        }

        // The end icon is only shown when there is expanded content to reveal
        data?.titleEndIconConfig.let {
            if (expanded == true) {
                titleRightIconEnd?.let { icon -> StaticViewBinder.bindIconData(icon, iconData = (if ((!data?.expandedStateContainer?.subTitleList.isNullOrEmpty() || !data?.expandedStateContainer?.singleSubtitlesList.isNullOrEmpty())) it?.expandedIcon else null)) }
            } else {
                titleRightIconEnd?.let { icon -> StaticViewBinder.bindIconData(icon, iconData = (if ((!data?.expandedStateContainer?.subTitleList.isNullOrEmpty() || !data?.expandedStateContainer?.singleSubtitlesList.isNullOrEmpty())) it?.collapsedIcon else null)) }
            }
        } ?: run {
            titleRightIconEnd?.visibility = GONE
        }

        if (expanded == true) {
            AccessibilityUtils.setAccessibilityDescription(this, data?.contentDescription?.accessibilityTextToRead)
            // With both lists empty the container is hidden and the method returns early. The
            // accessibility description has already been set by then.
            if (data?.expandedStateContainer?.subTitleList.isNullOrEmpty() &&
                data?.expandedStateContainer?.singleSubtitlesList.isNullOrEmpty()
            ) {
                verticalSubtitlesContainer?.visibility = GONE
                return
            }
            // Rows are rebuilt on every expanded update, so repeated toggles or rebinds do not
            // stack duplicate rows.
            verticalSubtitlesContainer?.removeAllViews()
            // singleSubtitlesList takes precedence: when it has items, subTitleList is ignored
            // entirely.
            if (!data?.expandedStateContainer?.singleSubtitlesList.isNullOrEmpty()) {
                data?.expandedStateContainer?.singleSubtitlesList?.let {
                    for (singleSubtitle in it) {
                        // Each row is inflated against the container with attachToRoot false and
                        // then added by hand, one row per list entry.
                        val view = LayoutInflater.from(context)
                            .inflate(R.layout.layout_horizontal_titles, verticalSubtitlesContainer, false)
                        view?.findViewById<ZIconWithTextView>(R.id.title1_icon_text_view)
                            ?.apply {
                                bindIcon(singleSubtitle.iconData, singleSubtitle.iconData?.color, AtomicLibInit.getDimensionOffset(R.dimen.dimen_12))
                                // Uses the title's own alignment when set, otherwise TOP.
                                gravity = singleSubtitle.title?.alignment?.let { ViewUtils2.getGravityForAlignment(it) }
                                    ?: Gravity.TOP
                                setTextData(ZTextData.create(24, singleSubtitle.title, colorId = R.color.sushi_grey_900))
                                visibility = VISIBLE
                            }

                        // Single-subtitle rows use only the icon-with-text view, so the two plain
                        // title views are hidden.
                        view?.findViewById<StaticTextView>(R.id.title1)?.visibility = GONE
                        view?.findViewById<StaticTextView>(R.id.title2)?.visibility = GONE
                        verticalSubtitlesContainer?.addView(view)
                    }
                }
            } else {
                // If any row has non-empty title2 text, every row shows a title2 column, even rows
                // whose own title2 is empty. If none has it, title2 is hidden in all rows.
                val title2 = data?.expandedStateContainer?.subTitleList?.find { !it.title2?.text.isNullOrEmpty()
                }
                // Second column starts past the widest first-column title
                var maxWidth = 0
                // Measures each title1 with the font's size and typeface. Widths of 30 and 80 give
                // maxWidth 80, which is then increased by indentWidth. Rows without title1 count
                // as 0.
                data?.expandedStateContainer?.subTitleList?.forEach { container ->
                    maxWidth = maxOf(maxWidth,
                        container.title1?.let {
                        ViewUtils2.getTextBounds(
                            container.title1?.text.orEmpty(),
                            ViewUtils2.getTextSizeFor(it.font, 11),
                            ViewUtils2.getTypefaceFor(it.font, 11)
                        ).width()
                        } ?: 0)
                }
                maxWidth += indentWidth
                data?.expandedStateContainer?.subTitleList?.forEach { container ->
                    val view = LayoutInflater.from(context).inflate(R.layout.layout_horizontal_titles, verticalSubtitlesContainer, false)
                    view?.findViewById<ZIconWithTextView>(R.id.title1_icon_text_view)?.visibility = GONE
                    view?.findViewById<StaticTextView>(R.id.title1)?.apply {
                        // Every row's first column gets the same width, which lines up the second
                        // column across rows.
                        ViewUtils2.setViewWidth(maxWidth, this)
                        StaticViewBinder.bindTextData(this, ZTextData.create(24, container.title1, colorId = R.color.sushi_grey_900))
                    }?.compoundDrawablePadding = resources.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_micro)
                    view?.findViewById<StaticTextView>(R.id.title2)?.let {
                        if (title2 != null) {
                            // The left margin separates title2 from the fixed-width first column.
                            ViewUtils2.setMargins(
                                it,
                                left = titleMargin,
                                top = titlePadding,
                                right = titlePadding,
                                bottom = titlePadding
                            )
                            StaticViewBinder.bindTextData(it, ZTextData.create(24, container.title2, colorId = R.color.sushi_grey_900))
                        } else it.visibility = GONE
                    }
                    verticalSubtitlesContainer?.addView(view)
                }
            }
            verticalSubtitlesContainer?.visibility = VISIBLE
        } else {
            // When collapsed, the container is only hidden. Its old rows stay until the next
            // expanded update rebuilds them.
            AccessibilityUtils.setAccessibilityDescription(this, data?.contentDescription?.accessibilityTextToRead)
            verticalSubtitlesContainer?.visibility = GONE
        }
    }

    /**
     * Returns null when neither icon config is present. Otherwise it returns the current state,
     * with a null state counted as false.
     */
    override fun isExpanded(): Boolean? {
        return if (data?.titleIconConfig != null || data?.titleEndIconConfig != null)
            expanded ?: false
        else null
    }

    /**
     * A null snippetData clears `data` but leaves every view and `expanded` as they were.
     */
    override fun setData(snippetData: AccordionSnippetDataType14?) {
        data = snippetData
        data?.let {
            // Every bind reads the data's own isExpanded (kept in step by toggleExpanded), so a
            // recycled view does not keep a previous item's state; a null there counts as collapsed.
            expanded = it.isExpanded == true
            // Margins and padding come from the item's layout config on every bind, so recycled
            // views take the new item's spacing.
            ViewUtils2.applyLayoutConfigMargins(this, it.layoutConfigData)
            ViewUtils2.applyLayoutConfigPadding(this, it.layoutConfigData)
            // The top-left image is sized from the item's data, falling back to the given dimen
            // resources, before the image is loaded.
            ViewUtils2.setImageDimensions(topLeftImageView, data?.topLeftImage, R.dimen.dimen_20, R.dimen.dimen_20)
            topLeftImageView?.let { imageView ->
                ViewUtils2.loadImage(imageView, data?.topLeftImage, null)
            }

            /**
             * Title Section
             */
            StaticViewBinder.bindTextData(
                titleView,
                ZTextData.create(35, data?.title)
            )
            // Title, subtitle and subtitle2 all get vertical centring and the accessibility
            // heading flag after binding.
            titleView.centerVerticallyAsHeading()

            /**
             * Subtitle 1 Section
             */
            StaticViewBinder.bindTextData(
                subtitleView,
                ZTextData.create(35, data?.subtitle1)
            )
            subtitleView.centerVerticallyAsHeading()

            StaticViewBinder.bindTextData(
                subtitle2View,
                ZTextData.create(35, data?.subtitle2)
            )
            subtitle2View.centerVerticallyAsHeading()

            /**
             * Subtitle 2 tag Section
             */
            subtitle2Tag?.let { ZTag.bindIfTextPresent(it, data?.subtitle2Tag) }

            subtitle2Button?.updateVisibility(data?.subtitle2Button, com.zomato.ui.atomiclib.R.dimen.dimen_0)
            // LEFT maps to START and RIGHT maps to END. Any other alignment, or a missing button,
            // centres the button.
            subtitle2Button?.gravity = when (data?.subtitle2Button?.buttonAlignment) {
                ButtonAlignment.LEFT -> Gravity.START
                ButtonAlignment.RIGHT -> Gravity.END
                else -> Gravity.CENTER
            }

            // The bottom separator is shown and styled only when the data supplies one, otherwise
            // it is hidden.
            bottomSeparator?.let {sep ->
                data?.bottomSeparator?.let { pill ->
                    ViewUtils2.setupSeparator(sep, pill)
                    sep.visibility = VISIBLE
                } ?: run { sep.visibility = GONE }
            }

            val borderColor = ViewUtils2.getColorFromData(context, it.borderColor)
            // With a border colour the card gets a rounded background plus a stroke. Without one
            // it gets a rounded background only. In both cases the fill falls back to transparent
            // when bgColor is missing.
            if (borderColor != null) {
                ViewUtils2.setRoundedBackgroundWithStroke(
                    this,
                    ViewUtils2.getColorFromData(context, it.bgColor)?.toInt()
                        ?: resources.getColor(R.color.color_transparent),
                    resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                    borderColor.toInt(),
                    resources.getDimensionPixelSize(R.dimen.dimen_point_seven)
                )
            } else {
                ViewUtils2.setRoundedBackground(
                    ViewUtils2.getColorFromData(context, it.bgColor)?.toInt()
                        ?: resources.getColor(R.color.color_transparent), resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra), this)
            }

            // Runs after `expanded` was set from the data, so icons, separator and rows match the
            // new item's state.
            updateContent()
            AccessibilityUtils.setAccessibilityDescription(this, data?.contentDescription?.accessibilityTextToRead)
        }
    }
}
