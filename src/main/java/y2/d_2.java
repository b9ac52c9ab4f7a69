package y2;

import g2.q_2;
import g2.u_2;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import q9.Intrinsics;

import u2.j_2;

/**
 * Acts only when the response's d is null and its JSON reports success true; then j_2.a runs once
 * for each list element, in list order.
 */
public final class d_2 implements q_2.b_2 {
    public final ArrayList a;
    public d_2(ArrayList list) { this.a = list; };
    @Override
    public final void b(u_2 response) {
        Intrinsics.d(response, "response");
        try {
        if (response.d == null) {
                JSONObject json = response.a;
                // A missing or non-boolean "success" makes getBoolean throw JSONException, which
                // is swallowed, so nothing runs.
                if (json != null && json.getBoolean("success")){
                    Iterator it = this.a.iterator();
                    while (it.hasNext()) {
                        j_2.a(((a_2) it.next()).a);
                    }
                }
            }
        } catch (JSONException unused) {
        }
    }
}
