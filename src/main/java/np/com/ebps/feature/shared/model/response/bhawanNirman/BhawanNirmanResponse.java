/*
 * Holds one decoded response object made of identifiers, land and location text, dates, a group of
 * is-prefixed answers kept as raw strings, and several lists of DpcMeta entries. Gson fills the
 * fields by reflection through their @SerializedName keys, so the getters and setters play no part
 * in parsing or writing JSON. Code that reads a response calls the getters, and code that edits
 * one calls the setters, which store the given value exactly as passed.
 */
package np.com.ebps.feature.shared.model.response.bhawanNirman;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import np.com.ebps.feature.shared.model.response.DpcMeta;

public final class BhawanNirmanResponse {
    @Expose
    @SerializedName("applicantName")
    private String applicantName;
    /**
     * The same field name is bound to the key "BldgPrmt_TID" in the applications model, but here
     * the key is "BldgPrmtTID". Keys belong to each class and must not be copied across. Being an
     * Integer, a value above 2147483647 fails the parse.
     */
    @Expose
    @SerializedName("BldgPrmtTID")
    private Integer bldgPrmtTID;
    /**
     * Declared as Long, unlike the Integer ID above. A value such as 3000000000 parses here, but
     * it would fail in an Integer field. Null means the key was absent.
     */
    @Expose
    @SerializedName("BldgPrmtTrnTID")
    private Long bldgPrmtTrnTID;
    @Expose
    @SerializedName("buildingStatus")
    private String buildingStatus;
    /**
     * The field name adds a drp prefix that the JSON key lacks, and only the annotation string
     * decides which key is read. The list is null when the key is absent, and empty when the
     * server sends [].
     */
    @Expose
    @SerializedName("bhayekoNabhayeko")
    private List<DpcMeta> drpBhayekoNabhayeko;
    @Expose
    @SerializedName("ChaChaina")
    private List<DpcMeta> drpChaChaina;
    @Expose
    @SerializedName("MilchaMildaina")
    private List<DpcMeta> drpMilchaMildaina;
    /**
     * The field spelling differs from its key "MilneNamilney". Renaming the field is harmless, but
     * changing the key string would leave the list null.
     */
    @Expose
    @SerializedName("MilneNamilney")
    private List<DpcMeta> drpMilneNamilne;
    @Expose
    @SerializedName("pugchaPugdaina")
    private List<DpcMeta> drpPugchaPugdaina;
    /**
     * Unlike the other lists, here the JSON key itself carries the drp prefix.
     */
    @Expose
    @SerializedName("drpTransactionType")
    private List<DpcMeta> drpTransactionType;
    @Expose
    @SerializedName("HouseOwners")
    private String houseOwners;
    /**
     * The answer fields hold whatever string the server sends. Nothing here restricts the values,
     * so any comparison belongs to the caller. Their getters keep the is prefix while their
     * setters drop it: isPipePlaced() pairs with setPipePlaced(String).
     */
    @Expose
    @SerializedName("isAccordingToApprovedMap")
    private String isAccordingToApprovedMap;
    @Expose
    @SerializedName("isApprovedMapIsCompliance")
    private String isApprovedMapIsCompliance;
    @Expose
    @SerializedName("isBoundarywallBuiltAsApprove")
    private String isBoundarywallBuiltAsApprove;
    @Expose
    @SerializedName("isBoundarywallMapApprove")
    private String isBoundarywallMapApprove;
    @Expose
    @SerializedName("isBuildingPermitApprove")
    private String isBuildingPermitApprove;
    @Expose
    @SerializedName("isDPCCoverRoad")
    private String isDPCCoverRoad;
    @Expose
    @SerializedName("isDifferentFromApprovedMap")
    private String isDifferentFromApprovedMap;
    @Expose
    @SerializedName("isDirtyMaterialManage")
    private String isDirtyMaterialManage;
    @Expose
    @SerializedName("isDistrubByConstruction")
    private String isDistrubByConstruction;
    @Expose
    @SerializedName("isPipePlaced")
    private String isPipePlaced;
    @Expose
    @SerializedName("isROWCompliance")
    private String isROWCompliance;
    @Expose
    @SerializedName("isSaftyTankJoin")
    private String isSaftyTankJoin;
    @Expose
    @SerializedName("isThereBuildingRoof")
    private String isThereBuildingRoof;
    @Expose
    @SerializedName("kittaNumber")
    private String kittaNumber;
    /**
     * Kept as text. A JSON number such as 250.75 arrives as "250.75", so any calculation needs the
     * caller to parse it.
     */
    @Expose
    @SerializedName("landArea")
    private String landArea;
    @Expose
    @SerializedName("mapSheetNumber")
    private String mapSheetNumber;
    /**
     * Dates stay as the server's text, and nothing here parses or checks their format.
     */
    @Expose
    @SerializedName("permanentApproveDateBS")
    private String permanentApproveDateBS;
    /**
     * The key begins with capital ROW while the field begins with rOW. Its accessors are named
     * getROWFromCenterWithSetback and setROWFromCenterWithSetback.
     */
    @Expose
    @SerializedName("ROWFromCenterWithSetback")
    private String rOWFromCenterWithSetback;
    /**
     * This list field has no drp prefix, unlike the other DpcMeta lists, and its key matches the
     * field name.
     */
    @Expose
    @SerializedName("rahaneyNarahney")
    private List<DpcMeta> rahaneyNarahney;
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("RoadWidthFromCenterWithSetback")
    private String roadWidthFromCenterWithSetback;
    @Expose
    @SerializedName("sabikGabisa")
    private String sabikGabisa;
    @Expose
    @SerializedName("sabikWard")
    private String sabikWard;
    @Expose
    @SerializedName("submissionDateBS")
    private String submissionDateBS;
    @Expose
    @SerializedName("superviseDateBS")
    private String superviseDateBS;
    /**
     * The key toleName is read into a field named tole, so its accessors are getTole and setTole.
     */
    @Expose
    @SerializedName("toleName")
    private String tole;
    @Expose
    @SerializedName("wardNo")
    private String wardNo;

    public final String getApplicantName() {
        return this.applicantName;
    }

    public final Integer getBldgPrmtTID() {
        return this.bldgPrmtTID;
    }

    public final Long getBldgPrmtTrnTID() {
        return this.bldgPrmtTrnTID;
    }

    public final String getBuildingStatus() {
        return this.buildingStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * later reader of this object.
     */
    public final List<DpcMeta> getDrpBhayekoNabhayeko() {
        return this.drpBhayekoNabhayeko;
    }

    public final List<DpcMeta> getDrpChaChaina() {
        return this.drpChaChaina;
    }

    public final List<DpcMeta> getDrpMilchaMildaina() {
        return this.drpMilchaMildaina;
    }

    public final List<DpcMeta> getDrpMilneNamilne() {
        return this.drpMilneNamilne;
    }

    public final List<DpcMeta> getDrpPugchaPugdaina() {
        return this.drpPugchaPugdaina;
    }

    public final List<DpcMeta> getDrpTransactionType() {
        return this.drpTransactionType;
    }

    public final String getHouseOwners() {
        return this.houseOwners;
    }

    public final String getKittaNumber() {
        return this.kittaNumber;
    }

    public final String getLandArea() {
        return this.landArea;
    }

    public final String getMapSheetNumber() {
        return this.mapSheetNumber;
    }

    public final String getPermanentApproveDateBS() {
        return this.permanentApproveDateBS;
    }

    /**
     * Returns the raw text or null. Nothing converts it to a number here.
     */
    public final String getROWFromCenterWithSetback() {
        return this.rOWFromCenterWithSetback;
    }

    public final List<DpcMeta> getRahaneyNarahney() {
        return this.rahaneyNarahney;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final String getRoadWidthFromCenterWithSetback() {
        return this.roadWidthFromCenterWithSetback;
    }

    public final String getSabikGabisa() {
        return this.sabikGabisa;
    }

    public final String getSabikWard() {
        return this.sabikWard;
    }

    public final String getSubmissionDateBS() {
        return this.submissionDateBS;
    }

    public final String getSuperviseDateBS() {
        return this.superviseDateBS;
    }

    public final String getTole() {
        return this.tole;
    }

    public final String getWardNo() {
        return this.wardNo;
    }

    /**
     * Returns the raw string, not a boolean. Null means the key was absent or null in the JSON, so
     * a caller must test for null before comparing.
     */
    public final String isAccordingToApprovedMap() {
        return this.isAccordingToApprovedMap;
    }

    public final String isApprovedMapIsCompliance() {
        return this.isApprovedMapIsCompliance;
    }

    public final String isBoundarywallBuiltAsApprove() {
        return this.isBoundarywallBuiltAsApprove;
    }

    public final String isBoundarywallMapApprove() {
        return this.isBoundarywallMapApprove;
    }

    public final String isBuildingPermitApprove() {
        return this.isBuildingPermitApprove;
    }

    public final String isDPCCoverRoad() {
        return this.isDPCCoverRoad;
    }

    public final String isDifferentFromApprovedMap() {
        return this.isDifferentFromApprovedMap;
    }

    public final String isDirtyMaterialManage() {
        return this.isDirtyMaterialManage;
    }

    public final String isDistrubByConstruction() {
        return this.isDistrubByConstruction;
    }

    public final String isPipePlaced() {
        return this.isPipePlaced;
    }

    public final String isROWCompliance() {
        return this.isROWCompliance;
    }

    public final String isSaftyTankJoin() {
        return this.isSaftyTankJoin;
    }

    public final String isThereBuildingRoof() {
        return this.isThereBuildingRoof;
    }

    /**
     * Setters assign without null checks or copying, and passing null clears the field. A Gson
     * built without serializeNulls() leaves a null field out of the JSON it writes.
     */
    public final void setAccordingToApprovedMap(String isAccordingToApprovedMap) {
        this.isAccordingToApprovedMap = isAccordingToApprovedMap;
    }

    public final void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public final void setApprovedMapIsCompliance(String isApprovedMapIsCompliance) {
        this.isApprovedMapIsCompliance = isApprovedMapIsCompliance;
    }

    public final void setBldgPrmtTID(Integer bldgPrmtTID) {
        this.bldgPrmtTID = bldgPrmtTID;
    }

    public final void setBldgPrmtTrnTID(Long bldgPrmtTrnTID) {
        this.bldgPrmtTrnTID = bldgPrmtTrnTID;
    }

    public final void setBoundarywallBuiltAsApprove(String isBoundarywallBuiltAsApprove) {
        this.isBoundarywallBuiltAsApprove = isBoundarywallBuiltAsApprove;
    }

    public final void setBoundarywallMapApprove(String isBoundarywallMapApprove) {
        this.isBoundarywallMapApprove = isBoundarywallMapApprove;
    }

    public final void setBuildingPermitApprove(String isBuildingPermitApprove) {
        this.isBuildingPermitApprove = isBuildingPermitApprove;
    }

    public final void setBuildingStatus(String buildingStatus) {
        this.buildingStatus = buildingStatus;
    }

    public final void setDPCCoverRoad(String isDPCCoverRoad) {
        this.isDPCCoverRoad = isDPCCoverRoad;
    }

    public final void setDifferentFromApprovedMap(String isDifferentFromApprovedMap) {
        this.isDifferentFromApprovedMap = isDifferentFromApprovedMap;
    }

    public final void setDirtyMaterialManage(String isDirtyMaterialManage) {
        this.isDirtyMaterialManage = isDirtyMaterialManage;
    }

    public final void setDistrubByConstruction(String isDistrubByConstruction) {
        this.isDistrubByConstruction = isDistrubByConstruction;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * in this object.
     */
    public final void setDrpBhayekoNabhayeko(List<DpcMeta> drpBhayekoNabhayeko) {
        this.drpBhayekoNabhayeko = drpBhayekoNabhayeko;
    }

    public final void setDrpChaChaina(List<DpcMeta> drpChaChaina) {
        this.drpChaChaina = drpChaChaina;
    }

    public final void setDrpMilchaMildaina(List<DpcMeta> drpMilchaMildaina) {
        this.drpMilchaMildaina = drpMilchaMildaina;
    }

    public final void setDrpMilneNamilne(List<DpcMeta> drpMilneNamilne) {
        this.drpMilneNamilne = drpMilneNamilne;
    }

    public final void setDrpPugchaPugdaina(List<DpcMeta> drpPugchaPugdaina) {
        this.drpPugchaPugdaina = drpPugchaPugdaina;
    }

    public final void setDrpTransactionType(List<DpcMeta> drpTransactionType) {
        this.drpTransactionType = drpTransactionType;
    }

    public final void setHouseOwners(String houseOwners) {
        this.houseOwners = houseOwners;
    }

    public final void setKittaNumber(String kittaNumber) {
        this.kittaNumber = kittaNumber;
    }

    public final void setLandArea(String landArea) {
        this.landArea = landArea;
    }

    public final void setMapSheetNumber(String mapSheetNumber) {
        this.mapSheetNumber = mapSheetNumber;
    }

    public final void setPermanentApproveDateBS(String permanentApproveDateBS) {
        this.permanentApproveDateBS = permanentApproveDateBS;
    }

    public final void setPipePlaced(String isPipePlaced) {
        this.isPipePlaced = isPipePlaced;
    }

    public final void setROWCompliance(String isROWCompliance) {
        this.isROWCompliance = isROWCompliance;
    }

    public final void setROWFromCenterWithSetback(String rOWFromCenterWithSetback) {
        this.rOWFromCenterWithSetback = rOWFromCenterWithSetback;
    }

    public final void setRahaneyNarahney(List<DpcMeta> rahaneyNarahney) {
        this.rahaneyNarahney = rahaneyNarahney;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setRoadWidthFromCenterWithSetback(String roadWidthFromCenterWithSetback) {
        this.roadWidthFromCenterWithSetback = roadWidthFromCenterWithSetback;
    }

    public final void setSabikGabisa(String sabikGabisa) {
        this.sabikGabisa = sabikGabisa;
    }

    public final void setSabikWard(String sabikWard) {
        this.sabikWard = sabikWard;
    }

    public final void setSaftyTankJoin(String isSaftyTankJoin) {
        this.isSaftyTankJoin = isSaftyTankJoin;
    }

    public final void setSubmissionDateBS(String submissionDateBS) {
        this.submissionDateBS = submissionDateBS;
    }

    public final void setSuperviseDateBS(String superviseDateBS) {
        this.superviseDateBS = superviseDateBS;
    }

    public final void setThereBuildingRoof(String isThereBuildingRoof) {
        this.isThereBuildingRoof = isThereBuildingRoof;
    }

    public final void setTole(String tole) {
        this.tole = tole;
    }

    public final void setWardNo(String wardNo) {
        this.wardNo = wardNo;
    }
}
