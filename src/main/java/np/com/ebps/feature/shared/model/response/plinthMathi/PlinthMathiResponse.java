/*
 * Holds one building-permit record as Gson maps it from JSON: the permit ids, location and land
 * details, applicant and owners, dates, a set of yes/no style answers and five lists of DpcMeta
 * entries. Every field is marked @Expose and @SerializedName, so Gson reads and writes it under
 * the quoted JSON key rather than the Java field name. The getters and setters only read and store
 * the fields, with no checks or conversion. The yes/no answers are kept as raw Strings, so callers
 * must interpret whatever text the server sends.
 */
package np.com.ebps.feature.shared.model.response.plinthMathi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import np.com.ebps.feature.shared.model.response.DpcMeta;

public final class PlinthMathiResponse {

   /**
    * Boxed Integer, so the field stays null when the key is absent instead of becoming 0.
    */
   @Expose
    @SerializedName("BldgPrmtTID")
    private Integer bldgPrmtTID;

   /**
    * Boxed Long, which also stays null when the key is missing.
    */
   @Expose
    @SerializedName("BldgPrmtTrnTID")
    private Long bldgPrmtTrnTID;

   @Expose
    @SerializedName("wardNo")
    private String wardNo;

   @Expose
    @SerializedName("sabikWard")
    private String sabikWard;

   @Expose
    @SerializedName("sabikGabisa")
    private String sabikGabisa;

   @Expose
    @SerializedName("landArea")
    private String landArea;

   /**
    * The JSON key "toleName" fills the field tole. Renaming the field is harmless, but editing the
    * annotation breaks the mapping.
    */
   @Expose
    @SerializedName("toleName")
    private String tole;

   @Expose
    @SerializedName("kittaNumber")
    private String kittaNumber;

   @Expose
    @SerializedName("mapSheetNumber")
    private String mapSheetNumber;

   @Expose
    @SerializedName("applicantName")
    private String applicantName;

   /**
    * The key starts with a capital letter ("HouseOwners"), unlike most keys here. It must stay
    * that way because key matching is case-sensitive.
    */
   @Expose
    @SerializedName("HouseOwners")
    private String houseOwners;

   @Expose
    @SerializedName("buildingStatus")
    private String buildingStatus;

   /**
    * This flag and isDifferentFromApprovedMap are independent Strings. Nothing in this class keeps
    * them consistent with each other.
    */
   @Expose
    @SerializedName("isAccordingToApprovedMap")
    private String isAccordingToApprovedMap;

   @Expose
    @SerializedName("isDifferentFromApprovedMap")
    private String isDifferentFromApprovedMap;

   @Expose
    @SerializedName("remark")
    private String remark;

   @Expose
    @SerializedName("applicationSubmissionDate")
    private String applicationSubmissionDate;

   @Expose
    @SerializedName("superviseDateBS")
    private String superviseDateBS;

   /**
    * The JSON key "MilneNamilney" maps onto drpMilneNamilne. The key and the field name differ, so
    * search by the key when tracing server data.
    */
   @Expose
    @SerializedName("MilneNamilney")
    private List<DpcMeta> drpMilneNamilne;

   @Expose
    @SerializedName("ChaChaina")
    private List<DpcMeta> drpChaChaina;

   @Expose
    @SerializedName("MilchaMildaina")
    private List<DpcMeta> drpMilchaMildaina;

   @Expose
    @SerializedName("drpTransactionType")
    private List<DpcMeta> drpTransactionType;

   /**
    * This list field has no "drp" prefix, unlike the other four DpcMeta lists, but Gson handles it
    * the same way. It is null if the key is missing and empty if the JSON array is empty.
    */
   @Expose
    @SerializedName("rahaneyNarahney")
    private List<DpcMeta> rahaneyNarahney;

   /**
    * The key text must match the server's spelling exactly. Correcting it in the annotation would
    * leave this field null.
    */
   @Expose
    @SerializedName("isSafetyTankBulit")
    private String isSafetyTankBulit;

   @Expose
    @SerializedName("isDPCCoverRoad")
    private String isDPCCoverRoad;

   @Expose
    @SerializedName("isSafetyTankLocationAccordingToMap")
    private String isSafetyTankLocationAccordingToMap;

   @Expose
    @SerializedName("isBuildingPermitApprove")
    private String isBuildingPermitApprove;

   @Expose
    @SerializedName("isDistrubByRoad")
    private String isDistrubByRoad;

  
   /**
    * Getters return the stored reference. A List returned here is the same object this response
    * holds, so changes a caller makes to it show up here too.
    */
   public final String getApplicantName() {
      return this.applicantName;
   }
  
   public final String getApplicationSubmissionDate() {
      return this.applicationSubmissionDate;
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
  
   public final List<DpcMeta> getDrpChaChaina() {
      return this.drpChaChaina;
   }
  
   public final List<DpcMeta> getDrpMilchaMildaina() {
      return this.drpMilchaMildaina;
   }
  
   public final List<DpcMeta> getDrpMilneNamilne() {
      return this.drpMilneNamilne;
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
  
   public final List<DpcMeta> getRahaneyNarahney() {
      return this.rahaneyNarahney;
   }
  
   public final String getRemark() {
      return this.remark;
   }
  
   public final String getSabikGabisa() {
      return this.sabikGabisa;
   }
  
   public final String getSabikWard() {
      return this.sabikWard;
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
    * These accessors use an "is" prefix but return the raw String, not a boolean. A null, empty or
    * unexpected value reaches the caller unchanged.
    */
   public final String isAccordingToApprovedMap() {
      return this.isAccordingToApprovedMap;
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
  
   public final String isDistrubByRoad() {
      return this.isDistrubByRoad;
   }
  
   public final String isSafetyTankBulit() {
      return this.isSafetyTankBulit;
   }
  
   public final String isSafetyTankLocationAccordingToMap() {
      return this.isSafetyTankLocationAccordingToMap;
   }
  
   /**
    * The flag setters drop the "is" prefix: this one writes isAccordingToApprovedMap. Gson fills
    * fields directly, so these setters are only for code that builds or edits a response.
    */
   public final void setAccordingToApprovedMap(String isAccordingToApprovedMap) {
      this.isAccordingToApprovedMap = isAccordingToApprovedMap;
   }
  
   public final void setApplicantName(String applicantName) {
      this.applicantName = applicantName;
   }
  
   public final void setApplicationSubmissionDate(String applicationSubmissionDate) {
      this.applicationSubmissionDate = applicationSubmissionDate;
   }
  
   public final void setBldgPrmtTID(Integer bldgPrmtTID) {
      this.bldgPrmtTID = bldgPrmtTID;
   }
  
   public final void setBldgPrmtTrnTID(Long bldgPrmtTrnTID) {
      this.bldgPrmtTrnTID = bldgPrmtTrnTID;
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
  
   public final void setDistrubByRoad(String isDistrubByRoad) {
      this.isDistrubByRoad = isDistrubByRoad;
   }
  
   /**
    * The list is stored as passed, without a copy, so the caller and this object share it
    * afterwards.
    */
   public final void setDrpChaChaina(List<DpcMeta> drpChaChaina) {
      this.drpChaChaina = drpChaChaina;
   }
  
   public final void setDrpMilchaMildaina(List<DpcMeta> drpMilchaMildaina) {
      this.drpMilchaMildaina = drpMilchaMildaina;
   }
  
   public final void setDrpMilneNamilne(List<DpcMeta> drpMilneNamilne) {
      this.drpMilneNamilne = drpMilneNamilne;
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
  
   public final void setRahaneyNarahney(List<DpcMeta> rahaneyNarahney) {
      this.rahaneyNarahney = rahaneyNarahney;
   }
  
   public final void setRemark(String remark) {
      this.remark = remark;
   }
  
   public final void setSabikGabisa(String sabikGabisa) {
      this.sabikGabisa = sabikGabisa;
   }
  
   public final void setSabikWard(String sabikWard) {
      this.sabikWard = sabikWard;
   }
  
   public final void setSafetyTankBulit(String isSafetyTankBulit) {
      this.isSafetyTankBulit = isSafetyTankBulit;
   }
  
   public final void setSafetyTankLocationAccordingToMap(String isSafetyTankLocationAccordingToMap) {
      this.isSafetyTankLocationAccordingToMap = isSafetyTankLocationAccordingToMap;
   }
  
   public final void setSuperviseDateBS(String superviseDateBS) {
      this.superviseDateBS = superviseDateBS;
   }
  
   public final void setTole(String tole) {
      this.tole = tole;
   }
  
   public final void setWardNo(String wardNo) {
      this.wardNo = wardNo;
   }
}
