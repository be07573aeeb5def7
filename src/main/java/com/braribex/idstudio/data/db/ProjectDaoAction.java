/*
 * Binds a ProjectDao_Impl and one ProjectEntity into a function of a SQLiteConnection, so the DAO
 * work runs only once a caller supplies a connection; the result is returned as the DAO method
 * gives it, with no boxing here.
 */
package com.braribex.idstudio.data.db;

import androidx.sqlite.SQLiteConnection;

public final class ProjectDaoAction implements kotlin.jvm.functions.Function1 {
    public final ProjectEntity project;
    public final ProjectDao_Impl dao;
    public final int kind;

    public ProjectDaoAction(ProjectDao_Impl dao, ProjectEntity project, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.project = project;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a SQLiteConnection fails the cast with ClassCastException before
        // any DAO call; kinds other than 0 and 1 go to g.
        switch (this.kind) {
            case 0:
                return ProjectDao_Impl.f(this.dao, this.project, (SQLiteConnection) obj);
            case 1:
                return ProjectDao_Impl.h(this.dao, this.project, (SQLiteConnection) obj);
            default:
                return ProjectDao_Impl.g(this.dao, this.project, (SQLiteConnection) obj);
        }
    }
}
