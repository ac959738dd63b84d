/*
 * Maps one element of OwnerDetail's HouseOwnerInfo array to four string fields: name, contact
 * number, citizenship number and its issuing district. Gson fills the fields by key during
 * deserialization, and the setters let callers change or build an instance before it is serialized
 * again. No value is checked or normalised, so empty or null strings pass through unchanged.
 */
package np.com.ebps.feature.shared.model.response.appDetail.ownerDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class HouseOwnerInfo {

    /**
     * Every key keeps the HouseOwner prefix exactly. A key that does not match leaves its field
     * null instead of raising an error.
     */
    @SerializedName("HouseOwnerCitizenshipIssueDistrict")
    @Expose
    private String houseOwnerCitizenshipIssueDistrict;

    @SerializedName("HouseOwnerCitizenshipNo")
    @Expose
    private String houseOwnerCitizenshipNo;

    @SerializedName("HouseOwnerContactNo")
    @Expose
    private String houseOwnerContactNo;

    @SerializedName("HouseOwnerName")
    @Expose
    private String houseOwnerName;

    public final String getHouseOwnerCitizenshipIssueDistrict() {
        return this.houseOwnerCitizenshipIssueDistrict;
    }

    public final String getHouseOwnerCitizenshipNo() {
        return this.houseOwnerCitizenshipNo;
    }

    public final String getHouseOwnerContactNo() {
        return this.houseOwnerContactNo;
    }

    public final String getHouseOwnerName() {
        return this.houseOwnerName;
    }

    public final void setHouseOwnerCitizenshipIssueDistrict(String houseOwnerCitizenshipIssueDistrict) {
        this.houseOwnerCitizenshipIssueDistrict = houseOwnerCitizenshipIssueDistrict;
    }

    public final void setHouseOwnerCitizenshipNo(String houseOwnerCitizenshipNo) {
        this.houseOwnerCitizenshipNo = houseOwnerCitizenshipNo;
    }

    public final void setHouseOwnerContactNo(String houseOwnerContactNo) {
        this.houseOwnerContactNo = houseOwnerContactNo;
    }

    public final void setHouseOwnerName(String houseOwnerName) {
        this.houseOwnerName = houseOwnerName;
    }
}
