// Stand-in for LitePal (org.litepal.guolindev:core): base class of the models saved through LitePal.
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

public class LitePalSupport {

    /** Inserts the model (or updates it when it has an id already) and sets the new id on it. */
    public boolean save() {
        long id = Connector.getId(this);
        if (id > 0) {
            return update(id) > 0;
        }
        String table = Connector.table(getClass());
        id = Connector.getDatabase().insert(table, null, Connector.values(this));
        if (id == -1) {
            return false;
        }
        Connector.setId(this, id);
        return true;
    }

    /** Writes the values of this model into the row with the given id. */
    public int update(long id) {
        String table = Connector.table(getClass());
        return Connector.getDatabase().update(table, Connector.values(this), "id = ?",
                new String[] {String.valueOf(id)});
    }

    public int delete() {
        String table = Connector.table(getClass());
        SQLiteDatabase db = Connector.getDatabase();
        int rows = db.delete(table, "id = ?", new String[] {String.valueOf(Connector.getId(this))});
        Connector.setId(this, 0);
        return rows;
    }
}
