package com.calvizo.consumerappsdk.ui.screens.home.repository

import com.calvizo.calvizoCommonsKit.base.api.ApiActionFetcher

/**
 * All request plumbing comes from the base fetcher, bound to the home endpoints.
 */
internal class HomeRepository : ApiActionFetcher<HomeApi>(HomeApi::class.java)
