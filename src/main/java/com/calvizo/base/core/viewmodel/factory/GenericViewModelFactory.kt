package com.calvizo.base.core.viewmodel.factory

/**
 * The factory that builds one view model class from a supplier, under the name some callers use:
 * it is [ViewModelFactory].
 */
typealias GenericViewModelFactory<T> = ViewModelFactory<T>
