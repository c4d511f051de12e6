/*
 * Suspending wrapper that calls the view model's getAppConfig and returns its result as is.
 */
package com.zomato.chatsdk.viewmodels

suspend fun getAppConfigJob(vm: ChatSDKMainActivityVM) = vm.getAppConfig()
