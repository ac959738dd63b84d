// Stand-in for Firebase components' ComponentFactory (not served): i(container) gives the component.
package R1;

public interface d_2 {
    Object i(r_2 container);
}
