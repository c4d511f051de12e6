/*
 * Builds the sticky container view for the context, attribute set and type captured at
 * construction: id 0 gives a header container, id 1 a footer container and any other id an overlay
 * container. Each invoke creates a new view.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay;

import android.content.Context;
import android.util.AttributeSet;

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.OverlayContainer;
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterContainer;
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyHeaderContainer;

import kotlin.jvm.functions.Function0;

// Creates the header, footer or overlay container, chosen by $id.
public final class StickyContainerFactory implements Function0<Object> {
  public final int $id;
  public final Context $this_getStickyContainer;
  /**
   * Passed unchanged as the third constructor argument to whichever container is built.
   */
  public final int $type;
  public final AttributeSet $attributeSet;

  /**
   * Id comes last in the parameter list but selects the branch, and the other three values are
   * shared by every branch.
   */
  public StickyContainerFactory(Context context, AttributeSet attributeSet, int type, int id) {
    this.$id = id;
    this.$this_getStickyContainer = context;
    this.$attributeSet = attributeSet;
    this.$type = type;
  }

  @Override
  public final Object invoke() {
    switch (this.$id) {
      case 0:
        StickyOverlay.Companion i = StickyOverlay.Companion;
        return new StickyHeaderContainer(this.$this_getStickyContainer, this.$attributeSet, this.$type);
      case 1:
        StickyOverlay.Companion i2 = StickyOverlay.Companion;
        return new StickyFooterContainer(this.$this_getStickyContainer, this.$attributeSet, this.$type);
      default:
        StickyOverlay.Companion i3 = StickyOverlay.Companion;
        return new OverlayContainer(this.$this_getStickyContainer, this.$attributeSet, this.$type);
    }
  }
}
