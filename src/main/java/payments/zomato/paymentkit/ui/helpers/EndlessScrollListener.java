/*
 * Requests further pages of a RecyclerView as the user scrolls near the end of the list. Each
 * scroll reads the item count and the furthest visible position from the layout manager given at
 * construction. It then updates loading, previousTotalItemCount and currentPage. A smaller count
 * resets paging, a count that has grown ends a load, and being within visibleThreshold items of
 * the end starts the next page through loadNextPage.
 */
package payments.zomato.paymentkit.ui.helpers;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Page number last passed to loadNextPage. It is reset to 0 when the item count shrinks, so
     * the first request after a reset asks for page 1.
     */
    public int currentPage;
    public final RecyclerView.LayoutManager layoutManager;
    /**
     * True from construction and after each loadNextPage call, and while true no further page is
     * requested. It turns false only once the item count exceeds previousTotalItemCount by at
     * least two.
     */
    public boolean loading;
    /**
     * Item count recorded when the last load ended or when the list shrank; the next load is
     * judged against it.
     */
    public int previousTotalItemCount;
    public int visibleThreshold;

    public EndlessScrollListener(GridLayoutManager gridLayoutManager) {
        this.visibleThreshold = 5;
        this.currentPage = 0;
        this.previousTotalItemCount = 0;
        this.loading = true;
        this.layoutManager = gridLayoutManager;
        // Scales the default threshold of 5 by the span count of the grid manager, so a span count of
        // 3 gives a threshold of 15 items.
        this.visibleThreshold = gridLayoutManager.getSpanCount() * this.visibleThreshold;
    }

    public EndlessScrollListener(StaggeredGridLayoutManager staggeredGridLayoutManager) {
        this.visibleThreshold = 5;
        this.currentPage = 0;
        this.previousTotalItemCount = 0;
        this.loading = true;
        this.layoutManager = staggeredGridLayoutManager;
        // Same scaling for the staggered manager: a span count of 2 gives 2 * 5 = 10 items.
        this.visibleThreshold = staggeredGridLayoutManager.getSpanCount() * this.visibleThreshold;
    }

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        this.visibleThreshold = 5;
        this.currentPage = 0;
        this.previousTotalItemCount = 0;
        this.loading = true;
        this.layoutManager = linearLayoutManager;
    }

    /**
     * A threshold of zero or less keeps the default of 5.
     */
    public EndlessScrollListener(LinearLayoutManager linearLayoutManager, int threshold) {
        this(linearLayoutManager);
        if (threshold > 0) {
            this.visibleThreshold = threshold;
        }
    }

    /**
     * Receives the page number to fetch, starting at 1; the listener stays in its loading state
     * until the adapter's item count grows.
     */
    public abstract void loadNextPage(int page);

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        int itemCount = layoutManager.getItemCount();
        boolean isStaggered = layoutManager instanceof StaggeredGridLayoutManager;
        int lastVisiblePosition = 0;
        if (isStaggered) {
            // Passing null lets the manager allocate the array, one entry per span. The loop keeps
            // the largest entry, so the column that reaches furthest down decides.
            int[] lastPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisiblePosition = 0;
            for (int index = 0; index < lastPositions.length; index++) {
                if (index == 0) {
                    lastVisiblePosition = lastPositions[index];
                } else {
                    if (lastPositions[index] > lastVisiblePosition) {
                        lastVisiblePosition = lastPositions[index];
                    }
                }
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        // A shrinking count, such as after the adapter is cleared, restarts paging from page 0. An
        // empty list also re-enters loading, so the next fill is recorded before any page is
        // requested.
        if (itemCount < this.previousTotalItemCount) {
            this.currentPage = 0;
            this.previousTotalItemCount = itemCount;
            if (itemCount == 0) {
                this.loading = true;
            }
        }
        // Example: with previousTotalItemCount 20, a count of 21 keeps loading true, while 22 ends
        // it and records 22.
        if (this.loading && itemCount > this.previousTotalItemCount + 1) {
            this.loading = false;
            this.previousTotalItemCount = itemCount;
        }
        // Example: with threshold 5 and 20 items, a last visible position of 15 gives 20, which is
        // not above 20, so nothing happens. A position of 16 gives 21, which calls loadNextPage
        // with currentPage + 1.
        if (!this.loading && lastVisiblePosition + this.visibleThreshold > itemCount) {
            int nextPage = this.currentPage + 1;
            this.currentPage = nextPage;
            this.loading = true;
            loadNextPage(nextPage);
        }
    }
}
