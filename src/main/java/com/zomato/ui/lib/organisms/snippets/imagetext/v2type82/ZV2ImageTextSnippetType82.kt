/*
 * Builds a card view from a fixed layout and fills it from a V2ImageTextSnippetDataType82. Two
 * init blocks run in order: the first inflates the layout, then the view fields are looked up,
 * then the second wires click handling. setData later fills the texts, button and image, and
 * paints a rounded, bordered background. A caller-supplied ActionListener gets the stored data
 * when the card or its button is tapped.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type82

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimension
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R

class ZV2ImageTextSnippetType82 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val listener: ActionListener? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V2ImageTextSnippetDataType82> {

    /**
     * Set only by setData. The click handlers read it at tap time, so they always report the most
     * recently bound data.
     */
    var data: V2ImageTextSnippetDataType82? = null
        private set

    /**
     * onV2ImageTextSnippetType82Click fires for taps on the whole card, and
     * onV2ImageTextSnippetType82ButtonClick fires for taps on the button only.
     */
    interface ActionListener {
        fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?)
        fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?)
    }

    /**
     * This must come before the findViewById properties below, because Kotlin runs initializers in
     * declaration order. Without the inflated children, those non-null lookups would fail.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v2_image_text_snippet_type_82, this, true)
        // The card fills the parent's width and wraps its content's height.
        layoutParams = ViewGroup.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    private val titleView: ZTextView = findViewById(R.id.title)
    private val subtitleView: ZTextView = findViewById(R.id.subtitle1)
    private val subtitleView2: ZTextView = findViewById(R.id.subtitle2)
    private val buttonView: ZButton = findViewById(R.id.button)
    private val imageView: ZRoundedImageView = findViewById(R.id.image_view)

    /**
     * Runs after the view fields exist. The provider lambdas pass the current data, not the data
     * present when the listener was set.
     */
    init {
        ViewUtils2.setClickListenerWithDataProvider(buttonView, { data }, { listener?.onV2ImageTextSnippetType82ButtonClick(data) })
        ViewUtils2.setClickListenerWithDataProvider(this, { data }, { listener?.onV2ImageTextSnippetType82Click(data) })
    }

    override fun setData(data: V2ImageTextSnippetDataType82?) {
        // The data is stored before the null check, so binding null clears what clicks report. The
        // views keep whatever they showed before.
        this.data = data
        if (data == null)
            return

        // The title uses type 34 and the default text colour attribute. Both subtitles below use
        // type 16 with no colour override.
        titleView.setTextData(
            ZTextData.Companion.create(
                34,
                data.titleData,
                textColorAttr = R.attr.color_text_default
            )
        )
        subtitleView.setTextData(
            ZTextData.Companion.create(
                16,
                data.subtitleData
            )
        )
        subtitleView2.setTextData(
            ZTextData.Companion.create(
                16,
                data.subtitleData2
            )
        )
        ZButton.applyButtonDataDefault(buttonView, data.button)


        imageView.setImageData(data.imageData, null)

        // With no bgColor the background falls back to sushi_white. All eight radius entries get
        // the same value, so every corner is rounded alike; for example, cornerRadius 12 gives
        // dpToPx(12) in each entry. The border takes the first entry of border.colors, or
        // transparent if there is none. Its width comes from border.width in dp, or the dimen_0
        // resource.
        ViewUtils2.setRoundedBackground(
            this,
            getContext().resolveColor(data.bgColor) ?: ContextCompat.getColor(
                getContext(), R.color.sushi_white),
            floatArrayOf(
                (data.cornerRadius?.let { dpToPx(it) } ?: getDimension(R.dimen.dimen_0, getContext())).toFloat(),
                (data.cornerRadius?.let { dpToPx(it) } ?: getDimension(R.dimen.dimen_0, getContext())).toFloat(),
                (data.cornerRadius?.let { dpToPx(it) } ?: getDimension(R.dimen.dimen_0, getContext())).toFloat(),
                (data.cornerRadius?.let { dpToPx(it) } ?: getDimension(R.dimen.dimen_0, getContext())).toFloat(),
                (data.cornerRadius?.let { dpToPx(it) } ?: getDimension(R.dimen.dimen_0, getContext())).toFloat(),
                (data.cornerRadius?.let { dpToPx(it) } ?: getDimension(R.dimen.dimen_0, getContext())).toFloat(),
                (data.cornerRadius?.let { dpToPx(it) } ?: getDimension(R.dimen.dimen_0, getContext())).toFloat(),
                (data.cornerRadius?.let { dpToPx(it) } ?: getDimension(R.dimen.dimen_0, getContext())).toFloat()
            ),
            getContext().resolveColor(getSafely(0, data.border?.colors)) ?: ContextCompat.getColor(
                getContext(), R.color.color_transparent),
            data.border?.width?.let { dpToPx(it) } ?: getDimension(R.dimen.dimen_0, getContext()),
            null,
            null)
        // Uses the same radius as the background, so the image corners match the card's corners.
        ViewUtils2.applyRoundedCorners(
            (data.cornerRadius?.let { dpToPx(it) } ?: getDimension(R.dimen.dimen_0, getContext())).toFloat(),
            imageView
        )

    }
}
