// Stand-in for Google datatransport's WallTimeClock (internals, not served); only constructed.
package X0;

public class a_2 {
}
