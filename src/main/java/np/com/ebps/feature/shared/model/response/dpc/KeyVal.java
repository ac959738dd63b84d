/*
 * Holds an immutable pair of strings, text and value, and its toString shows only the value. The
 * no-argument form and the masked form both pass into the two-argument constructor.
 */
package np.com.ebps.feature.shared.model.response.dpc;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KeyVal {
    private final String text;
    private final String value;

    /**
     * Mask 3 sets bits 1 and 2, so both text and value end up null.
     */
    public KeyVal() {
        this(null, null, 3, null);
    }

    public final String getText() {
        return this.text;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // Falls back to an empty string, so a null value never prints as "null".
        String value = this.value;
        return value == null ? "" : value;
    }

    public KeyVal(String text, String value) {
        this.text = text;
        this.value = value;
    }

    // Each set bit in mask replaces the matching argument with null
    public KeyVal(String text, String value, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? null : value);
    }
}
