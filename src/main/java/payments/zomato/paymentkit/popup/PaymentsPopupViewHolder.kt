/*
 * Looks up the views of the payments popup layout once, when the holder is built, and gives the
 * card a rounded background in the primary surface colour. It only stores the views and the
 * communicator; nothing here fills the views or attaches click listeners.
 */
package payments.zomato.paymentkit.popup

import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import payments.zomato.paymentkit.R

class PaymentsPopupViewHolder(val itemView: View, val communicator: PaymentsPopupCommunicator) {
    /**
     * Each lookup must find its id in itemView, because a null result breaks construction against
     * these non-null types.
     */
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    val separatorTop: ZSeparator = itemView.findViewById(R.id.separator1)
    val separatorBottom: View = itemView.findViewById(R.id.separator2)
    val positiveButton: ZButton = itemView.findViewById(R.id.positive_button)
    val negativeButton: ZButton = itemView.findViewById(R.id.negative_button)
    val verticalSubtitlesContainer: LinearLayout = itemView.findViewById(R.id.vertical_subtitles_container)
    val context = itemView.context

    init {
        // Rounded surface-coloured background for the popup card
        val cornerRadius = context.resources.getDimension(R.dimen.corner_radius)
        setRoundedBackground(context.getColorFromToken(ColorToken.COLOR_SURFACE_PRIMARY), cornerRadius, itemView)
    }
}
