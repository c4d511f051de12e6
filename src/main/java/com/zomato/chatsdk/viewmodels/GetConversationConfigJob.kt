/*
 * Suspending wrapper that calls the view model's getConversationConfig and returns its result as
 * is.
 */
package com.zomato.chatsdk.viewmodels

suspend fun getConversationConfigJob(vm: ChatSDKMainActivityVM) = vm.getConversationConfig()
