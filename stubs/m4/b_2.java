// Stand-in for datatransport's loadEvents row reader (transport-runtime is not served): each events row becomes a stored event of the given context.
package m4;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

public final class b_2 implements o4.p_2.b_2<Cursor, Object> {
    private final o4.p_2 store;
    private final List<Object> events;
    private final j4.h_2 transportContext;

    public b_2(o4.p_2 store, List events, j4.h_2 transportContext) {
        this.store = store;
        this.events = events;
        this.transportContext = transportContext;
    }

    /** Reads the rows as _id, transport_name, ..., payload (column 5). */
    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            j4.e_2 event = new j4.e_2(cursor.getString(1), cursor.getBlob(5), Collections.emptyMap());
            events.add(new o4.b_2(cursor.getLong(0), transportContext, event));
        }
        return null;
    }
}
