// Stand-in for Firebase components' ComponentContainer (not served); only passed to R1.d_2.i.
package R1;

public interface r_2 {
}
