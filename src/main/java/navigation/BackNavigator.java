/*
 * Routes a NavigationHandler's back handling to one of two dispatchers, using dispatcher whenever
 * it is set and backDispatcher only otherwise. Both fields are final, so every register and
 * unregister call takes the same branch.
 */
package navigation;

import androidx.fragment.app.a0;

import b.e0;
import b.y_2;
import b.z;

import y1.c_2;

public final class BackNavigator {

    public final c_2 dispatcher;
    public final e0 backDispatcher;

    public BackNavigator(c_2 dispatcher2, e0 backDispatcher2) {
        dispatcher = dispatcher2;
        backDispatcher = backDispatcher2;
        // This is null only when both arguments are null, the one case rejected here.
        if ((dispatcher2 == null ? backDispatcher2 : dispatcher2) == null) {
            // coil.a_2.t does not return normally
            coil.a_2.t("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
            throw null;
        }
    }

    public void register(NavigationHandler handler) {
        if (dispatcher != null) {
            // Both branches expect a handler built with the g_2 constructor, which fills host with
            // a BackCallback and receiver with an androidx.fragment.app.a0.
            c_2.a(dispatcher, (BackCallback) handler.host);
            return;
        }
        if (backDispatcher != null) {
            z backPressed = (a0) handler.receiver;
            y_2 event = backPressed.createNavigationEventHandler$activity(new b.a0(null, backPressed));
            c_2.a(backDispatcher.b().c, event);
            return;
        }
        coil.a_2.w("Unreachable");
    }

    public void unregister(NavigationHandler handler) {
        if (dispatcher != null) {
            ((BackCallback) handler.host).e();
            return;
        }
        if (backDispatcher != null) {
            ((a0) handler.receiver).remove();
            return;
        }
        coil.a_2.w("Unreachable");
    }
}
