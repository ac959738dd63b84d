package tasks;

import androidx.room.Room;

import app.offline.OfflineDao;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import np.com.ebps.database.AppDatabase;
import np.com.ebps.feature.application.Ebps;

/**
 * Base of the offline repositories: dao() opens the offline database once, and execute runs a
 * database step off the main thread.
 */
public abstract class RepositoryBase {

    public static OfflineDao dao() {
        AppDatabase database = AppDatabase.instance;
        if (database == null) {
            synchronized (AppDatabase.lock) {
                database = AppDatabase.instance;
                if (database == null) {
                    database = Room.databaseBuilder(Ebps.instance, AppDatabase.class, "ebps_offline.db").build();
                    AppDatabase.instance = database;
                }
            }
        }
        return database.getDao();
    }

    /**
     * Runs work on an io thread. Its result goes to onSuccess on the main thread; an error, or a
     * null result, runs onFailure there instead.
     */
    public static void execute(final Function0 work, final Function1 onSuccess, final Function0 onFailure) {
        Single.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                return work.invoke();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object result) {
                onSuccess.invoke(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                onFailure.invoke();
            }
        });
    }
}
