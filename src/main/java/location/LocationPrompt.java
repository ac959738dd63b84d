package location;

/**
 * The "location services are off" prompt; DialogActionListener(Context, LocationPrompt) is its
 * positive button, which opens the location settings.
 */
public final class LocationPrompt {
}
