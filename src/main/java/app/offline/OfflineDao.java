/*
 * DAO contract for the offline tables: clearing them, inserting images or a final supervision
 * record, and reading them back.
 */
package app.offline;

import java.util.ArrayList;
import java.util.List;

import np.com.ebps.feature.shared.model.database.FinalSupervisionOffline;

public interface OfflineDao {

    void clear();

    void insertImages(ArrayList images);

    void insertFinal(FinalSupervisionOffline finalSupervisionOffline);

    FinalSupervisionOffline findFinal();

    List findByInspection(Integer inspectionId, String inspectionKey);
}
