package com.zomato.android.zcommons.overlay;

import androidx.annotation.NonNull;

import com.zomato.android.zcommons.R;
import com.zomato.android.zcommons.nocontentview.NoContentViewData;
import com.zomato.android.zcommons.recyclerview.BetterAdapter;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.atomiclib.data.interfaces.LegacyOverlayData;
import com.zomato.ui.atomiclib.utils.AppThemeManager;

/**
 * Overlay item data defaulting to a two column span, no offsets or elevation, and a theme
 * dependent background.
 */
public class NitroOverlayData extends CustomRecyclerViewData implements BetterAdapter.BetterItem {
    public int backgroundColor;
    public int elevation;
    @Deprecated
    public LegacyOverlayData legacyData;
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
        AppThemeManager.Companion.getClass();
        // The background colour is fixed at construction from the theme active then; a later theme
        // switch does not update it.
        this.backgroundColor = AppThemeManager.isDarkTheme() ? ResourceUtils.getColor2(R.color.tokenised_slate_900) : ResourceUtils.getColor2(R.color.sushi_white);
        this.elevation = 0;
        // Always starts with fresh no content data so the field is never null.
        this.noContentViewData = new NoContentViewData(1);
    }

    public NitroOverlayData(int type) {
        super(type);
        this.spanCount = 2;
        this.verticalOffset = 0;
        this.horizontalOffset = 0;
        AppThemeManager.Companion.getClass();
        this.backgroundColor = AppThemeManager.isDarkTheme() ? ResourceUtils.getColor2(R.color.tokenised_slate_900) : ResourceUtils.getColor2(R.color.sushi_white);
        this.elevation = 0;
        this.noContentViewData = new NoContentViewData(1);
    }
}
