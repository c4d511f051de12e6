/*
 * Suspending wrapper that calls the view model's getPubSubConfig and returns its result as is.
 */
package com.zomato.chatsdk.viewmodels

suspend fun getPubSubConfigJob(vm: ChatSDKMainActivityVM) = vm.getPubSubConfig()
