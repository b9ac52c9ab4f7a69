/*
 * Callback object that fills one role per constructor. The roles are completing a Crashlytics send
 * task, chaining two deferred handlers, loading a batch of persisted events with their metadata,
 * warning of regional restrictions for the VPN screen, and reporting a loaded native ad. All roles
 * share the two slots s and t; kind is stored, but no method here reads it. The event-loading path
 * queries one batch of events for a context, reads their metadata in a second query and rebuilds
 * each event with it.
 */
package d1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.arch.core.util.Function;
import androidx.lifecycle.Observer;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.inject.Provider;

import app.home.DismissDialogListener;
import app.home.VpnViewModel;

import i7.y_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each constructor fixes kind and what s and t hold. The methods cast them to fixed types without
 * checking kind, so each method fits only instances built for it.
 */
public final class g_2 implements Function, Observer, NativeAd.OnNativeAdLoadedListener, o4.SQLiteEventStore.Function, Deferred.DeferredHandler {
    // Selects which wrapped callback this instance performs.
    public final int kind;
    /**
     * First slot: the task source, first handler, store, view model or ad owner, depending on the
     * constructor.
     */
    public final  Object s;
    /**
     * Second slot: the send result, second handler, transport context, activity or load callback.
     */
    public final Object t;

    /**
     * Completes the task source with the exception when one is given and otherwise with the
     * captured result; the try variants leave an already completed task unchanged.
     */
    public void a(Exception exception) {
        TaskCompletionSource taskSource = (TaskCompletionSource) this.s;
        CrashlyticsReportWithSessionId result = (CrashlyticsReportWithSessionId) this.t;
        CrashlyticsReportJsonTransform jsonTransform = DataTransportCrashlyticsReportSender.TRANSFORM;
        if (exception != null) {
            taskSource.trySetException(exception);
        } else {
            taskSource.trySetResult(result);
        }
    }

    /**
     * Always treats s and t as a store and a transport context, matching the kind 3 constructor.
     */
    @Override
    public Object apply(Object input) {
        o4.SQLiteEventStore store = (o4.SQLiteEventStore) this.s;
        TransportContext transportContext = (TransportContext) this.t;
        SQLiteDatabase database = (SQLiteDatabase) input;
        Encoding encoding = o4.SQLiteEventStore.PROTOBUF_ENCODING;
        Objects.requireNonNull(store);
        // Filled by LoadEventsFunction from the events query, in cursor order.
        ArrayList list = new ArrayList<>();
        Long contextId = store.getTransportContextId(database, transportContext);
        // The query's row limit is store.config.getLoadBatchSize(). With no context id the list stays empty.
        if (contextId != null) {
            o4.SQLiteEventStore.tryWithCursor(database.query("events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                    "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null,
                    String.valueOf(store.config.getLoadBatchSize())), new m4.LoadEventsFunction(store, list, transportContext));
        }
        HashMap metadataById = new HashMap<>();
        // Lists the loaded ids, e.g. ids 4 and 7 give "event_id IN (4,7)", while an empty batch
        // gives "event_id IN ()".
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            builder.append(((PersistedEvent) list.get(i)).getId());
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        // No selection arguments are passed, because the ids are written into the selection text.
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(),
                null, null, null, null);
        try {
            Encoding metadataEncoding = o4.SQLiteEventStore.PROTOBUF_ENCODING;
            // Each metadata row adds an entry to the set for its event id, so several rows for one
            // event end up in the same set.
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                Set set = (Set) metadataById.get(id);
                if (set == null) {
                    set = new HashSet<>();
                    metadataById.put(id, set);
                }
                set.add(new o4.SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
            }
        } finally {
            cursor.close();
        }
        // Events without metadata stay as loaded, and the others are replaced in place, so the
        // list keeps its order and size.
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent event = (PersistedEvent) iterator.next();
            if (!metadataById.containsKey(event.getId())) {
                continue;
            }
            // The rebuilt event keeps its id and transport context and gains every metadata pair
            // through the builder.
            EventInternal.Builder eventBuilder = event.getEvent().toBuilder();
            for (o4.SQLiteEventStore.Metadata metadata : (Set<o4.SQLiteEventStore.Metadata>) metadataById.get(event.getId())) {
                eventBuilder.addMetadata(metadata.key, metadata.value);
            }
            long id = event.getId();
            TransportContext eventContext = event.getTransportContext();
            EventInternal rebuilt = eventBuilder.build();
            iterator.set(PersistedEvent.create(id, eventContext, rebuilt));
        }
        return list;
    }

    @Override
    public void handle(Provider provider) {
        Deferred.DeferredHandler first = (Deferred.DeferredHandler) this.s;
        Deferred.DeferredHandler second = (Deferred.DeferredHandler) this.t;
        int staticValue = y_2.c;
        // Both handlers get the same provider, first then second; if first throws, second is not
        // called.
        first.handle(provider);
        second.handle(provider);
    }

    /**
     * The native ad loaded for owner: reports the load as a success.
     */
    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        ((Function1) this.t).invoke(Boolean.TRUE);
    }

    @Override
    public void onChanged(Object value) {
        VpnViewModel viewModel = (VpnViewModel) this.s;
        AppCompatActivity activity = (AppCompatActivity) this.t;
        Boolean restricted = (Boolean) value;
        VpnViewModel.Companion companion = VpnViewModel.Companion;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullExpressionValue(restricted, "it");
        // Only true shows the dialog, and false changes nothing. With cancelable off, back presses
        // and outside taps do not close it, so the OK button handled by DismissDialogListener is
        // the way out.
        if (restricted) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Regional restrictions");
            builder.setCancelable(false);
            builder.setMessage("Due to legal restrictions in countries and regions, we are unable to provide you with vpn services in this region");
            DismissDialogListener listener = DismissDialogListener.INSTANCE;
            builder.setPositiveButton("OK", listener);
            // A new dialog is built for every true value observed.
            builder.create().show();
        }
    }

    /**
     * Kind 5: a completes taskSource with this result.
     */
    public g_2(TaskCompletionSource taskSource, CrashlyticsReportWithSessionId result) {
        kind = 5;
        this.s = taskSource;
        this.t = result;
    }

    /**
     * Kind 4: handle forwards the provider to both handlers.
     */
    public g_2(Deferred.DeferredHandler first, Deferred.DeferredHandler second) {
        kind = 4;
        this.s = first;
        this.t = second;
    }

    /**
     * Kind 3: apply loads events for this store and context.
     */
    public g_2(o4.SQLiteEventStore store, TransportContext transportContext) {
        kind = 3;
        this.s = store;
        this.t = transportContext;
    }

    /**
     * Kind 1: onChanged shows the restriction dialog on this activity.
     */
    public g_2(VpnViewModel viewModel, AppCompatActivity activity) {
        kind = 1;
        this.s = viewModel;
        this.t = activity;
    }

    /**
     * Kind 2: onNativeAdLoaded invokes callback with true.
     */
    public g_2(app.ad.NativeAd owner, Function1 callback) {
        kind = 2;
        this.s = owner;
        this.t = callback;
    }
}
