/*
 * Runs one of two token-authenticated requests once a login check hands over the view: an
 * application search for an ApplicationView or an image upload for an ImageUploadView. In both
 * branches the presenter's getToken Single is flat-mapped through a RequestMapper into the real
 * API call, and ApiUtils.applySchedulers sets its threads. A ConsumerSingleObserver then routes
 * success and error to handlers bound to the view. The observer joins the presenter's
 * CompositeDisposable when that set exists, so disposing the set cancels the call. The kind must
 * match the view type passed to onLoginChecked, or the casts fail.
 */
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
 * different types in the same fields, so every cast in onLoginChecked depends on kind.
 */
public final class ApplicationLoader implements LoginCheckCallback {
    // 0: application lookup, 1: image upload
    public final int kind;
    public final Object source;
    public final String primary;
    public final String secondary;
    public final Object payload;

    /**
     * Image upload: source is the presenter, primary the inspection report id, secondary the stage
     * number and payload the file list, which RequestMapper casts back to ArrayList.
     */
    public ApplicationLoader(ImagesPresenter p, String inspectionReportId, String stageNumber, ArrayList files) {
        this.kind = 1; this.source = p; this.primary = inspectionReportId; this.secondary = stageNumber; this.payload = files;
    }

    /**
     * Application lookup: source holds inspectionStatus as a String and payload the session, so the
     * parameter order differs from the field order.
     */
    public ApplicationLoader(String applicantName, String transactionStatus, String inspectionStatus, ApplicationSession p) {
        this.kind = 0; this.primary = applicantName; this.secondary = transactionStatus; this.source = inspectionStatus; this.payload = p;
    }

    @Override public final void onLoginChecked(MvpView v) {
        switch (this.kind) {
        case 0: { ApplicationView vw = (ApplicationView) v;
            // Without network the lookup stops after hiding progress; no error or no-network view
            // is shown from here.
            if (!vw.isNetworkAvailable()) { vw.hideProgress2(); return; }
            String applicantName = this.primary, transactionStatus = this.secondary, inspectionStatus = (String) this.source;
            // All three search values empty (a spinner's "0", which RequestMapper sends as empty,
            // counts as empty) shows the empty state instead of a request. Only transactionStatus is
            // null-checked, so applicantName and inspectionStatus must not be null.
            if (applicantName.length() == 0 && (transactionStatus == null || transactionStatus.length() == 0 || transactionStatus.equals("0")) && (inspectionStatus.length() == 0 || inspectionStatus.equals("0"))) {
                vw.showEmptyState();
            } else {
                vw.showProgress();
                ApplicationSession session = (ApplicationSession) this.payload;
                // The token Single is the upstream: RequestMapper turns the emitted token into the
                // search call, so the search starts only after a token arrives, and a token error
                // skips it.
                Single upstream = session.getToken();
                RequestMapper mapFn = new RequestMapper(session, applicantName, transactionStatus, inspectionStatus, 0);
                CallbackDispatcher mapper = new CallbackDispatcher(0, mapFn);
                Single request = ApiUtils.applySchedulers(new SingleFlatMap(upstream, mapper));
                if (request != null) {
                    // Success and error each get their own ApplicationResultHandler on the same
                    // view, told apart by the second argument.
                    ApplicationResultHandler successHandler = new ApplicationResultHandler(vw, 0);
                    CallbackDispatcher onSuccess = new CallbackDispatcher(1, successHandler);
                    ApplicationResultHandler errorHandler = new ApplicationResultHandler(vw, 1);
                    CallbackDispatcher onError = new CallbackDispatcher(2, errorHandler);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
                    // Subscribing starts the token request; the handlers run later on the threads
                    // that applySchedulers chose.
                    request.subscribe(observer);
                    CompositeDisposable disposables = session.disposables;
                    // Adding the observer to the presenter's set lets the presenter cancel a
                    // pending request; without that set the request still runs but nothing tracks
                    // it.
                    if (disposables != null) disposables.add(observer);
                }
                vw.hideProgress2();
            } return; }
        // Any kind other than 0 is the upload; unlike the lookup, it shows progress without
        // checking the network.
        default: { ImageUploadView vw = (ImageUploadView) v;
            vw.showProgress();
            ImagesPresenter p = (ImagesPresenter) this.source;
            Single upstream = p.getToken();
            // The same RequestMapper class with kind 1 builds the upload instead of the search.
            RequestMapper mapFn = new RequestMapper(p, this.primary, this.secondary, (ArrayList) this.payload, 1);
            CallbackDispatcher mapper = new CallbackDispatcher(28, mapFn);
            Single request = ApiUtils.applySchedulers(new SingleFlatMap(upstream, mapper));
            if (request != null) {
                ResponseCallback successHandler = new ResponseCallback(vw, 0);
                CallbackDispatcher onSuccess = new CallbackDispatcher(29, successHandler);
                ResponseCallback errorHandler = new ResponseCallback(vw, 1);
                // Upload errors go through a PermissionCallbackWrapper around the error
                // ResponseCallback, not through a CallbackDispatcher.
                PermissionCallbackWrapper onError = new PermissionCallbackWrapper(errorHandler);
                ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
                request.subscribe(observer);
                CompositeDisposable disposables = p.disposables;
                if (disposables != null) disposables.add(observer);
            } return; }
        }
    }
}
