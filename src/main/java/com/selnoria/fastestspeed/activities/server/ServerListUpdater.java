/*
 * Callback for the server load job that replaces the adapter's items with the loaded list.
 */
package com.selnoria.fastestspeed.activities.server;

import java.util.ArrayList;

import app.server.ServerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServerListUpdater extends Lambda implements Function1 {
    public final ServerActivity activity;

    public ServerListUpdater(ServerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object servers) {
        // The argument must be an ArrayList; the old items are cleared, then all N new ones are
        // reported as inserted at positions 0 to N-1, e.g. 12 servers gives
        // notifyItemRangeInserted(0, 12).
        ArrayList list = (ArrayList) servers;
        Intrinsics.checkNotNullParameter(list, "it");
        ServerAdapter adapter = this.activity.adapter;
        Intrinsics.checkNotNullParameter(list, "datas");
        adapter.items.clear();
        adapter.items.addAll(list);
        int size = list.size();
        adapter.notifyItemRangeInserted(0, size);
        return Unit.INSTANCE;
    }
}
