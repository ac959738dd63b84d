package permissions;

/**
 * State of one runtime permission request: whether a denial explains itself in a dialog, and the
 * fragment (host) that asked.
 */
public final class PermissionRequest {
    public boolean showDialog;
    public Object host;

    public PermissionRequest(Object host, boolean showDialog) {
        this.host = host;
        this.showDialog = showDialog;
    }
}
