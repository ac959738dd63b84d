// Stand-in for the crash reporter's settings controller (Crashlytics' SettingsController, not
// served); only passed along.
package settings;

public class LoginPresenter {
}
