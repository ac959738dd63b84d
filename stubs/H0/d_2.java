// Stand-in for Google datatransport's SchemaManager (internals, not served); only its type is used.
package H0;

public class d_2 {
}
