/*
 * Serves as a two-argument restart callback that receives a Composer and an int and calls one of
 * thirteen composable bodies, chosen by classId, with the two captured objects and the captured
 * int. Cases 0 to 9 forward both the captured int and the passed int to a static helper. Cases 10
 * to 12 ignore the passed int and derive their flags from the captured one. The fields are final,
 * so one instance can be invoked repeatedly with the same captures.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.ui.Modifier;

import app.auth.ui.SignInScreenKt;
import app.auth.ui.SplashScreen;

import com.braribex.idstudio.auth.ui.SignInViewModel;
import com.braribex.idstudio.auth.ui.SplashViewModel;

import lang.Unit;

import update.UpdateScreens;

// Recompose lambda holding two captured values and the changed flags; c selects the body.
public final class n_2 implements functions.Function2 {
    public final int c;
    public final Object r;
    /**
     * Changed flags captured at creation. They are separate from the int that the caller passes on
     * each invoke.
     */
    public final int i;
    public final Object x;

    /**
     * The two constructors differ only in parameter order. Both store first in r, second in x and
     * the int in i, so a call site can use whichever order matches its helper.
     */
    public n_2(Object first, Object second, int changed, int classId) {
        this.c = classId;
        this.r = first;
        this.x = second;
        this.i = changed;
    }

    /**
     * Same field layout as the other constructor. Only the position of the int among the
     * parameters differs.
     */
    public n_2(Object first, int changed, Object second, int classId) {
        this.c = classId;
        this.r = first;
        this.i = changed;
        this.x = second;
    }

    /**
     * obj must be a Composer. Cases 0 to 9 also unbox obj2, so a null there throws
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.c) {
            case 0:
                return Transition.a((Transition) this.r, this.x, this.i, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CanvasKt.c((Modifier) this.r, (functions.Function1) this.x, this.i, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ContextMenuScope.b((ContextMenuScope) this.r, (ContextMenuColors) this.x, this.i, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                // Cases 3 and 8 pass i before x, matching this helper's parameter order.
                return LazyLayoutItemContentFactoryKt.b((LazyLayoutItemProvider) this.r, this.i, this.x, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return CompositionLocalKt.a((ProvidedValue) this.r, (functions.Function2) this.x, this.i, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return CompositionLocalKt.c((ProvidedValue[]) this.r, (functions.Function2) this.x, this.i, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return CompositionLocalKt.b((CompositionLocalContext) this.r, (functions.Function2) this.x, this.i, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return ComposableLambdaImpl.o((ComposableLambdaImpl) this.r, this.x, this.i, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return ComposableLambdaNImpl.a((Object[]) this.r, this.i, (ComposableLambdaNImpl) this.x, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return LocalRetainedValuesStoreKt.a((RetainedValuesStore) this.r, (functions.Function2) this.x, this.i, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                // The low bit is set on the captured flags before updateChangedFlags, so captured
                // 6 becomes 7 while captured 7 stays 7.
                UpdateScreens.update((String) this.r, (String) this.x, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
                return Unit.INSTANCE;
            case 11:
                SignInScreenKt.SignInScreen((SignInViewModel) this.r, (functions.Function0) this.x, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
                return Unit.INSTANCE;
            // The default covers classId 12 and any other unmatched value.
            default:
                SplashScreen.showSplashScreen((SplashViewModel) this.r, (functions.Function1) this.x, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
                return Unit.INSTANCE;
        }
    }
}
