/*
 * Defines a card view that inflates a layout with a left image and four text views, then fills
 * them in setData from V3ImageTextSnippetDataType2. setData stores the bound item in snippetData.
 * The click listener added in init reads that field when a click happens and sends it to
 * Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type2

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZV3ImageTextSnippetType2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : MaterialCardView(ctx, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType2> {
    private val imageView: ImageView
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val rightTitleView: ZTextView
    private val rightSubtitleView: ZTextView

    /**
     * Holds the most recently bound item, which the click listener reads. It is null until setData
     * is first called.
     */
    var snippetData: V3ImageTextSnippetDataType2? = null

    init {
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_2, this)
        imageView = findViewById(R.id.leftImage)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        rightTitleView = findViewById(R.id.right_title)
        rightSubtitleView = findViewById(R.id.right_subtitle)
        // snippetData is read at click time, so a recycled card reports its current item. If no
        // interaction was given, clicks do nothing.
        setOnClickListener { interaction?.onItemClicked(snippetData) }
        // The shadow-colour setters exist only from API 28 onward. Older devices keep the default
        // shadow colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineAmbientShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
            outlineSpotShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
        }
    }

    override fun setData(data: V3ImageTextSnippetDataType2?) {
        snippetData = data
        // The styled background is drawn only when shouldShowMargin is true. Each part has a
        // fallback: white for the colour, the size_8 dimension for the radius (otherwise
        // cornerRadius converted from dp), grey_200 for the border colour (otherwise the first of
        // border.colors), and the half-point dimension for the width (otherwise border.width in
        // dp).
        if (data?.shouldShowMargin == true) {
            ViewUtils2.setCardBackground(
                container = this,
                colorInt = ViewUtils2.getColorInt(context, data.snippetBg)
                    ?: ContextCompat.getColor(context, R.color.sushi_white),
                radius = (data.cornerRadius?.let { ViewUtils2.dpToPx(it) }
                    ?: resources.getDimensionPixelOffset(R.dimen.size_8)).toFloat(),
                borderColor = ViewUtils2.getColorInt(
                    context,
                    data.border?.colors?.firstOrNull()
                ) ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
                borderWidth = data.border?.width?.let { ViewUtils2.dpToPx(it) } ?: resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
            )
        } else {
            // Clears the background so a recycled card does not keep the previous item's
            // background.
            background = null
        }
        // With null data the flag check is false, so the card gets size_6 elevation. Only an
        // explicit true, which is also the default, gives zero elevation.
        elevation = (if (data?.shouldNotShowElevation == true) resources.getDimensionPixelSize(R.dimen.dimen_0) else resources.getDimensionPixelSize(R.dimen.size_6)).toFloat()
        val leftImageData = data?.leftImage
        ViewUtils2.loadImage(imageView, leftImageData, null)
        // Each text view is set on every bind, even when data is null. The first argument is fixed
        // for each view: 13 for both left texts, 26 for the right title and 24 for the right
        // subtitle.
        val titleData : ZTextData? = ZTextData.Companion.create(
            13,
            data?.titleData
        )
        ViewUtils2.setTextData(titleView, titleData)
        val subtitleData = ZTextData.Companion.create(
            13,
            data?.subtitleData
        )
        ViewUtils2.setTextData(subtitleView, subtitleData)
        val rightTitleData = ZTextData.Companion.create(
            26,
            data?.rightTitle
        )
        ViewUtils2.setTextData(rightTitleView, rightTitleData)
        val rightSubtitleData = ZTextData.Companion.create(
            24,
            data?.rightSubtitle
        )
        ViewUtils2.setTextData(rightSubtitleView, rightSubtitleData)
    }

    interface Interaction {
        fun onItemClicked(snippetData: V3ImageTextSnippetDataType2?)
    }
}
