/*
 * Holds one element of the ChauhaddiInfos array read into ChauhaddiDetail, as six string fields
 * that Gson fills from keys of the same name and case. Every value, including the width and
 * setback figures, stays a String, so any arithmetic needs the caller to parse it first.
 */
package np.com.ebps.feature.shared.model.response.appDetail.chauhaddiDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ChauhaddiInfo {

    @SerializedName("ActualSetback")
    @Expose
    private String actualSetback;

    @SerializedName("Direction")
    @Expose
    private String direction;

    @SerializedName("LandScapeName")
    @Expose
    private String landScapeName;

    @SerializedName("ROW")
    @Expose
    private String rOW;

    /**
     * A JSON number still lands here as text, because Gson reads a number into a String field as
     * its string form.
     */
    @SerializedName("RoadWidth")
    @Expose
    private String roadWidth;

    @SerializedName("StandardSetback")
    @Expose
    private String standardSetback;

    public final String getActualSetback() {
        return this.actualSetback;
    }

    public final String getDirection() {
        return this.direction;
    }

    public final String getLandScapeName() {
        return this.landScapeName;
    }

    public final String getROW() {
        return this.rOW;
    }

    public final String getRoadWidth() {
        return this.roadWidth;
    }

    public final String getStandardSetback() {
        return this.standardSetback;
    }

    public final void setActualSetback(String actualSetback) {
        this.actualSetback = actualSetback;
    }

    public final void setDirection(String direction) {
        this.direction = direction;
    }

    public final void setLandScapeName(String landScapeName) {
        this.landScapeName = landScapeName;
    }

    public final void setROW(String rOW) {
        this.rOW = rOW;
    }

    public final void setRoadWidth(String roadWidth) {
        this.roadWidth = roadWidth;
    }

    public final void setStandardSetback(String standardSetback) {
        this.standardSetback = standardSetback;
    }
}
