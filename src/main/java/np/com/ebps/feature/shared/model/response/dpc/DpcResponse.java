/*
 * Holds one decoded dpc JSON record: building-permit identifiers, applicant, land and location
 * details, per-side road widths, centre distances and setbacks for east, north, south and west,
 * several status and is-named answers kept as text, and six option lists of DpcMeta. Gson fills
 * the private fields by reflection, matching each JSON key named in @SerializedName exactly and
 * case-sensitively, so the Java field name plays no part in the mapping. Every field carries
 * @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation still reads and writes all of
 * them. Keys missing from the JSON leave their fields null, and the accessors pass values through
 * with no checks, defaults or conversion.
 */
package np.com.ebps.feature.shared.model.response.dpc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import np.com.ebps.feature.shared.model.response.DpcMeta;

/**
 * No constructor is declared, so Gson calls the implicit public no-argument one; adding a
 * constructor with parameters would remove it, and Gson would then allocate instances without
 * running any field initialisers.
 */
public final class DpcResponse {
    @Expose
    @SerializedName("ApplicantNameNumber")
    private String applicantNameNumber;
    @Expose
    @SerializedName("BldgPrmtChauhaddi")
    private String bldgPrmtChauhaddi;
    @Expose
    @SerializedName("BldgPrmtTID")
    private Integer bldgPrmtTID;
    /**
     * Integer and Long are boxed so an absent or null key stays null instead of 0. A JSON number
     * too large for int makes Gson fail on bldgPrmtTID, which the Long type avoids for
     * bldgPrmtTrnTID.
     */
    @Expose
    @SerializedName("BldgPrmtTrnTID")
    private Long bldgPrmtTrnTID;
    /**
     * Dates arrive and stay as plain strings, and nothing here parses or checks their format. This
     * key is lower camel case while most keys start with a capital, and Gson matches case exactly.
     */
    @Expose
    @SerializedName("createdDate")
    private String createdDate;
    /**
     * Each Drp list is built by Gson from a JSON array of DpcMeta objects. A missing key gives
     * null, not an empty list, so callers must check before iterating.
     */
    @Expose
    @SerializedName("DrpBuildingStatus")
    private List<DpcMeta> drpBuildingStatus;
    @Expose
    @SerializedName("DrpChaChaina")
    private List<DpcMeta> drpChaChaina;
    @Expose
    @SerializedName("DrpMilchaMildaina")
    private List<DpcMeta> drpMilchaMildaina;
    @Expose
    @SerializedName("DrpMilneNamilne")
    private List<DpcMeta> drpMilneNamilne;
    @Expose
    @SerializedName("DrpVolt")
    private List<DpcMeta> drpVolt;
    @Expose
    @SerializedName("DrpWard")
    private List<DpcMeta> drpWard;
    /**
     * All four sides share one pattern of six string fields: actual width from centre, direction,
     * purpose road width, purpose width from centre, actual road width and setback. Gson's String
     * adapter also accepts JSON numbers and keeps their text, so a width sent as 6.5 arrives as
     * "6.5" and must be parsed by the caller.
     */
    @Expose
    @SerializedName("EastActualWidthFromCenter")
    private String eastActualWidthFromCenter;
    @Expose
    @SerializedName("EastDirection")
    private String eastDirection;
    @Expose
    @SerializedName("EastPurposeRoadWidth")
    private String eastPurposeRoadWidth;
    @Expose
    @SerializedName("EastPurposeWidthFromCenter")
    private String eastPurposeWidthFromCenter;
    /**
     * Stored under the shorter name eastRoadWidth but read from EastActualRoadWidth. The north,
     * south and west road widths follow the same renaming.
     */
    @Expose
    @SerializedName("EastActualRoadWidth")
    private String eastRoadWidth;
    @Expose
    @SerializedName("EastSetback")
    private String eastSetback;
    /**
     * A single Integer read from ActualHighTensionLine, separate from the drpVolt option list. A
     * non-integer JSON value such as 11.5 makes Gson reject the whole response rather than round
     * it.
     */
    @Expose
    @SerializedName("ActualHighTensionLine")
    private Integer electricityVolt;
    @Expose
    @SerializedName("FieldVisitDate")
    private String fieldVisitDate;
    /**
     * Read from ActualNoOfRowTypeHouse and kept as text even though the key names a count.
     */
    @Expose
    @SerializedName("ActualNoOfRowTypeHouse")
    private String houseNumberInRow;
    @Expose
    @SerializedName("HouseOwners")
    private String houseOwners;
    /**
     * Several fields from here on keep an is prefix but hold whatever string the server sends
     * under differently named keys, here ApprovalStatus. Their getters keep the is prefix while
     * their setters drop it.
     */
    @Expose
    @SerializedName("ApprovalStatus")
    private String isDesignMapApprove;
    /**
     * The annotation string must match the server key letter for letter, including its spelling,
     * or this field stays null.
     */
    @Expose
    @SerializedName("IsRiverSideDistanceMantain")
    private String isDistanceRemoveFromRiver;
    /**
     * This key and the next differ only by the ForExistingProperty suffix. They fill two different
     * fields, so swapping the annotations would silently exchange the two answers.
     */
    @Expose
    @SerializedName("IsAccordingToSitemap")
    private String isSabikHouseBuitAsApprove;
    @Expose
    @SerializedName("IsAccordingToSitemapForExistingProperty")
    private String isSabikHouseBuitAsDesignMap;
    @Expose
    @SerializedName("NapiNakshaKoAakarParkarMilchaMildian")
    private String isSiteMapPlanCorrect;
    /**
     * Kept as a String, so leading zeros or separators survive exactly as sent.
     */
    @Expose
    @SerializedName("KittaNumber")
    private String kittaNumber;
    /**
     * Read from LandArea. The text is stored as sent, with no unit conversion.
     */
    @Expose
    @SerializedName("LandArea")
    private String landAreaInRopani;
    @Expose
    @SerializedName("MapSheetNumber")
    private String mapSheetNumber;
    @Expose
    @SerializedName("NorthActualWidthFromCenter")
    private String northActualWidthFromCenter;
    @Expose
    @SerializedName("NorthDirection")
    private String northDirection;
    @Expose
    @SerializedName("NorthPurposeRoadWidth")
    private String northPurposeRoadWidth;
    @Expose
    @SerializedName("NorthPurposeWidthFromCenter")
    private String northPurposeWidthFromCenter;
    @Expose
    @SerializedName("NorthActualRoadWidth")
    private String northRoadWidth;
    @Expose
    @SerializedName("NorthSetback")
    private String northSetback;
    /**
     * Holds the single BuildingStatus value, while drpBuildingStatus holds the option list read
     * from DrpBuildingStatus. The two keys differ only by the Drp prefix.
     */
    @Expose
    @SerializedName("BuildingStatus")
    private String progressStatus;
    @Expose
    @SerializedName("PublicPlacesDescription")
    private String publicPlace;
    /**
     * Like createdDate and userNm, this key is lower case, so a server sending Remark would leave
     * this field null.
     */
    @Expose
    @SerializedName("remark")
    private String remark;
    @Expose
    @SerializedName("SawikGabisa")
    private String sawikGabisa;
    @Expose
    @SerializedName("SawikWada")
    private String sawikWada;
    @Expose
    @SerializedName("SouthActualWidthFromCenter")
    private String southActualWidthFromCenter;
    @Expose
    @SerializedName("SouthDirection")
    private String southDirection;
    @Expose
    @SerializedName("SouthPurposeRoadWidth")
    private String southPurposeRoadWidth;
    @Expose
    @SerializedName("SouthPurposeWidthFromCenter")
    private String southPurposeWidthFromCenter;
    @Expose
    @SerializedName("SouthActualRoadWidth")
    private String southRoadWidth;
    @Expose
    @SerializedName("SouthSetback")
    private String southSetback;
    @Expose
    @SerializedName("SubmittedDate")
    private String submittedDate;
    @Expose
    @SerializedName("ToleName")
    private String toleName;
    @Expose
    @SerializedName("TransactionType")
    private String transactionType;
    @Expose
    @SerializedName("userNm")
    private String userNm;
    /**
     * Read from WardNo but named wardId. It is a free string and is not checked against the
     * entries in drpWard.
     */
    @Expose
    @SerializedName("WardNo")
    private String wardId;
    @Expose
    @SerializedName("WestActualWidthFromCenter")
    private String westActualWidthFromCenter;
    @Expose
    @SerializedName("WestDirection")
    private String westDirection;
    @Expose
    @SerializedName("WestPurposeRoadWidth")
    private String westPurposeRoadWidth;
    @Expose
    @SerializedName("WestPurposeWidthFromCenter")
    private String westPurposeWidthFromCenter;
    @Expose
    @SerializedName("WestActualRoadWidth")
    private String westRoadWidth;
    @Expose
    @SerializedName("WestSetback")
    private String westSetback;
    @Expose
    @SerializedName("Zone")
    private String zone;

    /**
     * Accessors neither copy nor default: each returns the field exactly as Gson or a setter left
     * it, null included.
     */
    public final String getApplicantNameNumber() {
        return this.applicantNameNumber;
    }

    public final String getBldgPrmtChauhaddi() {
        return this.bldgPrmtChauhaddi;
    }

    /**
     * Boxed, so this returns null when BldgPrmtTID was absent.
     */
    public final Integer getBldgPrmtTID() {
        return this.bldgPrmtTID;
    }

    public final Long getBldgPrmtTrnTID() {
        return this.bldgPrmtTrnTID;
    }

    public final String getCreatedDate() {
        return this.createdDate;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this response.
     */
    public final List<DpcMeta> getDrpBuildingStatus() {
        return this.drpBuildingStatus;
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

    public final List<DpcMeta> getDrpVolt() {
        return this.drpVolt;
    }

    public final List<DpcMeta> getDrpWard() {
        return this.drpWard;
    }

    public final String getEastActualWidthFromCenter() {
        return this.eastActualWidthFromCenter;
    }

    public final String getEastDirection() {
        return this.eastDirection;
    }

    public final String getEastPurposeRoadWidth() {
        return this.eastPurposeRoadWidth;
    }

    public final String getEastPurposeWidthFromCenter() {
        return this.eastPurposeWidthFromCenter;
    }

    public final String getEastRoadWidth() {
        return this.eastRoadWidth;
    }

    public final String getEastSetback() {
        return this.eastSetback;
    }

    /**
     * Unboxing this into an int throws NullPointerException when ActualHighTensionLine was absent
     * or null.
     */
    public final Integer getElectricityVolt() {
        return this.electricityVolt;
    }

    public final String getFieldVisitDate() {
        return this.fieldVisitDate;
    }

    public final String getHouseNumberInRow() {
        return this.houseNumberInRow;
    }

    public final String getHouseOwners() {
        return this.houseOwners;
    }

    public final String getKittaNumber() {
        return this.kittaNumber;
    }

    public final String getLandAreaInRopani() {
        return this.landAreaInRopani;
    }

    public final String getMapSheetNumber() {
        return this.mapSheetNumber;
    }

    public final String getNorthActualWidthFromCenter() {
        return this.northActualWidthFromCenter;
    }

    public final String getNorthDirection() {
        return this.northDirection;
    }

    public final String getNorthPurposeRoadWidth() {
        return this.northPurposeRoadWidth;
    }

    public final String getNorthPurposeWidthFromCenter() {
        return this.northPurposeWidthFromCenter;
    }

    public final String getNorthRoadWidth() {
        return this.northRoadWidth;
    }

    public final String getNorthSetback() {
        return this.northSetback;
    }

    public final String getProgressStatus() {
        return this.progressStatus;
    }

    public final String getPublicPlace() {
        return this.publicPlace;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final String getSawikGabisa() {
        return this.sawikGabisa;
    }

    public final String getSawikWada() {
        return this.sawikWada;
    }

    public final String getSouthActualWidthFromCenter() {
        return this.southActualWidthFromCenter;
    }

    public final String getSouthDirection() {
        return this.southDirection;
    }

    public final String getSouthPurposeRoadWidth() {
        return this.southPurposeRoadWidth;
    }

    public final String getSouthPurposeWidthFromCenter() {
        return this.southPurposeWidthFromCenter;
    }

    public final String getSouthRoadWidth() {
        return this.southRoadWidth;
    }

    public final String getSouthSetback() {
        return this.southSetback;
    }

    public final String getSubmittedDate() {
        return this.submittedDate;
    }

    public final String getToleName() {
        return this.toleName;
    }

    public final String getTransactionType() {
        return this.transactionType;
    }

    public final String getUserNm() {
        return this.userNm;
    }

    public final String getWardId() {
        return this.wardId;
    }

    public final String getWestActualWidthFromCenter() {
        return this.westActualWidthFromCenter;
    }

    public final String getWestDirection() {
        return this.westDirection;
    }

    public final String getWestPurposeRoadWidth() {
        return this.westPurposeRoadWidth;
    }

    public final String getWestPurposeWidthFromCenter() {
        return this.westPurposeWidthFromCenter;
    }

    public final String getWestRoadWidth() {
        return this.westRoadWidth;
    }

    public final String getWestSetback() {
        return this.westSetback;
    }

    public final String getZone() {
        return this.zone;
    }

    /**
     * Although these five getters are named like boolean checks, each returns the raw String, so a
     * caller testing the answer must compare the text itself.
     */
    public final String isDesignMapApprove() {
        return this.isDesignMapApprove;
    }

    public final String isDistanceRemoveFromRiver() {
        return this.isDistanceRemoveFromRiver;
    }

    public final String isSabikHouseBuitAsApprove() {
        return this.isSabikHouseBuitAsApprove;
    }

    public final String isSabikHouseBuitAsDesignMap() {
        return this.isSabikHouseBuitAsDesignMap;
    }

    public final String isSiteMapPlanCorrect() {
        return this.isSiteMapPlanCorrect;
    }

    /**
     * Setters store the argument unchanged, with no null or format checks, so code that builds a
     * response by hand must supply values in the same text forms the server uses.
     */
    public final void setApplicantNameNumber(String applicantNameNumber) {
        this.applicantNameNumber = applicantNameNumber;
    }

    public final void setBldgPrmtChauhaddi(String bldgPrmtChauhaddi) {
        this.bldgPrmtChauhaddi = bldgPrmtChauhaddi;
    }

    public final void setBldgPrmtTID(Integer bldgPrmtTID) {
        this.bldgPrmtTID = bldgPrmtTID;
    }

    public final void setBldgPrmtTrnTID(Long bldgPrmtTrnTID) {
        this.bldgPrmtTrnTID = bldgPrmtTrnTID;
    }

    public final void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Pairs with isDesignMapApprove(). The setter name drops the is prefix, so a search for
     * setIsDesignMapApprove finds nothing.
     */
    public final void setDesignMapApprove(String isDesignMapApprove) {
        this.isDesignMapApprove = isDesignMapApprove;
    }

    public final void setDistanceRemoveFromRiver(String isDistanceRemoveFromRiver) {
        this.isDistanceRemoveFromRiver = isDistanceRemoveFromRiver;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through this object
     * and in any JSON it is serialized into.
     */
    public final void setDrpBuildingStatus(List<DpcMeta> drpBuildingStatus) {
        this.drpBuildingStatus = drpBuildingStatus;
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

    public final void setDrpVolt(List<DpcMeta> drpVolt) {
        this.drpVolt = drpVolt;
    }

    public final void setDrpWard(List<DpcMeta> drpWard) {
        this.drpWard = drpWard;
    }

    public final void setEastActualWidthFromCenter(String eastActualWidthFromCenter) {
        this.eastActualWidthFromCenter = eastActualWidthFromCenter;
    }

    public final void setEastDirection(String eastDirection) {
        this.eastDirection = eastDirection;
    }

    public final void setEastPurposeRoadWidth(String eastPurposeRoadWidth) {
        this.eastPurposeRoadWidth = eastPurposeRoadWidth;
    }

    public final void setEastPurposeWidthFromCenter(String eastPurposeWidthFromCenter) {
        this.eastPurposeWidthFromCenter = eastPurposeWidthFromCenter;
    }

    public final void setEastRoadWidth(String eastRoadWidth) {
        this.eastRoadWidth = eastRoadWidth;
    }

    public final void setEastSetback(String eastSetback) {
        this.eastSetback = eastSetback;
    }

    public final void setElectricityVolt(Integer electricityVolt) {
        this.electricityVolt = electricityVolt;
    }

    public final void setFieldVisitDate(String fieldVisitDate) {
        this.fieldVisitDate = fieldVisitDate;
    }

    public final void setHouseNumberInRow(String houseNumberInRow) {
        this.houseNumberInRow = houseNumberInRow;
    }

    public final void setHouseOwners(String houseOwners) {
        this.houseOwners = houseOwners;
    }

    public final void setKittaNumber(String kittaNumber) {
        this.kittaNumber = kittaNumber;
    }

    public final void setLandAreaInRopani(String landAreaInRopani) {
        this.landAreaInRopani = landAreaInRopani;
    }

    public final void setMapSheetNumber(String mapSheetNumber) {
        this.mapSheetNumber = mapSheetNumber;
    }

    public final void setNorthActualWidthFromCenter(String northActualWidthFromCenter) {
        this.northActualWidthFromCenter = northActualWidthFromCenter;
    }

    public final void setNorthDirection(String northDirection) {
        this.northDirection = northDirection;
    }

    public final void setNorthPurposeRoadWidth(String northPurposeRoadWidth) {
        this.northPurposeRoadWidth = northPurposeRoadWidth;
    }

    public final void setNorthPurposeWidthFromCenter(String northPurposeWidthFromCenter) {
        this.northPurposeWidthFromCenter = northPurposeWidthFromCenter;
    }

    public final void setNorthRoadWidth(String northRoadWidth) {
        this.northRoadWidth = northRoadWidth;
    }

    public final void setNorthSetback(String northSetback) {
        this.northSetback = northSetback;
    }

    public final void setProgressStatus(String progressStatus) {
        this.progressStatus = progressStatus;
    }

    public final void setPublicPlace(String publicPlace) {
        this.publicPlace = publicPlace;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setSabikHouseBuitAsApprove(String isSabikHouseBuitAsApprove) {
        this.isSabikHouseBuitAsApprove = isSabikHouseBuitAsApprove;
    }

    public final void setSabikHouseBuitAsDesignMap(String isSabikHouseBuitAsDesignMap) {
        this.isSabikHouseBuitAsDesignMap = isSabikHouseBuitAsDesignMap;
    }

    public final void setSawikGabisa(String sawikGabisa) {
        this.sawikGabisa = sawikGabisa;
    }

    public final void setSawikWada(String sawikWada) {
        this.sawikWada = sawikWada;
    }

    public final void setSiteMapPlanCorrect(String isSiteMapPlanCorrect) {
        this.isSiteMapPlanCorrect = isSiteMapPlanCorrect;
    }

    public final void setSouthActualWidthFromCenter(String southActualWidthFromCenter) {
        this.southActualWidthFromCenter = southActualWidthFromCenter;
    }

    public final void setSouthDirection(String southDirection) {
        this.southDirection = southDirection;
    }

    public final void setSouthPurposeRoadWidth(String southPurposeRoadWidth) {
        this.southPurposeRoadWidth = southPurposeRoadWidth;
    }

    public final void setSouthPurposeWidthFromCenter(String southPurposeWidthFromCenter) {
        this.southPurposeWidthFromCenter = southPurposeWidthFromCenter;
    }

    public final void setSouthRoadWidth(String southRoadWidth) {
        this.southRoadWidth = southRoadWidth;
    }

    public final void setSouthSetback(String southSetback) {
        this.southSetback = southSetback;
    }

    public final void setSubmittedDate(String submittedDate) {
        this.submittedDate = submittedDate;
    }

    public final void setToleName(String toleName) {
        this.toleName = toleName;
    }

    public final void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public final void setUserNm(String userNm) {
        this.userNm = userNm;
    }

    public final void setWardId(String wardId) {
        this.wardId = wardId;
    }

    public final void setWestActualWidthFromCenter(String westActualWidthFromCenter) {
        this.westActualWidthFromCenter = westActualWidthFromCenter;
    }

    public final void setWestDirection(String westDirection) {
        this.westDirection = westDirection;
    }

    public final void setWestPurposeRoadWidth(String westPurposeRoadWidth) {
        this.westPurposeRoadWidth = westPurposeRoadWidth;
    }

    public final void setWestPurposeWidthFromCenter(String westPurposeWidthFromCenter) {
        this.westPurposeWidthFromCenter = westPurposeWidthFromCenter;
    }

    public final void setWestRoadWidth(String westRoadWidth) {
        this.westRoadWidth = westRoadWidth;
    }

    public final void setWestSetback(String westSetback) {
        this.westSetback = westSetback;
    }

    /**
     * Like every setter here, this replaces the field outright, so passing null clears a value
     * Gson had read.
     */
    public final void setZone(String zone) {
        this.zone = zone;
    }
}
