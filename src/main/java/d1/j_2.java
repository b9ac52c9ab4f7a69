package d1;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class j_2<T> extends x_2 {

    public j_2(t_2 database) {
        super(database);
    }

    /**
     * Subclasses bind entity's values onto statement. Nothing else is added over x_2.
     */
    public abstract void e(SupportSQLiteStatement statement, T entity);

}
