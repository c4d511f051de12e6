/*
 * Extends ProgressBar with ways to recolour it from ColorData and to observe progress changes. The
 * drawable-based setters mutate the current progress drawable, find the background or progress
 * layer by its standard Android id inside a LayerDrawable, recolour it, and assign the drawable
 * back so the bar redraws. The two tint setters use ColorStateList tints instead. A single
 * listener, replaced on each set, is notified after every setProgress call.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull

class ZProgressBar @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(ctx, attrs, defStyleAttr) {

    /*
        background = fontColorData
     */
    fun setBackGroundColor(fontColorData: ColorData?) {
        val progressDrawable: Drawable? = progressDrawable
        // mutate() gives this bar its own drawable state, so recolouring does not spread to other
        // views that share the same drawable resource.
        val drawable = progressDrawable?.mutate()
        // If the drawable is not a LayerDrawable, the safe calls below do nothing, but the
        // drawable is still reassigned when a colour resolves.
        val layerDrawable: LayerDrawable? = if (drawable is LayerDrawable) drawable else null
        val backgroundDrawable: Drawable? =
            layerDrawable?.findDrawableByLayerId(android.R.id.background)?.mutate()
        fontColorData?.let {
            val color = ViewUtils2.getColorOrNull(context, fontColorData)
            color?.let {
                // SRC mode replaces the layer's own colours with the filter colour.
                backgroundDrawable?.setColorFilter(it, PorterDuff.Mode.SRC)
                layerDrawable?.setDrawableByLayerId(android.R.id.background, backgroundDrawable)
                this.progressDrawable = drawable
            }
        }
    }

    /*
        colorList = list of gradient colors
     */
    fun setGradientColor(colorList: List<ColorData?>?) {
        val filteredColors = colorList?.filterNotNull()?.toMutableList() ?: mutableListOf<ColorData>()
        val resolvedColors = filteredColors.map { ViewUtils2.getColorOrNull(context, it) }.filterNotNull()
        // Returns with no change when no entry resolves to a colour.
        if (filteredColors.isEmpty() || resolvedColors.isEmpty()) return
        val progressDrawable: Drawable? = progressDrawable
        val drawable = progressDrawable?.mutate()
        val layerDrawable: LayerDrawable? = if (drawable is LayerDrawable) drawable else null
        val progressLayer: Drawable? = layerDrawable?.findDrawableByLayerId(android.R.id.progress)?.mutate()
        // Only a GradientDrawable progress layer, or a ClipDrawable wrapping one, can take
        // gradient colours; any other layer type returns unchanged.
        val gradientDrawable = when (progressLayer) {
            is GradientDrawable -> progressLayer
            is ClipDrawable -> progressLayer.drawable?.mutate() as? GradientDrawable
            else -> null
        } ?: return
        // Colours are taken from resolveColorOrNull, and the getColorOrNull results are used if
        // that yields none.
        val colors = filteredColors.mapNotNull {
            if (context != null) {
                ViewUtils2.resolveColorOrNull(
                    context, it
                )
            } else {
                null
            }
        }.toMutableList().ifEmpty { resolvedColors }.toMutableList()
        // A GradientDrawable needs at least two colours, so a single colour is duplicated: [red]
        // becomes [red, red], which draws a flat red fill.
        while (colors.size < 2) {
            colors.add(colors[0])
        }
        gradientDrawable.colors = colors.toIntArray()
        // The recoloured gradient is put back into its original wrapper, so a clipped layer keeps
        // its ClipDrawable.
        when (progressLayer) {
            is GradientDrawable -> {
                layerDrawable?.setDrawableByLayerId(android.R.id.progress, gradientDrawable)
            }
            is ClipDrawable -> {
                progressLayer.drawable = gradientDrawable
                layerDrawable?.setDrawableByLayerId(android.R.id.progress, progressLayer)
            }
        }
        // Reassigning the drawable makes the ProgressBar pick up the modified layers.
        this.progressDrawable = drawable
    }

    /*
        progressListener when updating progress of progressBar
     */
    interface OnProgressChangeListener {
        fun onProgressChanged(progressBar: ZProgressBar?)
    }

    /**
     * Null until setZProgressChangeListener is called, so progress set before then notifies
     * nobody.
     */
    private var zProgressChangeListener: OnProgressChangeListener? = null

    /*
        overriding setProgress method to track changes of progress in ZProgressBar
     */
    override fun setProgress(progress: Int) {
        // The listener runs after super, so it reads the already updated progress.
        super.setProgress(progress)
        zProgressChangeListener?.onProgressChanged(this)
    }

    /*
        setProgressBackgroundTint = fontColorData
     */
    fun setProgressBackgroundTint(color: ColorData) {
        // An unresolvable colour leaves the existing background tint in place.
        ViewUtils2.getColorOrNull(context, color)?.let {
            this.progressBackgroundTintList = ColorStateList.valueOf(it)
        }
    }

    /*
        progressColor = fontColorData
     */
    fun setProgressColor(color: ColorData) {
        // An unresolvable colour leaves the existing progress tint in place.
        ViewUtils2.getColorOrNull(context, color)?.let {
            this.progressTintList = ColorStateList.valueOf(
                it
            )
        }
    }

    /*
        progressColor = first color of colorlist
    */
    fun setProgressListColor(colorlist: List<ColorData>) {
        val progressDrawable: Drawable? = progressDrawable
        val drawable = progressDrawable?.mutate()
        val layerDrawable: LayerDrawable? = (drawable as? LayerDrawable)
        val progressLayerDrawable: Drawable? =
            layerDrawable?.findDrawableByLayerId(android.R.id.progress)?.mutate()
        // Only the first colour is used. If getListItemOrNull yields no item, or its colour does
        // not resolve, nothing changes.
        getListItemOrNull(0, colorlist)?.let {
            val color = ViewUtils2.getColorOrNull(context, it)
            color?.let {
                progressLayerDrawable?.setColorFilter(it, PorterDuff.Mode.SRC)
                layerDrawable?.setDrawableByLayerId(android.R.id.progress, progressLayerDrawable)
                this.progressDrawable = drawable
            }
        }
    }

    /**
     * Replaces any earlier listener; only one is kept at a time.
     */
    fun setZProgressChangeListener(listener: OnProgressChangeListener) {
        zProgressChangeListener = listener
    }
}
