/*
 * Turns an auth token into the network request that ApplicationLoader flat-maps after getToken.
 * Kind 0 casts the presenter to ApplicationSession and calls searchApplications, with key as the
 * applicant name, code as the transaction status and extra as the inspection status. Kind 1 casts
 * it to ImagesPresenter and wraps an ImageUploadCall in SingleCreate, with key, code and extra as
 * the report id, stage number and file list. The meaning of each field therefore depends on kind.
 */
package app.clicks;

import app.base.BasePresenter;
import app.repository.ApplicationRepository;
import app.repository.ImageRepository;
import app.repository.ImageUploadCall;
import app.repository.MapperAdapter;
import app.repository.ResponseMapper;
import app.supervision.photo.ImagesPresenter;
import data.RepositoryHolder;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import java.util.ArrayList;

public final class RequestMapper implements Function1 {
    // 0: application lookup, 1: image upload
    public final int kind;
    public final BasePresenter repository;
    public final String key;
    public final String code;
    public final Serializable extra;

    public RequestMapper(BasePresenter repository, String key, String code, Serializable extra, int kind) {
        this.kind = kind; this.repository = repository; this.key = key; this.code = code; this.extra = extra;
    }

    @Override
    public final Object invoke(Object token) {
        switch (this.kind) {
        case 0: { String tk = (String) token;
            ApplicationRepository api = (ApplicationRepository) ((ApplicationSession) this.repository).services.applications;
            // A spinner value of "0" is sent as an empty filter; areEqual tolerates a null
            // transactionStatus, but inspectionStatus must not be null because equals is called on
            // it.
            String transactionStatus = this.code; if (Intrinsics.areEqual(transactionStatus, "0")) transactionStatus = "";
            String inspectionStatus = (String) this.extra; if (inspectionStatus.equals("0")) inspectionStatus = "";
            Single call = api.getApiService().searchApplications(tk, this.key, transactionStatus, inspectionStatus);
            ResponseMapper mapper = new ResponseMapper(api, 1);
            MapperAdapter adapter = new MapperAdapter(mapper, 0);
            // The search response passes through a ResponseMapper wrapped in MapperAdapter before
            // it reaches ApplicationLoader's handlers.
            return new SingleFlatMap(call, adapter); }
        default: { String tk = (String) token;
            RepositoryHolder repo = ((ImagesPresenter) this.repository).repository;
            // SingleCreate runs the upload only when subscribed; if the presenter has no
            // repository holder, no Single is built and null is returned.
            Single r = null; if (repo != null) { ImageRepository images = (ImageRepository) repo.images; ImageUploadCall upload = new ImageUploadCall((ArrayList) this.extra, this.key, images, tk, this.code); r = new SingleCreate<>(upload); } return r; }
        }
    }
}
