// Stand-in for datatransport's EventInternal (transport-runtime is not served): an event's transport name, payload and metadata, rebuilt through i() with more metadata.
package j4;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class e_2 {
    public final String a;
    public final byte[] b;
    public final Map<String, String> c;

    public e_2(String transportName, byte[] payload, Map<String, String> metadata) {
        this.a = transportName;
        this.b = payload;
        this.c = Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    /** A builder that starts from this event. */
    public a_2 i() {
        return new a_2(this);
    }

    public static final class a_2 {
        private final e_2 source;
        private final Map<String, String> metadata;

        a_2(e_2 source) {
            this.source = source;
            this.metadata = new HashMap<>(source.c);
        }

        public a_2 a(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        public e_2 b() {
            return new e_2(source.a, source.b, metadata);
        }
    }
}
