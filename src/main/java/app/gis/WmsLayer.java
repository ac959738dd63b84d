package app.gis;

/**
 * One GIS layer; name is the key of api/wms/{layer} and of WmsLayerResponse.template.
 */
public final class WmsLayer {
    public static final WmsLayer BUILDINGS = new WmsLayer("buildings");
    public static final WmsLayer ROADS = new WmsLayer("roads");
    public static final WmsLayer WARDS = new WmsLayer("wards");
    public static final WmsLayer CONTAINMENTS = new WmsLayer("containments");
    public static final WmsLayer SEWERS = new WmsLayer("sewers");

    public final String name;

    private WmsLayer(String name) {
        this.name = name;
    }
}
