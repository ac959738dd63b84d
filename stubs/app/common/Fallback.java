// Stand-in for a library's shared lazy-value holder that QueryMapper kind 4 uses
// (no app code constructs that kind). Only the members QueryMapper calls.
package app.common;

public final class Fallback {
    public static final Fallback shared = new Fallback();

    public Object value() {
        return null;
    }
}
