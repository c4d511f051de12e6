/*
 * Holds the title, subtitle and separator views of a section row, looked up once when the holder
 * is built so binding code can reach them directly.
 */
package payments.zomato.paymentkit.ui.mvvm.viewholder;

import payments.zomato.paymentkit.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.atom.ZTextView;

public class SectionViewHolder extends RecyclerView.ViewHolder {
    public final View separator;
    public final ZTextView subtitleView;
    public final ZTextView titleView;

    public SectionViewHolder(View view) {
        this(view, null);
    }

    public SectionViewHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        // Each field is null if the inflated view has no child with the matching id.
        this.titleView = (ZTextView) view.findViewById(R.id.renamedsection_title);
        this.subtitleView = (ZTextView) view.findViewById(R.id.renamedsection_subtitle);
        this.separator = view.findViewById(R.id.renamedsection_subtitle_separator);
    }
}
