/*
 * Holds the settings a Room database is built with, in final fields the constructor sets once.
 * isMigrationRequired combines requireMigration with allowDestructiveMigrationOnDowngrade to
 * decide whether moving between two schema versions needs a migration.
 */
package d1;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class DatabaseConfiguration {

    public final boolean allowMainThreadQueries;

    /**
     * This is the answer isMigrationRequired gives for upgrades and equal versions, and also for
     * downgrades when destructive downgrade is off.
     */
    public final boolean requireMigration;

    public final boolean multiInstanceInvalidation;

    /**
     * It is read only in isMigrationRequired, and only matters for downgrades.
     */
    public final boolean allowDestructiveMigrationOnDowngrade;

    public final Context context;

    public final String name;

    public final List<Object> typeConverters;

    public final Executor queryExecutor;

    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;

    /**
     * The journal mode is kept as the int received, and the constructor does not check its range.
     */
    public final int journalMode;

    /**
     * The constructor does not null-check callbacks, so a null list passed in stays null, unlike
     * typeConverters.
     */
    public final  List<RoomDatabase.Callback> callbacks;

    public final RoomDatabase.MigrationContainer migrationContainer;

    public final Executor transactionExecutor;

    @SuppressLint("LambdaLast")
    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory, RoomDatabase.MigrationContainer migrationContainer, List callbacks, boolean allowMainThreadQueries, int journalMode, Executor queryExecutor, Executor transactionExecutor, boolean multiInstanceInvalidation, boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade, Set migrationNotRequiredFrom, String copyFromAssetPath, File copyFromFile, Callable copyFromInputStream, List typeConverters) {
        this.sqliteOpenHelperFactory = sqliteOpenHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.callbacks = callbacks;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
        this.requireMigration = requireMigration;
        this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
        // A null converter list becomes an empty list, so typeConverters is never null.
        this.typeConverters = typeConverters == null ? Collections.emptyList() : typeConverters;
    }

    /**
     * A downgrade (from > to) returns false when allowDestructiveMigrationOnDowngrade is set, otherwise
     * the result is requireMigration. Example: 3 to 2 with it set gives false, while 2 to 3 gives
     * requireMigration.
     */
    public boolean isMigrationRequired(int from, int to) {

        // Equal versions do not count as a downgrade, so 2 to 2 returns requireMigration even when
        // destructive downgrade is allowed.
        boolean isDowngrade = from > to;
        if (isDowngrade && allowDestructiveMigrationOnDowngrade) {
            return false;
        }
        return requireMigration;
    }

}
