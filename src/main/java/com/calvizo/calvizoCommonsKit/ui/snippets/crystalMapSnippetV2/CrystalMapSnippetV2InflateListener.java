/*
 * Finishes wiring a map snippet holder once one of its view stubs inflates. Kind 0 handles the map
 * stub and any other value handles the footer. For the map, the inflated view is stored as the
 * holder's map view only when it is a BMapView, and updateMapData then runs either way. For the
 * footer, the button layout is bound, its binding is kept on the holder, its click is routed back
 * through the holder, and the footer is refreshed.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2;

import android.view.View;
import android.view.ViewStub;

import com.calvizo.calvizoCommonsKit.base.gms.BMapView;
import com.calvizo.calvizoCommonsKit.databinding.ButtonTextBinding;

public final class CrystalMapSnippetV2InflateListener implements ViewStub.OnInflateListener {

    // 0 handles the map stub, any other value the footer stub.
    public final int kind;
    public final CrystalMapSnippetV2VH holder;

    public CrystalMapSnippetV2InflateListener(CrystalMapSnippetV2VH crystalMapSnippetV2VH, int kind) {
        this.kind = kind;
        this.holder = crystalMapSnippetV2VH;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        switch (this.kind) {
            case 0:
                CrystalMapSnippetV2VH crystalMapSnippetV2VH = this.holder;
                int i = CrystalMapSnippetV2VH.DEFAULT_ZERO;
                // A view of any other type leaves mapView null. Padding and controls are then
                // skipped, but updateMapData below still runs.
                BMapView bMapView = view instanceof BMapView ? (BMapView) view : null;
                crystalMapSnippetV2VH.mapView = bMapView;
                if (bMapView != null) {
                    crystalMapSnippetV2VH.updateMapPadding();
                    crystalMapSnippetV2VH.updateMapControls();
                }
                crystalMapSnippetV2VH.updateMapData();
                return;
            default:
                CrystalMapSnippetV2VH crystalMapSnippetV2VH3 = this.holder;
                int i2 = CrystalMapSnippetV2VH.DEFAULT_ZERO;
                ButtonTextBinding bind = ButtonTextBinding.bind(view);
                crystalMapSnippetV2VH3.footerBinding = bind;
                // Kind 0 of the click listener sends this button's clicks to onFooterButtonClicked
                // with the holder's current data.
                bind.button.setOnClickListener(new CrystalMapSnippetV2ClickListener(crystalMapSnippetV2VH3, 0));
                crystalMapSnippetV2VH3.updateFooter();
                return;
        }
    }
}
