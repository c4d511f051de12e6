/*
 * Ties the generic network fetcher to TipDataApi, so tips cart requests return TipsCartResponse;
 * the class adds no members of its own.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.repository

import com.calvizo.calvizoCommonsKit.base.api.BaseNetworkFetcher
import com.calvizo.calvizoCommonsKit.models.tips.TipsCartResponse
import com.daldelia.quickdelivery.service.api.TipDataApi

class TipsRespository : BaseNetworkFetcher<TipsCartResponse, TipDataApi>(TipDataApi::class.java)
