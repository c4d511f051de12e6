package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.databinding.ImageTextCategoryGridBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.MultiActionLambda
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripClickDispatcher
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Category grid cell: an image above its title, with an optional offer line between them. The
 * cell is the root of its own layout (image_text_category_grid), so it is inflated from that
 * layout and binds its children once they are added; a tap reports the bound data through
 * onTypeCategoryGridClicked.
 */
class ImageTextSnippetTypeCategoryGrid @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataTypeCategoryGrid> {

    var interaction: BaseCalvizoSnippetInteractionProvider? = null

    var data: ImageTextSnippetDataTypeCategoryGrid? = null
        private set

    lateinit var binding: ImageTextCategoryGridBinding
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ImageTextCategoryGridBinding.bind(this)
        // Click type 3 of the dispatcher reads interaction and data at tap time.
        setOnClickListener(CreditsStripClickDispatcher(this, 3))
    }

    override fun setData(data: ImageTextSnippetDataTypeCategoryGrid?) {
        this.data = data
        if (data == null) return
        layoutParams?.let {
            it.width = if (data.shouldWrapContent == true) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        }
        ViewUtils2.applyLayoutConfig(this, data.layoutConfig)
        val cornerRadius = data.cornerRadius ?: 0f
        with(binding) {
            imageView.bindImageData(data.imageData, cornerRadius = cornerRadius)
            // The spacing between image and text is in dp; without it the divider keeps its
            // layout height.
            data.imageTextSpacing?.let { spacing ->
                divider.layoutParams?.let {
                    it.height = ViewUtils2.dpToPx(spacing)
                    divider.layoutParams = it
                }
            }
            val hasOffer = !data.offerData?.text?.text.isNullOrBlank()
            if (hasOffer) {
                calvizoTextStub.visibility = View.VISIBLE
                calvizoTextStub.setData { MultiActionLambda(data, 5).invoke(this) }
            } else {
                calvizoTextStub.visibility = View.GONE
            }
            separator.visibility = if (hasOffer) View.VISIBLE else View.GONE
            textView.bindTextDataWithDefaults(ZTextData.create(22, data.titleData))
            // The spacing below the title is in pixels; without it the title keeps its layout
            // margin.
            data.titleBottomSpacing?.let { spacing ->
                (textView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.bottomMargin = spacing.toInt()
                    textView.layoutParams = it
                }
            }
        }
        bindBackground(data, cornerRadius)
        elevation = data.elevation?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f
        ViewStyleUtils.applyStateAnimation(this, data.clickAnimationType)
    }

    /**
     * Fills the cell with its background colour and draws the border's first colour around it;
     * the border radius wins over the cell's corner radius when both are given.
     */
    private fun bindBackground(data: ImageTextSnippetDataTypeCategoryGrid, cornerRadius: Float) {
        val border = data.snippetBorder
        val bgColor = ViewUtils2.resolveColor(context, data.bgColor)
        if (bgColor == null && border == null) {
            background = null
            return
        }
        val radius = border?.radius?.let { ViewUtils2.dpToPxFloat(it) } ?: cornerRadius
        val strokeColor = ViewUtils2.resolveColor(context, border?.colors?.firstOrNull())
        val strokeWidth = border?.width?.let { ViewUtils2.dpToPx(it) }
        ViewUtils2.setRoundedBackground(this, bgColor, radius, strokeColor, strokeWidth)
    }
}
