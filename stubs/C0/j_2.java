// Stand-in for a Google datatransport provider interface (javax.inject.Provider style, not served):
// get() supplies a value.
package C0;

public interface j_2 {
    Object get();
}
