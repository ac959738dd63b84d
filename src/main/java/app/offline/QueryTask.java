package app.offline;

import app.collections.ListHelper;
import app.functions.Block;
import app.repository.RepositoryBase;

import java.util.Collection;

/**
 * Loads images matching both the inspection id and the key. The result passes through
 * ListHelper.toList.
 */
public final class QueryTask implements Block {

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
        OfflineDao dao = RepositoryBase.dao();
        String key = this.inspectionKey;
        return ListHelper.toList((Collection) dao.findByInspection(this.inspectionId, key));
    }
}
