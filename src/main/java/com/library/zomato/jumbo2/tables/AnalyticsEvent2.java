/*
 * An analytics event that Gson writes under short keys (ename, var1 to var6, url), built through
 * its Builder. The builder has six fixed slots and a map of extras. Named details and slots var7
 * to var21 go into that map, and build() packs the whole map into one JSON string that replaces
 * var6. With no extras, var6 is sent as set.
 */
package com.library.zomato.jumbo2.tables;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import org.json.JSONObject;

public class AnalyticsEvent2 {
    @Expose
    @SerializedName("ename")
    public final String eventName;
    @Expose
    @SerializedName("var1")
    public final String var1;
    @Expose
    @SerializedName("var2")
    public final String var2;
    @Expose
    @SerializedName("var3")
    public final String var3;
    @Expose
    @SerializedName("var4")
    public final String var4;
    @Expose
    @SerializedName("var5")
    public final String var5;
    @Expose
    @SerializedName("var6")
    public final String var6;
    @Expose
    @SerializedName("url")
    public final String url;

    /**
     * Fixed slots start as empty strings and named details as null; a null or empty detail adds
     * nothing to the extras.
     */
    public static final class Builder {
        public final HashMap extras = new HashMap();
        public String eventName = "";
        public String url = "";
        public String var1 = "";
        public String var2 = "";
        public String var3 = "";
        public String var4 = "";
        public String var5 = "";
        public String var6 = "";
        /** Named details that go with the event; build() packs each one given into the extras. */
        public String errorMessage;
        public String networkTags;
        public String eventData;
        public String entityId;
        public String entityLabel;
        public String source;

        private Builder() {
        }

        public final Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public final Builder setVar1(String var1) {
            this.var1 = var1;
            return this;
        }

        public final Builder setVar2(String var2) {
            this.var2 = var2;
            return this;
        }

        public final Builder setVar3(String var3) {
            this.var3 = var3;
            return this;
        }

        public final Builder setVar4(String var4) {
            this.var4 = var4;
            return this;
        }

        public final Builder setVar5(String var5) {
            this.var5 = var5;
            return this;
        }

        public final Builder setVar6(String var6) {
            this.var6 = var6;
            return this;
        }

        public final AnalyticsEvent2 build() {
            // Each named detail is copied into extras under its snake_case key only when it is
            // non-empty.
            putExtra("error_message", this.errorMessage);
            putExtra("network_tags", this.networkTags);
            putExtra("event_data", this.eventData);
            putExtra("entity_id", this.entityId);
            putExtra("entity_label", this.entityLabel);
            putExtra("source", this.source);
            // Example: var6 "a", errorMessage "x" and setVar7("y") give extras {error_message: x,
            // var7: y, var6: a}, and var6 becomes that map as a JSON object string; key order
            // follows the HashMap.
            if (!this.extras.isEmpty()) {
                // The caller's own var6 goes inside the JSON under key var6, so it is kept rather
                // than overwritten.
                if (!TextUtils.isEmpty(this.var6)) {
                    this.extras.put("var6", this.var6);
                }
                this.var6 = new JSONObject(this.extras).toString();
            }
            return new AnalyticsEvent2(this);
        }

        /**
         * Both null and empty values are skipped, so unset details never appear as keys.
         */
        private void putExtra(String key, String value) {
            if (!TextUtils.isEmpty(value)) {
                this.extras.put(key, value);
            }
        }

        /** Sets the extra slot var7, as setVariable(7, ...) does. */
        public final Builder setVar7(String var7) {
            setVariable(7, var7);
            return this;
        }

        /** Sets extra slot [i] to the text of [value]; a null value is dropped. */
        public final void setVar(int i, Object value) {
            setVariable(i, value != null ? String.valueOf(value) : null);
        }

        /**
         * Accepts only slots 7 to 21; other indices and empty values are ignored, and a repeated
         * index replaces the earlier value. E.g. setVariable(22, "z") and setVariable(9, "") do
         * nothing.
         */
        public final void setVariable(int i, String value) {
            if (i > 6 && i < 22 && !TextUtils.isEmpty(value)) {
                this.extras.put("var" + i, value);
            }
        }
    }

    /**
     * Copies only the builder's fixed slots; extras survive only as the JSON that build() wrote
     * into var6, so calling this with an unbuilt builder drops them.
     */
    public AnalyticsEvent2(Builder builder) {
        this.eventName = builder.eventName;
        this.var1 = builder.var1;
        this.var2 = builder.var2;
        this.var3 = builder.var3;
        this.var4 = builder.var4;
        this.var5 = builder.var5;
        this.var6 = builder.var6;
        this.url = builder.url;
    }

    public static Builder builder() {
        return new Builder();
    }
}
