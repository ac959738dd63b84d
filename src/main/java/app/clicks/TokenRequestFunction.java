package app.clicks;

import java.util.ArrayList;

import app.core.ServiceContainer;
import app.rx.ObservableRequest;
import app.rx.functions.Function;
import app.supervision.TokenFetch;
import app.supervision.TokenRepository;
import app.util.KotlinChecks;

/**
 * Maps a token to a new request that sends items with the stored values and this session's token
 * repository.
 */
public final class TokenRequestFunction implements Function {
    public final ApplicationSession repository;
    public final String userId;
    public final String password;
    public final ArrayList items;

    public TokenRequestFunction(ApplicationSession repository, String userId, String password, ArrayList items) {

        this.repository = repository;
        this.userId = userId;
        this.password = password;
        this.items = items;
    }

    @Override
    public final Object apply(Object input) {
        String token = (String) input;
        // A null token throws here, before any request is built.
        KotlinChecks.checkNotNullParameter(token, "token");

        ServiceContainer container = this.repository.services;

        TokenRepository tokenRepository1 = (TokenRepository) container.tokenRepository;

        // Argument order matters: items, userId, repository, token, password.
        TokenFetch source = new TokenFetch(this.items, this.userId, tokenRepository1, token, this.password);

        return new ObservableRequest(source);
    }
}
