@file:JvmName("LiveDataExtensionsKt")

package com.zomato.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.zomato.commons.network.Resource
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Keys are held weakly, so an entry lasts only while the caller keeps its own observer reachable;
 * the wrapper is also held weakly, so the map never keeps it alive on its own.
 */
@JvmField
val observerMap = WeakHashMap<ValueObserver<*>, WeakReference<Observer<*>>>()

fun <T, S> MediatorLiveData<T>.addMediatorSource(
    source: LiveData<S>,
    onChanged: ValueObserver<in S>
) = addSource(source, ObserverWrapper(onChanged, 2))

fun <T> LiveData<T>.observeForever(observer: ValueObserver<in T>) {
    val wrapper = ObserverWrapper(observer, 0)
    // The wrapper is recorded before registering so removeObserverWrapped can later find the exact
    // instance that was added.
    observerMap[observer] = WeakReference<Observer<*>>(wrapper)
    observeForever(wrapper)
}

fun <T> LiveData<T>.observeWithOwner(
    owner: LifecycleOwner,
    observer: ValueObserver<in T>
) {
    observe(owner, ObserverWrapper(observer, 1))
}

@Suppress("UNCHECKED_CAST")
fun <T> LiveData<T>.removeObserverWrapped(observer: ValueObserver<in T>) {
    // An observer never passed to observeForever, or whose wrapper was collected, has no entry and
    // the call does nothing.
    val wrappedObserver = observerMap[observer]?.get()
    wrappedObserver?.let { removeObserver(it as Observer<in T>) }
}

/**
 * Observes with no lifecycle through a wrapper kept in [observerMap], so that
 * [removeObserverWrapped] can remove it again.
 */
fun <T> LiveData<T>.observeForeverWrapped(observer: ValueObserver<in T>) {
    val wrapper = ObserverWrapper(observer, 0)
    observerMap[observer] = WeakReference<Observer<*>>(wrapper)
    observeForever(wrapper)
}

/** Observes while [owner] is active; a null owner observes nothing. */
fun <T> LiveData<T>.observeSafely(owner: LifecycleOwner?, observer: Observer<in T>) {
    owner ?: return
    observe(owner, observer)
}

/** Observes while [owner] is active, as [LiveData.observe] does. */
fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

/**
 * Adds [source] to this mediator and hands the data of each successful [Resource] to [onSuccess];
 * loading and error states are passed over.
 */
fun <T, S> MediatorLiveData<T>.observeResource(source: LiveData<Resource<S>>, onSuccess: (S?) -> Unit) {
    addSource(source) { resource ->
        if (resource?.status == Resource.Status.SUCCESS) {
            onSuccess(resource.data)
        }
    }
}

/** Observes with no lifecycle owner, until the observer is removed. */
fun <T> LiveData<T>.observeWithoutOwner(observer: Observer<in T>) = observeForever(observer)

/**
 * Observes [source] with no lifecycle (for owners such as view models), through the same
 * wrapper as [observeForeverWrapped] so the observer can be removed again.
 */
fun <T> attachObserver(source: LiveData<T>, observer: ValueObserver<in T>) {
    source.observeForeverWrapped(observer)
}
