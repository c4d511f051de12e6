/*
 * Binds a rating popup card whose views are looked up once, at construction. The init block gives
 * the card a white rounded background. bind draws a negative and a positive circular icon from a
 * RatingPopupData. Which icon is selected is stored on that data object. Tapping the unselected
 * icon updates both selection flags, forwards that action's clickAction to the communicator, and
 * calls bind again so both icons are redrawn.
 */
package com.zomato.android.zcommons.rating

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircleIconView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.CircularIconData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils

/**
 * The communicator receives the clickAction of whichever icon the user taps.
 */
class RatingPopupView(val itemView: View, val communicator: RatingPopupCommunicator) {
    val bottomButton = itemView.findViewById<ZButton>(R.id.bottom_button)
    val negativeButton = itemView.findViewById<ZCircleIconView>(R.id.negative_button)
    val ratingItem = itemView.findViewById<RatingSnippetItem>(R.id.popup_rating)
    val subtitle1 = itemView.findViewById<ZTextView>(R.id.popup_subtitle1)
    val subtitle2 = itemView.findViewById<ZTextView>(R.id.popup_subtitle2)
    val subtitle3 = itemView.findViewById<ZTextView>(R.id.popup_subtitle3)
    val subtitle4 = itemView.findViewById<ZTextView>(R.id.popup_subtitle4)
    val title = itemView.findViewById<ZTextView>(R.id.popup_title)
    val positiveButton = itemView.findViewById<ZCircleIconView>(R.id.positive_button)
    val detailItemsContainer = itemView.findViewById<LinearLayout>(R.id.rating_detail_items_container)

    fun bindIcon(
        data: IconData?,
        view: ZCircleIconView?,
        selected: Boolean,
        clickAction: View.OnClickListener
    ) {
        // A missing view is ignored, so a layout without one of the icons still binds.
        if (view == null) {
            return
        }
        // Without icon data the icon is hidden, and the click listener is left as it was.
        if (data == null) {
            view.visibility = View.GONE
        } else {
            val type = data._code
            // The selected icon is drawn in black 500, the unselected one in grey 400.
            val iconColor = if (selected) {
                ColorData("black", "500")
            } else {
                ColorData("grey", "400")
            }
            val borderDimension = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
            view.bindData(
                CircularIconData(
                    _code = type,
                    color = iconColor,
                    explicitStrokeWidth = borderDimension
                ),
                View.GONE
            )
            // Setting isClickable to false stops a listener from an earlier bind from firing, so
            // tapping the already selected icon does nothing.
            if (selected) {
                view.isClickable = false
            } else {
                // setOnClickListener also makes the view clickable again, which undoes the false
                // set while the icon was selected.
                view.setOnClickListener(clickAction)
            }
        }
    }

    fun bind(alertData: RatingPopupData) {

        bindIcon(alertData.negativeAction?.prefixIcon,
            negativeButton,
            alertData.isNegativeSelected,
            object: View.OnClickListener {
                override fun onClick(v: View?) {
                    // The two flags are kept mutually exclusive, so at most one icon shows as
                    // selected after a tap.
                    alertData.isNegativeSelected = true
                    alertData.isPositiveSelected = false
                    communicator.onClickAction(alertData.negativeAction?.clickAction)
                    // Rebinding redraws both icons: the tapped one becomes selected and
                    // unclickable, and the other gets its listener back.
                    bind(alertData)
                }
            })
        bindIcon(alertData.positiveAction?.prefixIcon,
            positiveButton,
            alertData.isPositiveSelected,
            object: View.OnClickListener {
                override fun onClick(v: View?) {
                    alertData.isNegativeSelected = false
                    alertData.isPositiveSelected = true
                    communicator.onClickAction(alertData.positiveAction?.clickAction)
                    bind(alertData)
                }
            })
    }

    init {
        ViewUtils.setRoundedBackground(itemView, ResourceUtils.getColorFromContext(
            itemView.context,
            R.color.sushi_white,
        ), ResourceUtils.getDimension(R.dimen.corner_radius), 0, 0)
        // Clipping to the outline keeps child views inside the rounded corners of the background
        // set above.
        itemView.clipToOutline = true
        // LinkMovementMethod lets links in subtitle2's text respond to taps.
        subtitle2.movementMethod = LinkMovementMethod.getInstance()
    }
}
