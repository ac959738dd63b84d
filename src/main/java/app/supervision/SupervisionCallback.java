package app.supervision;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Hands an Rx value to a one-argument callback: kind 9 wraps a response handler
 * (SupervisionActions), kind 10 an error handler (SupervisionEmitter).
 */
public final class SupervisionCallback implements Consumer, Function {
    public final Object target;
    public final int kind;

    public SupervisionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        ((Function1) this.target).invoke(value);
    }

    @Override
    public final Object apply(Object value) {
        return ((Function1) this.target).invoke(value);
    }
}
