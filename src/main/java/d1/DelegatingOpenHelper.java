package d1;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface DelegatingOpenHelper {
    /**
     * AutoClosingRoomOpenHelper implements this by returning its field delegateOpenHelper.
     */
    SupportSQLiteOpenHelper getDelegate();
}
