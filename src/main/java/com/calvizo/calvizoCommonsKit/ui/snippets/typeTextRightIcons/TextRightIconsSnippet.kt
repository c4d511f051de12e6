/*
 * Renders a title with up to two tappable icons on the right and an optional star rating, all
 * filled from TextRightIconsSnippetData in setData. setData stores the data, then styles each part
 * and shows or hides it, falling back to theme colors and spacing where fields are missing. Both
 * icons share one private click listener class, routed by a type constant, which reads the stored
 * data at tap time and passes it to the optional TextRightIconsInteraction. A tap on the second
 * icon also runs its selectable-icon toggle.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BRatingSnippetItem
import com.calvizo.calvizoCommonsKit.databinding.QdTextRightIconsSnippetBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.getTextSizeInPixels
import com.calvizo.calvizoCommonsKit.ui.snippets.badgeRatingSnippet.RatingItemBinder
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.bindSelectableIcon
import com.calvizo.calvizoCommonsKit.utils.extensions.handleSelectableIconClick
import com.calvizo.calvizoCommonsKit.utils.extensions.performHapticFeedback
import com.calvizo.base.core.extensions.setIconData
import com.calvizo.calvizoCommonsKit.utils.extensions.setStroke
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setLayoutConfigPadding
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.getIconFontSize
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.resolveColorInt
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.R as UiLibR

class TextRightIconsSnippet @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TextRightIconsInteraction? = null
) : ConstraintLayout(ctx, set, defStyleAttr), DataBindable<TextRightIconsSnippetData> {

    /**
     * Kept so that click listeners attached during setData report the most recently bound data
     * rather than the data present when they were attached.
     */
    private var data: TextRightIconsSnippetData? = null

    /**
     * The two-argument inflate attaches the layout's views under this ConstraintLayout.
     */
    private val binding = QdTextRightIconsSnippetBinding.inflate(LayoutInflater.from(ctx), this)

    override fun setData(snippetData: TextRightIconsSnippetData?) {
        // A null bind returns at once, leaving the views and stored data from the previous bind in
        // place.
        snippetData ?: return

        data = snippetData

        binding.tvTitle.bindTextDataWithDefaults(
            ZTextData.Companion.create(55, snippetData.textData, defaultTextColor = UiLibR.color.sushi_black)
        )

        with(binding.rightIcon) {
            // Listeners are reattached on every bind, and each holds this snippet rather than the
            // data, so a tap sees whatever data is current.
            setOnClickListener(TextRightIconsClickListener(ITEM_CLICK_TYPE, this@TextRightIconsSnippet))
            stateListAnimator =
                AnimatorInflater.loadStateListAnimator(
                    this@TextRightIconsSnippet.context,
                    UiLibR.animator.scale_animator
                )
            // Falls back to white when the icon's bgColor is missing or does not resolve.
            val backgroundColor = this@TextRightIconsSnippet.context?.let {
                resolveColor(it, data?.rightIconData?.bgColor)
            } ?: ResourceUtils.getColor(UiLibR.color.sushi_white)
            val radiusBlossom =
                ResourceUtils.getDimensionPixelOffset2(UiLibR.dimen.sushi_spacing_femto).toFloat()
            // A border width in dp is truncated to an Int before conversion, so 1.5 becomes 1 dp;
            // with no border width the pico spacing is used.
            val strokeWidthFemto =
                data?.rightIconData?.border?.width?.let { dpToPx(it.toInt()) }
                    ?: ResourceUtils.getDimensionPixelOffset2(UiLibR.dimen.sushi_spacing_pico)

            // Only the first border color counts, and a missing or empty list gives grey 200.
            val strokeColorGrey =
                resolveColorInt(
                    this@TextRightIconsSnippet.context,
                    data?.rightIconData?.border?.colors?.let { getListItemOrNull(0, it) }
                ) ?: ResourceUtils.getColor(UiLibR.color.sushi_grey_200)

            setStroke(backgroundColor, radiusBlossom, strokeWidthFemto, strokeColorGrey)

            data?.rightIconData?.let {
                val code = it.code
                // An icon without a code is hidden, and the rest of its styling is skipped.
                if (code.isNullOrEmpty()) {
                    visibility = GONE
                } else {
                    setText(code)

                    val a11yContentDescription = it.contentDescription?.accessibilityTextToRead
                    // The description is assigned only when it is non-empty; otherwise the view's
                    // current description is left as it is.
                    if (!a11yContentDescription.isNullOrEmpty()) {
                        contentDescription = it.contentDescription?.accessibilityTextToRead
                    }
                    // If the color does not resolve, the current text color stays unchanged.
                    val iconColor = resolveColor(context, it.color)

                    iconColor?.let { color ->
                        setTextColor(color)
                    }

                    // Without a font size, the icon keeps its existing text size settings.
                    if (it.fontSize != null) {
                        val fontSize = getIconFontSize(it)
                        val minTextSize = resources.getDimensionPixelOffset(R.dimen.dimen_4)
                        val maxTextSize = ZTextView.Companion.getTextSizeInPixels(fontSize, resources)
                        // Auto-size between the minimum and the requested size when there is room for it
                        if (minTextSize < maxTextSize) {
                            // Auto-size steps the text between the minimum and requested pixel
                            // sizes, one pixel at a time.
                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                this, minTextSize, maxTextSize, 1, TypedValue.COMPLEX_UNIT_PX
                            )
                        } else {
                            // When the requested size is at or below the minimum (for example, a
                            // minimum of 8 px and a request of 6 px), no auto-size is set here and
                            // 6 px is used as a fixed size.
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize.toFloat())
                        }
                    }

                    visibility = VISIBLE
                }
            } ?: run {
                // Missing rightIconData also hides the icon.
                visibility = GONE
            }
        }

        // This listener is set even when no selectable data exists, and then a tap only calls the
        // interaction and gives haptic feedback.
        binding.rightIcon2.setOnClickListener(TextRightIconsClickListener(ITEM_CLICK_TYPE_2, this))

        data?.apply {
            rightSelectableIconData?.apply {
                // The selectable state is bound with the companion animation view, and then the
                // icon is shown from selectedIcon.
                binding.rightIcon2.bindSelectableIcon(this, binding.rightIcon2AnimationView)
                binding.rightIcon2.setIconData(selectedIcon)
                with(binding.rightIcon2) {
                    stateListAnimator = AnimatorInflater.loadStateListAnimator(
                        this@TextRightIconsSnippet.context, UiLibR.animator.scale_animator
                    )
                }
            }
        }

        // outlineSpotShadowColor exists only from API 28 (P) onward, so older versions keep the
        // default shadow color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.rightIcon.outlineSpotShadowColor = ResourceUtils.getColor(R.color.sushi_grey_400)
            binding.rightIcon2.outlineSpotShadowColor =
                ResourceUtils.getColor(R.color.sushi_grey_400)
            binding.rightIcon2AnimationView.outlineSpotShadowColor = ResourceUtils.getColor(R.color.sushi_grey_400)
        }

        // Rating is wrapped with a count of 1. When absent the star view is hidden, and it is
        // shown again when a rating is present.
        data?.rating?.let { RatingItemBinder(it, 1) }.also {
            if (it == null)
                binding.ratingStarView.visibility = View.GONE
            else {
                binding.ratingStarView.visibility = View.VISIBLE
                // The stub's view is a BRatingSnippetItem, which the binder fills.
                binding.ratingStarView.setData { it(this as BRatingSnippetItem) }
            }
        }

        // The padding string is turned into a margin config by CommonUtils; when there is no
        // padding, the root gets femto spacing on all four sides.
        data?.padding?.let {
            binding.root.setLayoutConfigPadding(CommonUtils.createMarginConfig(it))
        } ?: run {
            val paddingFemto = ResourceUtils.getDimensionPixelSize(UiLibR.dimen.sushi_spacing_femto)
            binding.root.setPadding(paddingFemto, paddingFemto, paddingFemto, paddingFemto)
        }
    }

    /**
     * Routes a tap by type: ITEM_CLICK_TYPE goes to the first callback, and any other value goes
     * to the second.
     */
    private class TextRightIconsClickListener(
        val type: Int,
        val container: TextRightIconsSnippet
    ) : OnClickListener {

        override fun onClick(v: View) {
            when (type) {
                ITEM_CLICK_TYPE -> {
                    // Haptic feedback comes before the callback here, but after it for the second
                    // icon.
                    performHapticFeedback(v)
                    container.interaction?.onTextRightIconsSnippetItemClicked(container.data)
                }

                else -> {
                    container.interaction?.onTextRightIcons2SnippetItemClicked(container.data)
                    performHapticFeedback(v)
                    val rightSelectableIcon = container.data?.rightSelectableIconData
                    // The toggle runs only when the bound data has rightSelectableIconData.
                    rightSelectableIcon?.let { selectableIconData ->
                        selectableIconData.handleSelectableIconClick(
                            container.binding.rightIcon2AnimationView,
                            container.binding.rightIcon2
                        )
                    }
                }
            }
        }

    }

    /**
     * Callbacks receive the stored data, which setData assigns before attaching any listener and
     * never resets to null, so it is non-null when these listeners call it.
     */
    interface TextRightIconsInteraction {

        fun onTextRightIconsSnippetItemClicked(data: TextRightIconsSnippetData?)

        fun onTextRightIcons2SnippetItemClicked(data: TextRightIconsSnippetData?)
    }

    companion object {
        /**
         * These values select the listener branch, and only ITEM_CLICK_TYPE is matched explicitly.
         */
        const val ITEM_CLICK_TYPE = 0
        const val ITEM_CLICK_TYPE_2 = 1
    }
}
