// Stand-in for Google datatransport's UptimeClock (internals, not served); only constructed.
package S1;

public class b_2 {
}
