package tasks;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and delivers its result on the main thread. The three names
 * are the same step as the callers name it.
 */
public final class ApiUtils {
    public static <T> Single<T> toRequestCall(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Single<T> applySchedulers(Single<T> single) {
        return toRequestCall(single);
    }

    public static <T> Single<T> createCall(Single<T> single) {
        return toRequestCall(single);
    }
}
