package y2;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.internal.instrument.errorreport.ErrorReportData;

/**
 * Acts only when the response has no error and its JSON reports success true; then clear runs
 * once for each report of the list, in list order.
 */
public final class d_2 implements GraphRequest.Callback {
    public final ArrayList reports;
    public d_2(ArrayList list) { this.reports = list; };
    @Override
    public final void onCompleted(GraphResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        try {
        if (response.getError() == null) {
                JSONObject json = response.getJSONObject();
                // A missing or non-boolean "success" makes getBoolean throw JSONException, which
                // is swallowed, so nothing runs.
                if (json != null && json.getBoolean("success")){
                    Iterator it = this.reports.iterator();
                    while (it.hasNext()) {
                        ((ErrorReportData) it.next()).clear();
                    }
                }
            }
        } catch (JSONException unused) {
        }
    }
}
