/*
 * Splash screen that, once created, sends the presenter's token through ApiUtils.createCall and
 * lets the result pick the next screen. It then opens either LoginActivity or MainActivity and
 * finishes itself.
 */
package np.com.ebps.feature.splash;

import app.mvp.MvpView;
import app.base.BasePresenter;

import io.reactivex.Single;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.disposables.CompositeDisposable;

import np.com.ebps.R;
import tasks.ApiUtils;

import Z3.SplashView;
import Z3.SplashPresenter;
import Z3.SplashRouter;

import X3.ResultHandler;

import W3.BaseActivity;

import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.Reference;

import np.com.ebps.MainActivity;
import np.com.ebps.feature.login.LoginActivity;

public final class SplashActivity extends BaseActivity implements SplashView {
    @Override
    public final void navigateToLogin() {
        // finish() takes the splash off the back stack, so pressing Back from login does not
        // return here.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public final BasePresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        SplashPresenter splashPresenter = (SplashPresenter) this.presenter;
        // If the presenter has no attached view, or the reference is cleared, no request is made
        // and the splash stays on screen.
        Reference reference = splashPresenter.viewRef;
        MvpView mvpView = reference == null ? null : (MvpView) reference.get();
        if (mvpView != null) {
            SplashView splashView = (SplashView) mvpView;
            // createCall may return null; then nothing is subscribed and no navigation happens.
            Single createCall = ApiUtils.createCall(splashPresenter.getToken());
            if (createCall != null) {
                // ConsumerSingleObserver passes a success value to the first handler and an error
                // to the second. Each handler wraps a SplashRouter over the same view.
                ConsumerSingleObserver call = new ConsumerSingleObserver(new ResultHandler(new SplashRouter(splashView, 0), 11), new ResultHandler(new SplashRouter(splashView, 1), 12));
                createCall.subscribe(call);
                // The subscription is kept in the presenter's CompositeDisposable, so it can be
                // disposed together with the presenter's other subscriptions.
                CompositeDisposable disposableContainer = splashPresenter.disposables;
                if (disposableContainer != null) {
                    disposableContainer.add(call);
                }
            }
        }
    }

    @Override
    public final void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
