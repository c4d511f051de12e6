/*
 * Exposes downloading from a ViewModel by forwarding each download call, with all six arguments
 * unchanged, to a DownloadVMImpl built from the same repository. The nested factory lets a
 * ViewModelProvider build it with that repository.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.chatsdk.repositories.MediaDownloadRepo

class DownloadViewModel(repo: MediaDownloadRepo) :
    ViewModel(), Downloader {
    /**
     * Built once per ViewModel, so repeated download calls share this one instance.
     */
    val downloader = DownloadVMImpl(repo)

    override fun download(
        path: String,
        key: String?,
        internalMessageId: String?,
        showProgress: Boolean,
        openOnFinish: Boolean,
        forceDownload: Boolean
    ) {
        downloader.download(
            path,
            key,
            internalMessageId,
            showProgress,
            openOnFinish,
            forceDownload
        )
    }

    class Factory(val repo: MediaDownloadRepo) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a DownloadViewModel.
            return DownloadViewModel(repo) as T
        }
    }
}
