/*
 * Turns the outcome of an application request into presenter calls, with kind choosing the case.
 * Kind 0 shows the loaded ApplicationBase, kinds 1 and 2 show the error's localized message as a
 * toast, and any other value shows an error view for SessionExpiredException and a no-network view
 * otherwise. Each case hides the second progress indicator and returns Unit, so the class can
 * serve as an RxJava Function.
 */
package app.clicks;

import kotlin.Unit;

import app.network.SessionExpiredException;
import io.reactivex.functions.Function;
import np.com.ebps.feature.shared.model.response.applications.ApplicationBase;

public final class ApplicationResultHandler implements Function {
    public final int kind;
    public final ApplicationView presenter;

    public ApplicationResultHandler(ApplicationView presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0: {
                ApplicationBase data = (ApplicationBase) input;

                this.presenter.showApplication(data);
                this.presenter.hideProgress2();
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable throwable = (Throwable) input;

                // Unlike case 2, case 1 also hides the general loading indicator before the toast.
                this.presenter.hideLoading();
                // getLocalizedMessage can return null for an exception created without a message.
                this.presenter.showToast(throwable.getLocalizedMessage());
                this.presenter.hideProgress2();
                return Unit.INSTANCE;
            }

            case 2: {
                Throwable throwable = (Throwable) input;

                this.presenter.hideProgress2();
                this.presenter.showToast(throwable.getLocalizedMessage());
                return Unit.INSTANCE;
            }

            default: {
                Throwable throwable = (Throwable) input;

                this.presenter.hideProgress2();

                // Only an expired session leads to the error view; every other failure, including
                // ones that have nothing to do with the network, shows the no-network view.
                if (throwable instanceof SessionExpiredException) {
                    this.presenter.showError();
                } else {
                    this.presenter.showNoNetwork();
                }

                return Unit.INSTANCE;
            }

        }
    }
}
