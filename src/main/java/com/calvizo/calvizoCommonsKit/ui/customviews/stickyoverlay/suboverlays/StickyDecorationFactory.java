/*
 * Supplies the item decoration for a sticky container. Id 0 builds a decoration for a header
 * container, wiring in a nested factory with id 1 that reads the header's stickyHeaderOffset on
 * demand, plus a background updater and an item-height-sum function bound to the same container.
 * Any other id builds a forward decoration for a footer. The container passed must be the type the
 * id casts to, or invoke throws ClassCastException.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays;

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.itemdecorations.ForwardItemStickyDecoration;
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.itemdecorations.CustomStickyDecoration;
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.BaseStickyContainer;

import kotlin.jvm.functions.Function0;

public final class StickyDecorationFactory implements Function0<Object> {
  public final int $id;
  public final BaseStickyContainer $this_getDecoration;

  public StickyDecorationFactory(BaseStickyContainer baseStickyContainer, int id) {
    this.$id = id;
    this.$this_getDecoration = baseStickyContainer;
  }

  @Override
  public final Object invoke() {
    switch (this.$id) {
      case 0:
        StickyHeaderContainer.Companion.getClass();
        StickyHeaderContainer stickyHeaderContainer = (StickyHeaderContainer) this.$this_getDecoration;
        // The offset is passed as a factory rather than a value, so the decoration reads the
        // field's current value each time it invokes it, not the value at creation.
        return new CustomStickyDecoration(stickyHeaderContainer, (Function0) new StickyDecorationFactory(stickyHeaderContainer, 1), new StickyBackgroundUpdater(stickyHeaderContainer), new ItemHeightSumFunction(stickyHeaderContainer));
      case 1:
        return ((StickyHeaderContainer) this.$this_getDecoration).stickyHeaderOffset;
      default:
        return new ForwardItemStickyDecoration((StickyFooterContainer) this.$this_getDecoration);
    }
  }
}
