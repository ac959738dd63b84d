package app.clicks;

import app.mvp.LoginCheckCallback;
import app.mvp.MvpView;
import app.supervision.photo.ImageUploadView;
import app.supervision.photo.ImagesPresenter;
import app.supervision.photo.PermissionCallbackWrapper;
import app.supervision.photo.ResponseCallback;
import java.util.ArrayList;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;
import tasks.ApiUtils;

/**
 * Holds the arguments of one of two requests. kind selects which, and the two constructors put
 * different types in the same fields, so every cast in d depends on kind.
 */
public final class ApplicationLoader implements LoginCheckCallback {
    // 0: application lookup, 1: image upload
    public final int kind;
    public final Object source;
    public final String primary;
    public final String secondary;
    public final Object payload;

    /**
     * Image upload: source is the presenter, primary and secondary the two codes, payload the file
     * list.
     */
    public ApplicationLoader(ImagesPresenter p, String afCode, String dov, ArrayList files) {
        this.kind = 1; this.source = p; this.primary = afCode; this.secondary = dov; this.payload = files;
    }

    /**
     * Application lookup: source holds repoKind as a String and payload the session, so the
     * parameter order differs from the field order.
     */
    public ApplicationLoader(String resultCode, String requestId, String repoKind, ApplicationSession p) {
        this.kind = 0; this.primary = resultCode; this.secondary = requestId; this.source = repoKind; this.payload = p;
    }

    @Override public final void onLoginChecked(MvpView v) {
        switch (this.kind) {
        case 0: { ApplicationView vw = (ApplicationView) v;
            // With no network nothing is requested and only the progress indicator is hidden.
            if (!vw.isNetworkAvailable()) { vw.hideProgress2(); return; }
            String c = this.primary, rid = this.secondary, code = (String) this.source;
            // All three search values empty (a spinner's "0", which RequestMapper sends as empty,
            // counts as empty) shows the empty state instead of a request. Only rid is
            // null-checked, so c and code must not be null.
            if (c.length() == 0 && (rid == null || rid.length() == 0 || rid.equals("0")) && (code.length() == 0 || code.equals("0"))) {
                vw.showEmptyState();
            } else {
                vw.showProgress();
                ApplicationSession session = (ApplicationSession) this.payload;
                Single upstream = session.getToken();
                RequestMapper mapFn = new RequestMapper(session, c, rid, code, 0);
                CallbackDispatcher f0 = new CallbackDispatcher(0, mapFn);
                Single rc = ApiUtils.applySchedulers(new SingleFlatMap(upstream, f0));
                // When applySchedulers returns null nothing is subscribed.
                if (rc != null) {
                    ApplicationResultHandler o0 = new ApplicationResultHandler(vw, 0);
                    CallbackDispatcher f1 = new CallbackDispatcher(1, o0);
                    ApplicationResultHandler o1 = new ApplicationResultHandler(vw, 1);
                    CallbackDispatcher f2 = new CallbackDispatcher(2, o1);
                    ConsumerSingleObserver o = new ConsumerSingleObserver(f1, f2);
                    rc.subscribe(o);
                    // The subscriber is added to the session's disposables only when that
                    // container exists.
                    CompositeDisposable d = session.disposables;
                    if (d != null) d.add(o);
                }
                vw.hideProgress2();
            } return; }
        // Any kind other than 0 is handled as an image upload.
        default: { ImageUploadView vw = (ImageUploadView) v;
            vw.showProgress();
            ImagesPresenter p = (ImagesPresenter) this.source;
            Single upstream = p.getToken();
            RequestMapper mapFn = new RequestMapper(p, this.primary, this.secondary, (ArrayList) this.payload, 1);
            CallbackDispatcher f0 = new CallbackDispatcher(28, mapFn);
            Single rc = ApiUtils.applySchedulers(new SingleFlatMap(upstream, f0));
            if (rc != null) {
                ResponseCallback o0 = new ResponseCallback(vw, 0);
                CallbackDispatcher f1 = new CallbackDispatcher(29, o0);
                ResponseCallback o1 = new ResponseCallback(vw, 1);
                PermissionCallbackWrapper f2 = new PermissionCallbackWrapper(o1);
                ConsumerSingleObserver o = new ConsumerSingleObserver(f1, f2);
                rc.subscribe(o);
                CompositeDisposable d = p.disposables;
                if (d != null) d.add(o);
            } return; }
        }
    }
}
