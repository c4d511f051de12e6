/*
 * Click handler for a ZRadioButtonSnippetType3 whose behaviour depends on kind. Kind 0 forwards
 * the click to the snippet's radio button through performClick, and every other kind reports a
 * click for the snippet's ZRadioButton3Data through the tracking provider.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton.type3;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.init.providers.TrackingProvider;

public final class RadioButtonClickListener implements View.OnClickListener {
  public final int kind;
  public final ZRadioButtonSnippetType3 snippet;

  public RadioButtonClickListener(
      ZRadioButtonSnippetType3 zRadioButtonSnippetType3, int kind) {
    this.kind = kind;
    this.snippet = zRadioButtonSnippetType3;
  }

  @Override
  public final void onClick(View view) {
    ZRadioButtonSnippetType3 zRadioButtonSnippetType3 = this.snippet;
    switch (this.kind) {
      case 0:
        zRadioButtonSnippetType3.getRadioButton().performClick();
        return;
      default:
        // A tracking provider is requested anew on each click; a null result means the click is
        // not reported.
        TrackingProvider trackingProvider = AtomicLibInit.INSTANCE.createTrackingProvider();
        if (trackingProvider != null) {
          ZRadioButton3Data data = zRadioButtonSnippetType3.getRadioData();
          ((AnalyticsTrackingProvider) trackingProvider).trackClick(data);
        }
        return;
    }
  }
}
