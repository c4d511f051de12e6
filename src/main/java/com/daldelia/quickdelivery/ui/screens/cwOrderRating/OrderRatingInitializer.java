/*
 * Produces the rating fragment's collaborators on demand, selected by the id stored at
 * construction. The fragment model path reads a serialized model from the fragment arguments under
 * the key fragment_data. The view model path builds OrderRatingViewModelV2 through
 * ViewModelProvider with OrderRatingViewModelFactory, which pulls the repository and interaction
 * provider from the fragment.
 */
package com.daldelia.quickdelivery.ui.screens.cwOrderRating;

import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.calvizo.base.core.viewmodel.factory.ViewModelFactory;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer for the rating fragment: 0 interaction provider, 1 fragment model, 2 view
 * model, anything else the page action handler.
 */
public final class OrderRatingInitializer implements Function0 {
    public final int classId;
    public final OrderRatingFragmentV2 fragment;

    public OrderRatingInitializer(OrderRatingFragmentV2 orderRatingFragmentV2, int classId) {
        this.classId = classId;
        this.fragment = orderRatingFragmentV2;
    }

    @Override
    public final Object invoke() {
        OrderRatingFragmentV2 orderRatingFragmentV2 = this.fragment;
        switch (this.classId) {
            case 0:
                return orderRatingFragmentV2.new OrderRatingFragmentInteractionProvider();
            case 1:
                // Arguments may be absent; then the model stays null and the default model below
                // is returned.
                Bundle arguments = orderRatingFragmentV2.getArguments();
                Serializable serializable = null;
                if (arguments != null) {
                    // From Android 13 the typed getSerializable overload checks the class. Older
                    // versions use the untyped call and drop anything that is not an
                    // OrderRatingModelV2, so both branches give either the model or null rather
                    // than failing on the cast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        serializable = arguments.getSerializable("fragment_data", OrderRatingFragmentV2.OrderRatingModelV2.class);
                    } else {
                        Serializable serializable2 = arguments.getSerializable("fragment_data");
                        if (!(serializable2 instanceof OrderRatingFragmentV2.OrderRatingModelV2)) {
                            serializable2 = null;
                        }
                        serializable = (OrderRatingFragmentV2.OrderRatingModelV2) serializable2;
                    }
                }
                OrderRatingFragmentV2.OrderRatingModelV2 orderRatingModelV2 = (OrderRatingFragmentV2.OrderRatingModelV2) serializable;
                // Never returns null: a missing or mistyped model becomes a model with all three
                // fields defaulted.
                return orderRatingModelV2 == null ? new OrderRatingFragmentV2.OrderRatingModelV2() : orderRatingModelV2;
            case 2:
                // Keyed to the fragment, so the factory supplier runs only when no
                // OrderRatingViewModelV2 is stored yet and later calls reuse it.
                return new ViewModelProvider(orderRatingFragmentV2, new ViewModelFactory(OrderRatingViewModelV2.class, new OrderRatingViewModelFactory(orderRatingFragmentV2))).get(OrderRatingViewModelV2.class);
            default:
                return orderRatingFragmentV2.new OrderRatingActionHandler();
        }
    }
}
