/*
 * Navigation callback over one student id: kind 0 opens schema_editor/<id>, kind 1 opens
 * student_schema_editor/<id>, and any other kind returns to the previous screen after leaving the
 * id for it under highlight_student_id.
 */
package com.braribex.idstudio;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SchemaEditorNavAction implements Function0<Unit> {
  public final int kind;

  public final NavHostController navController;

  public final long studentId;

  public SchemaEditorNavAction(NavHostController navController, long studentId, int kind) {
    this.kind = kind;
    this.navController = navController;
    this.studentId = studentId;
  }

  @Override
  public final Unit invoke() {
    switch (this.kind){
      case 0:

        // For studentId 42 this gives schema_editor/42.
        String routeString = "schema_editor/" + this.studentId;
        this.navController.navigate(routeString);
        return Unit.INSTANCE;

      case 1:

        String routeString2 = "student_schema_editor/" + this.studentId;
        this.navController.navigate(routeString2);
        return Unit.INSTANCE;

      default:

        NavHostController $this$getBackStackEntry$iv = this.navController;
        // The id is written into the previous entry before popping, so that entry holds it once it
        // is on top again; with no previous entry, only the pop happens.
        NavBackStackEntry entry$iv = $this$getBackStackEntry$iv.getPreviousBackStackEntry();
        if (entry$iv != null) {
          SavedStateHandle savedState$iv = entry$iv.getSavedStateHandle();
          if (savedState$iv != null) {
            savedState$iv.set("highlight_student_id", this.studentId);
          }
        }
        $this$getBackStackEntry$iv.popBackStack();
        return Unit.INSTANCE;
    }
  }
}
