// Stand-in for the Places SDK client (see Places). Google's places service can't be reached from
// this build, so the client answers from the places added to it in memory: a prediction for each
// place whose text contains every word of the query, case-insensitively, in the order added.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlacesClient {
    private final List<AutocompletePrediction> knownPlaces = new ArrayList<>();

    /** Adds a place that later queries can find. */
    public synchronized void addPlace(String placeId, String fullText) {
        knownPlaces.add(new AutocompletePrediction(placeId, fullText));
    }

    public synchronized Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> found = new ArrayList<>();
        if (!query.isEmpty()) {
            String[] words = query.split("\\s+");
            for (AutocompletePrediction place : knownPlaces) {
                String text = place.getFullText(null).toString().toLowerCase(Locale.ROOT);
                boolean matches = true;
                for (String word : words) {
                    if (!text.contains(word)) {
                        matches = false;
                        break;
                    }
                }
                if (matches) {
                    found.add(place);
                }
            }
        }
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(found));
    }
}
