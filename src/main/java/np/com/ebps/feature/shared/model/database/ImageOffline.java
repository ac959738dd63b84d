/*
 * Mutable row model for an offline image. It holds a long id, an inspection id, a form id and an
 * image path. Unlike FinalSupervisionOffline, the constructor takes inspectionId first. The
 * no-argument constructor nulls all three values through mask 7.
 */
package np.com.ebps.feature.shared.model.database;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageOffline {
    private String formId;
    /**
     * Left at 0 by every constructor; only setId changes it.
     */
    private long id;
    private Integer inspectionId;
    private String imagePath;

    public ImageOffline() {
        this(null, null, null, 7, null);
    }

    public final String getFormId() {
        return formId;
    }

    public final long getId() {
        return id;
    }

    public final String getImagePath() {
        return imagePath;
    }

    public final Integer getInspectionId() {
        return inspectionId;
    }

    public final void setFormId(String formId) {
        this.formId = formId;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public final void setInspectionId(Integer inspectionId) {
        this.inspectionId = inspectionId;
    }

    public ImageOffline(Integer inspectionId, String formId, String imagePath) {
        this.inspectionId = inspectionId;
        this.formId = formId;
        this.imagePath = imagePath;
    }

    // Default-argument constructor: every bit set in mask replaces that argument with null.
    public ImageOffline(Integer inspectionId, String formId, String imagePath, int mask, DefaultConstructorMarker marker) {
        // Mask 7 is binary 111, so the no-argument call nulls all three. Mask 2 would null only
        // formId and keep the other two.
        this((mask & 1) != 0 ? null : inspectionId, (mask & 2) != 0 ? null : formId, (mask & 4) != 0 ? null : imagePath);
    }
}
