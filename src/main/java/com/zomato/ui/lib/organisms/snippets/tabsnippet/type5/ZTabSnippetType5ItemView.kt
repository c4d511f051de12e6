/*
 * Builds one item of a tab snippet. The item is a vertical container holding two parts: an image
 * with a bottom-aligned overlay image stacked on it, and below that a horizontal row of a left
 * image, a title and a tag. bind stores the item data, works out the title's width cap from the
 * tab config, creates and attaches the child views, and then calls updateChildViews.
 * updateChildViews finds the children by id, fills their text and images, and ends by calling
 * applySelectionStyle, which sets the title's colour, background and font type for the selected or
 * unselected state. The tabTitle and tabTag getters build a fresh view on every read and read
 * currentData, so currentData must be set before they are used.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabMode
import com.zomato.ui.lib.utils.ImageUtils

/**
 * With topAligned true, the item fills its parent's height, pins its content to the top and lets
 * the title span several lines. Otherwise it wraps its height, centres the content and keeps the
 * title on a single line.
 */
class ZTabSnippetType5ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val topAligned: Boolean = false
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Default width and height of the left image, and the base of its circular corner radius.
     */
    val imageSize = context.resources.getDimensionPixelOffset(
        R.dimen.size_60
    )
    /**
     * Mutable because bind overwrites it from the tab config before the title is built, so the
     * value from resources here is only the starting default.
     */
    var maxWidth = context.resources.getDimensionPixelOffset(
        R.dimen.size_120
    )
    val minWidth = context.resources.getDimensionPixelOffset(
        R.dimen.size_60
    )

    val marginDefault = context.resources.getDimensionPixelOffset(
        R.dimen.sushi_spacing_micro
    )
    val paddingDefault = context.resources.getDimensionPixelOffset(
        R.dimen.sushi_spacing_pico
    )
    val marginTagTop = context.resources.getDimensionPixelOffset(
        R.dimen.sushi_spacing_nano
    )
    val paddingZero = context.resources.getDimensionPixelOffset(R.dimen.dimen_0)
    val paddingTagTop = context.resources.getDimensionPixelOffset(
        R.dimen.sushi_spacing_mini
    )

    /**
     * Used for all eight radii (an x and a y value for each of the four corners) of the title's
     * rounded background.
     */
    private val cornerRadius = context.resources.getDimensionPixelOffset(
        R.dimen.sushi_spacing_macro
    ).toFloat()

    val llContainer = LinearLayout(context)
    val imageContainer = FrameLayout(context)

    /**
     * Default text type for the title, used both when building its text data and as the fallback
     * font type in applySelectionStyle.
     */
    private val titleViewType: Int = 23

    /**
     * Only the starting size; bind later replaces the width according to wrapCustomViewWidth.
     */
    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            if (topAligned) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Set at the start of bind and read by both getters, by the tag and top-image steps of
     * updateChildViews, and by applySelectionStyle.
     */
    private var currentData: TabSnippetItemDataType5? = null

    /**
     * Each read creates a new tag capped at size_32 in height, with paddingTagTop above and
     * marginDefault below.
     */
    private val tabTag: ZTag
        get() {
            val params =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    setMargins(paddingZero, paddingTagTop, paddingZero, marginDefault)
                }
            return ZTag(context).apply {
                maxHeight = ViewUtils.getDimenInPx(R.dimen.size_32, context)
                gravity = Gravity.CENTER
                id = R.id.tab_snippet_type_5_tag
                layoutParams = params
            }
        }

    /**
     * Each read creates a new title view. Its end margin is extraMarginEnd when given, otherwise
     * marginDefault, and its bottom margin is the sub-tab config's marginBottom, otherwise 0.
     */
    private val tabTitle: ZTextView
        get() {
            val titleParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            titleParams.setMargins(
                marginDefault,
                marginDefault,
                currentData?.extraMarginEnd ?: marginDefault,
                currentData?.subTabConfig?.marginBottom ?: 0
            )
            titleParams.gravity = Gravity.CENTER
            val tabTitle = ZTextView(context)
            tabTitle.id = R.id.tab_snippet_type_5_title
            tabTitle.ellipsize = TextUtils.TruncateAt.END
            tabTitle.layoutParams = titleParams
            // Start and default end margins each take marginDefault, so with maxWidth M and margin
            // m the title is at most M − 2m wide.
            tabTitle.maxWidth = maxWidth - (marginDefault * 2)
            tabTitle.minWidth = minWidth
            tabTitle.gravity = Gravity.CENTER
            // A defaultPadding applies to all four sides; without it the padding is zero except
            // paddingDefault at the bottom.
            tabTitle.setPadding(
                currentData?.subTabConfig?.defaultPadding?.toInt()
                    ?: paddingZero,
                currentData?.subTabConfig?.defaultPadding?.toInt()
                    ?: paddingZero,
                currentData?.subTabConfig?.defaultPadding?.toInt()
                    ?: paddingZero,
                currentData?.subTabConfig?.defaultPadding?.toInt()
                    ?: paddingDefault
            )
            return tabTitle
        }

    /**
     * maxWidth comes from config.maxWidth in dp converted to pixels; for example, 80 becomes
     * dpToPx(80). Without it, maxWidth is size_90 for a scrollable tab mode and size_120
     * otherwise.
     */
    fun bind(
        data: TabSnippetItemDataType5?,
        config: TabConfig?
    ) {
        this.currentData = data
        val configMaxWidth = config?.maxWidth
        maxWidth = if (configMaxWidth != null) {
            ViewUtils.dpToPx(configMaxWidth.toInt())
        } else {
            context.resources.getDimensionPixelOffset(
                if (config?.tabMode == TabMode.SCROLLABLE) R.dimen.size_90 else R.dimen.size_120
            )
        }

        val llContainerParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = if (topAligned) Gravity.TOP else Gravity.CENTER
            }

        llContainer.apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            layoutParams = llContainerParams
        }
        // The container is attached before the null check, so a null item still leaves an empty
        // container inside this view.
        addView(llContainer)

        // With null data, bind stops here: no images, title or tag are created and the width is
        // not adjusted.
        data ?: return
        val imageData = data.topImage
        val overlayImageData = data.overlayImage
        val imageContainerParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        imageContainer.apply {
            layoutParams = imageContainerParams
        }

        val tabImageView = ZRoundedImageView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            id = R.id.tab_snippet_type_5_image
            adjustViewBounds = true
            // The top image is sized from its own data with ratio 1.0 and size_60 as the fallback
            // dimension.
            ViewUtils.setImageDimensions(
                this,
                imageData,
                1.0f,
                R.dimen.size_60
            )
        }

        // The overlay width is the data's width in dp converted to pixels, or size_60 when no
        // width is set; the height wraps the content.
        val overlayImageView = ZRoundedImageView(context).apply {
            layoutParams = LayoutParams(
                overlayImageData?.width?.let { ViewUtils.dpToPx(it) } ?: resources.getDimensionPixelOffset(
                    R.dimen.size_60
                ),
                LayoutParams.WRAP_CONTENT
            )
            id = R.id.tab_snippet_type_5_overlay_image
            adjustViewBounds = true
            ViewUtils.setLayoutGravity(
                Gravity.BOTTOM,
                this
            )
            ViewUtils.setImageData(this, overlayImageData, 3.56f)
        }
        // The overlay is added after the top image, so the FrameLayout draws it on top, pinned to
        // the container's bottom.
        imageContainer.addView(tabImageView)
        imageContainer.addView(overlayImageView)
        ImageUtils.fitImageContainer(
            tabImageView,
            imageContainer,
            imageData,
            R.dimen.size_60
        )
        llContainer.addView(imageContainer)

        val leftImageLp = data.leftImage
        val leftImage =
            ZRoundedImageView(context).apply {
                id = R.id.tab_snippet_type_5_left_image
                // A rectangle type gets square corners. Any other type gets a radius of half
                // imageSize, which makes an image of the default size a circle.
                if (ImageType.RECTANGLE == leftImageLp?.type) {
                    setCornerRadius(0f)
                } else {
                    setCornerRadius(imageSize / 2.toFloat())
                }
                // Without an explicit width, the width follows the height and the aspect ratio
                layoutParams = LayoutParams(
                    leftImageLp?.width?.let { ViewUtils.dpToPx(it) }
                        ?: leftImageLp?.height?.let { (ViewUtils.dpToPx(it) * (leftImageLp?.aspectRatio ?: 1f)).toInt() }
                        ?: imageSize,
                    leftImageLp?.height?.let { ViewUtils.dpToPx(it) } ?: imageSize
                ).apply {
                    gravity = Gravity.CENTER
                }
            }
        // Row order is left image, then title, then tag; each getter read here creates the view
        // that gets added.
        val linearLayout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            addView(leftImage)
            addView(tabTitle)
            addView(tabTag)
        }

        llContainer.addView(linearLayout)
        // Runs only after every child is attached, because updateChildViews finds them by id.
        updateChildViews(this, data)
        // Overrides the width set in init: the item wraps its content when wrapCustomViewWidth is
        // true and matches the parent otherwise.
        if (currentData?.wrapCustomViewWidth == true) {
            layoutParams.width = LayoutParams.WRAP_CONTENT
        } else {
            layoutParams.width = LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Every child lookup is a nullable cast, so a child that is not found simply skips its step.
     * The tag and the top-image dimensions are read from currentData, while the other values come
     * from type.
     */
    fun updateChildViews(
        view: ZTabSnippetType5ItemView,
        type: TabSnippetItemDataType5?
    ) {
        val tabTitle = view.findViewById<View>(R.id.tab_snippet_type_5_title) as? ZTextView
        val tabMedia = view.findViewById<View>(R.id.tab_snippet_type_5_image) as? ImageView
        val overlayMedia =
            view.findViewById<View>(R.id.tab_snippet_type_5_overlay_image) as? ImageView
        val leftMedia =
            view.findViewById<View>(R.id.tab_snippet_type_5_left_image) as? ImageView
        val tag = view.findViewById<View>(R.id.tab_snippet_type_5_tag) as? ZTag

        if (tabTitle != null) {
            // The title colour set here is a default only. applySelectionStyle runs at the end of
            // this method and sets the colour again, using grey_900 rather than black as the
            // selected fallback.
            ViewUtils.setTextData(
                tabTitle,
                ZTextData.Companion.create(
                    titleViewType,
                    data = type?.titleData,
                    ellipsize = TextUtils.TruncateAt.END,
                    textColor = if (type?.isSelected == true) type.subTabConfig?.selectedTextColorID
                        ?: R.color.sushi_black else type?.subTabConfig?.unSelectedTextColorID
                        ?: R.color.sushi_grey_700
                )
            )
        }

        if (tag != null) {
            ZTag.bindIfTextPresent(
                tag,
                currentData?.tag,
                R.color.sushi_red_100,
                R.attr.themeColor100,
                R.color.sushi_white
            )
        }
        // A top-aligned item allows multiple lines, capped by the title data's maxLines or 1.
        tabTitle?.isSingleLine = !topAligned
        tabTitle?.maxLines = type?.titleData?.maxLines ?: 1
        if (tabMedia != null) {
            ViewUtils.setImageData(tabMedia, type?.topImage, null)
            ViewUtils.setImageDimensions(
                tabMedia,
                currentData?.topImage,
                1.0f,
                R.dimen.size_60
            )
        }
        if (leftMedia != null) {
            ViewUtils.setImageData(leftMedia, type?.leftImage, null)
        }
        // Recomputes the overlay width with the same rule as bind, so a rebind with a different
        // overlay width resizes the view.
        overlayMedia?.apply {
            layoutParams = layoutParams.apply {
                width =
                    type?.overlayImage?.width?.let { ViewUtils.dpToPx(it) }
                        ?: resources.getDimensionPixelOffset(R.dimen.size_60)
            }
        }
        if (overlayMedia != null) {
            ViewUtils.setLayoutGravity(
                Gravity.BOTTOM,
                overlayMedia
            )
            ViewUtils.setImageData(
                overlayMedia,
                type?.overlayImage,
                3.56f
            )
        }
        // A null type or a null isSelected is styled as unselected.
        applySelectionStyle(view, type?.isSelected ?: false)
    }

    /**
     * The title colour resolves in order: the theme attribute for the current state, then the
     * colour resource ID for that state, then grey_900 when selected or grey_700 when unselected.
     */
    fun applySelectionStyle(
        view: ZTabSnippetType5ItemView,
        isSelected: Boolean
    ) {
        val cornerRadius = cornerRadius
        val tabTitle = view.findViewById<ZTextView>(R.id.tab_snippet_type_5_title)
        val titleColor =
            if (isSelected) currentData?.subTabConfig?.selectedTextColorID
                ?: R.color.sushi_grey_900 else currentData?.subTabConfig?.unSelectedTextColorID
                ?: R.color.sushi_grey_700
        val titleColorAttr =
            if (isSelected) currentData?.subTabConfig?.selectedTextColorAttrID else currentData?.subTabConfig?.unselectedTextColorAttrID

        tabTitle?.setTextColor(
            if (titleColorAttr != null) {
                ThemeUtils.getThemeColor(titleColorAttr.toInt(), context)
            } else {
                ContextCompat.getColor(
                    context,
                    titleColor
                )
            }
        )

        val background = view.background
        // Background and font type change only when both selected and unselected background colour
        // data exist. Otherwise the title keeps its current background and font type.
        if (currentData?.subTabConfig?.selectedBgColorData != null &&
            currentData?.subTabConfig?.unselectedBgColorData != null
        ) {
            val viewTypeDefault = titleViewType

            if (isSelected) {
                // The rounded background goes on the title, not on this item; if the colour data
                // resolves to null, no background is set.
                ViewUtils.getColorFromData(
                    context,
                    currentData?.subTabConfig?.selectedBgColorData
                )?.let {
                    ViewUtils.setRoundedBackground(
                        tabTitle,
                        it.toInt(),
                        floatArrayOf(
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius
                        )
                    )
                }

                val selectedTitleFontType = currentData?.subTabConfig?.selectedTitleFontType

                // Without a configured font type for the state, the title falls back to
                // titleViewType.
                if (selectedTitleFontType != null) {
                    tabTitle?.textViewType = selectedTitleFontType.toInt()
                } else {
                    tabTitle?.textViewType = viewTypeDefault
                }

                // Returns before the final line, which runs only when one of the background colour
                // entries is missing.
                return
            } else {
                ViewUtils.getColorFromData(
                    context,
                    currentData?.subTabConfig?.unselectedBgColorData
                )?.let {
                    ViewUtils.setRoundedBackground(
                        tabTitle,
                        it.toInt(),
                        floatArrayOf(
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius
                        )
                    )
                }

                val unselectedTitleFontType = currentData?.subTabConfig?.unselectedTitleFontType

                if (unselectedTitleFontType != null) {
                    tabTitle?.textViewType = unselectedTitleFontType.toInt()
                } else {
                    tabTitle?.textViewType = viewTypeDefault
                }

                return
            }
        }

        view.background = background
    }

    companion object
}
