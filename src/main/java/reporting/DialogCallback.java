package reporting;

/**
 * Told when DialogActionListener's default action has dismissed the dialog.
 */
public interface DialogCallback {
    void onDismissed();
}
