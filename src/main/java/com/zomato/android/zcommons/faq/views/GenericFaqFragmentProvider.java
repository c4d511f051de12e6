package com.zomato.android.zcommons.faq.views;

import androidx.lifecycle.ViewModelProvider;

import com.zomato.android.zcommons.faq.repo.FaqRepository;
import com.zomato.android.zcommons.faq.viewmodels.GenericFaqViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Lazy provider for the FAQ fragment: type 0 yields the view model, any other type the list
 * adapter.
 */
public final class GenericFaqFragmentProvider implements Function0 {
    public final int type;

    public final GenericFaqFragment owner;

    public GenericFaqFragmentProvider(GenericFaqFragment fragment, int type) {
        this.type = type;
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        GenericFaqFragment fragment = owner;
        switch (type) {
            case 0: {
                // Creates the view model backed by a repository for this fragment's source
                String source = fragment.source;
                FaqRepository repo = new FaqRepository(source);
                GenericFaqViewModel.ViewModelFactory factory = new GenericFaqViewModel.ViewModelFactory(repo);
                // ViewModelProvider keeps the instance in the fragment's store, so later calls
                // return the same view model and the factory's repo is used only once.
                return new ViewModelProvider(fragment, factory).get(GenericFaqViewModel.class);
            }
            default: {
                // The adapter with the renderers used on the FAQ page (text, image-text type 60,
                // accordion type 5, separator, text item and empty snippets), built by the
                // fragment under its source tag.
                return fragment.getAdapter();
            }
        }
    }
}
