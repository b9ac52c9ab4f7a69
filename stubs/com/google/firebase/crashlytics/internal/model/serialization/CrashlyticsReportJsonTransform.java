// Stand-in for Crashlytics' CrashlyticsReportJsonTransform (firebase-crashlytics is not served): reads a report's JSON into maps, lists and values.
package com.google.firebase.crashlytics.internal.model.serialization;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CrashlyticsReportJsonTransform {

    /** The next JSON value: an object as a Map, an array as a List, else its string, number, boolean or null. */
    public static Object parseJson(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                Map<String, Object> object = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    object.put(reader.nextName(), parseJson(reader));
                }
                reader.endObject();
                return object;
            case BEGIN_ARRAY:
                List<Object> array = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.add(parseJson(reader));
                }
                reader.endArray();
                return array;
            case NUMBER:
                return Double.parseDouble(reader.nextString());
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }

    public interface ObjectParser {
        Object parse(JsonReader reader) throws IOException;
    }
}
