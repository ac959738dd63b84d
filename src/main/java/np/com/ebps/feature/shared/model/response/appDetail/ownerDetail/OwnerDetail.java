/*
 * Gson model for an application's owner record: applicant identity and contact details, building
 * class and purpose, registration date, and two lists of HouseOwnerInfo and LandOwnerInfo entries.
 * Gson reads each key by the exact name in its @SerializedName, where camelCase and PascalCase
 * keys are mixed, and sets the private fields by reflection. The getters and setters give callers
 * plain read and write access. Nothing is validated, defaulted or copied, so absent keys become
 * null and the lists are shared by reference.
 */
package np.com.ebps.feature.shared.model.response.appDetail.ownerDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class OwnerDetail {

    /**
     * Nothing in this class links these applicant fields to the entries in the owner lists.
     */
    @SerializedName("applicantCCIssueDistrict")
    @Expose
    private String applicantCCIssueDistrict;
    @SerializedName("applicantCitizenshipNo")
    @Expose
    private String applicantCitizenshipNo;
    @SerializedName("applicantContactNumber")
    @Expose
    private String applicantContactNumber;
    @SerializedName("applicantName")
    @Expose
    private String applicantName;
    @SerializedName("applicationNumber")
    @Expose
    private String applicationNumber;
    @SerializedName("buildingClass")
    @Expose
    private String buildingClass;
    @SerializedName("buildingPurpose")
    @Expose
    private String buildingPurpose;
    /**
     * This key is PascalCase, unlike the camelCase applicant keys. A payload that spells it
     * houseOwnerInfo leaves this field null.
     */
    @SerializedName("HouseOwnerInfo")
    @Expose
    private List<HouseOwnerInfo> houseOwnerInfo;
    @SerializedName("LandOwnerInfo")
    @Expose
    private List<LandOwnerInfo> landOwnerInfo;
    /**
     * Kept as the raw JSON string. No date parsing happens here, so the format is whatever the
     * payload sends.
     */
    @SerializedName("onlineRegistrationDate")
    @Expose
    private String onlineRegistrationDate;
    @SerializedName("userFullname")
    @Expose
    private String userFullname;

    public final String getApplicantCCIssueDistrict() {
        return this.applicantCCIssueDistrict;
    }

    public final String getApplicantCitizenshipNo() {
        return this.applicantCitizenshipNo;
    }

    public final String getApplicantContactNumber() {
        return this.applicantContactNumber;
    }

    public final String getApplicantName() {
        return this.applicantName;
    }

    public final String getApplicationNumber() {
        return this.applicationNumber;
    }

    public final String getBuildingClass() {
        return this.buildingClass;
    }

    public final String getBuildingPurpose() {
        return this.buildingPurpose;
    }

    /**
     * Returns null, not an empty list, when the response lacked the key, so check it before
     * iterating.
     */
    public final List<HouseOwnerInfo> getHouseOwnerInfo() {
        return this.houseOwnerInfo;
    }

    public final List<LandOwnerInfo> getLandOwnerInfo() {
        return this.landOwnerInfo;
    }

    public final String getOnlineRegistrationDate() {
        return this.onlineRegistrationDate;
    }

    public final String getUserFullname() {
        return this.userFullname;
    }

    public final void setApplicantCCIssueDistrict(String applicantCCIssueDistrict) {
        this.applicantCCIssueDistrict = applicantCCIssueDistrict;
    }

    public final void setApplicantCitizenshipNo(String applicantCitizenshipNo) {
        this.applicantCitizenshipNo = applicantCitizenshipNo;
    }

    public final void setApplicantContactNumber(String applicantContactNumber) {
        this.applicantContactNumber = applicantContactNumber;
    }

    public final void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public final void setApplicationNumber(String applicationNumber) {
        this.applicationNumber = applicationNumber;
    }

    public final void setBuildingClass(String buildingClass) {
        this.buildingClass = buildingClass;
    }

    public final void setBuildingPurpose(String buildingPurpose) {
        this.buildingPurpose = buildingPurpose;
    }

    /**
     * Stores the list that was passed in, so later changes by the caller show through
     * getHouseOwnerInfo. Null is accepted.
     */
    public final void setHouseOwnerInfo(List<HouseOwnerInfo> houseOwnerInfo) {
        this.houseOwnerInfo = houseOwnerInfo;
    }

    /**
     * The land-owner list is shared in the same way as the house-owner list in setHouseOwnerInfo.
     */
    public final void setLandOwnerInfo(List<LandOwnerInfo> landOwnerInfo) {
        this.landOwnerInfo = landOwnerInfo;
    }

    public final void setOnlineRegistrationDate(String onlineRegistrationDate) {
        this.onlineRegistrationDate = onlineRegistrationDate;
    }

    public final void setUserFullname(String userFullname) {
        this.userFullname = userFullname;
    }
}
