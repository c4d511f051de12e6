/*
 * Binds a ZImageViewItemRendererData row to a rounded image inside an optional frame container.
 * setData builds fresh FrameLayout params for the image from the item's size types, dp margins and
 * gravity. It sizes the container from the parent width type or the gravity, then applies the
 * corner radius, dp padding and a rounded container background, and starts the image load last.
 * Every value is recomputed on each bind, so nothing from a recycled row carries over.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewItemRendererData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.zimageloader.ZImageLoader

class ZImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), DataBindable<Any> {
    val image: ZRoundedImageView =
        itemView
            .findViewById(R.id.zImage)

    // May be absent from the layout, hence the null-safe updates below
    val imageContainer = itemView.findViewById<FrameLayout>(R.id.zImageContainer)

    override
    /**
     * A null item returns without changing any view, while a non-null item of another type makes
     * the cast throw.
     */
    fun setData(item: Any?) {
        val zImageViewItemRendererData =
            item as ZImageViewItemRendererData?
                ?: return

        val zImageViewItemData =
            zImageViewItemRendererData
                .zImageViewItemData
        // Size types fall back to WRAP_CONTENT when they are unset.
        val layoutParams =
            FrameLayout
                .LayoutParams(
                    zImageViewItemData
                        .widthType
                        ?: WRAP_CONTENT,
                    zImageViewItemData
                        .heightType
                        ?: WRAP_CONTENT,
                )

        val context = image.context
        val layoutConfigData = zImageViewItemData.layoutConfigData
        // Margins are stored in dp and converted to pixels for the image's context.
        layoutParams.bottomMargin =
            ViewUtils2.dpToPx(
                layoutConfigData
                    .marginBottom,
                context,
            )
        layoutParams.topMargin =
            ViewUtils2.dpToPx(
                layoutConfigData
                    .marginTop,
                context,
            )
        layoutParams.marginStart =
            ViewUtils2.dpToPx(
                layoutConfigData
                    .marginStart,
                context,
            )
        layoutParams.marginEnd =
            ViewUtils2.dpToPx(
                layoutConfigData
                    .marginEnd,
                context,
            )
        // Explicit sizes replace the size types only when both are nonzero, and they are used as
        // given without dp conversion; for example, width 120 with height 0 keeps the size types.
        if (zImageViewItemData.width != 0 && zImageViewItemData.height != 0) {
            layoutParams.width = zImageViewItemData.width
            layoutParams.height = zImageViewItemData.height
        }

        val parentWidthType = zImageViewItemData.parentWidthType
        // An explicit parent width type wins. Otherwise a centered image gets a full-width
        // container so the gravity can center it, and any other gravity wraps the container around
        // the image.
        if (parentWidthType != null) {
            imageContainer?.layoutParams = FrameLayout.LayoutParams(parentWidthType, WRAP_CONTENT)
        } else if (layoutConfigData.layoutGravity == Gravity.CENTER) {
            imageContainer?.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        } else
            imageContainer?.layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

        layoutParams.gravity = layoutConfigData.layoutGravity

        // A missing radius gives square corners, and the same value rounds both the image and the
        // container background.
        val cornerRadius = zImageViewItemData.cornerRadiusData?.cornerRadius ?: 0
        image.setCornerRadius(cornerRadius.toFloat())
        image.layoutParams = layoutParams
        image.setPaddingRelative(
            ViewUtils2.dpToPx(
                layoutConfigData
                    .paddingStart,
                context,
            ),
            ViewUtils2.dpToPx(
                layoutConfigData
                    .paddingTop,
                context,
            ),
            ViewUtils2.dpToPx(
                layoutConfigData
                    .paddingEnd,
                context,
            ),
            ViewUtils2.dpToPx(
                layoutConfigData
                    .paddingBottom,
                context,
            ),
        )

        ZColorData
            .create(
                zImageViewItemData
                    .bgColor,
            )
            .apply {
                val color = getColor(itemView.context)
                // The color is resolved against the item view's context and painted on the
                // container, which may be null.
                ViewUtils2.setRoundedBackground(color, cornerRadius.toFloat(), imageContainer)
            }

        // The load starts only after size, padding and corners are set.
        ZImageLoader.loadImageAuto(
            image,
            zImageViewItemData.imageURL,
            null,
        )
    }
}
