package com.zomato.android.zcommons.overlay;

import androidx.annotation.NonNull;

import com.zomato.android.zcommons.R;
import com.zomato.android.zcommons.nocontentview.NoContentViewData;
import com.zomato.android.zcommons.recyclerview.BetterAdapter;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener;
import com.zomato.ui.atomiclib.utils.AppThemeManager;

/**
 * Overlay item data defaulting to a two column span, no offsets or elevation, and a theme
 * dependent background.
 */
public class NitroOverlayData extends CustomRecyclerViewData implements BetterAdapter.BetterItem {
    public int backgroundColor;
    public int elevation;
    /**
     * The listener of the no-content view's refresh (retry) button; BaseNitroOverlay installs it
     * when the overlay shows the no-content state.
     */
    @Deprecated
    public OnViewClickListener legacyData;
    @NonNull
    public NoContentViewData noContentViewData;
    public int spanCount;
    public int horizontalOffset;
    public int verticalOffset;

    public NitroOverlayData() {
        // The no argument form uses item type 1015.
        super(1015);
        this.spanCount = 2;
        this.verticalOffset = 0;
        this.horizontalOffset = 0;
        // The background colour is fixed at construction from the theme active then; a later theme
        // switch does not update it.
        this.backgroundColor = AppThemeManager.INSTANCE.isDarkTheme() ? ResourceUtils.getColor2(R.color.tokenised_slate_900) : ResourceUtils.getColor2(R.color.sushi_white);
        this.elevation = 0;
        // Always starts with fresh no content data so the field is never null.
        this.noContentViewData = new NoContentViewData(1);
    }

    public NitroOverlayData(int type) {
        super(type);
        this.spanCount = 2;
        this.verticalOffset = 0;
        this.horizontalOffset = 0;
        this.backgroundColor = AppThemeManager.INSTANCE.isDarkTheme() ? ResourceUtils.getColor2(R.color.tokenised_slate_900) : ResourceUtils.getColor2(R.color.sushi_white);
        this.elevation = 0;
        this.noContentViewData = new NoContentViewData(1);
    }

    /**
     * The overlay's mode, kept in horizontalOffset: 0 hides the overlay, 1 shows the no-content
     * view, 2 the progress bar, 3 the shimmer, 4 the shimmer v2 container (see BaseNitroOverlay).
     */
    public int getOverlayType() {
        return this.horizontalOffset;
    }

    public void setOverlayType(int overlayType) {
        this.horizontalOffset = overlayType;
    }

    /**
     * The overlay's size type, kept in spanCount (read by BaseNitroOverlay.updateChildViews).
     */
    public int getSizeType() {
        return this.spanCount;
    }

    public void setSizeType(int sizeType) {
        this.spanCount = sizeType;
    }

    /**
     * The progress bar's type, kept in verticalOffset (read by BaseNitroOverlay.updateChildViews).
     */
    public int getProgressBarType() {
        return this.verticalOffset;
    }

    public void setProgressBarType(int progressBarType) {
        this.verticalOffset = progressBarType;
    }

    /**
     * The layout of the shimmer v2 state, kept in elevation (read by
     * BaseNitroOverlay.updateChildViews).
     */
    public int getShimmerLayoutID() {
        return this.elevation;
    }

    public void setShimmerLayoutID(int shimmerLayoutID) {
        this.elevation = shimmerLayoutID;
    }

    /**
     * The refresh (retry) listener, kept in legacyData.
     */
    public OnViewClickListener getRefreshClickListener() {
        return this.legacyData;
    }

    public void setRefreshClickListener(OnViewClickListener refreshClickListener) {
        this.legacyData = refreshClickListener;
    }
}
