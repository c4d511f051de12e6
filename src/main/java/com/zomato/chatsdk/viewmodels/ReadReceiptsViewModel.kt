/*
 * Republishes a ReadReceiptsRepo's results, each a string paired with an API response, through its
 * own LiveData, and clears the repository when the ViewModel ends. The curator is stored as a
 * public property, and the nested factory supplies both.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.curator.ReadRecieptsCurator
import com.zomato.chatsdk.repositories.ReadReceiptsRepo
import com.zomato.lifecycle.observeForever

class ReadReceiptsViewModel(repository: ReadReceiptsRepo,
  val curator: ReadRecieptsCurator) : ViewModel() {
  val repository = repository

  /**
   * Nullable so a null pair from the repository passes through as it is.
   */
  val readReceipts: MutableLiveData<Pair<String, ApiResponse<ReadReceiptsResponse>>?> = MutableLiveData()

  init {
    repository.apply {
      addCloseable(viewModelScope)
      // Every repository value is copied into readReceipts; setValue means this runs on the main
      // thread.
      readReceiptsLiveData.observeForever { readReceipts.setValue(it) }
    }
  }

  public override fun onCleared() {
    // Repository cleanup runs before the base ViewModel's.
    repository.clear()
    super.onCleared()
  }

  class Factory(val repository: ReadReceiptsRepo,
    val curator: ReadRecieptsCurator) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return ReadReceiptsViewModel(repository, curator) as T
    }

  }
}
