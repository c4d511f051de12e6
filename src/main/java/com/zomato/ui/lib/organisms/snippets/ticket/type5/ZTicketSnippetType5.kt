/*
 * Shows a ticket-shaped card with a top title, a top and two middle rows (image and text), an
 * optional bottom container with a button, an optional right box (texts and icon), and two bottom
 * tags. The constructor inflates the layout, looks up every required view into a binding, and
 * wires the click callbacks. setData then pushes one ZTicketSnippetType5Data into those views. The
 * callbacks read currentData when the click happens, so they always report the data from the
 * latest setData call.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import com.zomato.ui.atomiclib.R as AtomicR
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTicketBackground
import com.zomato.ui.lib.databinding.TicketType5Binding
import com.zomato.ui.lib.utils.ImageUtils

class ZTicketSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    listener: ZTicketSnippetType5Listener? = null
) : ConstraintLayout(context, attrs, defStyle, defStyleRes), DataBindable<ZTicketSnippetType5Data> {

    /**
     * Holds the last value given to setData, including null. The click handlers read it when a
     * click happens, so only this class can change it.
     */
    var currentData: ZTicketSnippetType5Data? = null
        private set
    /**
     * Pixel size of sushi_spacing_macro. It is used as the corner radius of the right container's
     * background, both for the gradient and for the flat colour.
     */
    private val spacing: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    /**
     * Nullable in type only: init either assigns a complete binding or throws, so after
     * construction it is never null.
     */
    private val binding: TicketType5Binding?

    init {
        // Inflating with this view as the root attaches the layout's children directly to the
        // card, so findChildViewById can find them below.
        LayoutInflater.from(context).inflate(R.layout.layout_ticket_snippet_type_5, this)
        // viewId always holds the ID being looked up. If a lookup fails, the loop breaks with
        // viewId still naming the missing view, and the exception message reports it.
        var viewId = R.id.barrierMiddle2Container
        var viewBinding: TicketType5Binding? = null
        // Looks up every view of the inflated layout and stops at the first one that is missing
        lookup@ do {
            // Barriers and spaces are checked only to make sure they exist. Their results are
            // discarded because the binding constructor takes no such argument.
            ViewBindings.findChildViewById<Barrier>(this, viewId) ?: break@lookup
            viewId = R.id.barrierMiddleContainer
            ViewBindings.findChildViewById<Barrier>(this, viewId) ?: break@lookup
            viewId = R.id.barrierTopContainer
            ViewBindings.findChildViewById<Barrier>(this, viewId) ?: break@lookup
            viewId = R.id.bottomBarrier
            ViewBindings.findChildViewById<Barrier>(this, viewId) ?: break@lookup
            viewId = R.id.bottomButton
            val bottomButton = ViewBindings.findChildViewById<ZButton>(this, viewId) ?: break@lookup
            viewId = R.id.bottom_container_background
            val bottomContainerBackground = ViewBindings.findChildViewById<View>(this, viewId) ?: break@lookup
            viewId = R.id.bottom_container_space
            val bottomContainerSpace = ViewBindings.findChildViewById<Space>(this, viewId) ?: break@lookup
            viewId = R.id.bottomContainerTitle
            val bottomContainerTitle = ViewBindings.findChildViewById<StaticTextView>(this, viewId) ?: break@lookup
            viewId = R.id.bottom_left_tag
            val bottomLeftTag = ViewBindings.findChildViewById<ZTag>(this, viewId) ?: break@lookup
            viewId = R.id.bottom_right_tag
            val bottomRightTag = ViewBindings.findChildViewById<ZTag>(this, viewId) ?: break@lookup
            viewId = R.id.bottomSeparator
            val bottomSeparator = ViewBindings.findChildViewById<ZSeparator>(this, viewId) ?: break@lookup
            viewId = R.id.bottom_space
            ViewBindings.findChildViewById<Space>(this, viewId) ?: break@lookup
            viewId = R.id.bottomTagBarrier
            ViewBindings.findChildViewById<Barrier>(this, viewId) ?: break@lookup
            viewId = R.id.bottomTagSeparator
            val bottomTagSeparator = ViewBindings.findChildViewById<ZSeparator>(this, viewId) ?: break@lookup
            viewId = R.id.left_barrier
            ViewBindings.findChildViewById<Barrier>(this, viewId) ?: break@lookup
            viewId = R.id.middleContainer2Image
            val middleContainer2Image = ViewBindings.findChildViewById<ZRoundedImageView>(this, viewId) ?: break@lookup
            viewId = R.id.middleContainer2Title
            val middleContainer2Title = ViewBindings.findChildViewById<StaticTextView>(this, viewId) ?: break@lookup
            viewId = R.id.middleContainerImage
            val middleContainerImage = ViewBindings.findChildViewById<ZRoundedImageView>(this, viewId) ?: break@lookup
            viewId = R.id.middleContainerSubtitle
            val middleContainerSubtitle = ViewBindings.findChildViewById<StaticTextView>(this, viewId) ?: break@lookup
            viewId = R.id.middleContainerTitle
            val middleContainerTitle = ViewBindings.findChildViewById<StaticTextView>(this, viewId) ?: break@lookup
            viewId = R.id.rightBarrier
            ViewBindings.findChildViewById<Barrier>(this, viewId) ?: break@lookup
            viewId = R.id.right_container
            val rightContainer = ViewBindings.findChildViewById<LinearLayout>(this, viewId) ?: break@lookup
            viewId = R.id.right_icon
            val rightIcon = ViewBindings.findChildViewById<StaticIconView>(this, viewId) ?: break@lookup
            viewId = R.id.right_subtitle
            val rightSubtitle = ViewBindings.findChildViewById<ZTextView>(this, viewId) ?: break@lookup
            viewId = R.id.right_title
            val rightTitle = ViewBindings.findChildViewById<ZTextView>(this, viewId) ?: break@lookup
            viewId = R.id.ticket_bg
            val ticketBg = ViewBindings.findChildViewById<ZTicketBackground>(this, viewId) ?: break@lookup
            viewId = R.id.topContainerImage
            val topContainerImage = ViewBindings.findChildViewById<ZRoundedImageView>(this, viewId) ?: break@lookup
            viewId = R.id.topContainerSubtitle
            val topContainerSubtitle = ViewBindings.findChildViewById<StaticTextView>(this, viewId) ?: break@lookup
            viewId = R.id.topContainerTitle
            val topContainerTitle = ViewBindings.findChildViewById<StaticTextView>(this, viewId) ?: break@lookup
            viewId = R.id.topTitle
            val topTitle = ViewBindings.findChildViewById<StaticTextView>(this, viewId) ?: break@lookup
            // This line is reached only when every lookup above succeeded, so a non-null
            // viewBinding means the whole layout is present.
            viewBinding = TicketType5Binding(
                this, bottomButton, bottomContainerBackground, bottomContainerSpace, bottomContainerTitle,
                bottomLeftTag, bottomRightTag, bottomSeparator, bottomTagSeparator, middleContainer2Image,
                middleContainer2Title, middleContainerImage, middleContainerSubtitle, middleContainerTitle,
                rightContainer, rightIcon, rightSubtitle, rightTitle, ticketBg, topContainerImage,
                topContainerSubtitle, topContainerTitle, topTitle
            )
        } while (false)
        // A layout that lacks any required view fails here, at construction, instead of crashing
        // later inside setData.
        if (viewBinding == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(viewId))
        }
        binding = viewBinding
        // Width fills the parent and height wraps the content, replacing any layout params the
        // caller set before this point.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A click on the card itself sends the top-level clickAction. It is null when no data has
        // been bound yet.
        setOnClickListener {
            listener?.onTicketSnippetType5Clicked(currentData?.clickAction)
        }
        // The bottom button reports the click action nested in bottomContainerData.buttonData. It
        // is null if any level of that chain is missing.
        viewBinding.button.setOnClickListener {
            listener?.onTicketSnippetType5BottomContainerButtonClicked(currentData?.bottomContainerData?.buttonData?.clickAction)
        }
        // A lambda is passed instead of a fixed value, so the helper can read whatever data is
        // bound at the time. The callback gets the snippet id, the clicked view and the right
        // container's iconData.
        ViewUtils2.setupClickListener(viewBinding.icon, { currentData }, View.OnClickListener {
            listener?.onTicketSnippetType5RightIconClicked(currentData?.id, it, currentData?.rightContainerData?.iconData)
        })
    }

    /**
     * Binds sections in this order: header, background, top, middle rows, bottom container, right
     * container, tags. Views are reused, so every section sets or hides its views on each call to
     * avoid showing stale content.
     */
    override fun setData(data: ZTicketSnippetType5Data?) {
        currentData = data
        // With null, currentData is cleared and nothing else changes, so the views keep showing
        // the previous content while clicks report null actions.
        if (data == null) {
            return
        }
        binding?.caption3?.let { StaticViewBinder.bindTextData(it, data.titleData) }
        // A missing scallopPositionPercent falls back to 60f.
        binding?.background?.setScallopPositionPercent(data.scallopPositionPercent ?: 60f)
        binding?.background?.setBgGradient(data.bgGradientData)
        binding?.background?.let {
            // If borderColorData gives no colour, the border falls back to sushi_white.
            it.setBorderColor(
                ViewUtils2.getColorFromData(context, data.borderColorData)
                    ?: context.resources.getColor(R.color.sushi_white)
            )
        }
        // With a separator, separator1 is configured from it. Without one, separator1 is hidden.
        data.separator?.let { separator ->
            binding?.separator1?.let { ViewUtils2.setupSnippetSeparator(it, separator) }
        } ?: run {
            binding?.separator1?.visibility = View.GONE
        }

        val topContainerData = data.topContainerData
        // Top section data may be null. The null is passed through to the binders instead of
        // hiding the views here.
        binding?.image3?.let { ViewUtils2.setImageData(it, topContainerData?.leftImageData, null) }
        binding?.caption2?.let { StaticViewBinder.bindTextData(it, topContainerData?.titleData) }
        binding?.caption1?.let { StaticViewBinder.bindTextData(it, topContainerData?.subtitleData) }

        val middleContainerData = data.middleContainerData
        binding?.image2?.let { ViewUtils2.setImageData(it, middleContainerData?.leftImageData, null) }
        binding?.label2?.let { StaticViewBinder.bindTextData(it, middleContainerData?.titleData) }
        binding?.label1?.let { StaticViewBinder.bindTextData(it, middleContainerData?.subtitleData) }

        val middleContainer2Data = data.middleContainer2Data
        binding?.image1?.let { ViewUtils2.setImageData(it, middleContainer2Data?.leftImageData, null) }
        binding?.subtitle?.let { StaticViewBinder.bindTextData(it, middleContainer2Data?.titleData) }

        val bottomContainerData = data.bottomContainerData
        if (bottomContainerData != null) {
            // dimen_0 is passed as the button's extra dimension resource.
            binding?.button?.setButtonData(bottomContainerData.buttonData, AtomicR.dimen.dimen_0)
            binding?.title?.let { StaticViewBinder.bindTextData(it, bottomContainerData.titleData) }
            currentData?.separator?.let {
                binding?.separator1?.let { separatorView ->
                    ViewUtils2.setupSnippetSeparator(separatorView, currentData?.separator)
                }
            } ?: run {
                binding?.separator1?.visibility = View.VISIBLE
            }
            // A resolvable bgColor shows divider as a coloured panel with radius dimen_15. If the
            // colour cannot be resolved, divider is hidden.
            ViewUtils2.getColorIntFromData(context, bottomContainerData.bgColor)?.let { color ->
                binding?.divider?.visibility = View.VISIBLE
                binding?.divider?.let {
                    val radius = AtomicLibInit.getDimensionPixelOffset(R.dimen.dimen_15)
                    ViewUtils2.setBackgroundWithCornerData(
                        it, color, CornerRadiusData(null, null, true, true, null, radius)
                    )
                }
                // Keeps the background inside the ticket border on the left, right and bottom
                binding?.divider?.let {
                    ViewUtils2.setMarginsRes(
                        it, R.dimen.border_stroke_width, null,
                        R.dimen.border_stroke_width, R.dimen.border_stroke_width
                    )
                }
            } ?: run {
                binding?.divider?.visibility = View.GONE
            }
            // separator2 appears only when both the bottom container and the top-level data carry
            // a separator. For example, a bottom separator with a null data.separator still hides
            // it.
            bottomContainerData.separator?.takeIf { currentData?.separator != null }?.let { separator ->
                binding?.separator2?.let { ViewUtils2.setupSnippetSeparator(it, separator) }
            } ?: run {
                binding?.separator2?.visibility = View.GONE
            }
            // This runs after the button and title are bound and reads the visibility they ended
            // up with. spacer stays visible if at least one of them is visible and collapses when
            // both are gone.
            binding?.let {
                it.spacer.visibility =
                    if (it.button.visibility == View.VISIBLE || it.title.visibility == View.VISIBLE) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        } else {
            // With no bottom container, all five bottom views are hidden so content from an
            // earlier bind does not remain.
            binding?.button?.visibility = View.GONE
            binding?.title?.visibility = View.GONE
            binding?.divider?.visibility = View.GONE
            binding?.spacer?.visibility = View.GONE
            binding?.separator2?.visibility = View.GONE
        }

        val rightContainerData = data.rightContainerData
        if (rightContainerData != null) {
            // row is hidden only when both texts are null or empty. For example, a title of ""
            // with a null subtitle hides it, while a subtitle of "x" alone keeps it visible. The
            // texts and icon are still bound either way.
            if (rightContainerData.titleData?.text.isNullOrEmpty() && rightContainerData.subtitleData?.text.isNullOrEmpty()) {
                binding?.row?.visibility = View.GONE
            } else {
                binding?.row?.visibility = View.VISIBLE
            }
            binding?.text2?.let { ViewUtils2.setTextData(it, rightContainerData.titleData) }
            binding?.text1?.let { ViewUtils2.setTextData(it, rightContainerData.subtitleData) }
            binding?.icon?.let { StaticViewBinder.bindIconData(it, rightContainerData.iconData) }
            // gradientApplied is null when there is no bgGradientData or when row is null. In that
            // case the flat-colour branch below runs.
            val gradientApplied = currentData?.rightContainerData?.bgGradientData?.let { bgGradientData ->
                binding?.row?.let {
                    ImageUtils.setGradientBackground(
                        it,
                        bgGradientData,
                        spacing.toFloat(),
                        ViewUtils2.getGradientOrientation(bgGradientData) ?: GradientDrawable.Orientation.TOP_BOTTOM,
                        context.resources.getColor(R.color.color_transparent),
                        0
                    )
                }
            }
            if (gradientApplied == null) {
                val rightContainer = binding?.row!!
                // The flat background uses bgColor, or sushi_grey_100 when that colour cannot be
                // resolved, with corners rounded by spacing.
                ViewUtils2.setRoundedBackgroundColor(
                    ViewUtils2.getColorFromData(context, rightContainerData.bgColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_100),
                    spacing,
                    rightContainer
                )
            }
        } else {
            // A missing right container hides the whole row.
            binding?.row?.visibility = View.GONE
        }

        val bottomTagContainer = data.bottomTagContainer
        // Tags are always bound. A null bottomTagContainer passes null tag data to both tags.
        binding?.tag1?.setTagData(bottomTagContainer?.leftTagData)
        binding?.tag2?.setTagData(bottomTagContainer?.rightTagData)
        binding?.tag1?.let {
            // Both tags get the same padding from resources: size_8 on the left and right, size_4
            // on the top and bottom.
            ViewUtils2.setPaddingRes(it, R.dimen.size_8, R.dimen.size_4, R.dimen.size_8, R.dimen.size_4)
        }
        binding?.tag2?.let {
            ViewUtils2.setPaddingRes(it, R.dimen.size_8, R.dimen.size_4, R.dimen.size_8, R.dimen.size_4)
        }
        // This runs after setTagData, so the background is set from the same tag data just bound.
        binding?.tag1?.setBackgroundColorOrGradient(bottomTagContainer?.leftTagData)
        binding?.tag2?.setBackgroundColorOrGradient(bottomTagContainer?.rightTagData)
    }

    /**
     * Implemented by the host to handle the card's three click targets. Each method receives the
     * action or icon data from currentData at the moment of the click.
     */
    interface ZTicketSnippetType5Listener {
        fun onTicketSnippetType5BottomContainerButtonClicked(clickParams: ActionItemData?)

        fun onTicketSnippetType5Clicked(clickParams: ActionItemData?)

        fun onTicketSnippetType5RightIconClicked(id: String?, view: View, iconData: IconData?)
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
