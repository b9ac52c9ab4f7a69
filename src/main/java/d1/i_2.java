package d1;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface i_2 {
    /**
     * d1.f_2 implements this by returning its field r.
     */
    SupportSQLiteOpenHelper a();
}
