package com.braribex.idstudio;

import androidx.lifecycle.SavedStateHandle;

import function.NoArgFunction;

import lang.UnitValue;

import navigation.RouteEntry;
import com.braribex.idstudio.RouteNavigator;

/**
 * kind 0 and 1 open the teacher or the student schema editor for studentId; any other kind goes
 * back and passes the id to the previous screen.
 */
public final class SchemaEditorNavAction implements NoArgFunction {
  public final int kind;

  public final RouteNavigator navController;

  public final long studentId;

  public SchemaEditorNavAction(RouteNavigator navController, long studentId, int kind) {
    this.kind = kind;
    this.navController = navController;
    this.studentId = studentId;
  }

  @Override
  public final Object invoke() {
    switch (this.kind){
      case 0:

        // Example: studentId 42 gives "schema_editor/42".
        String routeString = androidx.camera.camera2.internal.c_2.h("schema_editor/", this.studentId);
        RouteNavigator.navigateTo(this.navController, routeString, null, 6);
        return UnitValue.INSTANCE;

      case 1:

        String routeString2 = androidx.camera.camera2.internal.c_2.h("student_schema_editor/", this.studentId);
        RouteNavigator.navigateTo(this.navController, routeString2, null, 6);
        return UnitValue.INSTANCE;

      default:

        RouteNavigator $this$getBackStackEntry$iv = this.navController;
        RouteEntry entry$iv = $this$getBackStackEntry$iv.previousEntry();
        // With no previous entry, nothing is handed back, but the pop below still happens.
        if (entry$iv != null) {
          SavedStateHandle savedState$iv = (SavedStateHandle) entry$iv.savedStateHandle.getValue();
          if (savedState$iv != null) {
            // The id is set before popping, so the previous screen can read it once it is on top
            // again.
            savedState$iv.set("highlight_student_id", this.studentId);
          }
        }
        $this$getBackStackEntry$iv.popBackStack();
        return UnitValue.INSTANCE;
    }
  }
}
