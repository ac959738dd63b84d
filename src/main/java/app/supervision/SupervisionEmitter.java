package app.supervision;

import io.reactivex.SingleEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes a failed call's Throwable on to the request's emitter (kind 4).
 */
public final class SupervisionEmitter implements Function1 {
    public final SingleEmitter emitter;
    public final int kind;

    public SupervisionEmitter(SingleEmitter emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object error) {
        this.emitter.onError((Throwable) error);
        return Unit.INSTANCE;
    }
}
