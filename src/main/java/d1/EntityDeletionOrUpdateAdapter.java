package d1;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {

    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Subclasses bind entity's values onto statement. Nothing else is added over SharedSQLiteStatement.
     */
    public abstract void bind(SupportSQLiteStatement statement, T entity);

}
