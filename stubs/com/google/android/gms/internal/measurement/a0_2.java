// Stand-in for play-services-measurement's protobuf-lite parameter-set message (not served): a
// timestamp and a list of c0_2 params, serialized to bytes by e().
package com.google.android.gms.internal.measurement;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class a0_2 {
    public long timestamp;
    public final List<c0_2> params = new ArrayList<>();

    public static a_2 K() {
        return new a_2();
    }

    public static void C(long timestamp, a0_2 message) {
        message.timestamp = timestamp;
    }

    public byte[] e() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeLong(timestamp);
            for (c0_2 param : params) {
                out.writeUTF(param.name);
                out.writeUTF(String.valueOf(param.value));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static final class a_2 {
        public boolean e;
        public a0_2 d = new a0_2();

        /** Copies the message before a change once it has been built. */
        public void o() {
            a0_2 copy = new a0_2();
            copy.timestamp = d.timestamp;
            copy.params.addAll(d.params);
            d = copy;
        }

        public a_2 u(c0_2.a_2 param) {
            d.params.add(param.d);
            return this;
        }

        public Object q() {
            e = true;
            return d;
        }
    }
}
