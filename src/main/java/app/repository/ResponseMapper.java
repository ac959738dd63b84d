package app.repository;

import app.base.ApiRepository;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMap;
import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * kind 0 turns a token into the application list request, kind 1 turns a response into its body,
 * or into the error that errorFromBody reads from the error body.
 */
public final class ResponseMapper implements Function1 {
    // 0: token to list request, 1: response to body
    public final ApplicationRepository repository;
    public final int kind;

    public ResponseMapper(ApplicationRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0: {
                Single call = this.repository.getApiService().getApplications((String) input);
                return new SingleFlatMap(call, new MapperAdapter(new ResponseMapper(this.repository, 1), 0));
            }
            default: {
                Response res = (Response) input;
                if (res.isSuccessful() && res.body() != null) return Single.just(res.body());
                String errorText = "";
                ResponseBody errorBody = res.errorBody();
                try {
                    if (errorBody != null) errorText = errorBody.string();
                } catch (java.io.IOException e) {
                    errorText = "";
                }
                return Single.error(ApiRepository.Companion.errorFromBody(errorText));
            }
        }
    }
}
