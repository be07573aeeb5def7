/*
 * Binds a StudentDao_Impl and a single StudentEntity so that one student operation can run later
 * on a SQLiteConnection; the kind fixed at construction selects among three static DAO methods,
 * and their result is returned unchanged.
 */
package com.braribex.idstudio.data.db;

import androidx.sqlite.SQLiteConnection;

public final class StudentEntityAction implements kotlin.jvm.functions.Function1 {
    public final StudentEntity student;
    public final StudentDao_Impl dao;
    public final int kind;

    public StudentEntityAction(StudentDao_Impl dao, StudentEntity student, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.student = student;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 uses a, 1 uses p and any other value uses b; the connection cast happens before
        // the call.
        switch (this.kind) {
            case 0:
                return StudentDao_Impl.a(this.dao, this.student, (SQLiteConnection) obj);
            case 1:
                return StudentDao_Impl.p(this.dao, this.student, (SQLiteConnection) obj);
            default:
                return StudentDao_Impl.b(this.dao, this.student, (SQLiteConnection) obj);
        }
    }
}
