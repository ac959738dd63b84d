package app.offline;

import np.com.ebps.feature.shared.model.database.FinalSupervisionOffline;

import D3.a_2;
import j0.c_2;

/**
 * Binds to the final_supervision_offline insert in the order formId, stageId, inspectionId,
 * reportData, id. If the INSERT column list is reordered, this must follow. Null fields are bound
 * as NULL.
 */
public final class SupervisionOfflineInsertAdapter extends a_2 {
    public final void h(c_2 statement, Object obj) {
        FinalSupervisionOffline finalSupervisionOffline = (FinalSupervisionOffline) obj;
        r3.j_2.f(statement, "statement");
        if (finalSupervisionOffline.getFormId() == null) {
            statement.c(1);
        } else {
            statement.t(1, finalSupervisionOffline.getFormId());
        }
        if (finalSupervisionOffline.getStageId() == null) {
            statement.c(2);
        } else {
            statement.t(2, finalSupervisionOffline.getStageId());
        }
        Integer inspectionId = finalSupervisionOffline.getInspectionId();
        if (inspectionId == null) {
            statement.c(3);
        } else {
            statement.a(3, inspectionId.intValue());
        }
        if (finalSupervisionOffline.getReportData() == null) {
            statement.c(4);
        } else {
            statement.t(4, finalSupervisionOffline.getReportData());
        }
        // The id is bound unconditionally; nullif(?, 0) in the insert turns an id of 0 into NULL.
        statement.a(5, finalSupervisionOffline.getId());
    }
}
