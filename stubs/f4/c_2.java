// Stand-in for the unidentified library class f4.c_2, the target of
// SanitationDialogClickListener kind 1 (nothing in the app constructs that kind).
package f4;

public class c_2 {
    public void g() {
    }
}
