/*
 * Wraps an item view in a RecyclerView holder that has no lookups or bound state of its own.
 */
package payments.zomato.paymentkit.wallets.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
