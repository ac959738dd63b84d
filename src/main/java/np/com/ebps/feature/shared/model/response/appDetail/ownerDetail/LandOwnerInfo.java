/*
 * Counterpart of HouseOwnerInfo for entries of OwnerDetail's LandOwnerInfo array, holding name,
 * contact number, citizenship number and issuing district as strings. Gson fills it by key, and
 * the setters allow edits before it is serialized again. No formatting or validation is applied.
 */
package np.com.ebps.feature.shared.model.response.appDetail.ownerDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LandOwnerInfo {

    /**
     * These keys start with LandOwner, not HouseOwner. A house-owner object deserialized into this
     * class therefore yields all-null fields without any error.
     */
    @SerializedName("LandOwnerCitizenshipIssueDistrict")
    @Expose
    private String landOwnerCitizenshipIssueDistrict;

    @SerializedName("LandOwnerCitizenshipNo")
    @Expose
    private String landOwnerCitizenshipNo;

    /**
     * The contact number stays a String, which keeps leading zeros or a plus sign that a numeric
     * type would drop.
     */
    @SerializedName("LandOwnerContactNo")
    @Expose
    private String landOwnerContactNo;

    @SerializedName("LandOwnerName")
    @Expose
    private String landOwnerName;

    public final String getLandOwnerCitizenshipIssueDistrict() {
        return this.landOwnerCitizenshipIssueDistrict;
    }

    public final String getLandOwnerCitizenshipNo() {
        return this.landOwnerCitizenshipNo;
    }

    public final String getLandOwnerContactNo() {
        return this.landOwnerContactNo;
    }

    public final String getLandOwnerName() {
        return this.landOwnerName;
    }

    public final void setLandOwnerCitizenshipIssueDistrict(String landOwnerCitizenshipIssueDistrict) {
        this.landOwnerCitizenshipIssueDistrict = landOwnerCitizenshipIssueDistrict;
    }

    public final void setLandOwnerCitizenshipNo(String landOwnerCitizenshipNo) {
        this.landOwnerCitizenshipNo = landOwnerCitizenshipNo;
    }

    public final void setLandOwnerContactNo(String landOwnerContactNo) {
        this.landOwnerContactNo = landOwnerContactNo;
    }

    public final void setLandOwnerName(String landOwnerName) {
        this.landOwnerName = landOwnerName;
    }
}
