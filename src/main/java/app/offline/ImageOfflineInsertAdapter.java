/*
 * Binds one ImageOffline's fields to the four placeholders of the image_offline insert run by
 * OfflineQueryActions kind 1, in the order inspectionId, formId, imagePath, id; each null field
 * binds SQL NULL.
 */
package app.offline;

import np.com.ebps.feature.shared.model.database.ImageOffline;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

public final class ImageOfflineInsertAdapter {
    public final void bind(SQLiteStatement statement, Object entity) {
        ImageOffline imageOffline = (ImageOffline) entity;
        Intrinsics.checkNotNullParameter(statement, "statement");
        Integer inspectionId = imageOffline.getInspectionId();
        if (inspectionId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, inspectionId.intValue());
        }
        if (imageOffline.getFormId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, imageOffline.getFormId());
        }
        if (imageOffline.getImagePath() == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, imageOffline.getImagePath());
        }
        // The primitive id is always bound; the insert wraps it in nullif(?, 0), so an id of 0
        // reaches the table as NULL.
        statement.bindLong(4, imageOffline.getId());
    }
}
