/*
 * Holds the date, description, amount and separator views of one wallet history row, found once
 * when the row view is built. It also has a static helper that either shows a text or collapses
 * its view.
 */
package payments.zomato.paymentkit.wallets.viewholder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.R;

/**
 * A ViewHolder for wallet history transactions.
 */
public class TransactionViewHolder extends RecyclerView.ViewHolder {

    public final ZTextView dateView;
    public final ZTextView descriptionView;
    public final ZTextView amountView;
    public final ZSeparator separatorView;

    public TransactionViewHolder(View itemView) {
        super(itemView);
        dateView = itemView.findViewById(R.id.renameddate_textview);
        descriptionView = itemView.findViewById(R.id.renameddescription);
        amountView = itemView.findViewById(R.id.renamedamount);
        separatorView = itemView.findViewById(R.id.renamedwallet_history_separator);
    }

    /**
     * GONE rather than INVISIBLE, so null or empty text frees the row's space. Non-empty text also
     * sets VISIBLE again, which undoes a GONE left over when a recycled holder is reused.
     */
    public static void setTextOrHide(ZTextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
