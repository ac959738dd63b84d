/*
 * Mutable row model for an offline final supervision report. It holds a long id plus form, stage,
 * inspection and report-data values, each of which may be null. The no-argument constructor goes
 * through the masked constructor with mask 15, which nulls all four values. No constructor assigns
 * id, so it starts at 0.
 */
package np.com.ebps.feature.shared.model.database;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FinalSupervisionOffline {

    private String formId;
    /**
     * No constructor sets it, so it stays 0 until setId is called.
     */
    private long id;
    private Integer inspectionId;
    private String reportData;
    private String stageId;

    public FinalSupervisionOffline() {
        this(null, null, null, null, 15, null);
    }

    public final String getFormId() {
        return formId;
    }

    public final long getId() {
        return id;
    }

    public final Integer getInspectionId() {
        return inspectionId;
    }

    public final String getReportData() {
        return reportData;
    }

    public final String getStageId() {
        return stageId;
    }

    public final void setFormId(String formId) {
        this.formId = formId;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setInspectionId(Integer inspectionId) {
        this.inspectionId = inspectionId;
    }

    public final void setReportData(String reportData) {
        this.reportData = reportData;
    }

    public final void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public FinalSupervisionOffline(String formId, String stageId, Integer inspectionId, String reportData) {
        this.formId = formId;
        this.stageId = stageId;
        this.inspectionId = inspectionId;
        this.reportData = reportData;
    }

    // Default-argument constructor: every bit set in mask replaces that argument with null.
    public FinalSupervisionOffline(String formId, String stageId, Integer inspectionId, String reportData, int mask, DefaultConstructorMarker marker) {
        // Mask 15 is binary 1111, so all four tests hit and every argument becomes null. Mask 5
        // (binary 0101) would null only formId and inspectionId.
        this((mask & 1) != 0 ? null : formId, (mask & 2) != 0 ? null : stageId, (mask & 4) != 0 ? null : inspectionId, (mask & 8) != 0 ? null : reportData);
    }
}
