/*
 * Suspending wrapper that calls the view model's fetchPayloadToken and hands back its result
 * unchanged.
 */
package com.zomato.chatsdk.viewmodels

suspend fun fetchPayloadTokenJob(vm: ChatSDKMainActivityVM) = vm.fetchPayloadToken()
