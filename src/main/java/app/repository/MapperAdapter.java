package app.repository;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Runs the ResponseMapper held in target as the mapper of a flat map.
 */
public final class MapperAdapter implements Function {
    public final Object target;
    public final int kind;

    public MapperAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        return (SingleSource) ((ResponseMapper) this.target).invoke(input);
    }
}
