/*
 * Renders a horizontal, padded pill with a title, an optional prefix image and an optional icon,
 * and styles its background, border and accessibility text from a selection config. setData stores
 * the item, fills the child views, derives the isSelected flag from the config's state string and
 * then calls applyState. applyState reads only the stored data, so it can be run again later, as
 * the renderer's payload path does, to restyle the pill without rebinding it. The selected flag
 * lives on the data object itself and is shared with getIsSelected and setIsSelected, and clicks
 * pass that same object to the Interaction callback.
 */
package com.zomato.ui.lib.organisms.snippets.pill

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.CommonUtilsKt
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data

/**
 * interaction defaults to null, so the standard view constructor forms still work, and clicks
 * report nothing until setPillInteraction supplies a callback.
 */
class PillSnippetType1 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(ctx, set, i), DataBindable<PillSnippetType1Data> {
    /**
     * Child views are looked up once in init after inflation and are declared nullable, so every
     * use below goes through a null-safe call.
     */
    val titleView: ZTextView?
    val prefixImageView: ZRoundedImageView?
    val iconView: ZIconFontTextView?

    fun getPillState(): String? {
        // Returns the raw state string, or null when there is no data or config, and setData never
        // changes it.
        return data?.selectionConfigData?.state
    }

    fun getIsSelected(): Boolean {
        val bool = data?.isSelected
        // A null data object and a null flag both read as unselected.
        return bool ?: false
    }

    fun setIsSelected(b: Boolean?) {
        // Writes into the bound data object, so anyone holding that item sees the change. It does
        // nothing when no data is bound, and it does not restyle the view until applyState runs.
        data?.isSelected = b
    }

    /**
     * Set by setData and read by every styling and click path; JvmField exposes it to Java as a
     * plain field.
     */
    @JvmField
    var data: PillSnippetType1Data? = null

    fun setPillInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }


    fun interface Interaction {
        fun onPillSnippetType1Clicked(data: PillSnippetType1Data?)
    }

    init {
        // Inflating with attachToRoot true places the layout's children directly under this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_pill_snippet_type_1, this, true)
        layoutParams = FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
        titleView = findViewById<ZTextView>(R.id.title)
        prefixImageView = findViewById<ZRoundedImageView>(R.id.prefix_image)
        iconView = findViewById<ZIconFontTextView>(R.id.icon)
        // The same dimen_12 offset pads all four sides.
        setPadding(
            resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_12),
            resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_12),
            resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_12),
            resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_12)
        )
        ViewUtils.setClickListener(this, { data }) {
            // data is read when the click happens, so the callback receives whichever item was
            // bound last, which may be null.
            interaction?.onPillSnippetType1Clicked(data)
        }
    }


    // Applies the accessibility text, background and border for the current selection state.
    fun applyState() {
        // Only the exact string "disabled" selects the disabled style. Null data, a null config or
        // any other state falls into the selected/unselected branch, where isSelected decides.
        if (data?.selectionConfigData?.state != "disabled") {
            // A null isSelected counts as unselected.
            if (data?.isSelected == true) {
                AccessibilityUtils.setAccessibilityDescription(
                    this,
                    data?.titleData?.text + resources.getString(R.string.accessibility_selected)
                )
                // Each argument falls back on its own: the background to theme color 200, the
                // radius to dimen_12, the border color to sushi_red_500 and the width to
                // corner_stroke_one. For example, a config that sets only bgColor still gets the
                // default radius, a red border and the default stroke width.
                ViewUtils.setRoundedBackground(
                    this,
                    ViewUtils.resolveColor(
                        context,
                        data?.selectionConfigData?.selectedConfig?.bgColor
                    ) ?: ThemeUtils.getThemeColor(R.attr.themeColor200, context),
                    data?.selectionConfigData?.selectedConfig?.border?.radius?.let { ViewUtils.toDimension(it) }
                        ?: resources.getDimension(R.dimen.dimen_12),
                    ViewUtils.resolveColor(
                        context,
                        data?.selectionConfigData?.selectedConfig?.border?.colors?.let {
                            // Only the first border color is used, and an empty list yields null
                            // and so the fallback color.
                            CommonUtilsKt.getListItemOrNull(0, it)
                        }
                    ) ?: resources.getColor(R.color.sushi_red_500),
                    data?.selectionConfigData?.selectedConfig?.border?.width?.let { ViewUtils.toPixels(it) }
                        ?: resources.getDimensionPixelOffset(R.dimen.corner_stroke_one),
                    null
                )
            } else {
                AccessibilityUtils.setAccessibilityDescription(
                    this,
                    data?.titleData?.text + resources.getString(R.string.accessibility_unselected)
                )
                // The unselected style falls back to a transparent background and a grey border,
                // with the same radius and width defaults as the selected style.
                ViewUtils.setRoundedBackground(
                    this,
                    ViewUtils.resolveColor(
                        context,
                        data?.selectionConfigData?.unselectedConfig?.bgColor
                    ) ?: resources.getColor(R.color.color_transparent),
                    data?.selectionConfigData?.unselectedConfig?.border?.radius?.let { ViewUtils.toDimension(it) }
                        ?: resources.getDimension(R.dimen.dimen_12),
                    ViewUtils.resolveColor(
                        context,
                        data?.selectionConfigData?.unselectedConfig?.border?.colors?.let {
                            CommonUtilsKt.getListItemOrNull(0, it)
                        }
                    ) ?: resources.getColor(R.color.sushi_grey_600),
                    data?.selectionConfigData?.unselectedConfig?.border?.width?.let { ViewUtils.toPixels(it) }
                        ?: resources.getDimensionPixelOffset(R.dimen.corner_stroke_one),
                    null
                )
            }
        } else {
            // The disabled style clears the accessibility description instead of announcing a
            // selection state.
            AccessibilityUtils.setAccessibilityDescription(this, null)
            // Uses the same fallbacks as the unselected style, read from disabledConfig.
            ViewUtils.setRoundedBackground(
                this,
                ViewUtils.resolveColor(
                    context,
                    data?.selectionConfigData?.disabledConfig?.bgColor
                ) ?: resources.getColor(R.color.color_transparent),
                data?.selectionConfigData?.disabledConfig?.border?.radius?.let { ViewUtils.toDimension(it) }
                    ?: resources.getDimension(R.dimen.dimen_12),
                ViewUtils.resolveColor(
                    context,
                    data?.selectionConfigData?.disabledConfig?.border?.colors?.let {
                        CommonUtilsKt.getListItemOrNull(0, it)
                    }
                ) ?: resources.getColor(R.color.sushi_grey_600),
                data?.selectionConfigData?.disabledConfig?.border?.width?.let { ViewUtils.toPixels(it) }
                    ?: resources.getDimensionPixelOffset(R.dimen.corner_stroke_one),
                null
            )
        }
    }


    override fun setData(item: PillSnippetType1Data?) {
        this.data = item
        // data is assigned before this check, so passing null clears the item for the getters and
        // clicks, while the child views keep whatever they last showed.
        if (item == null) return
        ViewUtils.setLayoutConfig(this, item.layoutConfigData)
        titleView?.let {
            ViewUtils.setTextData(
                it, ZTextData.create(12, data?.titleData)
            )
        }
        prefixImageView?.let {
            // The prefix image is sized before its image data is applied.
            ViewUtils.setPrefixImageSize(
                it,
                data?.titleData?.prefixImage,
                1.0f,
                R.dimen.sushi_spacing_extra
            )
        }
        prefixImageView?.let { ViewUtils.setImageData(it, data?.titleData?.prefixImage, null) }


        // Stays false when there is no iconData or no iconView, and in that case the icon is
        // hidden so an earlier bind's icon does not stay visible.
        var changedVisibility = false
        item?.iconData?.let {
            iconView?.visibility = View.VISIBLE
            // The item's own iconData size is overwritten with size_40 in pixels, and the same
            // size is passed to ZIconData.create.
            iconView?.let { iconView ->
                it?.size = resources.getDimensionPixelSize(R.dimen.size_40)
                ViewUtils.setIconData(
                    iconView, ZIconData.create(
                        it,
                        null,
                        0,
                        0,
                        resources.getDimensionPixelSize(R.dimen.size_40)
                    )
                )
                changedVisibility = true
            }
        }

        if (!changedVisibility) {
            iconView?.visibility = View.GONE
        }

        // For any state other than "disabled", isSelected is recomputed: "selected" gives true,
        // and any other value, including null, gives false. This overwrites any value set earlier
        // through setIsSelected. Disabled items keep their current flag.
        if (data?.selectionConfigData?.state != "disabled") {
            data?.isSelected =
                item.selectionConfigData?.state == "selected"
            applyState()

        } else {
            // Both branches end in applyState, so the styling always matches the data just bound.
            applyState()
        }
    }

}
