package com.zomato.ui.atomiclib.utils.video.toro.widget;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.atomiclib.utils.video.toro.Playable;
import com.zomato.ui.atomiclib.utils.video.ztorohelper.ViewOnlyPlayable;

import java.util.Comparator;

/**
 * A collection of helper functions and constants for internal uses to
 * reduce object allocations.
 */
public final class Common {

  /**
   * Shared scratch objects, reused on every call to avoid allocation, so isPlayableVisible is not
   * safe to call from more than one thread at once.
   */
  public static final Rect visibleRect = new Rect();
  public static final Point visibleOffset = new Point();
  public static final PlaybackOrderComparator playbackOrderComparator = new PlaybackOrderComparator();

  /**
   * A playable that reports it cannot play is never visible. A ViewOnlyPlayable is checked through
   * its own view; any other playable counts only if it is a view holder still attached to a
   * parent.
   */
  public static boolean isPlayableVisible(@NonNull Playable playable) {
    if (playable != null && !playable.canPlay()) {
      return false;
    } else if (playable instanceof ViewOnlyPlayable) {
      ViewOnlyPlayable viewOnlyPlayable = (ViewOnlyPlayable) playable;
      visibleRect.setEmpty();
      visibleOffset.set(0, 0);
      return viewOnlyPlayable.view.getGlobalVisibleRect(visibleRect, visibleOffset);
    } else {
      visibleRect.setEmpty();
      visibleOffset.set(0, 0);

      // Only view holders that are still attached to a parent are checked for visibility
      boolean canView = playable instanceof RecyclerView.ViewHolder;
      if (canView) {
        RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) playable;
        canView = vh.itemView.getParent() != null;
      }

      // A VideoPlayable attached to a parent counts as visible even when its view has no on-screen
      // area.
      return canView ? playable.getView().getGlobalVisibleRect(visibleRect, visibleOffset)
              || playable instanceof VideoPlayable : canView;
    }
  }

  /**
   * Sorts by play order alone, so two different playables with equal order compare as 0.
   */
  static final class PlaybackOrderComparator implements Comparator<Playable> {

    @Override public int compare(Playable o1, Playable o2) {
      final int first = o1.getPlayOrder();
      final int second = o2.getPlayOrder();

      // Note: this comparator imposes orderings that are inconsistent with equals.
      return first < second ? -1 : first == second ? 0 : 1;
    }
  }
}
