/*
 * Forwards back-navigation callbacks to a NavigationHandler. The four overrides call onEnabled,
 * onDisabled, onBackStarted and onBackInvoked, and the event info is wrapped in a b.a_2 only for
 * onBackStarted.
 */
package navigation;

import b.a_2;

import y1.b_2;
import y1.e_2;
import y1.g_2;

public final class BackCallback extends e_2 {

    public final NavigationHandler handler;

    public BackCallback(NavigationHandler navigationHandler, g_2 navigationEventHandler) {
        handler = navigationHandler;
        this.a = navigationEventHandler;

        // Starts with the inherited b flag false, which NavigationHandler.isActive checks.
        b = false;
    }

    @Override
    public final void a() {
        handler.onEnabled();
    }

    @Override
    public final void b() {
        handler.onDisabled();
    }

    @Override
    public final void c(b_2 navigationEventInfo) {
        handler.onBackStarted(new a_2(navigationEventInfo));
    }

    @Override
    public final void d(b_2 navigationEventInfo) {
        handler.onBackInvoked();
    }
}
