/*
 * Fetches wallet history one page per call and hands each page to the WalletActivity reached
 * through the host view. loadHistory posts the city id, the current page number and a fixed
 * "history" type as form fields. When the body is present, the callback picks out the credits
 * wallet, collects the transactions, advances page and passes everything to the activity, along
 * with whether more pages exist. Any failure shows the error state and winds the activity's
 * endless scroll listener back so that the same page can be asked for again. The page field is the
 * only state that changes, and only on success.
 */
package payments.zomato.paymentkit.wallets.viewmodel;

import android.view.View;

import com.zomato.commons.helpers.ListUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import payments.zomato.paymentkit.PaymentSdk;
import payments.zomato.paymentkit.network.APICallback;
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandlers;
import payments.zomato.paymentkit.tracking.PaymentTracker;
import payments.zomato.paymentkit.ui.helpers.EndlessScrollListener;
import payments.zomato.paymentkit.ui.sexyadapter.CustomRecyclerViewData;
import payments.zomato.paymentkit.wallets.ZTransaction;
import payments.zomato.paymentkit.wallets.ZWallet;
import payments.zomato.paymentkit.wallets.ZWalletWrapper;
import payments.zomato.paymentkit.wallets.activity.WalletActivity;
import payments.zomato.paymentkit.wallets.activity.WalletActivityHost;
import payments.zomato.paymentkit.wallets.adapter.WalletHistoryAdapter;

import retrofit2.Call;
import retrofit2.Response;

public class WalletHistoryLoader {

    public final int cityId;

    /**
     * Starts at 1, and after each successful response moves on to the next page to request.
     */
    public int page = 1;

    /**
     * Must be a WalletActivityHost, because both callbacks cast it to reach the activity.
     */
    public final WalletHistoryView historyView;

    public interface WalletHistoryView {

    }

    public WalletHistoryLoader(WalletHistoryView historyView, int cityId) {
        this.historyView = historyView;
        this.cityId = cityId;
    }

    /**
     * Enqueues the request for the current value of page. Results arrive only through the
     * callback, and page does not change here.
     */
    public final void loadHistory() {
        FormBody.Builder builder = new FormBody.Builder();
        PaymentHandlers.addFormField(builder, "city_id", String.valueOf(cityId));
        PaymentHandlers.addFormField(builder, "page", String.valueOf(page));
        PaymentHandlers.addFormField(builder, "type", "history");

        PaymentSdk.paymentsService.getZomatoWallet(builder.build()).enqueue(new APICallback<ZWalletWrapper.Container>() {
            @Override
            public final void handleResponse(Call<ZWalletWrapper.Container> call, Response<ZWalletWrapper.Container> response) {
                // ...fetch transactions and paging details
                if (response.isSuccessful() && response.body()!= null){
                    ZWalletWrapper walletWrapper = response.body().getWalletWrapper();
                    final String has_more = walletWrapper.getHas_more();

                    final int mPages = walletWrapper.getPages();
                    // The setup below for the first page runs only when page 1 was requested;
                    // page then moves on to the next page.
                    final boolean firstPage = page == 1;
                    // Advanced only here, after firstPage is read. A failed call therefore leaves
                    // page unchanged, and the next call asks for the same page again.
                    page++;
                    final List<ZWallet.Container> walletContainers = walletWrapper.getWalletContainers();
                    ZWallet zomatoCreditsWallet = null;
                    // Keeps the first wallet whose type is "zomato_wallet". If none matches, null
                    // is passed on as the credits wallet.
                    for (ZWallet.Container walletContainer : walletContainers) {
                        final ZWallet wallet = walletContainer.getWallet();
                        if(wallet != null && wallet.getmWalletType().equals("zomato_wallet")) {
                            zomatoCreditsWallet = wallet;
                            break;
                        }
                    }

                    final List<ZTransaction.Container> transactionContainers = walletWrapper.getZWalletTransactionContainerList();
                    ArrayList<ZTransaction> transactions = new ArrayList<>(5);
                    // One entry per container, in response order. A null transaction is added as
                    // it is.
                    for (ZTransaction.Container transactionContainer : transactionContainers) {
                        transactions.add(transactionContainer.getTransaction());
                    }

                    // Any value other than "1", "0" included, means there are no further pages.
                    final boolean hasMore = has_more.equals("1");
                    // the host carries the WalletActivity that shows the pages
                    WalletActivity activity = ((WalletActivityHost) historyView).activity;
                    WalletActivity.setCanLoadMore(activity, hasMore);
                    // Only the first page swaps the progress and no-content views for the list.
                    // Later pages leave visibility as it is.
                    if(firstPage) {
                        WalletActivity.getZProgressView(activity).setVisibility(View.GONE);
                        WalletActivity.getNoContentView(activity).setVisibility(View.GONE);
                        WalletActivity.getRecyclerView(activity).setVisibility(View.VISIBLE);
                    }

                    // ...remove the trailing item of type 5, if any
                    if(WalletActivity.getWalletAdapter(activity) != null) {
                        final WalletHistoryAdapter adapter = WalletActivity.getWalletAdapter(activity);
                        // Only the last item is checked and removed, so at most one item is
                        // dropped for each response.
                        if(!ListUtils.isNullOrEmpty(adapter.items) && ((CustomRecyclerViewData) adapter.items.get(adapter.items.size() - 1)).type == 5) {
                            adapter.items.remove(adapter.items.size() - 1);
                            // After the removal, size() equals the removed index. For example,
                            // with 8 items, index 7 is removed and position 7 is notified.
                            adapter.notifyItemRemoved(adapter.items.size());
                        }
                    }

                    // ...send details to the view-adapter
                    WalletActivity.wireDataInRecyclerFor(activity, transactions, hasMore, zomatoCreditsWallet, walletWrapper.getCanApplyReferralPromo());
                    PaymentTracker.trackEvent("SDKZomatoCreditsScreenLoaded");
                } else {
                    // A non-2xx response or an empty body takes the same path as a network error,
                    // with a null throwable.
                    handleFailure(call, null);
                }
            }

            @Override
            public final void handleFailure(Call<ZWalletWrapper.Container> call, Throwable t) {
                WalletActivity activity = ((WalletActivityHost) historyView).activity;
                WalletActivity.showErrorStateFor(activity);
                if(WalletActivity.getEndlessRecyclerViewScrollListener(activity) != null) {
                    EndlessScrollListener scrollListener = WalletActivity.getEndlessRecyclerViewScrollListener(activity);
                    // Clearing loading and stepping currentPage back lets the listener request
                    // this page again. This matches page, which was not advanced.
                    scrollListener.loading = false;
                    scrollListener.currentPage--;
                }
            }
        });
    }
}
