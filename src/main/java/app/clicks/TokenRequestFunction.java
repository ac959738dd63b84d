/*
 * Maps a token emitted upstream into a deferred upload Single. apply builds an ImageUploadCall
 * from the stored items, the two strings, the session's token repository and the token, then wraps
 * it in a SingleCreate, so the upload starts only when that Single is subscribed.
 */
package app.clicks;

import java.util.ArrayList;

import app.services.Repositories;
import io.reactivex.functions.Function;
import app.repository.ImageRepository;
import app.repository.ImageUploadCall;
import io.reactivex.internal.operators.single.SingleCreate;
import kotlin.jvm.internal.Intrinsics;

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
        // A null token throws here, and the flatMap that calls this function passes the exception
        // on as the stream's error.
        Intrinsics.checkNotNullParameter(token, "token");

        Repositories container = this.repository.services;

        // The tokenRepository slot is cast to ImageRepository, so it must hold one.
        ImageRepository imageRepository = (ImageRepository) container.tokenRepository;

        // The constructor takes items, userId, repository, token, password in that order, which
        // differs from this class's field order.
        ImageUploadCall source = new ImageUploadCall(this.items, this.userId, imageRepository, token, this.password);

        return new SingleCreate(source);
    }
}
