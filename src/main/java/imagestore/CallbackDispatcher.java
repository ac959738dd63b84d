package imagestore;

import app.shadow.ShapePathBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Success callback of an offline store step; kind 1: the photos were saved, so ShapePathBuilder
 * goes on to upload them.
 */
public final class CallbackDispatcher implements Function1 {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object result) {
        ((ShapePathBuilder) this.target).onSaved();
        return Unit.INSTANCE;
    }
}
