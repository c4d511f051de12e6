/*
 * Republishes a ParticipationInfoRepo's participant list through its own LiveData and ties the
 * repository's cleanup to the ViewModel's. The nested factory supplies the repository.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantList
import com.zomato.chatsdk.repositories.ParticipationInfoRepo
import com.zomato.lifecycle.observeForever

class ParticipationViewModel(repository: ParticipationInfoRepo) : ViewModel() {
  val repository = repository

  val participants: MutableLiveData<ApiResponse<ParticipantList>> = MutableLiveData()

  init {
    repository.apply {
      addCloseable(viewModelScope)
      // Every value the repository emits is forwarded unchanged to participants; setValue means
      // this runs on the main thread.
      participantInfoLiveData.observeForever { participants.setValue(it) }
    }
  }

  public override fun onCleared() {
    // The repository is cleared before the base ViewModel cleanup runs.
    repository.clear()
    super.onCleared()
  }

  class Factory(val repository: ParticipationInfoRepo) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return ParticipationViewModel(repository) as T
    }
  }
}
