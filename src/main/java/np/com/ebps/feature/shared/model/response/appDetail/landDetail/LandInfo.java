/*
 * One element of LandDetail's LandInfos array. It exposes read-only accessors for area, map sheet
 * and parcel fields, which Gson fills by reflection.
 */
package np.com.ebps.feature.shared.model.response.appDetail.landDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LandInfo {

    /**
     * The three area fields come from separate keys and are kept as strings. Nothing here converts
     * between them, so their values are never checked against each other.
     */
    @SerializedName("LandAreaRopani")
    @Expose
    private String landAreaRopani;

    @SerializedName("LandAreaSqMeter")
    @Expose
    private String landAreaSqMeter;

    @SerializedName("LandAreaSqft")
    @Expose
    private String landAreaSqft;

    @SerializedName("MapSheetNumber")
    @Expose
    private String mapSheetNumber;

    @SerializedName("ParcelNumber")
    @Expose
    private String parcelNumber;

    public final String getLandAreaRopani() {
        return this.landAreaRopani;
    }

    public final String getLandAreaSqMeter() {
        return this.landAreaSqMeter;
    }

    public final String getLandAreaSqft() {
        return this.landAreaSqft;
    }

    public final String getMapSheetNumber() {
        return this.mapSheetNumber;
    }

    public final String getParcelNumber() {
        return this.parcelNumber;
    }
}
