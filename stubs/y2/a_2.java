// Stand-in for the Firebase component TaskHandler's R1.d_2 kind returns (not served); only its type
// is used.
package y2;

public class a_2 {
}
