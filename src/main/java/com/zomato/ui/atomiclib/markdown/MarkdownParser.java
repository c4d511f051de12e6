/*
 * Turns inline markdown markers into spans. parseMarkdown has parseInline copy plain characters
 * into a new builder, pairing opening and closing markers on a stack of (output position, marker)
 * entries. It then passes the builder to applyBlockStyles for size, colour and optional link
 * spans. Markers never reach the output text. The static processors map is filled once and shared
 * by every call.
 */
package com.zomato.ui.atomiclib.markdown;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

public class MarkdownParser {

    /**
     * Keyed by each rule's getMarker(), so a later rule with the same marker replaces an earlier
     * one.
     */
    public static final HashMap<String, SpanRule> processors = new HashMap<>();

    static {
        for (SpanRule rule : new SpanRule[]{
                new BoldProcessor(1),
                new ItalicProcessor(1),
                new StrikethroughProcessor(1),
                new DashedUnderLineProcessor()}) {
            processors.put(rule.getMarker(), rule);
        }
    }

    // A marker opens a span, or closes it when it matches the innermost open marker
    public static void parseInline(
            @NonNull String input,
            ArrayDeque<Pair<Integer, String>> stack,
            SpannableStringBuilder local,
            HashMap<String, SpanRule> processors) {
        String text = input.toString();
        // Markers are tried in HashMap iteration order, so if one marker is a prefix of another,
        // whichever comes first in that order wins.
        ArrayList<String> strings = new ArrayList<>(processors.keySet());
        int i = 0;
        while (i < input.length()) {
            boolean matched = false;
            for (int j = 0, size = strings.size(); j < size; j++) {
                String marker = strings.get(j);
                if (text.startsWith(marker, i)) {
                    i += marker.length();
                    Pair<Integer, String> peek = stack.peek();
                    // Only the innermost open marker can close. For "**a~~b**", "**" opens at 0
                    // and "~~" opens at 1, then the second "**" meets "~~" on top and opens again
                    // at 2, so no span is applied and the output is "ab".
                    if (peek != null && peek.second.equals(strings.get(j))) {
                        Pair<Integer, String> pop = stack.pop();
                        int spanStart = pop.first;
                        String spanType = pop.second;
                        // The span covers the output from the recorded position to the current
                        // end. For "**hi**", the opener is pushed at 0, "h" and "i" are appended,
                        // and bold covers 0 to 2.
                        local = processors.get(spanType).applySpan(local, spanStart, local.length());
                    } else
                        stack.push(new Pair<>(local.length(), strings.get(j)));
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                local.append(input.charAt(i));
                i++;
            }
        }
    }

    public static CharSequence parse(@NonNull String markdown) {
        // Empty input returns a plain String rather than a builder.
        if (markdown.length() == 0)
            return "";

        // With a null context every processor takes the generic apply path, and links are off.
        return parseMarkdown(null, markdown, false);
    }

    public static SpannableStringBuilder applyBlockStyles(SpannableStringBuilder spannableBuilder, boolean isLinkRequired, Context context, int colorOpacity) {
        // Each processor is given the same colorOpacity.
        ArrayList<SpannableProcessor<?>> spanProcessors = new ArrayList<>();

        spanProcessors.add(new TextSizeProcessor(colorOpacity));
        spanProcessors.add(new ForegroundColorProcessor(colorOpacity));
        spanProcessors.add(new BackgroundColorProcessor(colorOpacity));

        for (SpannableProcessor<?> processor : spanProcessors) {
            // Size, then foreground, then background: each step works on the builder returned by
            // the one before.
            if (processor instanceof ForegroundColorProcessor && context != null)
                spannableBuilder = ((ForegroundColorProcessor) processor).applyThemedSpans(spannableBuilder, context);
            else if (processor instanceof BackgroundColorProcessor && context != null)
                spannableBuilder = ((BackgroundColorProcessor) processor).applyThemedSpans(spannableBuilder, context);
            else if (processor instanceof TextSizeProcessor && context != null)
                spannableBuilder = ((TextSizeProcessor) processor).applySizeSpans(spannableBuilder, context);
            else {
                SpannableStringBuilder applied = processor.apply(spannableBuilder);
                // A null result from apply keeps the previous builder.
                if (applied != null)
                    spannableBuilder = applied;

            }
        }

        // The return value of applyLinkSpans is not used; the builder passed in is what gets
        // returned.
        if (isLinkRequired)
            new LinkProcessor(colorOpacity).applyLinkSpans(spannableBuilder);

        return spannableBuilder;
    }

    public static SpannableStringBuilder parseMarkdown(
            Context context, @NonNull String input, boolean isLinkReqd) {

        // A new stack and builder per call, so only the processors map is shared between calls.
        ArrayDeque<Pair<Integer, String>> styleStack = new ArrayDeque<>();
        SpannableStringBuilder local = new SpannableStringBuilder();

        parseInline(input, styleStack, local, processors);
        // Block styles always get colorOpacity 1 here.
        return applyBlockStyles(local, isLinkReqd, context, 1);
    }
}
