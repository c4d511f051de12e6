/*
 * Builds a card view by inflating a layout into itself, checking that each required child exists,
 * and collecting those children into an AvatarRowBinding that callers reach through binding. The
 * lookup order only decides which missing id is reported first. The image child is then resized
 * for display.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchTextImageCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.AvatarRowBinding
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

class AutoSwitchTextImageCardSnippetType @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle) {
    val ctx: Context = ctx
    val binding: AvatarRowBinding

    init {
        // Passing this as the parent without attaching lets the root take layout params from this
        // ConstraintLayout before it is added as the only child.
        val view = LayoutInflater.from(ctx).inflate(R.layout.qd_auto_switch_category_card, this, false)
        addView(view)
        // Each required child is looked up by id; the first missing one aborts inflation
        var id = R.id.circle_top
        val imageCircle: View = ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        id = R.id.image
        val image = ViewBindings.findChildViewById<View>(view, id) as ZRoundedImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // The ll_image container is not kept; this lookup only makes sure that it exists.
        id = R.id.ll_image
        ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        id = R.id.title_bottom
        val titleBottom = ViewBindings.findChildViewById<View>(view, id) as ZTextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        id = R.id.title_top
        val titleTop = ViewBindings.findChildViewById<View>(view, id) as ZTextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        id = R.id.view_image
        val viewImage: View = ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        this.binding = AvatarRowBinding(
            view as ConstraintLayout,
            imageCircle,
            image,
            titleBottom,
            titleTop,
            viewImage
        )
        image.aspectRatio = 0.6f
        // Scaling by 0.8 draws the image at 80% of its laid-out size around its pivot without
        // changing the space it occupies, so a 100 px wide image appears 80 px wide.
        image.scaleX = 0.8f
        image.scaleY = 0.8f
    }
}
