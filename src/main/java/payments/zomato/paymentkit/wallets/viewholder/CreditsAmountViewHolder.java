/*
 * Holds a row that shows a credits amount, and finds its text view once when the holder is built.
 */
package payments.zomato.paymentkit.wallets.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

/**
 * A ViewHolder for credits amount display.
 */
public class CreditsAmountViewHolder extends RecyclerView.ViewHolder {

    public final ZTextView amountView;

    public CreditsAmountViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null if the inflated layout has no view with this id.
        amountView = itemView.findViewById(R.id.renamedcredits_amount);
    }
}
