/*
 * Base handler whose untyped receiver and host slots mean different things per constructor, and
 * each method casts them to what it expects. The g_2 constructor fills both slots for back
 * navigation, which isActive and BackNavigator read. The i.a0 constructor lets register and
 * unregister attach a receiver for the subclass's IntentFilter to host's m0. wrapMenuItem uses
 * host as a wrapper cache and receiver as a Context.
 */
package navigation;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

import i.a0;
import i.x_2;

import app.menu.t_2;

import t.l1_2;

import y1.g_2;

public abstract class NavigationHandler {

    // What these two slots hold depends on the constructor that was used.
    public Object receiver;
    public Object host;

    public NavigationHandler(g_2 navigationEventHandler) {
        this.receiver = new androidx.fragment.app.a0(this, 2);
        this.host = new BackCallback(this, navigationEventHandler);
    }

    public NavigationHandler(Context context) {
        this.receiver = context;
    }

    public NavigationHandler(a0 viewModel) {
        this.host = viewModel;
    }

    public abstract int getPriority();
    public abstract void onCallbackRemoved();
    public abstract IntentFilter getIntentFilter();
    public abstract void onDisabled();

    public boolean isActive() {
        return ((androidx.fragment.app.a0) receiver).isEnabled() && ((BackCallback) host).b;
    }

    public void register() {
        // Clearing first means repeated calls leave at most one registration.
        unregister();
        IntentFilter filter = getIntentFilter();
        // An empty filter ends with nothing registered, because unregister has already run.
        if (filter.countActions() == 0) {
            return;
        }
        if (receiver == null) {
            receiver = new x_2(this);
        }
        ((a0) host).m0.registerReceiver((x_2) receiver, filter);
    }

    public void onEnabled() {
    }

    public void unregister() {
        if (receiver != null) {
            try {
                ((a0) host).m0.unregisterReceiver((x_2) receiver);
            } catch (IllegalArgumentException e) {
            }
            // The slot is cleared even if unregistering threw the ignored
            // IllegalArgumentException, so later calls start fresh.
            receiver = null;
        }
    }

    public void onBackStarted(b.a_2 backEvent) {

    }

    public void onBackInvoked() {

    }

    public MenuItem wrapMenuItem(final MenuItem menuItem) {
        if (menuItem instanceof r0.a_2) {
            r0.a_2 supportMenuItem = (r0.a_2) menuItem;
            // The map is made on first use, after which each support item maps to one cached
            // wrapper, built with receiver as the Context.
            if (host == null) {
                host = new l1_2(0);
            }
            MenuItem wrapper = (MenuItem) ((l1_2) host).get(supportMenuItem);
            if (wrapper == null) {
                wrapper = new t_2((Context) receiver, supportMenuItem);
                ((l1_2) host).put(supportMenuItem, wrapper);
            }
            return wrapper;
        }
        return menuItem;
    }
}
