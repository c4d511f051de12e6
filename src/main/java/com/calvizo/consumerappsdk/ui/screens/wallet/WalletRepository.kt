/*
 * Loads pages of wallet transaction history and turns each response into rows for a paginated
 * recycler list. fetchPageWithRefresh loads the first page for the stored wallet id, and
 * submitRequest loads a later page from the URL carried in params. provideRvList converts a
 * response into rows, adds a separator after each transaction, builds the next page's URL and puts
 * a heading on the first page.
 */
package com.calvizo.consumerappsdk.ui.screens.wallet

import com.calvizo.calvizoCommonsKit.base.api.BaseNetworkFetcher
import com.calvizo.calvizoCommonsKit.base.api.interfaces.RvListHolder
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.Pagination
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.screens.wallet.utils.BType213TypeWalletDetailTransformer
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.R as QuickDeliveryR
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10

class WalletRepository : BaseNetworkFetcher<WalletResponse, WalletApi>(WalletApi::class.java) {

    /**
     * Read once when the repository is built; it defaults to 0 when nothing is stored.
     */
    val walletId: Long = PreferencesManager.getAppStoreManagers().getLong("wallet_id", 0)

    override suspend fun submitRequest(params: ApiParams): WalletResponse? {
        // An empty string is used when params carry no URL.
        return service.loadNextWalletResponse(params.url ?: "")
    }

    override suspend fun fetchPageWithRefresh(params: ApiParams?, isPullToRefresh: Boolean): WalletResponse? {
        // params and isPullToRefresh are ignored, so this always requests the stored wallet's
        // history without paging values.
        return service.loadWallet(walletId.toString())
    }

    override suspend fun provideRvList(response: WalletResponse): RvListHolder? {
        val walletResponse = response
        val widgetModel = WidgetModel(215, walletResponse)

        val transactionRvDataList =
            BType213TypeWalletDetailTransformer().toUniversalRvData(widgetModel)

        // Every transaction is followed by a "line" separator, so n transactions give 2n rows,
        // including one after the last.
        val rvList = ArrayList<UniversalRvData>().apply {
            transactionRvDataList.forEach { transaction ->
                add(transaction)
                add(SnippetConfigSeparatorType("line"))
            }
        }
        // The next URL exists only when isLast is exactly false. The window starts at the previous
        // end and spans ten entries, so end 20 gives start=20&end=30.
        val nextUrl = if (walletResponse.isLast == false) {
            "/v2/wallet/$walletId/history?start=${walletResponse.end}&end=${walletResponse.end?.let { it + 10 }}"
        } else null
        // The heading goes at index 0 only for a response whose start is 0, ahead of the first
        // transaction.
        if (walletResponse.start == 0) {
            rvList.add(
                0,
                V2ImageTextSnippetDataType10(
                    titleData = TextData(
                        ResourceUtils.getString(R.string.transaction_history),
                        ColorData("black", "900"),
                        TextSizeData("bold", "500")
                    ),
                    layoutConfigData = LayoutConfigData(0, 0, 0, 0, QuickDeliveryR.dimen.qd_margin_8)
                )
            )
        }
        // A null next URL in Pagination marks the last page.
        return RvListHolder(rvList, Pagination(nextUrl))
    }
}
