/*
 * Binds a card-style snippet that shows a Lottie or image, a title, a button-styled subtitle, a
 * tag, a top-right icon and a background image, and forwards taps to an interaction listener. The
 * outer ConstraintLayout inflates its layout and hands itself to a nested state holder, which
 * looks up the child views once and does all the binding. The outer setData drops null data and
 * then delegates. The state holder keeps the last bound data, so click callbacks read it at tap
 * time, and the listener can be set before or after binding. Attaching the view plays the Lottie
 * animation, and detaching it cancels the animation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type13

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.sushilib.utils.widgets.WidgetUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.bindIconData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.lottie.LottieImageView
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.applyRoundedBackgroundDefault
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.resolveDimenPixelOffset
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setLazyTrackedClickListener
import com.zomato.ui.atomiclib.utils.setMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineRadiusWithInset
import com.zomato.ui.atomiclib.utils.setPaddingFromResources
import com.zomato.ui.lib.R

class ZImageTextSnippetType13 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType13> {
    /**
     * Assigned in init only after the layout is inflated, because the state holder's findViewById
     * lookups need the inflated children.
     */
    val viewHolder: ZImageTextSnippetType13State

    init {
        // Passing this as the root attaches the inflated children directly to this layout.
        inflate(
            context,
            R.layout.layout_image_text_snippet_type_13,
            this,
        )

        viewHolder = ZImageTextSnippetType13State(this)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the animation each time the view re-enters a window, for example after it was
        // detached while scrolled off screen.
        viewHolder.lottieImageView?.lottieAnimationView?.playAnimation()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewHolder.lottieImageView?.apply {
            lottieAnimationView?.run {
                // only stop the animation while it is running
                if (isAnimating) {
                    lottieAnimationView?.cancelAnimation()
                }
            }
        }
    }

    /**
     * Only stores the listener; click handlers look it up when a tap happens, so the order
     * relative to setData does not matter.
     */
    fun setInteraction(interaction: ImageTextSnippetType13Interaction?) {
        viewHolder.interactionListener = interaction
    }

    override fun setData(data: ImageTextSnippetDataType13?) {
        // A null bind returns without touching any view, so whatever was bound before stays
        // visible.
        val type13 = data ?: return
        viewHolder.setData(type13)
    }

    //region class
    class ZImageTextSnippetType13State(
        val view: View,
    ) : DataBindable<ImageTextSnippetDataType13> {
        /**
         * Every lookup is nullable and every later use is null-safe, so a missing child is skipped
         * rather than failing the bind.
         */
        val title: ZTextView? = view.findViewById(R.id.title)
        val bgImage: ImageView? = view.findViewById(R.id.bg_image)
        val tag: ZTag? = view.findViewById(R.id.tag)
        val subtitle: ZButton? = view.findViewById(R.id.subtitle)
        val topRightIcon: StaticIconView? = view.findViewById(R.id.top_right_icon)
        val container: ViewGroup? = view.findViewById(R.id.container_layout)
        val lottieImageView: LottieImageView? = view.findViewById(R.id.lottie_image_view)

        /**
         * Replaced on every bind; the root and icon click handlers read this field lazily instead
         * of capturing data.
         */
        var snippetData: ImageTextSnippetDataType13? = null
        var interactionListener: ImageTextSnippetType13Interaction? = null
        val clickListener = View.OnClickListener {
            // When nothing has been bound yet, the tap is dropped instead of calling the listener.
            interactionListener?.OnImageTextSnippetClicked13(snippetData = snippetData ?: return@OnClickListener)
        }

        init {
            // Registered once here; later binds mainly toggle isClickable on the root.
            view.setOnClickListener(clickListener)

            with(view.context) {
                // Initial elevation only; setData always overwrites it based on shouldHideShadow.
                view.elevation = resolveDimenPixelOffset(R.dimen.sushi_spacing_femto, this).toFloat()
                view.setShadowColors(
                    ambientColor = ContextCompat.getColor(view.context, R.color.sushi_grey_700),
                    spotColor = ContextCompat.getColor(view.context, R.color.sushi_grey_300),
                )
            }

            // The data provider and the action are evaluated per tap, so they see the currently
            // bound topRightIcon; the listener may receive a null action.
            topRightIcon?.setLazyTrackedClickListener(
                dataProvider = { snippetData?.topRightIcon },
                interaction = {
                    interactionListener?.OnImageTextSnippet13RightIconClicked(actionItemData = snippetData?.topRightIcon?.clickAction)
                },
            )
        }

        /**
         * Each optional part sets both its shown and its hidden state, so a reused view does not
         * keep state from an earlier bind.
         */
        override fun setData(data: ImageTextSnippetDataType13?) {
            snippetData = data
            val imageData = data?.imageData

            // The colour pair depends only on whether imageData exists. With an image, the white
            // resource goes in the second slot. Without one, the color_text_default attribute goes
            // in the first slot. Int.MIN_VALUE fills whichever slot is not used.
            val titleColor = imageData?.let { R.color.sushi_white } ?: Int.MIN_VALUE
            val subTitleColor = imageData?.let { Int.MIN_VALUE } ?: R.attr.color_text_default

            container?.let {
                // With an image, the container gets page-side padding on start, end and bottom and
                // alone spacing on top. Without an image, all four are 0.
                val side = imageData?.let { _ -> resolveDimenPixelOffset(R.dimen.sushi_spacing_page_side, it.context) } ?: 0
                val vertical = imageData?.let { _ -> resolveDimenPixelOffset(R.dimen.sushi_spacing_alone, it.context) } ?: 0
                it.setPadding(side, vertical, side, side)
            }

            title.setMarkdownTextWithDefaults(
                textData = ZTextData.from(13, data?.title, color1 = subTitleColor, color2Resource = titleColor, maxLines = 8),
            )

            topRightIcon?.bindIconData(data?.topRightIcon)

            val buttonData = data?.subtitle
            if (buttonData != null) {
                subtitle?.visibility = View.VISIBLE
                // Uses the data's resolved colour first and falls back to theme colour 500.
                // setButtonColor is skipped only when both lookups return null.
                val buttonColor = subtitle?.context?.let { it.resolveColorData(buttonData.color) }
                    ?: subtitle?.context?.let { ThemeUtils.themeColor(R.attr.themeColor500, it) }
                if (buttonColor != null) {
                    subtitle?.setButtonColor(buttonColor)
                }
                subtitle?.run {
                    WidgetUtils.ButtonIconUtils.setPrefixIcon(this, this, iconCode = buttonData.prefixIcon?.code)
                    WidgetUtils.ButtonIconUtils.setSuffixIcon(this, this, iconCode = buttonData.suffixIcon?.code)
                    setText(buttonData.text)
                }
            } else {
                subtitle?.visibility = View.GONE
            }

            if (data?.tag != null) {
                tag?.visibility = View.VISIBLE
                tag?.setTagData(data?.tag)
            } else {
                tag?.visibility = View.GONE
            }

            // An explicit dp radius wins. Otherwise the radius is 0 only when
            // imagewithRoundedCorners is exactly false; a null flag gives the base spacing, the
            // same as true.
            val cornerRadius = data?.cornerRadius?.dpToPxFloat()
                ?: view.context.resources.getDimension(
                    if (data?.imagewithRoundedCorners == false) {
                        R.dimen.dimen_0
                    } else {
                        R.dimen.sushi_spacing_base
                    },
                )

            // With no border (or no image), the padding is reset and the background cleared, so a
            // border from an earlier bind does not remain.
            fun clearBorder() {
                // Femto padding on every side is the no-border state; a border bind replaces it
                // with the border width.
                view.setPaddingFromResources(
                    start = R.dimen.sushi_spacing_femto,
                    top = R.dimen.sushi_spacing_femto,
                    end = R.dimen.sushi_spacing_femto,
                    bottom = R.dimen.sushi_spacing_femto,
                )
                view.background = null
            }

            if (imageData != null) {
                lottieImageView?.visibility = View.VISIBLE
                lottieImageView?.let {
                    LottieImageView.bindData(
                        it,
                        imageData,
                        config = ZLottieAnimationView.LottieConfig(false),
                    )
                }
                // The bottom gradient is only drawn under a title, and it is cleared otherwise so
                // a reused view loses it.
                if (data?.title != null && data?.shouldHideGradient != true) {
                    lottieImageView?.imageView?.foreground =
                        ContextCompat.getDrawable(view.context, R.drawable.gradient_bottom_rounded)
                } else {
                    lottieImageView?.imageView?.foreground = null
                }

                data?.border?.let { border ->
                    val color = view.context?.let { ctx ->
                        ctx.resolveColorData(border.colors?.let { getListItemOrNull(0, it) })
                            ?: ViewUtils2.getColorFromToken(view.context, ColorToken.COLOR_BORDER_MODERATE)
                    } ?: ViewUtils2.getColorFromToken(view.context, ColorToken.COLOR_BORDER_MODERATE)
                    // A dp width is converted to pixels; otherwise a half-dp dimension is used.
                    // The padding then insets the children by the same amount, so the border ring
                    // drawn by the background stays visible around them.
                    val borderWidth = border.width?.dpToPxInt()
                        ?: resolveDimenPixelOffset(R.dimen.dimen_point_five, view.context)
                    view.setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
                    view.applyRoundedBackgroundDefault(
                        borderColor = color,
                        bgColor = color,
                        cornerRadius = cornerRadius,
                        borderWidth = borderWidth,
                    )
                    // Clips the image to the card's radius so its corners sit inside the rounded
                    // border.
                    setOutlineRadiusWithInset(0, cornerRadius, lottieImageView)
                } ?: run {
                    clearBorder()
                    // Without a border the image is not clipped; only the whole card gets the
                    // radius at the line below.
                    setOutlineRadiusWithInset(0, 0f, lottieImageView)
                }
            } else {
                lottieImageView?.visibility = View.GONE
                clearBorder()
            }

            // Applied in every case, with or without an image or border.
            setOutlineRadiusWithInset(0, cornerRadius, view)

            when {
                data?.clickAction != null -> {
                    // The listener is set again only when turning the view clickable again.
                    // Setting isClickable to false disables root taps, but the listener stays
                    // attached.
                    if (!view.isClickable) {
                        view.isClickable = true
                        view.setOnClickListener(clickListener)
                    }
                }
                else -> {
                    view.isClickable = false
                }
            }

            when {
                // Reads the visibility left by the earlier steps, so it must run after the title,
                // subtitle and tag are bound.
                title?.isGone == true && subtitle?.isGone == true && tag?.isGone == true -> {
                    container?.visibility = View.GONE
                }
                else -> {
                    container?.visibility = View.VISIBLE
                }
            }

            // Overwrites the elevation set in init: femto when the shadow is hidden, base spacing
            // otherwise.
            if (data?.shouldHideShadow == true) {
                view.elevation = view.context.resources.getDimension(R.dimen.sushi_spacing_femto)
            } else {
                view.elevation = view.context.resources.getDimension(R.dimen.sushi_spacing_base)
            }

            // The press scale animation is attached only when there is a click action. Otherwise
            // it is cleared, so a reused view does not keep it.
            view.stateListAnimator = if (data?.clickAction != null) {
                AnimatorInflater.loadStateListAnimator(
                    view.context,
                    R.animator.scale_animator,
                )
            } else {
                null
            }

            // Binds bgImage from the data, or hides the view when there is no image data.
            ViewUtils2.setImageDataOrHide(bgImage, data?.bgImage, null)

            with(view) {
                AccessibilityUtils.setImportantForAccessibilityMode(View.IMPORTANT_FOR_ACCESSIBILITY_YES, this)
                AccessibilityUtils.setAccessibilityRole(this, null)
                AccessibilityUtils.setFocusableIfEnabled(this, true)
                AccessibilityUtils.setContentDescription(
                    this,
                    data?.contentDescription?.accessibilityTextToRead ?: data?.title?.text,
                )
            }
        }

    }
    //endregion

    interface ImageTextSnippetType13Interaction {
        /**
         * Called only from the root click listener, and only once data has been bound.
         */
        fun OnImageTextSnippetClicked13(snippetData: ImageTextSnippetDataType13)
        /**
         * Receives the top-right icon's click action, which may be null when the icon has none.
         */
        fun OnImageTextSnippet13RightIconClicked(actionItemData: ActionItemData?)
    }
}
