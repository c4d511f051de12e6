/*
 * Suspending wrapper that calls the view model's getAllMessages and returns its result as is.
 */
package com.zomato.chatsdk.viewmodels

suspend fun getMessagesJob(vm: ChatSDKMainActivityVM) = vm.getAllMessages()
