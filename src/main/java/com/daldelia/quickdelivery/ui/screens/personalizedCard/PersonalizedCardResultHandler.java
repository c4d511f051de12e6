/*
 * Receives results for a PersonalizedCardFragment and turns them into page actions. With id 0, a
 * file validation response is handed to the view model together with the theme id from the
 * fragment's API params. With any other id, a Pair whose first value is true triggers a
 * FILE_UPLOAD_FAILURE observer action. Every path returns Unit.
 */
package com.daldelia.quickdelivery.ui.screens.personalizedCard;

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.TriggerObserversActionData;
import com.calvizo.calvizoCommonsKit.models.ApiParams;
import com.daldelia.quickdelivery.ui.screens.print.models.FileValidateResponse;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PersonalizedCardResultHandler implements Function1 {
    // 0 handles a file validation result, anything else an upload failure flag
    public final int classId;
    public final PersonalizedCardFragment fragment;

    public PersonalizedCardResultHandler(PersonalizedCardFragment personalizedCardFragment, int id) {
        this.classId = id;
        this.fragment = personalizedCardFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String themeId;
        Map<String, String> queryParamsMap;
        Unit unit = Unit.INSTANCE;
        int id = this.classId;
        PersonalizedCardFragment fragment = this.fragment;
        switch (id) {
            case 0:
                FileValidateResponse it = (FileValidateResponse) obj;
                // A null response is ignored and only Unit is returned.
                if (it != null) {
                    PersonalizedCardViewModel viewModel = fragment.getViewModel();
                    ApiParams apiParams = fragment.getFragmentModel().getApiParams();
                    if (apiParams == null || (queryParamsMap = apiParams.getQueryParamsMap()) == null) {
                        themeId = null;
                    } else {
                        themeId = queryParamsMap.get("theme_id");
                    }
                    // String.valueOf turns a missing theme id into the text "null", so no api
                    // params, no query map or no theme_id key all pass "null".
                    fragment.handlePageActions(viewModel.handleValidationSuccess(String.valueOf(themeId), it));
                }
                return unit;
            default:
                Pair it2 = (Pair) obj;
                // The first value must be a Boolean; a null first value makes the unboxing throw
                // NullPointerException, and false does nothing.
                if (((Boolean) it2.getFirst()).booleanValue()) {
                    fragment.handlePageAction(new ActionItemData(null, new TriggerObserversActionData("FILE_UPLOAD_FAILURE", kotlin.collections.CollectionsKt.emptyList(), null, null), Integer.MIN_VALUE, null, null, Integer.MAX_VALUE, null));
                }
                return unit;
        }
    }
}
