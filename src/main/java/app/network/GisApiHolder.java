package app.network;

/**
 * Process-wide holder for the GIS API service.
 */
public final class GisApiHolder {
    /**
     * Plain static field, not volatile; it stays null until something assigns it.
     */
    public static GisApiService service;
}
