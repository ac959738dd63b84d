package Z3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 (a token came) opens the main screen, any other kind (the check failed) opens login.
 */
public final class SplashRouter implements Function1<Object, Unit> {
    public final SplashView view;
    public final int kind;

    public SplashRouter(SplashView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object result) {
        switch (kind) {
            case 0:
                view.navigateToMain();
                break;
            default:
                view.navigateToLogin();
                break;
        }
        return Unit.INSTANCE;
    }
}
