/*
 * Deferred image lookup that OfflineImageRepository.fetchImages passes to RepositoryBase.execute;
 * invoke runs the DAO query with the stored id and key.
 */
package app.offline;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import tasks.RepositoryBase;

import java.util.Collection;

/**
 * Loads images matching both the inspection id and the key. The result passes through
 * CollectionsKt.toList.
 */
public final class QueryTask implements Function0 {

    public final String inspectionKey;
    public final Integer inspectionId;
    public final OfflineImageRepository repository;

    public QueryTask(OfflineImageRepository repository, String inspectionKey, Integer inspectionId) {
        this.repository = repository;
        this.inspectionKey = inspectionKey;
        this.inspectionId = inspectionId;
    }

    @Override
    public final Object invoke() {
        // The DAO is fetched from RepositoryBase when the task runs, not when it is built.
        OfflineDao dao = RepositoryBase.dao();
        return CollectionsKt.toList((Collection) dao.findByInspection(this.inspectionId, this.inspectionKey));
    }
}
