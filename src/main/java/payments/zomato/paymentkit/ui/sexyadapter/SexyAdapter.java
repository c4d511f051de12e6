/*
 * Base RecyclerView adapter over a list of CustomRecyclerViewData, whose type field becomes the
 * view type. Creating view holders is left to the abstract createItemViewHolder. Attach and detach
 * events are forwarded to holders implementing PaymentOptionCallbacks, and impressions are tracked
 * on attach.
 */
package payments.zomato.paymentkit.ui.sexyadapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.zomato.ui.atomiclib.utils.rv.data.Trackable;
import com.zomato.ui.atomiclib.utils.rv.interfaces.PaymentOptionCallbacks;

public abstract class SexyAdapter extends RecyclerView.Adapter {
    /**
     * Raw list, but every element must be CustomRecyclerViewData, since getItemViewType and
     * onViewAttachedToWindow cast each one.
     */
    public ArrayList items;

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType);

    public SexyAdapter() {
        this.items = new ArrayList(1);
    }

    @Deprecated
    public SexyAdapter(Context context) {
        this.items = new ArrayList<CustomRecyclerViewData>() {
        };
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        // A null list reports zero items instead of throwing.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // An element of another class fails this cast with ClassCastException.
        return ((CustomRecyclerViewData) this.items.get(position)).type;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Skips holders whose adapter position is -1, which means no position, or is past the end
        // of a list that has shrunk; either would make the get call fail.
        if (holder.getAdapterPosition() < this.items.size() && holder.getAdapterPosition() != -1) {
            CustomRecyclerViewData data = (CustomRecyclerViewData) this.items.get(holder.getAdapterPosition());
            // Items that are Trackable are tracked on each attach while
            // shouldTrack() returns true.
            if ((data instanceof Trackable) && ((Trackable) data).shouldTrack()) {
                ((Trackable) data).trackImpression(holder.getAdapterPosition());
            }
            // The attach callback runs only when the position check above passed.
            if (holder instanceof PaymentOptionCallbacks) {
                ((PaymentOptionCallbacks) holder).onAttachToWindow();
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Detach is forwarded without any position check, unlike attach.
        if (holder instanceof PaymentOptionCallbacks) {
            ((PaymentOptionCallbacks) holder).onDetachFromWindow();
        }
    }
}
