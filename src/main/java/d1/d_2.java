package d1;

import android.content.Context;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;

public final class d_2 implements o.a_2, k8.g_2.a_2, q7.a_2.a_3 {

    public static final d_2 r = new d_2(0);

    public static final d_2 s = new d_2(1);

    public static final d_2 t = new d_2(2);

    /**
     * All three instances run the same code, whatever kind they were built with.
     */
    public d_2(int kind) {
    }

    @Override
    public Object apply(Object input) {
        return ((g1.a_2) input).u2();
    }

    @Override
    public String b(Object object) {
        Context context = (Context) object;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A null installer name yields the empty string instead of calling a.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public Object a(JsonReader source) throws IOException {
        return q7.a_2.a(source);
    }
}
