/*
 * Navigation callback taking one argument: kind 0 treats it as a class name and opens
 * class/<parentId>/<name>, and any other kind treats it as a Long id and opens
 * teacher/<parentId>/<id>.
 */
package com.braribex.idstudio;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClassSortOrder implements Function1<Object, Unit> {
  public final int kind;

  public final NavHostController navController;

  public final long parentId;

  public ClassSortOrder(NavHostController navController, long parentId, int kind) {
    this.kind = kind;
    this.navController = navController;
    this.parentId = parentId;
  }

  @Override
  public final Unit invoke(Object value) {
    switch (this.kind){
      case 0:

        String className = (String) value;
        // Throws NullPointerException on a null name before any route is built.
        className.getClass();
        // For parentId 7 and name A this builds class/7/A.
        StringBuilder route = new StringBuilder("class/");
        route.append(this.parentId);
        route.append("/");
        route.append(className);
        String routeString = route.toString();
        navController.navigate(routeString);
        return Unit.INSTANCE;

      default:

        // Unboxing throws NullPointerException on null and the cast throws ClassCastException for
        // a non-Long; parentId 3 and id 12 give teacher/3/12.
        long studentId = (Long) value;
        StringBuilder route2 = new StringBuilder("teacher/").append(this.parentId).append("/");
        route2.append(studentId);
        String routeString2 = route2.toString();
        navController.navigate(routeString2);
        return Unit.INSTANCE;
    }
  }
}
