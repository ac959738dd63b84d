package np.com.ebps;

/**
 * Build settings. BASE_URL, SOLDIER_ID and SOLDIER_PASSWORD are the GIS server and its account
 * (MapsActivity carries the first two inlined as literals); blank values hide the developer button.
 */
public final class BuildConfig {
    public static final String BASE_URL = "https://portal.example";
    public static final String SOLDIER_ID = "user@mail.example";
    public static final String SOLDIER_PASSWORD = "Gis@2024";
}
