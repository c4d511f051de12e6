package com.zomato.android.zcommons.faq.views;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zomato.android.zcommons.faq.repo.GenericFaqRepo;
import com.zomato.android.zcommons.faq.viewmodels.GenericFaqViewModel;
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter;
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZTextVR;
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer;
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetType5VR;
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR;
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetSeparatorVR;
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType60VR;
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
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
                GenericFaqRepo repo = new GenericFaqRepo(source);
                GenericFaqViewModel.Factory factory = new GenericFaqViewModel.Factory(repo);
                // ViewModelProvider keeps the instance in the fragment's store, so later calls
                // return the same view model and the factory's repo is used only once.
                return new ViewModelProvider(fragment, factory).get(GenericFaqViewModel.class);
            }
            default: {
                // Builds the adapter with the renderers used on the FAQ page
                String source = fragment.source;
                // The activity may be null if the fragment is not attached at this point; it is
                // passed on as is.
                FragmentActivity activity = fragment.getActivity();
                GenericFaqFragment$getVRList$interactionProvider$1 interactionProvider = new GenericFaqFragment$getVRList$interactionProvider$1(source,
                        activity);
                // Only item types with a renderer in this list can be shown by the adapter.
                ArrayList list = CollectionsKt.arrayListOf(new BaseViewRenderer[]{new ZTextVR(),
                        new V2ImageTextSnippetType60VR(interactionProvider, 0, 2, null),
                        new AccordionSnippetType5VR(interactionProvider, 0, 2, null),
                        new SnippetSeparatorVR(), new ZTextViewItemVR(null, 1, null), new EmptySnippetVR()});
                return new UniversalAdapter(list, false, 2, null);
            }
        }
    }
}
