// Stand-in for the unidentified library class behind the minified name W1.e, the target of
// SanitationDialogClickListener's default kind (nothing in the app constructs that kind).
package W1;

public class e_2 {
    public void a() {
    }
}
