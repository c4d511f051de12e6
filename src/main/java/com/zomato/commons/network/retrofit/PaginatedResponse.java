/*
 * Holds a Retrofit reply's body and its Link header, parsed into a map from rel name to target for
 * paging. Successful replies keep their body; failed ones leave it null.
 */
package com.zomato.commons.network.retrofit;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.zomato.commons.network.NetworkConfigHolder;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

public class PaginatedResponse<T> {
    /**
     * Matches entries such as <p2>; rel="next". Group 1 is the target inside the angle brackets
     * and group 2 the alphanumeric rel, so <p2>; rel="next", <p9>; rel="last" maps next to p2 and
     * last to p9.
     */
    public static final Pattern LINK_PATTERN = Pattern.compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"");

    static {
        Pattern.compile("\\bpage=(\\d+)");
    }

    @NonNull
    public final Map<String, String> links;

    public T body;

    /**
     * Built from a failure: body stays null and links is the immutable empty map.
     */
    public PaginatedResponse(Throwable t) {
        t.getMessage();
        links = Collections.emptyMap();
    }

    public PaginatedResponse(Response<T> response) {
        int code = response.code();

        if (response.isSuccessful()) {
            body = response.body();
        } else {
            String errorBody = null;
            if (response.errorBody() != null) {
                try {
                    // string() reads the error body to its end, and an OkHttp body can be consumed
                    // only once.
                    errorBody = response.errorBody().string();
                } catch (IOException e) {
                    NetworkConfigHolder.Companion.getCommunicator().logException(e);
                }
            }
            if (errorBody == null || errorBody.trim().length() == 0) {
                errorBody = response.message();
            }
        }

        final String linkHeader = response.headers().get("link");
        if (linkHeader == null) {
            links = Collections.emptyMap();
        } else {
            links = new ArrayMap<>();
            Matcher matcher = LINK_PATTERN.matcher(linkHeader);

            while (matcher.find()) {
                int count = matcher.groupCount();
                if (count == 2) {
                    // A repeated rel overwrites the earlier target.
                    links.put(matcher.group(2), matcher.group(1));
                }
            }
        }
    }
}
