// Stand-in for the engine's network upload callback interface (play-services-measurement internals, not served): h(url, status, error, body, headers).
package app.measurement;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface Q_2 {
    void h(String url, int statusCode, IOException error, byte[] response, Map<String, List<String>> headers);
}
