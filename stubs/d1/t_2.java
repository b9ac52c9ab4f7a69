// Stand-in for androidx.room.RoomDatabase under the name d1's Room pieces use (d1.t_2, with its Callback and MigrationContainer as b_2 and c_2): the served Room class itself, reached through that name.
package d1;

import androidx.room.RoomDatabase;

public abstract class t_2 extends RoomDatabase {

    public abstract static class b_2 extends RoomDatabase.Callback {
    }

    public static class c_2 extends RoomDatabase.MigrationContainer {
    }
}
