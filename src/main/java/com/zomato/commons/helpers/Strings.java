/*
 * Text helpers that cannot be instantiated. urlDecode turns percent-encoded text back into UTF-8
 * text. htmlToText turns loose HTML into plain text after mapping line breaks to HTML breaks.
 */
package com.zomato.commons.helpers;

import android.text.Html;

import com.zomato.commons.network.NetworkConfigHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.regex.Pattern;

public final class Strings {

    public static class StringDecodingException extends Exception {
        public StringDecodingException(String s, Throwable throwable) {
            super(s, throwable);
        }
    }

    private Strings() {
        throw new AssertionError("No instances.");
    }

    public static String urlDecode(String input) {
        try {
            // URLDecoder also turns '+' into a space. A malformed escape such as "%G1" raises
            // IllegalArgumentException; it is logged wrapped in StringDecodingException, and the
            // input comes back unchanged.
            return URLDecoder.decode(input, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException ex) {
            NetworkConfigHolder.Companion.getCommunicator().logException(new StringDecodingException("Could not decode " + input, ex));
            return input;
        }
    }


    private static final Random RNG = new Random();

    public static final Pattern doubleNewlinePattern = Pattern.compile("[ ]*[\r\n]+[ \r\n]*[\r\n]+[ ]*");
    public static final Pattern singleNewlinePattern = Pattern.compile("[ ]*[\r\n]+[ ]*");
    private static final Pattern whitespacePattern = Pattern.compile("[\r\n ]+");

    public static String htmlToText(String html) {
        try {
            // If text is empty, return empty string
            boolean isAValidText = html == null || html.toString().trim().isEmpty();

            if(!isAValidText) {
                // Double breaks must be replaced first, because the single pattern alone would
                // turn a blank line into one <br/>. For example, "a\n\nb" becomes "a<br/><br/>b",
                // and fromHtml then renders both breaks.
                String output = doubleNewlinePattern.matcher(html).replaceAll("<br/><br/>");
                return Html.fromHtml(singleNewlinePattern.matcher(output).replaceAll("<br/>")).toString();
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }

        // Null input, blank input and any throwable all end with an empty string.
        return "";
    }


}
