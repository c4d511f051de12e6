/*
 * Adapter for the album list. Every view type gets the same row: an AlbumItemView holding the
 * adapter's album click listener, paired with a new AlbumItemViewModel.
 */
package com.zomato.android.zmediakit.photos.photos.adapter;

import android.view.ViewGroup;

import com.zomato.android.zmediakit.photos.photos.view.AlbumItemView;
import com.zomato.android.zmediakit.photos.photos.viewmodel.AlbumClickListener;
import com.zomato.android.zmediakit.photos.photos.viewmodel.AlbumItemViewModel;
import com.zomato.ui.atomiclib.utils.recycler.ItemRenderer;
import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerItem;
import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerViewAdapter;

public class SelectAlbumAdapter extends RecyclerViewAdapter<RecyclerItem> {

    /**
     * Read only when a row is created and passed into that row's view, so it must be set before
     * the list first lays out; reassigning it later does not reach rows that already exist.
     */
    public AlbumClickListener albumViewModel;

    @Override
    public final ItemRenderer createItemViewHolder(ViewGroup parent, int viewType) {

        // The view type is ignored, so every position is drawn as an album row.
        AlbumItemView itemView = new AlbumItemView(parent.getContext(), null, albumViewModel);
        AlbumItemViewModel viewModel = new AlbumItemViewModel();

        return new ItemRenderer<>(itemView, viewModel);
    }

    @Override
    public final void onBindViewHolder(ItemRenderer holder, int position) {
        super.onBindViewHolder(holder, position);
        // The row shows the album that the renderer has just handed to its view model.
        ((AlbumItemView) holder.itemView).setData(((AlbumItemViewModel) holder.getViewModel()).getAlbum());
    }
}
