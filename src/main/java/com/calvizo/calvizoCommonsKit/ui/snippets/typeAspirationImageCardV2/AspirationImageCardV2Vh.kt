/*
 * Renders a rounded card view for ImageAspirationCardType2Data. The init block inflates the layout
 * and wires a click listener. setData then fills an optional background image, the title and
 * subtitle, a bottom label with its own coloured rounded background, and a flipper of media items.
 * A tap passes the last bound data to the supplied interaction, and the lifecycle hooks add no
 * behaviour of their own.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextData
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.AspirationImageCardBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class AspirationImageCardV2Vh
@JvmOverloads
constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    val interaction: ImageAspirationCardType2Interaction,
) : ConstraintLayout(ctx, attrs, defStyleAttr), SnippetLifecycleHolder<ImageAspirationCardType2Data> {

    val binding: AspirationImageCardBinding

    init {
        LayoutInflater.from(ctx).inflate(R.layout.qd_layout_image_info_card_aspiration_v2, this)
        binding = AspirationImageCardBinding.bind(this)

        // The listener reads mData at tap time, so taps before the first non-null setData reach no
        // callback.
        setOnClickListener { mData?.let(interaction::onImageAspirationCardType2Clicked) }
    }

    // This is declared after init, so its null initializer runs after the init block and would
    // overwrite anything init assigned here.
    private var mData: ImageAspirationCardType2Data? = null

    /** The data of the last bind; null before the first. */
    val data: ImageAspirationCardType2Data?
        get() = mData

    override fun setData(data: ImageAspirationCardType2Data?) {
        // A null bind returns before anything changes, so the view keeps showing the previous
        // data.
        data ?: return
        mData = data

        // The card radius arrives in dp and is converted to pixels; with no value the outline
        // radius is 0f, giving square corners.
        val radius = data.cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: 0f
        ViewUtils2.setOutlineRadiusWithInset(0, radius, this)

        val bgMedia = mData?.bgMedia
        val mediaData = bgMedia?.mediaData

        with(binding) {
            // Only an ImageData background is drawn; video or absent media hides the image view.
            when (mediaData) {
                is ImageData -> setImage(mediaData)
                else -> shapeableImage.visibility = View.GONE
            }

            priceText.bindTextData(ZTextData.create(33, data.title), null)
            subtitleText.bindTextData(ZTextData.create(21, data.subtitle), null)

            // The bottomText of the data is shown in the view named titleText.
            setupTextWithDynamicBg(mData, titleText)


            data.mediaContainer?.let {
                flipperView.setData(it, View.GONE)
            } ?: run {
                flipperView.visibility = View.GONE
            }
        }

        // The flipper gets its own top radius from the container's bgConfig, converted from dp,
        // and it defaults to 0f when any link in the chain is null.
        val topRadius = data.mediaContainer?.bgConfig?.topRadius?.let { ViewUtils2.dpToPx(it) } ?: 0f
        ViewUtils2.setOutlineRadiusWithInset(0, topRadius, binding.flipperView)
    }

    // The text gets a background colour resolved from bgColorHex or bgColor, with corners rounded
    // by its cornerRadius converted from dp to pixels (0f when unset). A null bottom text, or one
    // with null or empty text, hides the view instead. Inside the lambda, data names the TextData
    // and shadows the card parameter.
    private fun setupTextWithDynamicBg(data:ImageAspirationCardType2Data?, textView: CalvizoTextView) {
        data?.bottomText?.takeIf { !it.text.isNullOrEmpty() }?.let { data ->
            data.apply {
                val bgColorInt = ColorUtils.resolveAnyColor(textView.context, bgColorHex, bgColor)
                val radiusData = CornerRadiusData(null, null, null, null, true)
                val radii = ViewUtils2.buildCornerRadii(radiusData, cornerRadius?.let { ViewUtils2.intDpToPx(it).toFloat() } ?: 0f)
                ViewUtils2.setCornerRadiiBackground(textView, bgColorInt, radii)
                textView.bindTextData(ZTextData.create(33, this), null)
            }
        } ?: run {
            textView.visibility = View.GONE
        }
    }

    private fun setImage(data: ImageData) {
        binding.shapeableImage.bindImageData(imageData = data)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    // The view holds nothing to free or reset, and the overrides around here only call the
    // defaults.
    override fun releaseResources() {
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun resetState() {
    }
}
