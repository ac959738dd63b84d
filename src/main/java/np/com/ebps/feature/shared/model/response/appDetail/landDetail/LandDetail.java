/*
 * Gson target for the land data of one application: applicant and application identifiers, ward
 * number, user name and a LandInfo list. There are only getters, so the private fields are set by
 * Gson's reflection during deserialization, not by callers.
 */
package np.com.ebps.feature.shared.model.response.appDetail.landDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LandDetail {

    @SerializedName("applicantName")
    @Expose
    private String applicantName;

    @SerializedName("applicationNumber")
    @Expose
    private String applicationNumber;

    /**
     * Null if the LandInfos key is missing. The getter returns this same list, not a copy.
     */
    @SerializedName("LandInfos")
    @Expose
    private List<LandInfo> landInfos;

    @SerializedName("userFullname")
    @Expose
    private String userFullname;

    @SerializedName("WardNo")
    @Expose
    private String wardNo;

    public final String getApplicantName() {
        return this.applicantName;
    }

    public final String getApplicationNumber() {
        return this.applicationNumber;
    }

    public final List<LandInfo> getLandInfos() {
        return this.landInfos;
    }

    public final String getUserFullname() {
        return this.userFullname;
    }

    public final String getWardNo() {
        return this.wardNo;
    }
}
