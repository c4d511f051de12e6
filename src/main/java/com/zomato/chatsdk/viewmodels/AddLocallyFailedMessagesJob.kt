/*
 * Suspending wrapper that forwards to the view model's getLocallyFailedMessageCount and returns
 * whatever it returns.
 */
package com.zomato.chatsdk.viewmodels

suspend fun addLocallyFailedMessagesJob(vm: ChatSDKMainActivityVM) = vm.getLocallyFailedMessageCount()
