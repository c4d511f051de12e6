/*
 * Renders a section header card from SectionHeaderType4Data: a title, a larger subtitle, an
 * optional right button, and an optional image inside a rounded, stroked frame. The constructor
 * inflates the layout into this view, binds it, styles the frame and installs click listeners
 * once. After that, setData only fills and shows or hides views on each bind. getInteraction and
 * the read-only data property expose the stored callbacks and the last bound data.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.databinding.HeaderBinding
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.atomiclib.R as AtomicR

class SectionHeaderType4View : ConstraintLayout,
    DataBindable<SectionHeaderType4Data> {
    private val binding: HeaderBinding
    var data: SectionHeaderType4Data? = null
        private set
    private val interaction: SectionHeaderType4Interaction?

    constructor(context: Context, interaction: SectionHeaderType4Interaction?) : this(
        context,
        null,
        0,
        0,
        interaction
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        interaction: SectionHeaderType4Interaction?
    ) : this(context, attrs, 0, 0, interaction)

    constructor(
            context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        interaction: SectionHeaderType4Interaction?,
    ) : this(context, attrs, defStyleAttr, 0, interaction)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
        interaction: SectionHeaderType4Interaction?,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.interaction = interaction
        // Default sizing is the full parent width and the height of the content. A parent that
        // adds this view may replace these params.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The layout is inflated with this view as its root, which is why the binding is made from
        // this view. Binding must come after inflating or no child views would be found.
        LayoutInflater.from(context).inflate(R.layout.snippet_header_type_4, this)
        binding = HeaderBinding.bind(this)
        // The right button and the whole view each get their own listener, built with this view
        // and 0 or 1 respectively.
        binding.button.setOnClickListener(HeaderType4ClickListener(this, 0))
        setOnClickListener(HeaderType4ClickListener(this, 1))
        // The frame's white fill, corner radius from sushi_spacing_macro and grey 200 stroke are
        // applied once here, not on each bind. The stroke width from dimen_point_five is truncated
        // to whole pixels.
        ViewUtils2.setBackgroundWithStroke(
            binding.frame,
            ContextCompat.getColor(context, R.color.sushi_white),
            context.resources.getDimension(R.dimen.sushi_spacing_macro),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            context.resources.getDimension(R.dimen.dimen_point_five).toInt()
        )
        // Marks the whole header as a heading for accessibility services.
        AccessibilityUtils.setAccessibilityHeading(this, true)
    }

    fun getInteraction():SectionHeaderType4Interaction?{
       return interaction
    }


    /**
     * Null data is stored but returns before touching any view, so the views keep whatever the
     * previous bind put in them.
     */
    override fun setData(data: SectionHeaderType4Data?) {
        this.data = data
        if (data == null) {
            return
        }
        // text2 carries the title at size 22 in grey 600, and text1 carries the subtitle at size
        // 36 in grey 900.
        ViewUtils2.setTextData(binding.text2, ZTextData.create(
          size = 22,
          textData = data.titleData,
          colorResId = R.color.sushi_grey_600
        ))
        ViewUtils2.setTextData(binding.text1, ZTextData.create(
          size = 36,
          textData = data.subtitleData,
          colorResId = R.color.sushi_grey_900
        ))
        ZButton.updateVisibility(binding.button, data.rightButton, AtomicR.dimen.dimen_0)
        // The frame shows when image data exists and its url is either null or non-empty. For
        // example, image data with a null url is shown, while an empty url or null image data
        // hides the frame.
        if (data.imageData != null && (data.imageData?.url == null || data.imageData?.url?.isNotEmpty() == true)) {
            binding.frame.visibility = View.VISIBLE
            ViewUtils2.setImageData(binding.image, data.imageData, null)
            // Returning here skips the padding reset below, which runs only when the frame is
            // hidden.
            return
        }
        // With no image, both text views get zero relative padding on all four sides.
        binding.frame.visibility = View.GONE
        binding.text2.setPaddingRelative(
            0,
            0,
            0,
            0
        )
        binding.text1.setPaddingRelative(
            0,
            0,
            0,
            0
        )
    }
}
