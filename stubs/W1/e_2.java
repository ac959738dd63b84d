// Stand-in for the unidentified library class W1.e_2, the target of
// SanitationDialogClickListener's default kind (nothing in the app constructs that kind).
package W1;

public class e_2 {
    public void a() {
    }
}
