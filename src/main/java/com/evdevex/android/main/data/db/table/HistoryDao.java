/*
 * Data access object for History beans, handing the superclass the History class, a context, 1 and
 * the name browser_history.
 */
package com.evdevex.android.main.data.db.table;

import android.content.Context;

import com.evdevex.android.main.bean.History;
import com.evdevex.android.sqlite.SQLiteDAO;

public class HistoryDao extends SQLiteDAO<History> {

    public HistoryDao(Context context) {
        super(History.class, context, 1, "browser_history");
    }

}
