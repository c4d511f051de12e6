/*
 * Suspending wrapper that calls the view model's fetchAccessAndPayloadTokens and hands back its
 * result unchanged.
 */
package com.zomato.chatsdk.viewmodels

suspend fun fetchAccessAndPayloadTokensApiJob(vm: ChatSDKMainActivityVM) = vm.fetchAccessAndPayloadTokens()
