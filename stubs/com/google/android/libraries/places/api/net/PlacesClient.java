// Stand-in for the Places SDK client (see Places). Like the real client, it asks a places service
// over HTTP for the autocomplete predictions of a query, in the shape of Google's Places web
// service (GET maps/api/place/autocomplete/json: "predictions", each with its "place_id" and
// "description"). Google's service can't be reached from this build, so the service asked is the
// one Places names (the app's backend stand-in where one is set).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PlacesClient {
    private final String serviceUrl;
    private final String apiKey;

    /** A client of the places service at the given URL (with its closing slash). */
    public PlacesClient(String serviceUrl, String apiKey) {
        this.serviceUrl = serviceUrl;
        this.apiKey = apiKey;
    }

    /**
     * Asks the service for the query's predictions (this call blocks until it answers); a failed
     * call gives a failed task.
     */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        try {
            StringBuilder url = new StringBuilder(serviceUrl).append("maps/api/place/autocomplete/json?input=")
                    .append(URLEncoder.encode(request.getQuery() == null ? "" : request.getQuery(), "UTF-8"))
                    .append("&key=").append(URLEncoder.encode(apiKey, "UTF-8"));
            if (request.getSessionToken() != null) {
                url.append("&sessiontoken=").append(request.getSessionToken());
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("places service answered " + connection.getResponseCode());
                }
                JsonObject answer;
                try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    answer = JsonParser.parseReader(reader).getAsJsonObject();
                }
                List<AutocompletePrediction> found = new ArrayList<>();
                for (JsonElement prediction : answer.getAsJsonArray("predictions")) {
                    JsonObject place = prediction.getAsJsonObject();
                    found.add(new AutocompletePrediction(place.get("place_id").getAsString(),
                            place.get("description").getAsString()));
                }
                return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(found));
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
