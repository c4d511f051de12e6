package com.zomato.chatsdk.viewmodels

/**
 * The deferred app-config call of the startup flow, made once the chat window config asks for it;
 * the response is returned as the repository gives it, and only its status is read.
 */
suspend fun callDeferredApiIfNeeded(vm: ChatSDKMainActivityVM) = vm.repo.callGetFeedbackPageConfig()
