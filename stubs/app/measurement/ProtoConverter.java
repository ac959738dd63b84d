// Stand-in for the engine's parameter-to-proto converter (play-services-measurement internals, not served).
package app.measurement;

import com.google.android.gms.internal.measurement.c0_2;

public class ProtoConverter {
    public void setParamValue(c0_2.a_2 param, Object value) {
        param.d.value = value;
    }
}
