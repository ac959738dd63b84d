// Stand-in for the unidentified library class behind the minified name f4.c, the target of
// SanitationDialogClickListener kind 1 (nothing in the app constructs that kind).
package f4;

public class c_2 {
    public void g() {
    }
}
