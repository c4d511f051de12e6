/*
 * Supplies LiveData for the FAQ view model. Each call wraps the repository's resource LiveData in
 * Transformations.map with a mapper chosen by type: 0 uses mapper 11, 1 uses 13, and any other
 * type uses 12.
 */
package com.zomato.android.zcommons.faq.viewmodels;

import androidx.camera.camera2.internal.MergedResourceMapper;
import androidx.lifecycle.LiveData;

import com.zomato.lifecycle.Transformations;

import kotlin.jvm.functions.Function0;

public final class GenericFaqLiveDataProvider implements Function0 {
    public final int type;

    public final GenericFaqViewModel owner;

    public GenericFaqLiveDataProvider(GenericFaqViewModel viewModel, int type) {
        this.type = type;
        this.owner = viewModel;
    }

    @Override
    public final Object invoke() {
        // Each type maps the repository response with its own mapper
        switch (type) {
            case 0:
                return Transformations.map((LiveData) owner.getRepo().getResourceLiveData(), new MergedResourceMapper(11));
            case 1:
                return Transformations.map((LiveData) owner.getRepo().getResourceLiveData(), new MergedResourceMapper(13));
            // Types other than 0 and 1, for example 2, fall through to mapper 12.
            default:
                return Transformations.map((LiveData) owner.getRepo().getResourceLiveData(), new MergedResourceMapper(12));
        }
    }
}
