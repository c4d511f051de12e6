/*
 * Hosts the video player together with its thumbnail, progress bar, overlay, error text and retry
 * button, all inflated from one base layout. At construction it looks up these children and
 * creates a PlayerViewUpdater around itself, which it exposes as videoViewVMInteraction. Binding
 * reads almost nothing from the data passed to setData. Instead it reads sizing, clipping,
 * thumbnail and visibility values from viewModelInteraction, which the enclosing controls view
 * assigns. That field must therefore be set before setData is called; while it is null, the
 * thumbnail, progress, error, retry and overlay views all resolve to GONE.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewVMInteraction
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.ViewModelBindings

class ZPlayerViewContainer @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<BaseVideoData> {

    /**
     * Always non-null after init, because init assigns a PlayerViewUpdater. The enclosing controls
     * views check it to choose which controller to give their view model.
     */
    var videoViewVMInteraction : VideoViewVMInteraction?
    var viewModelInteraction: BaseVideoVM? = null

    /**
     * Renames the generated setter for Java callers, because a plain setter would have the same
     * JVM signature as the setData(BaseVideoData?) override.
     */
    @set:JvmName("setDataValue")
    var data: BaseVideoData? = null

    val playerView: PlayerView
    val thumbnailView: ImageView?
    val progressBar: ProgressBar?
    val overlayView: View?
    val errorDescription: ZTextView?
    val retryButton: ZButton?

    init {
        // Inflates the layout directly into this view, so the findViewById lookups below find its
        // children.
        inflate(context, R.layout.layout_video_base, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        playerView = findViewById(R.id.playerView)
        thumbnailView = findViewById(R.id.thumbnailView)
        progressBar = findViewById(R.id.progress_bar)
        overlayView = findViewById(R.id.view)
        val errorParent: LinearLayout? = findViewById(R.id.errorParent)
        errorDescription = findViewById(R.id.errorDesc)
        retryButton = findViewById(R.id.retryButton)

        retryButton?.setOnClickListener {
        }

        // Passes this container so the updater can act on the views found above.
        videoViewVMInteraction = PlayerViewUpdater(playerContainer = this)
    }

    override fun setData(data: BaseVideoData?) {
        this.data = data
        // A null argument clears the stored data but leaves the views as they were last bound.
        data ?: return

        // In landscape mode the bottom of this view is pinned to the parent's bottom
        if(viewModelInteraction?.isLandscapeMode() == true){
            (parent as? ConstraintLayout)?.let { parent ->
                ConstraintSet().apply {
                    // Clones the parent's current constraints, adds the bottom link and writes
                    // them back. The step is skipped when the parent is not a ConstraintLayout.
                    clone(parent)
                    connect(id, ConstraintSet.BOTTOM, parent.id, ConstraintSet.BOTTOM, 0)
                    applyTo(parent)
                }
            }
        }

        // Uses the getVideoAspectRatio value as the outline argument. When there is no view model,
        // or it returns null, the sushi_spacing_femto dimension is used instead.
        ViewModelBindings.clipToRoundedOutline(
            viewModelInteraction?.getVideoAspectRatio()
                ?: resources.getDimension(R.dimen.sushi_spacing_femto),
            this
        )

        ViewModelBindings.setDimensionRatio(this, viewModelInteraction?.getAspectRatioString())

        // The container and the player get the same ratio string, so both keep identical
        // proportions.
        ViewModelBindings.setDimensionRatio(playerView, viewModelInteraction?.getAspectRatioString())

        thumbnailView?.run {
            // The thumbnail follows loadingVisibility, while the views further down follow
            // controllerVisibility.
            visibility = viewModelInteraction?.loadingVisibility ?: View.GONE
            viewModelInteraction?.let {
                // The colour resource, or the default background, is resolved to a colour value.
                setBackgroundColor(ContextCompat.getColor(context, it.data?.thumbBackgroundColor ?: R.color.z_color_background))
            }
            ViewModelBindings.clipToRoundedOutline(
                viewModelInteraction?.getVideoAspectRatio()
                    ?: resources.getDimension(R.dimen.sushi_spacing_femto),
                this
            )
            // The two scale types are chosen as a pair. Landscape orientation gives FIT_XY then
            // FIT_CENTER, and any other orientation gives CENTER_CROP then FIT_XY. Both are null
            // when there is no view model.
            ViewModelBindings.loadImageWithScale(
                this,
                viewModelInteraction?.thumbnailUrl,
                viewModelInteraction?.thumbnailBitmap,
                viewModelInteraction?.let { if (it.isLandscapeOrientation()) ImageView.ScaleType.FIT_XY else ImageView.ScaleType.CENTER_CROP },
                viewModelInteraction?.let { if (it.isLandscapeOrientation()) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.FIT_XY }
            )
        }
        progressBar?.visibility = viewModelInteraction?.controllerVisibility ?: View.GONE
        errorDescription?.run {
            // Shows the delegate's source name, or an empty string if either delegate is missing.
            // The text is null only when there is no view model.
            text =  if(viewModelInteraction!= null)UiLibBridge.delegate?.delegate?.getSourceName().orEmpty() else null
            visibility = viewModelInteraction?.controllerVisibility ?: View.GONE
        }
        retryButton?.visibility = viewModelInteraction?.controllerVisibility ?: View.GONE
        overlayView?.visibility = viewModelInteraction?.controllerVisibility ?: GONE
    }
}
