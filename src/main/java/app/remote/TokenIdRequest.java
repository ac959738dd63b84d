package app.remote;

import app.network.ApiClient;
import app.offline.SupervisionActions;
import app.supervision.SupervisionCallback;
import app.supervision.SupervisionEmitter;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * GET by id with the token: kind 1 the owner detail (api/DetailApplication), kind 0 the land detail
 * (api/LandDetail). The body, or the server's error, goes to the emitter.
 */
public final class TokenIdRequest implements SingleOnSubscribe {
    public final ApiClient api;
    public final String token;
    public final Long id;
    public final int kind;

    public TokenIdRequest(ApiClient api, String token, Long id, int kind) {
        this.api = api;
        this.token = token;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        Single call = this.kind == 1
                ? this.api.getApiService().getOwnerDetail(this.token, this.id)
                : this.api.getApiService().getLandDetail(this.token, this.id);
        call.subscribe(new SupervisionCallback(new SupervisionActions(emitter, 8, this.api), 9),
                new SupervisionCallback(new SupervisionEmitter(emitter, 4), 10));
    }
}
