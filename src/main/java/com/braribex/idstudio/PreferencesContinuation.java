/*
 * No-argument navigation callback whose actionId picks one of three moves: navigate to key_entry
 * for ids 0, 2, 4 and 6, navigate to signin for ids 1 and 11, or pop the back stack for every
 * other id, unknown ones included through default. Among the navigate cases, only the number given
 * to NavigationActionLambda differs between calls to the same route.
 */
package com.braribex.idstudio;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreferencesContinuation implements Function0<Unit> {
  public final int actionId;

  public final NavHostController navController;

  public PreferencesContinuation(NavHostController navController, int actionId) {
    this.actionId = actionId;
    this.navController = navController;
  }

  @Override
  public final Unit invoke() {
    switch (this.actionId){
      case 0:

        // The lambda is the second argument of navigate; its number 15 sets this case apart from
        // cases 2, 4 and 6, which use 17, 19 and 13.
        NavigationActionLambda action = new NavigationActionLambda(15);
        this.navController.navigate("key_entry", action);
        return Unit.INSTANCE;

      case 1:

        NavigationActionLambda action2 = new NavigationActionLambda(12);
        // Case 11 goes to the same route with 14 in place of 12.
        this.navController.navigate("signin", action2);
        return Unit.INSTANCE;

      case 2:

        NavigationActionLambda action3 = new NavigationActionLambda(17);
        this.navController.navigate("key_entry", action3);
        return Unit.INSTANCE;

      case 3:

        // The Boolean result of popBackStack is ignored, so this case returns Unit whether or not
        // an entry was popped.
        this.navController.popBackStack();
        return Unit.INSTANCE;

      case 4:

        NavigationActionLambda action4 = new NavigationActionLambda(19);
        this.navController.navigate("key_entry", action4);
        return Unit.INSTANCE;

      case 5:

        this.navController.popBackStack();
        return Unit.INSTANCE;

      case 6:

        NavigationActionLambda action5 = new NavigationActionLambda(13);
        this.navController.navigate("key_entry", action5);
        return Unit.INSTANCE;

      case 7:

        this.navController.popBackStack();
        return Unit.INSTANCE;

      case 8:

        this.navController.popBackStack();
        return Unit.INSTANCE;

      case 9:

        this.navController.popBackStack();
        return Unit.INSTANCE;

      case 10:

        this.navController.popBackStack();
        return Unit.INSTANCE;

      case 11:

        NavigationActionLambda action6 = new NavigationActionLambda(14);
        this.navController.navigate("signin", action6);
        return Unit.INSTANCE;

      case 12:

        this.navController.popBackStack();
        return Unit.INSTANCE;

      case 13:

        this.navController.popBackStack();
        return Unit.INSTANCE;

      default:
        // Ids above 13 and negative ids also pop rather than fail.
        this.navController.popBackStack();
        return Unit.INSTANCE;
    }
  }
}
