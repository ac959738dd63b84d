package X3;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Passes a success value (kind 11) or an error (kind 12) on to the Kotlin function fn.
 */
public final class ResultHandler implements Consumer {
    public final Object fn;
    public final int kind;

    public ResultHandler(Object fn, int kind) {
        this.fn = fn;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        ((Function1) fn).invoke(value);
    }
}
