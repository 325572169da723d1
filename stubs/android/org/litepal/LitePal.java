// Stand-in for LitePal (org.litepal.guolindev:core): the static queries the app makes.
package org.litepal;

import org.litepal.tablemanager.Connector;

import java.util.Arrays;
import java.util.List;

public class LitePal {

    /** All rows of the class in id order. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        String table = Connector.table(modelClass);
        return Connector.read(Connector.getDatabase().query(table, null, null, null, null, null, "id"), modelClass);
    }

    public static int delete(Class<?> modelClass, long id) {
        return Connector.getDatabase().delete(Connector.table(modelClass), "id = ?", new String[] {String.valueOf(id)});
    }

    /** conditions: a where clause, then the values of its placeholders; none deletes every row. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return Connector.getDatabase().delete(Connector.table(modelClass), where, args);
    }
}
