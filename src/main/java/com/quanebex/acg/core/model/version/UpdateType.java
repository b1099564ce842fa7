/*
 * Maps a text value onto one of three update levels, NONE, OPTIONAL or REQUIRED; the static
 * fromString forwards to the single Companion instance, which lower-cases the text and compares it
 * against two known words.
 */
package com.quanebex.acg.core.model.version;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UpdateType {
    NONE,
    OPTIONAL,
    REQUIRED;

    /**
     * The entries list is built once from values() when the enum class loads, and getEntries
     * returns that same list each time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static UpdateType fromString(String value) {
        return Companion.fromString(value);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Unknown values fall back to NONE.
        public final UpdateType fromString(String value) {
            // Locale.ROOT keeps case mapping the same on every device locale, so "REQUIRED" and
            // "Required" both become "required" and yield REQUIRED; a null value fails here before
            // any comparison.
            String lower = value.toLowerCase(Locale.ROOT);
            if (lower.equals("required")) {
                return UpdateType.REQUIRED;
            }
            if (lower.equals("optional")) {
                return UpdateType.OPTIONAL;
            }
            return UpdateType.NONE;
        }

        private Companion() {}
    }
}
