/*
 * Lazily supplies story arguments: caseIndex 0 delegates to BStoriesActivity.provideStoryArgs, and
 * any other index reads the BStoryType1Model stored in the fragment's arguments. Each branch casts
 * target, so its type must match the index.
 */
package com.daldelia.quickdelivery.ui.screens.stories;

import android.os.Build;
import android.os.Bundle;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class StoryArgsProvider implements Function0 {
    /**
     * Picks the branch in invoke: 0 expects a BStoriesActivity target, any other value a
     * BStoryType1Fragment.
     */
    public final int caseIndex;
    public final Object target;

    public StoryArgsProvider(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object storyModel;
        switch (this.caseIndex) {
            case 0:
                return BStoriesActivity.provideStoryArgs((BStoriesActivity) this.target);
            default:
                BStoryType1Fragment bStoryType1Fragment = (BStoryType1Fragment) this.target;
                Bundle arguments = bStoryType1Fragment.getArguments();
                if (arguments != null) {
                    // API 33+ has a typed getSerializable, while older releases use the untyped
                    // call plus an instanceof check, so a value of another type becomes null
                    // instead of throwing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        storyModel = arguments.getSerializable("fragment_data", BStoryType1Fragment.BStoryType1Model.class);
                    } else {
                        Serializable serializable = arguments.getSerializable("fragment_data");
                        storyModel = serializable instanceof BStoryType1Fragment.BStoryType1Model ? (BStoryType1Fragment.BStoryType1Model) serializable : null;
                    }
                    return (BStoryType1Fragment.BStoryType1Model) storyModel;
                }
                // A fragment with no arguments bundle yields null.
                return null;
        }
    }
}
