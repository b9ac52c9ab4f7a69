// Stand-in for datatransport's loadEvents row reader (a lambda inside transport-runtime's SQLiteEventStore): each events row becomes a stored event of the given context.
package m4;

import android.database.Cursor;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import java.util.List;

import o4.SQLiteEventStore;

public final class LoadEventsFunction implements SQLiteEventStore.Function<Cursor, Object> {
    private final SQLiteEventStore store;
    private final List<Object> events;
    private final TransportContext transportContext;

    public LoadEventsFunction(SQLiteEventStore store, List events, TransportContext transportContext) {
        this.store = store;
        this.events = events;
        this.transportContext = transportContext;
    }

    /** Reads the rows as _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload. */
    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            EventInternal event = EventInternal.builder()
                    .setTransportName(cursor.getString(1))
                    .setEventMillis(cursor.getLong(2))
                    .setUptimeMillis(cursor.getLong(3))
                    .setEncodedPayload(new EncodedPayload(SQLiteEventStore.PROTOBUF_ENCODING, cursor.getBlob(5)))
                    .build();
            events.add(PersistedEvent.create(cursor.getLong(0), transportContext, event));
        }
        return null;
    }
}
