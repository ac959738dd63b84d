/*
 * Room-backed DAO for the offline supervision tables. Each public method wraps its work in a
 * callback object and runs it through DBUtil.performBlocking on the one database held here. The
 * reads cast the callback's result to the declared type. The two insert methods hand off to
 * SupervisionActions, which clears the matching table and then inserts through OfflineQueryActions
 * using the adapters stored on this instance.
 */
package app.offline;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.jvm.internal.Intrinsics;

import np.com.ebps.feature.shared.model.database.FinalSupervisionOffline;

/**
 * Every method hands a callback to DBUtil.performBlocking. Reads pass true, false and writes pass false, true.
 */
public final class OfflineSupervisionRepository implements OfflineDao {
    public final RoomDatabase database;
    /**
     * Read by OfflineQueryActions kinds 1 and 2 through their owner field, so every insert made
     * through this repository shares these adapter instances.
     */
    public final ImageOfflineInsertAdapter imageAdapter;
    public final SupervisionOfflineInsertAdapter supervisionAdapter;

    public OfflineSupervisionRepository(RoomDatabase __db) {
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.database = __db;
        this.imageAdapter = new ImageOfflineInsertAdapter();
        this.supervisionAdapter = new SupervisionOfflineInsertAdapter();
    }

    @Override
    public final void clear() {
        // Deletes only the final_supervision_offline rows; image_offline is cleared inside
        // insertImages instead.
        DBUtil.performBlocking(this.database, false, true, new OfflineClearActions(1));
    }

    @Override
    public final FinalSupervisionOffline findFinal() {
        return (FinalSupervisionOffline) DBUtil.performBlocking(this.database, true, false, new QueryMapper(0));
    }

    @Override
    public final List findByInspection(Integer inspectionId, String formId) {
        return (List) DBUtil.performBlocking(this.database, true, false, new OfflineQueryActions(formId, 0, inspectionId));
    }

    @Override
    public final void insertImages(ArrayList images) {
        DBUtil.performBlocking(this.database, false, true, new SupervisionActions(this, 0, images));
    }

    @Override
    public final void insertFinal(FinalSupervisionOffline data) {
        DBUtil.performBlocking(this.database, false, true, new SupervisionActions(this, 1, data));
    }
}
