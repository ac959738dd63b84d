// Stand-in for Google datatransport's EventStoreConfig (internals, not served); only its type is used.
package H0;

public class n_2 {
}
