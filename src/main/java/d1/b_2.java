package d1;

import android.database.Cursor;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import app.home.VpnViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import n7.k0_2;
import n7.z_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each constructor fixes r and the type of s. The methods cast s to that type, so a method called
 * on an instance built for another purpose fails with ClassCastException.
 */
public final class b_2 implements Function, ActivityResultCallback, p4.b_2.a_2, o4.p_2.b_2, Deferred.DeferredHandler, Continuation {
    // Selects which wrapped callback this instance performs.
    public final int r;
    public final Object s;

    @Override
    public Object a() {
        // Only r 3 takes the first branch. Every other value casts s to n4.i_2.
        switch (r) {
            case 3:
                return ((o4.c_2) this.s).w0();
            default:
                {
                    n4.i_2 initializer = (n4.i_2) this.s;
                    for (j4.h_2 transportContext : initializer.b.H2()) {
                        // Calls c.a with 1 for each context from H2. An empty result does nothing,
                        // and null is returned either way.
                        initializer.c.a(transportContext, 1);
                    }
                    return null;
                }
        }
    }

    @Override
    public Object apply(Object input) {
        // Case 0 expects s to be an SQL string. Any other r expects a Map from event id to a set
        // of metadata.
        switch (r) {
            case 0:
                {
                    String sql = (String) this.s;
                    ((SupportSQLiteDatabase) input).execSQL(sql);
                    return null;
                }
            default:
                {
                    Map metadataById = (Map) this.s;
                    Cursor cursor = (Cursor) input;
                    g4.a_2 encoding = o4.p_2.v;
                    // Columns are read by position as id, name, value. Rows sharing an id go into
                    // one set, created the first time that id is seen. Example: rows (5,a,x) and
                    // (5,b,y) give {5=[(a,x),(b,y)]}.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set set = (Set) metadataById.get(id);
                        if (set == null) {
                            set = new HashSet<>();
                            metadataById.put(id, set);
                        }
                        set.add(new o4.p_2.c_2(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
        }
    }

    @Override
    public void onActivityResult(Object input) {
        VpnViewModel viewModel = (VpnViewModel) this.s;
        Boolean accepted = (Boolean) input;
        VpnViewModel.Companion companion = VpnViewModel.Companion;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // A false result does nothing, and a null one throws on unboxing. When accepted, a
        // connected state disconnects and any other state launches connect.
        if (accepted) {
            if (viewModel.connectionState.get() == com.github.shadowsocks.bg.BaseService.State.Connected) {
                viewModel.stopVpn();
            } else {
                ActivityResultLauncher<Void> launcher = viewModel.connect;
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("connect");
                    throw null;
                }
                launcher.launch(null, null);
            }
        }
    }

    @Override
    public void handle(Provider provider) {
        k7.c_2 target = (k7.c_2) this.s;
        Objects.requireNonNull(target);
        Log.isLoggable("FirebaseCrashlytics", 3);
        target.b.set((k7.a_2) provider.get());
    }

    @Override
    public Object then(Task task) {
        k0_2 target = (k0_2) this.s;
        Objects.requireNonNull(target);
        // On success, deletes every file matching result.b() in fileStore's three directories. On
        // failure only task.g() is read. Returns true on the success path even if nothing matched
        // or a delete failed.
        boolean successful = task.isSuccessful();
        boolean deleted = false;
        if (successful) {
            z_2 result = (z_2) task.getResult();
            result.b();
            Log.isLoggable("FirebaseCrashlytics", 3);
            s7.g_2 fileStore = target.b;
            String name = result.b();
            s7.b_2 filter = new s7.b_2(name);
            List[] lists = new List[3];
            lists[0] = s7.g_2.e(fileStore.c, filter);
            List<File> list = s7.g_2.e(fileStore.e, filter);
            deleted = true;
            lists[1] = list;
            lists[2] = s7.g_2.e(fileStore.d, filter);
            for (File file : (ArrayList<File>) (ArrayList) s7.g_2.a(lists)) {
                file.delete();
            }
        } else {
            task.getException();
        }
        return deleted;
    }

    public b_2(k7.c_2 target) {
        r = 7;
        this.s = target;
    }

    public b_2(n4.i_2 target) {
        r = 4;
        this.s = target;
    }

    public b_2(k0_2 target) {
        r = 8;
        this.s = target;
    }

    public b_2(o4.c_2 target) {
        r = 3;
        this.s = target;
    }

    public b_2(VpnViewModel target) {
        r = 2;
        this.s = target;
    }
}
