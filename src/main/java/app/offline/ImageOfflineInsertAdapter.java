package app.offline;

import np.com.ebps.feature.shared.model.database.ImageOffline;

import D3.a_2;
import j0.c_2;

/**
 * Binds an ImageOffline to the image_offline insert in the order inspectionId, formId, imagePath,
 * id. This order must match that INSERT column list.
 */
public final class ImageOfflineInsertAdapter extends a_2 {
    public final void h(c_2 statement, Object obj) {
        ImageOffline imageOffline = (ImageOffline) obj;
        r3.j_2.f(statement, "statement");
        Integer inspectionId = imageOffline.getInspectionId();
        if (inspectionId == null) {
            statement.c(1);
        } else {
            statement.a(1, inspectionId.intValue());
        }
        if (imageOffline.getFormId() == null) {
            statement.c(2);
        } else {
            statement.t(2, imageOffline.getFormId());
        }
        if (imageOffline.getImagePath() == null) {
            statement.c(3);
        } else {
            statement.t(3, imageOffline.getImagePath());
        }
        // The id is always bound; an id of 0 becomes NULL through nullif in the SQL.
        statement.a(4, imageOffline.getId());
    }
}
