/*
 * Acts as one library callback per instance, with its role chosen by the constructor. The roles
 * are cleanup or scheduling work for an event store, SQL and cursor helpers for that store, the
 * VPN permission result, a deferred Crashlytics native component, and deleting a sent session's
 * report files. Every role reads its target from s. kind only routes execute and apply; the other
 * methods ignore it.
 */
package d1;

import android.database.Cursor;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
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

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.crashlytics.internal.persistence.SessionFilesFilter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each constructor fixes kind and the type of s. The methods cast s to that type, so a method called
 * on an instance built for another purpose fails with ClassCastException.
 */
public final class b_2 implements Function, ActivityResultCallback, SynchronizationGuard.CriticalSection, o4.SQLiteEventStore.Function, Deferred.DeferredHandler, Continuation {
    // Selects which wrapped callback this instance performs.
    public final int kind;
    /**
     * The single captured target, whose runtime type matches the constructor used, e.g. an
     * EventStore when kind is 3.
     */
    public final Object s;

    @Override
    public Object execute() {
        // Only kind 3 takes the first branch. Every other value casts s to n4.WorkInitializer.
        switch (kind) {
            case 3:
                // cleanUp's result is returned unchanged as the critical section's value.
                return ((EventStore) this.s).cleanUp();
            default:
                {
                    // Reached by the WorkInitializer constructor (kind 4): the store supplies the
                    // active contexts and the scheduler is asked to run work for each.
                    n4.WorkInitializer initializer = (n4.WorkInitializer) this.s;
                    for (TransportContext transportContext : initializer.store.loadActiveContexts()) {
                        // Calls schedule with 1 for each context from loadActiveContexts. An empty result does nothing,
                        // and null is returned either way.
                        initializer.scheduler.schedule(transportContext, 1);
                    }
                    return null;
                }
        }
    }

    @Override
    public Object apply(Object input) {
        // Case 0 expects s to be an SQL string. Any other kind expects a Map from event id to a set
        // of metadata.
        switch (kind) {
            case 0:
                {
                    // The string runs as-is with no bind arguments, on the database handle
                    // supplied as input.
                    String sql = (String) this.s;
                    ((SupportSQLiteDatabase) input).execSQL(sql);
                    return null;
                }
            default:
                {
                    Map metadataById = (Map) this.s;
                    Cursor cursor = (Cursor) input;
                    Encoding encoding = o4.SQLiteEventStore.PROTOBUF_ENCODING;
                    // Each row is one metadata entry, and rows that share an id collect into one
                    // set: rows (5,a,x), (5,b,y), (9,c,z) leave 5 mapped to two entries and 9 to
                    // one.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // id is boxed to Long for both get and put, so a set created here is found
                        // again on later rows with the same id.
                        Set set = (Set) metadataById.get(id);
                        if (set == null) {
                            set = new HashSet<>();
                            metadataById.put(id, set);
                        }
                        // Columns 1 and 2 become the first two Metadata arguments; the third is
                        // passed as null.
                        set.add(new o4.SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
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
        // Unboxing throws NullPointerException if the result is null, and false leaves the VPN
        // untouched.
        if (accepted) {
            // Works as a toggle: a connected service is stopped, and any other state starts the
            // connect launcher.
            if (viewModel.connectionState.get() == com.github.shadowsocks.bg.BaseService.State.Connected) {
                viewModel.stopVpn();
            } else {
                ActivityResultLauncher<Void> launcher = viewModel.connect;
                // connect is a late-initialized property, so a missing launcher raises an
                // uninitialized-property exception instead of a bare NullPointerException.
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
        CrashlyticsNativeComponentDeferredProxy target = (CrashlyticsNativeComponentDeferredProxy) this.s;
        Objects.requireNonNull(target);
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        // The component from the provider reaches the proxy through availableNativeComponent.set;
        // the cast fails if the provider yields another type.
        target.availableNativeComponent.set((CrashlyticsNativeComponent) provider.get());
    }

    @Override
    public Object then(Task task) {
        SessionReportingCoordinator target = (SessionReportingCoordinator) this.s;
        Objects.requireNonNull(target);
        // On success, deletes every file matching the session id in fileStore's three directories. On
        // failure only task.getException() is read. Returns true on the success path even if nothing
        // matched or a delete failed.
        boolean successful = task.isSuccessful();
        boolean deleted = false;
        if (successful) {
            CrashlyticsReportWithSessionId result = (CrashlyticsReportWithSessionId) task.getResult();
            result.getSessionId();
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            CrashlyticsReportPersistence fileStore = target.reportPersistence;
            String name = result.getSessionId();
            SessionFilesFilter filter = new SessionFilesFilter(name);
            // One list per directory (reports, native reports, priority reports), merged by
            // combineReportFiles before any deletion.
            List[] lists = new List[3];
            lists[0] = CrashlyticsReportPersistence.getFilesInDirectory(fileStore.reportsDirectory, filter);
            List<File> list = CrashlyticsReportPersistence.getFilesInDirectory(fileStore.nativeReportsDirectory, filter);
            deleted = true;
            lists[1] = list;
            lists[2] = CrashlyticsReportPersistence.getFilesInDirectory(fileStore.priorityReportsDirectory, filter);
            for (File file : (ArrayList<File>) (ArrayList) CrashlyticsReportPersistence.combineReportFiles(lists)) {
                file.delete();
            }
        } else {
            task.getException();
        }
        // On the failure path this stays false, returned as a boxed Boolean.
        return deleted;
    }

    /**
     * Kind 7: only handle reads this target.
     */
    public b_2(CrashlyticsNativeComponentDeferredProxy target) {
        kind = 7;
        this.s = target;
    }

    /**
     * Kind 4 routes execute to its default branch.
     */
    public b_2(n4.WorkInitializer target) {
        kind = 4;
        this.s = target;
    }

    /**
     * Kind 8: only then reads this target.
     */
    public b_2(SessionReportingCoordinator target) {
        kind = 8;
        this.s = target;
    }

    /**
     * Kind 3 routes execute to cleanUp.
     */
    public b_2(EventStore target) {
        kind = 3;
        this.s = target;
    }

    /**
     * Kind 2: only onActivityResult reads this target.
     */
    public b_2(VpnViewModel target) {
        kind = 2;
        this.s = target;
    }
}
