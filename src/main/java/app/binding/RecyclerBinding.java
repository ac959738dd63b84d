/*
 * Starts one list request per update call. The session's token Single is flat-mapped into the
 * repository request, ApiUtils applies the schedulers, and the observer is added to the session's
 * disposables so the session can cancel it.
 */
package app.binding;

import app.clicks.ApplicationResultHandler;
import app.clicks.ApplicationSession;
import app.clicks.ApplicationView;
import app.clicks.CallbackDispatcher;
import app.offline.OfflineQueryActions;
import app.repository.ApplicationRepository;
import app.repository.MapperAdapter;
import app.repository.ResponseMapper;
import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;
import tasks.ApiUtils;

/**
 * Loads the application list of the session for its view: the result goes to OfflineQueryActions
 * kind 3, a failure to ApplicationResultHandler kind 3.
 */
public final class RecyclerBinding {
    public final ApplicationSession session;
    public final ApplicationView view;

    public RecyclerBinding(ApplicationSession session, ApplicationView view) {
        this.session = session;
        this.view = view;
    }

    public final void update() {
        ApplicationRepository repository = (ApplicationRepository) this.session.services.applications;
        // ResponseMapper kind 0 turns the emitted token into the repository's list request.
        // SingleFlatMap builds that request only after getToken succeeds, so a failed token check
        // goes straight to the error dispatcher without calling the repository.
        Single call = ApiUtils.applySchedulers(new SingleFlatMap(this.session.getToken(), new MapperAdapter(new ResponseMapper(repository, 0), 0)));
        ConsumerSingleObserver observer = new ConsumerSingleObserver(
                new CallbackDispatcher(6, new OfflineQueryActions(this.session, 3, this.view)),
                new CallbackDispatcher(7, new ApplicationResultHandler(this.view, 3)));
        call.subscribe(observer);
        this.session.disposables.add(observer);
    }
}
