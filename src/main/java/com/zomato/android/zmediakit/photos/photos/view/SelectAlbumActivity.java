/*
 * Shows an album list. onCreate inflates the layout, checks that its required views exist, builds
 * a SelectAlbumViewModel for the media type passed in the intent, then hands the recycler view to
 * that view model. onDestroy undoes the links that the view model, its album model and its adapter
 * hold to each other. setUpView must finish before bindRecyclerView runs, since it creates both
 * the binding and the view model.
 */
package com.zomato.android.zmediakit.photos.photos.view;

import com.zomato.android.zmediakit.R;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zomato.android.zcommons.baseinterface.BaseActivity;
import com.zomato.android.zmediakit.databinding.RecyclerIconBinding;
import com.zomato.android.zmediakit.photos.photos.MediaUtils;
import com.zomato.android.zmediakit.photos.photos.model.MediaType;
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectAlbumViewModel;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public class SelectAlbumActivity extends BaseActivity {

    private SelectAlbumViewModel viewModel;
    private RecyclerIconBinding activitySelectAlbumBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUpView(savedInstanceState);

        viewModel.bindRecyclerView(activitySelectAlbumBinding.recyclerView);
    }

    @Override
    public void onDestroy() {
        // viewModel is still null if createViewModel was never reached, so the teardown is
        // guarded.
        if (viewModel != null) {
            viewModel.setAlbumListener(null);
            // Removes the view model from the album model's observers and clears the adapter's
            // back reference, so neither keeps the view model reachable after the screen is gone.
            viewModel.getAlbumModel().deleteObserver(viewModel);
            viewModel.getAlbumAdapter().albumViewModel = null;
        }

        super.onDestroy();
    }

    private void setUpView(Bundle savedInstanceState) {
        // Inflated with no parent, so the root is attached only by setContentView below.
        View root = getLayoutInflater().inflate(R.layout.activity_select_album, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int viewId = R.id.appBarLayout;
        if ((AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId) != null) {
            viewId = R.id.back_arrow;
            ZIconFontTextView backArrow = (ZIconFontTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
            if (backArrow != null) {
                viewId = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
                if (recyclerView != null) {
                    viewId = R.id.toolbar;
                    if ((Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId) != null) {
                        // The root is cast to LinearLayout, so the layout's top-level element must
                        // be one.
                        LinearLayout rootLayout = (LinearLayout) root;
                        activitySelectAlbumBinding = new RecyclerIconBinding(rootLayout, backArrow, recyclerView);
                        setContentView(rootLayout);
                        createViewModel(savedInstanceState);

                        activitySelectAlbumBinding.iconView.setOnClickListener(v -> onBackPressed());
                        return;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void createViewModel(Bundle savedInstanceState) {
        // An empty anonymous implementation of the marker interface declared below.
        SelectAlbumCallback callback = new SelectAlbumCallback() {
        };
        // The launching intent must carry extras, since getExtras() is dereferenced directly; the
        // raw string becomes a MediaType through MediaUtils.parseMediaType.
        MediaType mediaType = MediaUtils.parseMediaType(getIntent().getExtras().getString("media_type"));
        viewModel = new SelectAlbumViewModel(getApplicationContext(), callback, mediaType);
    }

    public interface SelectAlbumCallback {
    }

}
