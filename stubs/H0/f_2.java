// Stand-in for Google datatransport's SchemaManager factory (internals, not served): f_2.a_2.a is its
// shared instance, whose get() gives a schema manager.
package H0;

public class f_2 {
    public Object get() {
        return new d_2();
    }

    public static final class a_2 {
        public static final f_2 a = new f_2();
    }
}
