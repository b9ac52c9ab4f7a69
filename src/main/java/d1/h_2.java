package d1;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class h_2 {

    public final boolean g;

    public final boolean l;

    public final boolean k;

    public final boolean m;

    public final Context b;

    public final String c;

    public final List<Object> f;

    public final Executor i;

    public final SupportSQLiteOpenHelper.Factory a;

    public final int h;

    public final  List<t_2.b_2> e;

    public final t_2.c_2 d;

    public final Executor j;

    @SuppressLint("LambdaLast")
    public h_2(Context context, String name, SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory, t_2.c_2 migrationContainer, List migrationList, boolean allowMainThreadQueries, int journalMode, Executor queryExecutor, Executor transactionExecutor, boolean multiInstanceInvalidation, boolean allowMigrationsOnDowngrade, boolean requireMigrationOnDowngrade, Set set, String extraName, File file, Callable callable, List converterList) {
        this.a = sqliteOpenHelperFactory;
        this.b = context;
        this.c = name;
        this.d = migrationContainer;
        this.e = migrationList;
        this.g = allowMainThreadQueries;
        this.h = journalMode;
        this.i = queryExecutor;
        this.j = transactionExecutor;
        this.k = multiInstanceInvalidation;
        this.l = allowMigrationsOnDowngrade;
        this.m = requireMigrationOnDowngrade;
        // A null converter list becomes an empty list, so f is never null.
        this.f = converterList == null ? Collections.emptyList() : converterList;
    }

    /**
     * A downgrade (from > to) returns false when m is set, otherwise the result is l. Example: 3
     * to 2 with m true gives false, while 2 to 3 gives l.
     */
    public boolean a(int from, int to) {

        boolean isDowngrade = from > to;
        if (isDowngrade && m) {
            return false;
        }
        return l;
    }

}
