/*
 * Holds one application record decoded from JSON by Gson. Each private field is bound to a fixed
 * JSON key through @SerializedName, and each getter or setter only reads or replaces its own
 * field, with no checks or conversion.
 */
package np.com.ebps.feature.shared.model.response.applications;

import com.google.gson.annotations.SerializedName;

public final class Application {
    @SerializedName("BldgPrmt_ApplNo")
    private String bldgPrmtApplNo;
    @SerializedName("BldgPrmt_ApplicantNm")
    private String bldgPrmtApplicantNm;
    @SerializedName("BldgPrmt_ApplicantNmNepali")
    private String bldgPrmtApplicantNmNepali;
    /**
     * Boxed Integer, so a missing ID stays null rather than 0, and code that unboxes it must check
     * for null first. A JSON value above 2147483647 cannot be read into this field and makes Gson
     * fail the whole parse.
     */
    @SerializedName("BldgPrmt_TID")
    private Integer bldgPrmtTID;
    @SerializedName("KittaNumber")
    private String kittaNumber;
    /**
     * Kept as a String. Gson reads a JSON number such as 125.5 into the text "125.5", so any
     * arithmetic needs the caller to parse it first.
     */
    @SerializedName("LandAreaSqM")
    private String landAreaSqM;
    @SerializedName("rptID")
    private Integer rptID;
    @SerializedName("stage")
    private Integer stage;
    @SerializedName("TransationType")
    private String transationType;
    @SerializedName("WardNo")
    private String wardNo;

    public final String getBldgPrmtApplNo() {
        return this.bldgPrmtApplNo;
    }

    public final String getBldgPrmtApplicantNm() {
        return this.bldgPrmtApplicantNm;
    }

    public final String getBldgPrmtApplicantNmNepali() {
        return this.bldgPrmtApplicantNmNepali;
    }

    public final Integer getBldgPrmtTID() {
        return this.bldgPrmtTID;
    }

    public final String getKittaNumber() {
        return this.kittaNumber;
    }

    public final String getLandAreaSqM() {
        return this.landAreaSqM;
    }

    public final Integer getRptID() {
        return this.rptID;
    }

    public final Integer getStage() {
        return this.stage;
    }

    public final String getTransationType() {
        return this.transationType;
    }

    public final String getWardNo() {
        return this.wardNo;
    }

    public final void setBldgPrmtApplNo(String bldgPrmtApplNo) {
        this.bldgPrmtApplNo = bldgPrmtApplNo;
    }

    public final void setBldgPrmtApplicantNm(String bldgPrmtApplicantNm) {
        this.bldgPrmtApplicantNm = bldgPrmtApplicantNm;
    }

    public final void setBldgPrmtApplicantNmNepali(String bldgPrmtApplicantNmNepali) {
        this.bldgPrmtApplicantNmNepali = bldgPrmtApplicantNmNepali;
    }

    public final void setBldgPrmtTID(Integer bldgPrmtTID) {
        this.bldgPrmtTID = bldgPrmtTID;
    }

    public final void setKittaNumber(String kittaNumber) {
        this.kittaNumber = kittaNumber;
    }

    public final void setLandAreaSqM(String landAreaSqM) {
        this.landAreaSqM = landAreaSqM;
    }

    public final void setRptID(Integer rptID) {
        this.rptID = rptID;
    }

    public final void setStage(Integer stage) {
        this.stage = stage;
    }

    public final void setTransationType(String transationType) {
        this.transationType = transationType;
    }

    public final void setWardNo(String wardNo) {
        this.wardNo = wardNo;
    }
}
