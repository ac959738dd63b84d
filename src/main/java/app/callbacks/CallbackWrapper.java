package app.callbacks;

import app.clicks.CallbackDispatcher;
import app.mvp.LoginCheckCallback;
import app.mvp.MvpView;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * One class serves several callbacks; kind picks how target is cast and called. As a consumer,
 * kinds 13 and 14 pass the value to an rx Function and the others (15, 16, 17, 23) to a Kotlin
 * function. As a mapper, kind 12 applies an rx Function. As a view action, kind 9 reloads the
 * application list of the ApplicationSession target.
 */
public final class CallbackWrapper implements Consumer, Function, LoginCheckCallback {
    public final int kind;
    public final Object target;

    public CallbackWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) throws Exception {
        switch (kind) {
            case 13:
            case 14:
                ((Function) target).apply(value);
                break;
            default:
                ((Function1) target).invoke(value);
                break;
        }
    }

    @Override
    public Object apply(Object value) throws Exception {
        return ((Function) target).apply(value);
    }

    @Override
    public void onLoginChecked(MvpView view) {
        new CallbackDispatcher(3, target).onLoginChecked(view);
    }
}
