/*
 * Shows the user's wallet transaction history as an endlessly scrolling list. onCreate reads an
 * optional city id and binds the views and scroll listener. It then creates a WalletHistoryLoader
 * that reports back through a WalletActivityHost and loads the first page behind a progress view.
 * Each loaded page reaches wireDataInRecycler, which creates the adapter once and afterwards
 * appends to and rebuilds its rows. The scroll listener asks the loader for further pages while
 * canLoadMore is set, static helpers expose private fields and methods to other classes, and
 * retryLoad restarts loading from the no-content view.
 */
package payments.zomato.paymentkit.wallets.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

import java.util.ArrayList;
import java.util.List;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.base.PaymentsBaseActivity;
import payments.zomato.paymentkit.ui.emptyStates.RenamedNoContentView;
import payments.zomato.paymentkit.ui.helpers.EndlessScrollListener;
import payments.zomato.paymentkit.ui.sexyadapter.CustomRecyclerViewData;
import payments.zomato.paymentkit.wallets.ZTransaction;
import payments.zomato.paymentkit.wallets.ZWallet;
import payments.zomato.paymentkit.wallets.adapter.WalletHistoryAdapter;
import payments.zomato.paymentkit.wallets.viewmodel.WalletHistoryLoader;

public class WalletActivity extends PaymentsBaseActivity {
    public static final String ARG_SOURCE = "source";
    private WalletHistoryLoader walletViewModel;
    private RecyclerView recyclerView;
    private WalletHistoryAdapter walletAdapter;
    private ZProgressView zProgressView;
    private RenamedNoContentView noContentView;
    /**
     * Stays 0 when the intent carries no city_id extra, and that 0 is what the loader then
     * receives.
     */
    private int cityId;
    /**
     * False until setCanLoadMore sets it, so the scroll listener requests no further page before
     * the first result allows it.
     */
    private boolean canLoadMore;
    private EndlessScrollListener endlessRecyclerViewScrollListener;
    private boolean loading;

    /**
     * Static wrappers like this one let other classes reach the private showErrorState and
     * wireDataInRecycler methods.
     */
    public static void showErrorStateFor(WalletActivity walletActivity) {
        walletActivity.showErrorState();
    }

    public static void wireDataInRecyclerFor(WalletActivity walletActivity, ArrayList transactions,
                                             boolean showEarnZomatoCredits, ZWallet ZWallet,
                                             boolean isEarnZomatoCreditsEnabled) {
        walletActivity.wireDataInRecycler(transactions, showEarnZomatoCredits,
                ZWallet, isEarnZomatoCreditsEnabled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renamedactivity_wallet_renamed);
        setTitle(getResources().getString(R.string.renamedpayment_zomato_credits_only));
        // Must run before initializeViewModel, which passes cityId to the loader. wireupViews also
        // comes first, because showProgressView uses the views it looks up.
        extractBundle();
        wireupViews();
        initializeViewModel();
    }

    private void extractBundle() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("city_id")) {
                cityId = bundle.getInt("city_id");
            }
        }
    }

    private WalletHistoryLoader.WalletHistoryView getWalletViewModelListener() {
        // The loader reaches this activity through the host to show the loaded pages.
        return new WalletActivityHost(this);
    }

    private void initializeViewModel() {
        walletViewModel = new WalletHistoryLoader(getWalletViewModelListener(), cityId);
        showProgressView();
        walletViewModel.loadHistory();
    }


    public static boolean getCanLoadMore(WalletActivity walletActivity) {
        return walletActivity.canLoadMore;
    }

    public static EndlessScrollListener getEndlessRecyclerViewScrollListener(WalletActivity walletActivity) {
        return walletActivity.endlessRecyclerViewScrollListener;
    }

    public static RenamedNoContentView getNoContentView(WalletActivity walletActivity) {
        return walletActivity.noContentView;
    }

    public static RecyclerView getRecyclerView(WalletActivity walletActivity) {
        return walletActivity.recyclerView;
    }

    private void setScrollListener(LinearLayoutManager layoutManager) {
        endlessRecyclerViewScrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void loadNextPage(int page) {
                // A page is fetched only when more data is allowed and a network is available.
                // Otherwise the else branch undoes the listener's own page bookkeeping.
                if (getCanLoadMore(WalletActivity.this) && NetworkUtils.isNetworkAvailable(WalletActivity.this)) {
                    if (getWalletAdapter(WalletActivity.this) != null) {
                        WalletHistoryAdapter adapter = getWalletAdapter(WalletActivity.this);
                        // Append a loading footer (view type 5) unless one is already last
                        if (!ListUtils.isNullOrEmpty(adapter.items)
                                && adapter.getItemViewType(adapter.getItemCount() - 1) != 5) {
                            CustomRecyclerViewData footer = new CustomRecyclerViewData(5);
                            if (adapter.items == null) {
                                adapter.items = new ArrayList<>();
                            }
                            adapter.items.add(footer);
                            adapter.notifyItemInserted(adapter.items.size() - 1);
                        }
                    }
                    if (getWalletViewModel(WalletActivity.this) != null) {
                        WalletHistoryLoader loader = getWalletViewModel(WalletActivity.this);
                        // The loader is asked for page + 1; for example, it requests page 3 when
                        // the listener reports 2.
                        loader.page = page + 1;
                        loader.loadHistory();
                    }
                } else {
                    // Clears the listener's loading flag and steps its page counter back by one,
                    // undoing the advance made for a page that was never requested.
                    this.loading = false;
                    this.currentPage = this.currentPage - 1;
                }
            }
        };
    }

    private void setupNoContentView() {
        // Picks the no-content variant from connectivity: type 1 with a network, type 0 without
        // one.
        if (NetworkUtils.isNetworkAvailable(this)) {
            noContentView.setNoContentViewType(1);
        } else {
            noContentView.setNoContentViewType(0);
        }
    }

    /**
     * Leaves the list's visibility as it is; only the no-content and progress views are switched.
     */
    private void showErrorState() {
        setupNoContentView();
        noContentView.setVisibility(View.VISIBLE);
        zProgressView.setVisibility(View.GONE);
    }

    /**
     * Hides both the list and the no-content view, so only the progress view shows while a load
     * runs.
     */
    private void showProgressView() {
        zProgressView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noContentView.setVisibility(View.GONE);
    }

    public static WalletHistoryAdapter getWalletAdapter(WalletActivity walletActivity) {
        return walletActivity.walletAdapter;
    }

    public static WalletHistoryLoader getWalletViewModel(WalletActivity walletActivity) {
        return walletActivity.walletViewModel;
    }

    private void wireDataInRecycler(List<ZTransaction> transactions, boolean showEarnZomatoCredits,
                                    ZWallet ZWallet, boolean isEarnZomatoCreditsEnabled) {
        // The first page creates the adapter with the flags and wallet given. Later calls use only
        // the transactions argument and ignore the other parameters.
        if (walletAdapter == null) {
            walletAdapter = new WalletHistoryAdapter(this, transactions, showEarnZomatoCredits,
                    ZWallet, isEarnZomatoCreditsEnabled);
            recyclerView.setAdapter(walletAdapter);
        } else {
            // If the adapter holds no transaction list, a later page is silently dropped.
            if (walletAdapter.getTransactions() != null) {
                walletAdapter.getTransactions().addAll(transactions);
                ArrayList<Object> list = walletAdapter.buildItems();
                if (walletAdapter.items == null) {
                    walletAdapter.items = new ArrayList<>();
                }
                // Clearing and refilling the items also removes any loading footer the scroll
                // listener appended. notifyDataSetChanged then redraws every row rather than just
                // the new ones.
                walletAdapter.items.clear();
                walletAdapter.items.addAll(list);
                walletAdapter.notifyDataSetChanged();

            }
        }
    }

    private void wireupViews() {
        recyclerView = ((RecyclerView) findViewById(R.id.renamedwallet_history_recyclerview));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The listener must exist before addOnScrollListener, so setScrollListener runs first with
        // the same layout manager the list uses.
        setScrollListener(linearLayoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
        zProgressView = ((ZProgressView) findViewById(R.id.renamedwallet_progressview));
        noContentView = ((RenamedNoContentView) findViewById(R.id.renamedwallet_nocontent));
        noContentView.setOnRefreshClickListener(new ViewClickListener() {
            @Override
            public void onClick(View view) {
                // The refresh action on the no-content view restarts loading from the first page
                // through retryLoad.
                retryLoad(WalletActivity.this);
            }
        });
    }

    public static ZProgressView getZProgressView(WalletActivity walletActivity) {
        return walletActivity.zProgressView;
    }

    public static void setCanLoadMore(WalletActivity walletActivity, boolean canLoadMore) {
        walletActivity.canLoadMore = canLoadMore;
    }

    /**
     * A retry builds a new loader from the first page and drops the adapter, so the data that
     * wireDataInRecycler receives afterwards replaces the rows already shown; the scroll listener
     * starts its paging again once the list is shorter.
     */
    public static void retryLoad(WalletActivity walletActivity) {
        walletActivity.walletAdapter = null;
        walletActivity.initializeViewModel();
    }
}
