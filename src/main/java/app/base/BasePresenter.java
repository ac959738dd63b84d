package app.base;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.clicks.CallbackDispatcher;
import app.mvp.LoginCheckCallback;
import app.mvp.MvpPresenter;
import app.mvp.MvpView;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds its view weakly. Work started for the view is collected in disposables and disposed when
 * the view detaches.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {
    public Reference<V> viewRef;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        disposables.clear();
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    @Override
    public void submit(LoginCheckCallback action) {
        V view = getView();
        if (view != null) {
            action.onLoginChecked(view);
        }
    }

    @Override
    public void execute(LoginCheckCallback action) {
        submit(action);
    }

    public void load(LoginCheckCallback action) {
        submit(action);
    }

    public void runOnView(LoginCheckCallback action) {
        submit(action);
    }

    /**
     * Emits the Authorization value once the view's session check passes (CallbackDispatcher's
     * default check, which otherwise shows the expired-login alert and emits nothing). The check
     * touches the view, so it runs on the main thread; the token is then passed on on the io
     * scheduler so a request flat-mapped onto it stays off the main thread.
     */
    public Single<String> getToken() {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) {
                submit(new CallbackDispatcher(0, emitter));
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io());
    }

    public Single<String> createRequest() {
        return getToken();
    }
}
