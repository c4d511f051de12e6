/*
 * Keeps a sticky container's offset in step with its height. Id 0 compares the parent's padding
 * with the measured height plus extra spacing and calls applyStickyOffset only when they differ.
 * Any other id posts a new id-0 updater to the container, so the check runs later from the view's
 * message queue rather than at once.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base;

public final class StickyHeightUpdater implements Runnable {
  public final int $id;
  public final BaseStickyContainer $this_defaultHeightUpdater;

  public StickyHeightUpdater(BaseStickyContainer baseStickyContainer, int id) {
    this.$id = id;
    this.$this_defaultHeightUpdater = baseStickyContainer;
  }

  @Override
  public final void run() {
    switch (this.$id) {
      case 0:
        BaseStickyContainer baseStickyContainer = this.$this_defaultHeightUpdater;
        int parentRvPadding = baseStickyContainer.getParentRvPadding();
        // Example: a measured height of 100 with an extra spacing of 8 gives 108; with a parent
        // padding of 100 the values differ, so applyStickyOffset(100, 108, page level + 8) is
        // called.
        int measuredHeight = baseStickyContainer.getMeasuredHeight() + baseStickyContainer.getExtraSpacing();
        int pageLevelStickyHeight = baseStickyContainer.getPageLevelStickyHeight() + baseStickyContainer.getExtraSpacing();
        // Only re-apply when the container height no longer matches the parent's padding
        if (parentRvPadding != measuredHeight) {
          baseStickyContainer.applyStickyOffset(parentRvPadding, measuredHeight, pageLevelStickyHeight);
          return;
        }
        return;
      default:
        // Deferring through post lets the id-0 check read a measured height that has had time to
        // update.
        this.$this_defaultHeightUpdater.post(new StickyHeightUpdater(this.$this_defaultHeightUpdater, 0));
        return;
    }
  }
}
