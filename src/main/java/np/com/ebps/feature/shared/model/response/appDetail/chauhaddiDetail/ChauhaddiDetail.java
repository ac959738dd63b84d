/*
 * Gson target for a JSON object that carries applicant and application identifiers, a ward number
 * and a ChauhaddiInfos array. Each element of that array becomes one ChauhaddiInfo. Gson matches
 * keys case-sensitively, so each @SerializedName must keep its key's exact case.
 */
package np.com.ebps.feature.shared.model.response.appDetail.chauhaddiDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ChauhaddiDetail {

    @SerializedName("applicantName")
    @Expose
    private String applicantName;

    @SerializedName("applicationNumber")
    @Expose
    private String applicationNumber;

    /**
     * Null when the key is absent and empty when the JSON array is empty. The getter returns this
     * same list, so changes a caller makes to it reach the model.
     */
    @SerializedName("ChauhaddiInfos")
    @Expose
    private List<ChauhaddiInfo> chauhaddiInfos;

    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a String, a Double, a List or
     * a map.
     */
    @SerializedName("userFullname")
    @Expose
    private Object userFullname;

    @SerializedName("WardNo")
    @Expose
    private String wardNo;

    public final String getApplicantName() {
        return this.applicantName;
    }

    public final String getApplicationNumber() {
        return this.applicationNumber;
    }

    public final List<ChauhaddiInfo> getChauhaddiInfos() {
        return this.chauhaddiInfos;
    }

    public final Object getUserFullname() {
        return this.userFullname;
    }

    public final String getWardNo() {
        return this.wardNo;
    }

    public final void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public final void setApplicationNumber(String applicationNumber) {
        this.applicationNumber = applicationNumber;
    }

    public final void setChauhaddiInfos(List<ChauhaddiInfo> chauhaddiInfos) {
        this.chauhaddiInfos = chauhaddiInfos;
    }

    public final void setUserFullname(Object userFullname) {
        this.userFullname = userFullname;
    }

    public final void setWardNo(String wardNo) {
        this.wardNo = wardNo;
    }
}
