// Stand-in for Google datatransport's Factory interface (internals, not served): get() builds a value.
package D0;

public interface b_2 {
    Object get();
}
