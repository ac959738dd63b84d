package np.com.ebps.feature.shared.model.gis

import com.google.gson.annotations.SerializedName

/**
 * GIS WMS layer response.
 * [data] is keyed by layer type (e.g. "sewers"); the top-level layer fields are used as fallback
 * when [data] has no entry for the requested type.
 */
data class WmsLayerResponse(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("baseUrl") val baseUrl: String? = null,
    @SerializedName("bbox") val bbox: String? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("height") val height: Int? = null,
    @SerializedName("data") val data: Map<String, String>? = null,
    @SerializedName("buildings") val buildings: String? = null,
    @SerializedName("roads") val roads: String? = null,
    @SerializedName("wards") val wards: String? = null,
    @SerializedName("containments") val containments: String? = null,
    @SerializedName("sewers") val sewers: String? = null
) {
    /**
     * Returns base URL with the given path appended (e.g. baseUrl + path).
     * @param dataKey e.g. "buildings", "roads", "wards", "containments", "sewers"
     */
    fun template(dataKey: String): String? {
        // A blank or missing baseUrl gives null, whatever path exists.
        val base = baseUrl?.trim().orEmpty()
        if (base.isEmpty()) return null
        // An entry in data wins over the matching top-level field, even when that entry is blank;
        // an unknown key gives null.
        val raw = data?.get(dataKey) ?: when (dataKey) {
            "buildings" -> buildings
            "roads" -> roads
            "wards" -> wards
            "containments" -> containments
            "sewers" -> sewers
            else -> null
        }
        val path = raw?.trim()
        if (path.isNullOrEmpty()) return null
        // Exactly one slash joins the two, whatever either side carries: "a//" and "/b" give
        // "a/b".
        return base.trimEnd('/') + "/" + path.trimStart('/')
    }
}
