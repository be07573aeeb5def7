/*
 * Supplies the screen content for each destination of a Compose navigation graph. One class serves
 * thirteen routes, chosen by routeIndex: invoke receives the animated scope, back stack entry,
 * composer and changed flags and hands them to one of thirteen route methods. Each route method
 * null-checks its scope and entry, reads arguments from the entry's bundle with defaults for
 * absent values, builds or reuses remembered callbacks bound to the shared navController, and
 * calls one screen composable. Checked decoding exceptions leave invoke through rethrowUnchecked,
 * so invoke declares none.
 */
package com.braribex.idstudio;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.auth.ui.KeyEntryScreenKt;
import app.auth.ui.SignInScreenKt;
import app.auth.ui.SplashScreenKt;
import app.project.ui.ProjectScreenKt;
import app.schema.ui.StudentSchemaEditorScreenKt;
import app.schema.ui.TeacherSchemaEditorScreenKt;
import app.settings.SettingsScreenKt;
import app.studentdetail.ImageEditorKt;
import app.studentdetail.StudentDetailScreenKt;
import app.teacherlist.TeacherListScreenKt;
import app.ui.compose.ClassListScreenKtKt;
import app.ui.screens2.HomeScreenKt;
import app.update.ui.UpdateScreensKt;
import teacherdetail.TeacherDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Implements the raw Function4 so an instance can be passed where a four-argument content lambda
 * is expected; the arguments must arrive as scope, back stack entry, composer and changed flags,
 * in that order.
 */
public final class NavRouteContent implements Function4 {
    /**
     * Values 0 to 11 each select one named route; any other value, including negatives, falls to
     * the key-entry route in the default case.
     */
    public final int routeIndex;
    /**
     * Every callback built by the route methods captures this controller, and its identity decides
     * whether a remembered callback is rebuilt.
     */
    public final NavHostController navController;

    /**
     * The arguments come in the order controller then index, the reverse of the field order.
     */
    public NavRouteContent(NavHostController navController, int routeIndex) {
        this.routeIndex = routeIndex;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The try spans the whole dispatch so the UnsupportedEncodingException declared by
        // updateContent and imageEditorContent can escape without invoke declaring it.
        try {
            switch (this.routeIndex) {
                case 0:
                    // The casts run before the route method, so a wrong argument type throws
                    // ClassCastException; a null fourth argument throws NullPointerException when
                    // it is unboxed to the int parameter.
                    return updateContent(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Integer) obj4);
                case 1:
                    return homeContent(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Integer) obj4);
                case 2:
                    return projectContent(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Integer) obj4);
                case 3:
                    return classContent(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Integer) obj4);
                case 4:
                    return teacherSchemaContent(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Integer) obj4);
                case 5:
                    return studentSchemaContent(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Integer) obj4);
                case 6:
                    return splashContent(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Integer) obj4);
                case 7:
                    return studentDetailContent(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Integer) obj4);
                case 8:
                    return teacherDetailContent(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Integer) obj4);
                case 9:
                    return imageEditorContent(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Integer) obj4);
                case 10:
                    return settingsContent(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Integer) obj4);
                case 11:
                    return signInContent(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Integer) obj4);
                // Index 12, and any index not listed above, renders the key-entry screen.
                default:
                    return authPromptContent(this.navController, (AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Integer) obj4);
            }
        } catch (Throwable thrown) {
            // The call itself throws; the throw keyword only tells the compiler that control does
            // not continue past this line.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception (from URL decoding) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is rethrown unchanged,
        // whether checked, unchecked or an Error, and the method never returns normally.
        throw (T) thrown;
    }

    /**
     * Reads apkUrl, releaseNotes and nextDest from the entry; the first two are percent-decoded
     * and the third is used as it stands. With apkUrl "a%20b+c", nextDest absent, the screen gets
     * "a b c" and "home".
     */
    private static Object updateContent(NavHostController navController, AnimatedContentScope animatedContentScope, NavBackStackEntry backStackEntry, Composer composer, int changed) throws UnsupportedEncodingException {
        // The value is not otherwise used; getClass throws NullPointerException when the scope or
        // entry is null, so a null argument fails here before any composition work.
        animatedContentScope.getClass();
        backStackEntry.getClass();
        // Tracing start and end are guarded by the same check, so a trace section is opened only
        // when it will also be closed.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-178003263, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:255)");
        }
        // A null bundle or an absent key both give an empty string, which decodes to an empty
        // string.
        BaseBundle arguments = backStackEntry.getArguments();
        String string = arguments != null ? arguments.getString("apkUrl") : null;
        if (string == null) {
            string = "";
        }
        // URLDecoder turns "+" into a space and "%2F" into "/"; a malformed escape such as "%zz"
        // throws IllegalArgumentException, which leaves invoke unchanged.
        String apkUrl = URLDecoder.decode(string, "UTF-8");
        BaseBundle arguments2 = backStackEntry.getArguments();
        String string2 = arguments2 != null ? arguments2.getString("releaseNotes") : null;
        if (string2 == null) {
            string2 = "";
        }
        String releaseNotes = URLDecoder.decode(string2, "UTF-8");
        BaseBundle arguments3 = backStackEntry.getArguments();
        String string3 = arguments3 != null ? arguments3.getString("nextDest") : null;
        if (string3 == null) {
            // Unlike the other two arguments, nextDest is not decoded, so an encoded value reaches
            // the screen and the callback still encoded.
            string3 = "home";
        }
        // The bitwise OR makes both changed calls run on every composition, so each records its
        // current value; with a short-circuit OR the destination check would be skipped whenever
        // the controller changed.
        boolean zChanged = composer.changedInstance(navController) | composer.changed(string3);
        Object objRememberedValue = composer.rememberedValue();
        // The callback is rebuilt when the controller instance or the destination string differs
        // from the last composition, or on first composition when the slot is empty; otherwise the
        // stored instance is reused, so the screen keeps the same callback object.
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            // The callback captures the destination string, which is why that string is part of
            // the change check above.
            objRememberedValue = new NavigateLambda(navController, string3);
            composer.updateRememberedValue(objRememberedValue);
        }
        // The trailing 0 is the changed-flags value passed to the screen; the route's own changed
        // value is used only for tracing.
        UpdateScreensKt.OptionalUpdateScreen(apkUrl, releaseNotes, string3, (Function0) objRememberedValue, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Each route method returns Unit, which invoke passes back as the Function4 result.
        return Unit.INSTANCE;
    }

    /**
     * Builds a one-argument callback and a no-argument callback, both keyed only on the
     * controller, and passes them to the home screen.
     */
    static final Object homeContent(NavHostController navController, AnimatedContentScope animatedContentScope, NavBackStackEntry backStackEntry, Composer composer, int changed) {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-852070048, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:275)");
        }
        // changedInstance compares by identity, so a new controller object rebuilds the callback
        // even if it would behave the same.
        boolean zChanged = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            // Across this file each callback class is built with a different integer at each call
            // site; that integer, with the controller, is all the callback captures here.
            objRememberedValue = new NavActionHandler(navController, 0);
            composer.updateRememberedValue(objRememberedValue);
        }
        Function1 onSelect = (Function1) objRememberedValue;
        boolean zChanged2 = composer.changedInstance(navController);
        // Each rememberedValue call reads the next remembered slot in call order, so the order of
        // these blocks must stay the same between compositions or a slot would hand back the wrong
        // callback.
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new PreferencesContinuation(navController, 0);
            composer.updateRememberedValue(objRememberedValue2);
        }
        // The nulls fill parameters the route does not supply; only the two callbacks and the
        // composer carry values.
        HomeScreenKt.HomeScreen(onSelect, null, (Function0) objRememberedValue2, null, composer, 0, 10);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads projectId and builds three callbacks; the first two depend only on the controller, the
     * third also captures projectId.
     */
    static final Object projectContent(NavHostController navController, AnimatedContentScope animatedContentScope, NavBackStackEntry backStackEntry, Composer composer, int changed) {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1526136833, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:291)");
        }
        BaseBundle arguments = backStackEntry.getArguments();
        // getLong gives 0 both when the bundle is null and when the key is absent, so a missing id
        // reaches the screen as 0 rather than failing.
        long projectId = arguments != null ? arguments.getLong("projectId") : 0L;
        boolean zChanged = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new PreferencesContinuation(navController, 3);
            composer.updateRememberedValue(objRememberedValue);
        }
        Function0 onAction = (Function0) objRememberedValue;
        boolean zChanged2 = composer.changedInstance(navController);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new PreferencesContinuation(navController, 4);
            composer.updateRememberedValue(objRememberedValue2);
        }
        Function0 onSecondaryAction = (Function0) objRememberedValue2;
        // projectId is checked with the controller so that opening another project rebuilds the
        // callback that captured the old id.
        boolean zChanged3 = composer.changedInstance(navController) | composer.changed(projectId);
        Object objRememberedValue3 = composer.rememberedValue();
        if (zChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
            objRememberedValue3 = new ClassSortOrder(navController, projectId, 0);
            composer.updateRememberedValue(objRememberedValue3);
        }
        // The screen receives the raw id and the three remembered callbacks in the same order they
        // were built.
        ProjectScreenKt.ProjectScreen(projectId, onAction, onSecondaryAction, (Function1) objRememberedValue3, null, composer, 0, 16);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Chooses between two screens by class name: a name that, once trimmed, matches "Teachers" or
     * "Staff" ignoring case opens the teacher list; any other name, including an empty or absent
     * one, opens the class list. " staff " goes to the teacher list, "Teachers A" to the class
     * list.
     */
    static final Object classContent(NavHostController navController, AnimatedContentScope animatedContentScope, NavBackStackEntry backStackEntry, Composer composer, int changed) {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2094763678, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:313)");
        }
        BaseBundle arguments = backStackEntry.getArguments();
        long projectId = arguments != null ? arguments.getLong("projectId") : 0L;
        BaseBundle arguments2 = backStackEntry.getArguments();
        String string = arguments2 != null ? arguments2.getString("className") : null;
        if (string == null) {
            string = "";
        }
        // Trimming happens before the comparison, so surrounding spaces do not change the branch;
        // the untrimmed string is kept for the class list call below.
        String trimmedClassName = StringsKt.trim((CharSequence) string).toString();
        // "Teachers" and "Staff" classes open the teacher list, any other class the class list.
        if (StringsKt.equals(trimmedClassName, "Teachers", true) || StringsKt.equals(trimmedClassName, "Staff", true)) {
            // Each branch runs inside its own replace group with a distinct key, so their
            // remembered slots are kept apart. Without the groups, the second slot would hold a
            // one-argument callback in one branch and a different callback class in the other, and
            // a branch switch would reuse the wrong object.
            composer.startReplaceGroup(-769769146);
            boolean zChanged = composer.changedInstance(navController);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new PreferencesContinuation(navController, 9);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 onAction = (Function0) objRememberedValue;
            // Both the controller and projectId are recorded, for the same reason as in the
            // project route, since this callback captures the id.
            boolean zChanged2 = composer.changedInstance(navController) | composer.changed(projectId);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = new ClassSortOrder(navController, projectId, 1);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function1 onSelect = (Function1) objRememberedValue2;
            boolean zChanged3 = composer.changedInstance(navController) | composer.changed(projectId);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                objRememberedValue3 = new SchemaEditorNavAction(navController, projectId, 0);
                composer.updateRememberedValue(objRememberedValue3);
            }
            // The teacher list gets the id and three callbacks, but not the class name or the
            // entry's saved state.
            TeacherListScreenKt.TeacherListScreen(projectId, onAction, onSelect, (Function0) objRememberedValue3, null, composer, 0, 16);
            // Every startReplaceGroup must be matched by endReplaceGroup before leaving the
            // branch, or the composer's group structure is left open.
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-769161081);
            boolean zChanged4 = composer.changedInstance(navController);
            Object objRememberedValue4 = composer.rememberedValue();
            if (zChanged4 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                objRememberedValue4 = new PreferencesContinuation(navController, 10);
                composer.updateRememberedValue(objRememberedValue4);
            }
            Function0 onClassAction = (Function0) objRememberedValue4;
            boolean zChanged5 = composer.changedInstance(navController);
            Object objRememberedValue5 = composer.rememberedValue();
            if (zChanged5 || objRememberedValue5 == Composer.Companion.getEmpty()) {
                objRememberedValue5 = new NavActionHandler(navController, 1);
                composer.updateRememberedValue(objRememberedValue5);
            }
            Function1 onClassSelect = (Function1) objRememberedValue5;
            // This third callback captures projectId, so it is keyed on both values like its
            // teacher-branch counterpart.
            boolean zChanged6 = composer.changedInstance(navController) | composer.changed(projectId);
            Object objRememberedValue6 = composer.rememberedValue();
            if (zChanged6 || objRememberedValue6 == Composer.Companion.getEmpty()) {
                objRememberedValue6 = new SchemaEditorNavAction(navController, projectId, 1);
                composer.updateRememberedValue(objRememberedValue6);
            }
            // The class list receives the original untrimmed name, and the entry's
            // SavedStateHandle, which lets it read or write state kept with this back stack entry.
            ClassListScreenKtKt.ClassListScreen(projectId, string, onClassAction, onClassSelect, (Function0) objRememberedValue6, null, backStackEntry.getSavedStateHandle(), composer, 0, 32);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads projectId and builds one callback keyed only on the controller; the id goes to the
     * editor, not into the callback.
     */
    static final Object teacherSchemaContent(NavHostController navController, AnimatedContentScope animatedContentScope, NavBackStackEntry backStackEntry, Composer composer, int changed) {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1420696893, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:350)");
        }
        BaseBundle arguments = backStackEntry.getArguments();
        long projectId = arguments != null ? arguments.getLong("projectId") : 0L;
        boolean zChanged = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new PreferencesContinuation(navController, 12);
            composer.updateRememberedValue(objRememberedValue);
        }
        // A missing projectId reaches the editor as 0.
        TeacherSchemaEditorScreenKt.TeacherSchemaEditorScreen(projectId, (Function0) objRememberedValue, null, composer, 0, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Mirrors the teacher-schema route with a different callback instance and the student editor;
     * projectId again defaults to 0.
     */
    static final Object studentSchemaContent(NavHostController navController, AnimatedContentScope animatedContentScope, NavBackStackEntry backStackEntry, Composer composer, int changed) {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(746630108, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:363)");
        }
        BaseBundle arguments = backStackEntry.getArguments();
        long projectId = arguments != null ? arguments.getLong("projectId") : 0L;
        boolean zChanged = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new PreferencesContinuation(navController, 5);
            composer.updateRememberedValue(objRememberedValue);
        }
        StudentSchemaEditorScreenKt.StudentSchemaEditorScreen(projectId, (Function0) objRememberedValue, null, composer, 0, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads no arguments; the splash screen gets one one-argument callback bound to the
     * controller.
     */
    static final Object splashContent(NavHostController navController, AnimatedContentScope animatedContentScope, NavBackStackEntry backStackEntry, Composer composer, int changed) {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1663316997, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:153)");
        }
        boolean zChanged = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new NavActionHandler(navController, 6);
            composer.updateRememberedValue(objRememberedValue);
        }
        // The null fills the screen's first parameter; the callback is the only value this route
        // supplies.
        SplashScreenKt.SplashScreen(null, (Function1) objRememberedValue, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads studentId and builds three callbacks in a fixed order; only the second captures the
     * id, so only that one is keyed on it as well as on the controller.
     */
    static final Object studentDetailContent(NavHostController navController, AnimatedContentScope animatedContentScope, NavBackStackEntry backStackEntry, Composer composer, int changed) {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-220534928, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:388)");
        }
        BaseBundle arguments = backStackEntry.getArguments();
        // A missing bundle or key gives studentId 0.
        long studentId = arguments != null ? arguments.getLong("studentId") : 0L;
        boolean zChanged = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new PreferencesContinuation(navController, 13);
            composer.updateRememberedValue(objRememberedValue);
        }
        Function0 onAction = (Function0) objRememberedValue;
        // Recording studentId here means moving to another student rebuilds the callback that
        // holds the old id.
        boolean zChanged2 = composer.changedInstance(navController) | composer.changed(studentId);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new SchemaEditorNavAction(navController, studentId, 2);
            composer.updateRememberedValue(objRememberedValue2);
        }
        Function0 onSecondaryAction = (Function0) objRememberedValue2;
        boolean zChanged3 = composer.changedInstance(navController);
        Object objRememberedValue3 = composer.rememberedValue();
        if (zChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
            objRememberedValue3 = new NavActionHandler(navController, 3);
            composer.updateRememberedValue(objRememberedValue3);
        }
        // The screen gets the id and the three callbacks in the order they were built.
        StudentDetailScreenKt.StudentDetailScreen(studentId, onAction, onSecondaryAction, (Function1) objRememberedValue3, null, composer, 0, 16);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads both projectId and studentId but keys its two callbacks only on the controller, since
     * neither callback captures an id.
     */
    static final Object teacherDetailContent(NavHostController navController, AnimatedContentScope animatedContentScope, NavBackStackEntry backStackEntry, Composer composer, int changed) {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-894601713, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:422)");
        }
        BaseBundle arguments = backStackEntry.getArguments();
        long projectId = arguments != null ? arguments.getLong("projectId") : 0L;
        BaseBundle arguments2 = backStackEntry.getArguments();
        // The id is read under the key "studentId" even on this route, and defaults to 0 like
        // projectId.
        long studentId = arguments2 != null ? arguments2.getLong("studentId") : 0L;
        boolean zChanged = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new PreferencesContinuation(navController, 14);
            composer.updateRememberedValue(objRememberedValue);
        }
        Function0 onAction = (Function0) objRememberedValue;
        boolean zChanged2 = composer.changedInstance(navController);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new NavActionHandler(navController, 5);
            composer.updateRememberedValue(objRememberedValue2);
        }
        // Both ids go to the screen as they were read, with 0 for any that were absent.
        TeacherDetailScreenKt.TeacherDetailScreen(projectId, studentId, onAction, (Function1) objRememberedValue2, null, composer, 0, 16);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    static final Object imageEditorContent(NavHostController navController, AnimatedContentScope animatedContentScope, NavBackStackEntry backStackEntry, Composer composer, int changed) throws UnsupportedEncodingException {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1568668498, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:447)");
        }
        BaseBundle arguments = backStackEntry.getArguments();
        String string = arguments != null ? arguments.getString("imageUri") : null;
        if (string == null) {
            string = "";
        }
        // A malformed escape throws IllegalArgumentException here, which ends the composition of
        // this route.
        String imageUri = URLDecoder.decode(string, "UTF-8");
        boolean zChanged = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new PreferencesContinuation(navController, 7);
            composer.updateRememberedValue(objRememberedValue);
        }
        Function0 onAction = (Function0) objRememberedValue;
        boolean zChanged2 = composer.changedInstance(navController);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new PreferencesContinuation(navController, 8);
            composer.updateRememberedValue(objRememberedValue2);
        }
        ImageEditorKt.ImageEditorScreen(imageUri, onAction, (Function0) objRememberedValue2, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads no arguments and builds two no-argument callbacks, each keyed only on the controller.
     */
    static final Object settingsContent(NavHostController navController, AnimatedContentScope animatedContentScope, NavBackStackEntry backStackEntry, Composer composer, int changed) {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2052232013, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:456)");
        }
        boolean zChanged = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new PreferencesContinuation(navController, 1);
            composer.updateRememberedValue(objRememberedValue);
        }
        Function0 onAction = (Function0) objRememberedValue;
        boolean zChanged2 = composer.changedInstance(navController);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new PreferencesContinuation(navController, 2);
            composer.updateRememberedValue(objRememberedValue2);
        }
        // The null fills the screen's first parameter; the two callbacks follow in the order they
        // were remembered.
        SettingsScreenKt.SettingsScreen(null, onAction, (Function0) objRememberedValue2, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads no arguments; the sign-in screen receives a single no-argument callback bound to the
     * controller.
     */
    static final Object signInContent(NavHostController navController, AnimatedContentScope animatedContentScope, NavBackStackEntry backStackEntry, Composer composer, int changed) {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1844197092, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:192)");
        }
        boolean zChanged = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new PreferencesContinuation(navController, 6);
            composer.updateRememberedValue(objRememberedValue);
        }
        SignInScreenKt.SignInScreen(null, (Function0) objRememberedValue, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Serves index 12 and every other index not named in the switch. It builds a one-argument and
     * a no-argument callback and passes them to the key-entry screen.
     */
    static final Object authPromptContent(NavHostController navController, AnimatedContentScope animatedContentScope, NavBackStackEntry backStackEntry, Composer composer, int changed) {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1170130307, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:209)");
        }
        boolean zChanged = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new NavActionHandler(navController, 2);
            composer.updateRememberedValue(objRememberedValue);
        }
        Function1 onSelect = (Function1) objRememberedValue;
        boolean zChanged2 = composer.changedInstance(navController);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new PreferencesContinuation(navController, 11);
            composer.updateRememberedValue(objRememberedValue2);
        }
        // The null fills the first parameter; the one-argument callback comes before the
        // no-argument one, the same order as they were remembered.
        KeyEntryScreenKt.KeyEntryScreen(null, onSelect, (Function0) objRememberedValue2, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
