/*
 * Shows one gift-card transaction as a rounded, stroked and raised card row. The init block
 * inflates the item layout into this LinearLayout, styles the row and looks up its child views
 * once. setData stores the given TransactionItemData and then pushes its image, title, subtitle,
 * description and tag into those views. A click passes the most recently stored data to the
 * optional interaction, so a tap does nothing until setData has been called with non-null data.
 */
package com.zomato.ui.lib.organisms.snippets.giftcard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.utils.ImageUtils

/**
 * The interaction has no default value, so every constructor overload needs it. If it is null, the
 * row is still clickable but a click has no effect.
 */
class GiftCardTransactionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: GiftCardTransactionInteraction?,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TransactionItemData> {
    private val imageView: ZRoundedImageView?
    private val titleView: ZTextView?
    private val subtitleView: ZTextView?
    private val descriptionView: ZTextView?
    private val tagView: ZTag?
    private val imageAlpha = 1f
    /**
     * Set by setData and read only when the row is clicked, so a click always reports the data
     * bound most recently.
     */
    var transactionItemData: TransactionItemData? = null

    init {
        val radius = resources.getDimensionPixelSize(R.dimen.dimen_10).toFloat()
        // The same radius is repeated eight times, once as an x value and once as a y value for
        // each of the four corners, so all corners are rounded equally.
        val radiusList = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        val borderWidth = resources.getDimensionPixelSize(R.dimen.half_dp)
        // Inflating with this view as the root attaches the layout's children to the row, which
        // lets the findViewById calls below find them inside it.
        val view = View.inflate(context, R.layout.layout_giftcard_dashboard_item_transaction, this)
        setOnClickListener {
            // The field is read at click time, not when the listener is created, and a null value
            // skips the callback.
            transactionItemData?.let { interaction?.onGiftCardsTransactionClicked(it) }
        }
        val baseColor = ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        ViewUtils.setRoundedBackgroundWithStroke(
            this,
            baseColor,
            radiusList,
            ContextCompat.getColor(context, R.color.sushi_grey_100),
            ContextCompat.getColor(context, R.color.sushi_grey_300),
            borderWidth,
        )
        // The same spacing is applied on all four sides, inside the stroked background.
        val padding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        imageView = view.findViewById(R.id.iv_transaction)
        titleView = view.findViewById(R.id.tv_transaction_title)
        subtitleView = view.findViewById(R.id.tv_transaction_subtitle)
        descriptionView = view.findViewById(R.id.tv_transaction_description)
        tagView = view.findViewById(R.id.tag)

        elevation = resources.getDimensionPixelSize(R.dimen.elevation_small).toFloat()
    }

    override fun setData(data: TransactionItemData?) {
        // The data is stored before any view is bound. Passing null clears the click payload, and
        // each bind call below then receives null data.
        transactionItemData = data

        // The image is requested at size_36 for both width and height.
        ImageUtils.loadImage(
            imageView = imageView,
            imageData = data?.imageData,
            width = R.dimen.size_36,
            height = R.dimen.size_36,
        )
        // imageAlpha is fixed at 1f, so every bind leaves the image fully opaque.
        ViewUtils.setImageAlpha(imageView, imageAlpha)

        // The title, subtitle and description are wrapped with text types 14, 13 and 25
        // respectively.
        ViewUtils.setTextData(
            textView = titleView,
            textData =
                ZTextData.create(
                    textType = 14,
                    textData = data?.titleData,
                ),
        )

        ViewUtils.setTextData(
            textView = subtitleView,
            textData =
                ZTextData.create(
                    textType = 13,
                    textData = data?.subtitleData,
                ),
        )

        ViewUtils.setTextData(
            textView = descriptionView,
            textData =
                ZTextData.create(
                    textType = 25,
                    textData = data?.description,
                ),
        )

        // The tag is rebuilt from tagData on every bind, including when data is null.
        tagView?.setZTagDataWithVisibility(
            ZTagData.create(
                tagData = data?.tagData,
            ),
        )
    }

    /**
     * Implemented by the host to react to a tapped row. The parameter is nullable, but the
     * listener above only calls it with non-null data.
     */
    interface GiftCardTransactionInteraction {
        fun onGiftCardsTransactionClicked(transactionItemData: TransactionItemData?)
    }
}
