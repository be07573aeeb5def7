package com.braribex.idstudio;

import function.OneArgFunction;

import lang.UnitValue;

import com.braribex.idstudio.RouteNavigator;

/**
 * kind 0 expects a String argument and kind 1 (any non-zero kind) expects a Long; a wrong type
 * fails at the cast.
 */
public final class ClassSortOrder implements OneArgFunction {
  public final int kind;

  public final RouteNavigator navController;

  public final long parentId;

  public ClassSortOrder(RouteNavigator navController, long parentId, int kind) {
    this.kind = kind;
    this.navController = navController;
    this.parentId = parentId;
  }

  @Override
  public final Object invoke(Object value) {
    switch (this.kind){
      case 0:

        String className = (String) value;
        // Throws NullPointerException on a null name before a route with "null" is built.
        className.getClass();
        // Example: parentId 7 and name "A" give "class/7/A".
        StringBuilder route = new StringBuilder("class/");
        route.append(this.parentId);
        route.append("/");
        route.append(className);
        String routeString = route.toString();
        RouteNavigator.navigateTo(navController, routeString, null, 6);
        return UnitValue.INSTANCE;

      default:

        long studentId = (Long) value;
        // Produces "teacher/<parentId>/", and the id is then appended, e.g. "teacher/7/42".
        StringBuilder route2 = androidx.camera.camera2.internal.c_2.p("teacher/", "/", this.parentId);
        route2.append(studentId);
        String routeString2 = route2.toString();
        RouteNavigator.navigateTo(navController, routeString2, null, 6);
        return UnitValue.INSTANCE;
    }
  }
}
