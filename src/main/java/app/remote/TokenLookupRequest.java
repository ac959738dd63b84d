/*
 * Sends the charkilla request when subscribed, passing the token and id unchanged. Success goes to
 * SupervisionActions kind 8 and failure to SupervisionEmitter kind 4, each wrapped in a
 * SupervisionCallback, so either answer settles the emitter.
 */
package app.remote;

import app.network.ApiClient;
import app.offline.SupervisionActions;
import app.supervision.SupervisionCallback;
import app.supervision.SupervisionEmitter;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * GET api/ChauhaddiInfo by id with the token; the body, or the server's error, goes to the emitter.
 */
public final class TokenLookupRequest implements SingleOnSubscribe {
    public final ApiClient api;
    public final String token;
    public final Long id;

    public TokenLookupRequest(ApiClient api, String token, Long id) {
        this.api = api;
        this.token = token;
        this.id = id;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        this.api.getApiService().getChauhaddiInfo(this.token, this.id).subscribe(
                new SupervisionCallback(new SupervisionActions(emitter, 8, this.api), 9),
                new SupervisionCallback(new SupervisionEmitter(emitter, 4), 10));
    }
}
