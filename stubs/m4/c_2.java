// Stand-in for OkHttp 4's TaskRunner (okhttp3.internal.concurrent, not in OkHttp 3.14.9): h is the
// shared runner.
package m4;

public class c_2 {
    public static final c_2 h = new c_2();
}
