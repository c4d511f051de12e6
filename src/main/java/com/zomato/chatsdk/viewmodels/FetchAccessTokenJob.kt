/*
 * Suspending wrapper that takes no view model; run just returns the result of the
 * fetchAndSaveAccessTokenIfNotExists helper.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.helpers.fetchAndSaveAccessTokenIfNotExists

suspend fun fetchAccessTokenJob() = run { fetchAndSaveAccessTokenIfNotExists() }
