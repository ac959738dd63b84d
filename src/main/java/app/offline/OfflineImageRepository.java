package app.offline;

import java.util.List;

import app.callback.ResultCallback;
import tasks.RepositoryBase;
import np.com.ebps.feature.shared.model.database.ImageOffline;

public final class OfflineImageRepository extends RepositoryBase {

    public final void fetchImages(final String inspectionKey, final Integer inspectionId, final ResultCallback<List<ImageOffline>> callback) {
        // An empty key completes at once without a query. A null key throws NullPointerException
        // here.
        if (inspectionKey.length() == 0) {
            callback.onComplete();
            return;
        }
        // Runs the query through execute with a ConsumerFactory built on the callback, plus
        // DatabaseTask case 4, which calls onComplete.
        RepositoryBase.execute(new QueryTask(this, inspectionKey, inspectionId), new ConsumerFactory(2, callback), new DatabaseTask(4, callback));
    }
}
