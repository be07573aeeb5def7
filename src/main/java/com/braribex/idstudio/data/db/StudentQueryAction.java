/*
 * Captures a uuid, a desc flag, a time, a page and a search string, and runs StudentDao_Impl.o
 * with them once a SQLiteConnection is passed in; there is no kind switch.
 */
package com.braribex.idstudio.data.db;

import androidx.sqlite.SQLiteConnection;

public final class StudentQueryAction implements kotlin.jvm.functions.Function1 {
    public final String uuid;
    public final boolean desc;
    public final long time;
    public final long page;
    public final String search;

    /**
     * Constructor order (time, page, uuid, search, desc) differs from the order the values are
     * passed to o, so swapping the two longs or the two strings compiles silently but changes the
     * query.
     */
    public StudentQueryAction(long time, long page, String uuid, String search, boolean desc) {
        this.uuid = uuid;
        this.desc = desc;
        this.time = time;
        this.page = page;
        this.search = search;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return StudentDao_Impl.o(this.uuid, this.desc, this.time, this.page, this.search, (SQLiteConnection) obj);
    }
}
