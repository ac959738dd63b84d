/*
 * Binds one FinalSupervisionOffline's fields to the five placeholders of the
 * final_supervision_offline insert run by OfflineQueryActions kind 2, in the order formId,
 * stageId, inspectionId, reportData, id; each null field binds SQL NULL.
 */
package app.offline;

import np.com.ebps.feature.shared.model.database.FinalSupervisionOffline;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

public final class SupervisionOfflineInsertAdapter {
    public final void bind(SQLiteStatement statement, Object entity) {
        FinalSupervisionOffline finalSupervisionOffline = (FinalSupervisionOffline) entity;
        // The entity is cast before the statement is checked, so a wrong entity type fails with
        // ClassCastException first.
        Intrinsics.checkNotNullParameter(statement, "statement");
        if (finalSupervisionOffline.getFormId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, finalSupervisionOffline.getFormId());
        }
        if (finalSupervisionOffline.getStageId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, finalSupervisionOffline.getStageId());
        }
        Integer inspectionId = finalSupervisionOffline.getInspectionId();
        if (inspectionId == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, inspectionId.intValue());
        }
        if (finalSupervisionOffline.getReportData() == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, finalSupervisionOffline.getReportData());
        }
        // The primitive id is always bound; nullif(?, 0) in the insert turns an id of 0 into NULL
        // before it reaches the table.
        statement.bindLong(5, finalSupervisionOffline.getId());
    }
}
