package com.zomato.android.zcommons.rating

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.utils.ClickActionUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Shows the rating popup of a [RatingPopupData] action in a dialog over the activity; the click
 * action of the choice the user taps runs through [ClickActionUtils.executeAction].
 */
object RatingPopupHelper {

    @JvmStatic
    fun showRatingPopup(commonsKitTag: String, activity: AppCompatActivity, data: RatingPopupData) {
        val popupView = LayoutInflater.from(activity).inflate(R.layout.layout_rating_popup, null, false)
        val popup = RatingPopupView(popupView, RatingChoiceCommunicator(commonsKitTag, activity))
        popup.bind(data)
        // The window is transparent, so only the popup's own rounded background is drawn.
        AlertDialog.Builder(activity)
            .setView(popupView)
            .create()
            .apply {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                show()
            }
    }

    /**
     * Runs the action of a tapped choice with the popup's activity as the flow context.
     */
    private class RatingChoiceCommunicator(
        private val commonsKitTag: String,
        private val activity: AppCompatActivity
    ) : RatingPopupCommunicator {
        override fun onClickAction(action: ActionItemData?) {
            ClickActionUtils.executeAction(
                commonsKitTag,
                action,
                activity,
                null,
                null,
                activity,
                FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
            )
        }
    }
}
