// Stand-in for OkHttp 4's RealConnectionPool (okhttp3.internal.connection, not in OkHttp 3.14.9):
// built on a task runner with the keep-alive time unit.
package n4;

import java.util.concurrent.TimeUnit;

import m4.c_2;

public class i_2 {
    public final c_2 taskRunner;
    public final TimeUnit timeUnit;

    public i_2(c_2 taskRunner, TimeUnit timeUnit) {
        this.taskRunner = taskRunner;
        this.timeUnit = timeUnit;
    }
}
