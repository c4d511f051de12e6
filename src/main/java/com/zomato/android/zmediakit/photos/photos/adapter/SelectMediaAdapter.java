/*
 * Grid adapter for the media picker. View type 0 is the camera tile, which opens the camera
 * through AddMediaClickListener; 1 and 5 are photo tiles; 3 is an empty spacer below the last row.
 * Only photo tiles have a view model, and on each bind they receive their padding and photo.
 * mediaViewModel and itemHeight are read when views are created, so both must be set before the
 * grid first lays out.
 */
package com.zomato.android.zmediakit.photos.photos.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.zmediakit.photos.photos.view.PhotoItemView;
import com.zomato.android.zmediakit.photos.photos.viewmodel.MediaClickListener;
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel;
import com.zomato.ui.atomiclib.R;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.utils.recycler.ItemRenderer;
import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerViewAdapter;

public class SelectMediaAdapter extends RecyclerViewAdapter<Object> {

    public MediaClickListener mediaViewModel;
    /**
     * Height of the camera tile. Photo tiles are sidePadding taller to hold the bottom padding set
     * on bind: with itemHeight 300 and sidePadding 16, a tile is 316 high with 16 of bottom
     * padding.
     */
    public int itemHeight;
    /**
     * Both dimensions are resolved once, when the adapter is constructed.
     */
    public final int gridDivider = AtomicLibInit.INSTANCE.getDimensionSize(R.dimen.grid_divider);
    public final int sidePadding = AtomicLibInit.INSTANCE.getDimensionSize(R.dimen.nitro_side_padding);

    @Override
    public final void onBindViewHolder(ItemRenderer holder, int position) {
        super.onBindViewHolder(holder, position);

        // Photo tiles (view types 1 and 5) get the grid padding
        if (holder.getItemViewType() == 1 || holder.getItemViewType() == 5) {
            // Padding is set on every bind, so a recycled holder always gets the grid spacing.
            holder.itemView.setPadding(gridDivider, 0, gridDivider, sidePadding);
            // The tile shows the photo that the renderer has just handed to its view model.
            ((PhotoItemView) holder.itemView).setData(((PhotoItemViewModel) holder.getViewModel()).getPhoto());
        }
    }

    @Override
    public final ItemRenderer createItemViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 0:
                // Camera tile
                View cameraSeperatorItemView = new View(parent.getContext());
                RecyclerView.LayoutParams cameraSeparatorItemLayoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
                cameraSeperatorItemView.setLayoutParams(cameraSeparatorItemLayoutParams);
                cameraSeperatorItemView.setOnClickListener(new AddMediaClickListener(this));
                return new ItemRenderer<>(cameraSeperatorItemView, null);

            case 1:
            case 5:
                // The tile keeps the listener reference held when it is created, and receives the
                // height that includes the bottom padding.
                PhotoItemView itemView = new PhotoItemView(parent.getContext(), null, mediaViewModel, Integer.valueOf(itemHeight + sidePadding));
                PhotoItemViewModel viewModel = new PhotoItemViewModel();

                return new ItemRenderer<>(itemView, viewModel);

            case 3:
                // Empty space below the last row
                View dummySeperatorItemView = new View(parent.getContext());
                ViewGroup.LayoutParams dummySeparatorItemLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AtomicLibInit.INSTANCE.getDimensionOffset(R.dimen.nitro_dummy_bottom_space));
                dummySeperatorItemView.setLayoutParams(dummySeparatorItemLayoutParams);
                return new ItemRenderer<>(dummySeperatorItemView, null);
        }

        // Any view type other than 0, 1, 3 or 5 yields no renderer.
        return null;
    }
}
