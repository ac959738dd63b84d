package app.submit;

import app.network.ApiClient;
import app.offline.SupervisionActions;
import app.supervision.SupervisionCallback;
import app.supervision.SupervisionEmitter;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import np.com.ebps.feature.shared.model.response.finalSupervision.FinalSuperVisionResponse;

/**
 * Posts the report to api/SupervisionReport; the server's answer (or its error) goes to the
 * emitter. Kind 1 is the session's sync, kind 2 the supervision screen's submit: both post alike.
 */
public final class ReportSubmission implements SingleOnSubscribe {
    public final ApiClient api;
    public final String token;
    public final FinalSuperVisionResponse report;
    public final int kind;

    public ReportSubmission(ApiClient api, String token, FinalSuperVisionResponse report, int kind) {
        this.api = api;
        this.token = token;
        this.report = report;
        this.kind = kind;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        this.api.getApiService().submitFinalSupervision(this.token, this.report).subscribe(
                new SupervisionCallback(new SupervisionActions(emitter, 8, this.api), 9),
                new SupervisionCallback(new SupervisionEmitter(emitter, 4), 10));
    }
}
