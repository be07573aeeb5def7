package com.braribex.idstudio;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.u0_2;

import app.auth.ui.AuthPromptScreen;
import app.auth.ui.SignInScreenKt;
import app.auth.ui.SplashScreen;
import app.project.ui.ProjectScreenKt;
import app.schema.ui.StudentSchemaEditorScreenKt;
import app.schema.ui.TeacherSchemaEditorScreenKt;
import app.settings.SettingsScreenKt;
import app.studentdetail.ImageEditorKt;
import app.studentdetail.StudentDetailScreenKt;
import app.teacherlist.TeacherListScreenKt;
import app.ui.compose.ClassListScreenKt;
import app.ui.screens2.HomeScreenKt;
import app.update.UpdateScreenKt;
import teacherdetail.TeacherDetailScreenKt;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Composable body for one navigation destination, chosen by routeIndex; the navigator's four
 * arguments are the animated scope, the back-stack entry, the composer and the changed-flags
 * integer.
 */
public final class NavRouteContent implements h7.g_2 {
    public final int routeIndex;
    public final w1.e0 navController;

    public NavRouteContent(w1.e0 navController, int routeIndex) {
        this.routeIndex = routeIndex;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        try {
            // Indices 0 to 11 pick a screen; any other value, including negatives, falls through
            // to the auth prompt, so a new route needs its own case before the default.
            switch (this.routeIndex) {
                case 0:
                    return updateContent(this.navController, (AnimatedContentScope) obj, (w1.l_2) obj2, (Composer) obj3, (Integer) obj4);
                case 1:
                    return homeContent(this.navController, (AnimatedContentScope) obj, (w1.l_2) obj2, (Composer) obj3, (Integer) obj4);
                case 2:
                    return projectContent(this.navController, (AnimatedContentScope) obj, (w1.l_2) obj2, (Composer) obj3, (Integer) obj4);
                case 3:
                    return classContent(this.navController, (AnimatedContentScope) obj, (w1.l_2) obj2, (Composer) obj3, (Integer) obj4);
                case 4:
                    return teacherSchemaContent(this.navController, (AnimatedContentScope) obj, (w1.l_2) obj2, (Composer) obj3, (Integer) obj4);
                case 5:
                    return studentSchemaContent(this.navController, (AnimatedContentScope) obj, (w1.l_2) obj2, (Composer) obj3, (Integer) obj4);
                case 6:
                    return splashContent(this.navController, (AnimatedContentScope) obj, (w1.l_2) obj2, (Composer) obj3, (Integer) obj4);
                case 7:
                    return studentDetailContent(this.navController, (AnimatedContentScope) obj, (w1.l_2) obj2, (Composer) obj3, (Integer) obj4);
                case 8:
                    return teacherDetailContent(this.navController, (AnimatedContentScope) obj, (w1.l_2) obj2, (Composer) obj3, (Integer) obj4);
                case 9:
                    return imageEditorContent(this.navController, (AnimatedContentScope) obj, (w1.l_2) obj2, (Composer) obj3, (Integer) obj4);
                case 10:
                    return settingsContent(this.navController, (AnimatedContentScope) obj, (w1.l_2) obj2, (Composer) obj3, (Integer) obj4);
                case 11:
                    return signInContent(this.navController, (AnimatedContentScope) obj, (w1.l_2) obj2, (Composer) obj3, (Integer) obj4);
                default:
                    return authPromptContent(this.navController, (AnimatedContentScope) obj, (w1.l_2) obj2, (Composer) obj3, (Integer) obj4);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception (from URL decoding) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Update screen: apkUrl and releaseNotes arrive URL-encoded in the route and are decoded here;
     * a missing value becomes an empty string.
     */
    private static Object updateContent(w1.e0 navController, AnimatedContentScope animatedContentScope, w1.l_2 backStackEntry, Composer composer, int changed) throws UnsupportedEncodingException {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-178003263, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:255)");
        }
        BaseBundle arguments = backStackEntry.a();
        String string = arguments != null ? arguments.getString("apkUrl") : null;
        if (string == null) {
            string = "";
        }
        // Decoding turns "+" into a space and "%2F" into "/", so "a%2Fb+c" becomes "a/b c"; a
        // stray "%" not followed by two hex digits throws IllegalArgumentException.
        String apkUrl = URLDecoder.decode(string, "UTF-8");
        BaseBundle arguments2 = backStackEntry.a();
        String string2 = arguments2 != null ? arguments2.getString("releaseNotes") : null;
        if (string2 == null) {
            string2 = "";
        }
        String releaseNotes = URLDecoder.decode(string2, "UTF-8");
        BaseBundle arguments3 = backStackEntry.a();
        // nextDest is passed through undecoded and falls back to "home" when absent.
        String string3 = arguments3 != null ? arguments3.getString("nextDest") : null;
        if (string3 == null) {
            string3 = "home";
        }
        // The callback is rebuilt when either the controller or the destination changes, so a new
        // nextDest never reuses a lambda bound to the old one.
        boolean zChanged = composer.changedInstance(navController) | composer.changed(string3);
        // Each rememberedValue call reads the next slot in order, so remembered blocks must keep
        // the same count and order on every recomposition.
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new NavigateLambda(navController, string3);
            composer.updateRememberedValue(objRememberedValue);
        }
        UpdateScreenKt.UpdateScreen(apkUrl, releaseNotes, (h7.a_2) objRememberedValue, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return t6.x_2.a;
    }

    /**
     * Home screen: one callback navigates with a selected argument, the other navigates without
     * one.
     */
    static final Object homeContent(w1.e0 navController, AnimatedContentScope animatedContentScope, w1.l_2 backStackEntry, Composer composer, int changed) {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-852070048, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:275)");
        }
        boolean zChanged = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new NavigateWithArgAction(navController, 0);
            composer.updateRememberedValue(objRememberedValue);
        }
        h7.c_2 onSelect = (h7.c_2) objRememberedValue;
        boolean zChanged2 = composer.changedInstance(navController);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new NavigateAction(navController, 0);
            composer.updateRememberedValue(objRememberedValue2);
        }
        HomeScreenKt.HomeScreen(onSelect, null, (h7.a_2) objRememberedValue2, null, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return t6.x_2.a;
    }

    /**
     * Project screen: projectId defaults to 0 when the entry has no arguments, so 0 stands for
     * "none given".
     */
    static final Object projectContent(w1.e0 navController, AnimatedContentScope animatedContentScope, w1.l_2 backStackEntry, Composer composer, int changed) {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1526136833, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:291)");
        }
        BaseBundle arguments = backStackEntry.a();
        long projectId = arguments != null ? arguments.getLong("projectId") : 0L;
        boolean zChanged = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new NavigateAction(navController, 3);
            composer.updateRememberedValue(objRememberedValue);
        }
        h7.a_2 onAction = (h7.a_2) objRememberedValue;
        boolean zChanged2 = composer.changedInstance(navController);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new NavigateAction(navController, 4);
            composer.updateRememberedValue(objRememberedValue2);
        }
        h7.a_2 onSecondaryAction = (h7.a_2) objRememberedValue2;
        // projectId is a remember key so the selection callback is rebuilt when a different
        // project is shown.
        boolean zChanged3 = composer.changedInstance(navController) | composer.changed(projectId);
        Object objRememberedValue3 = composer.rememberedValue();
        if (zChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
            objRememberedValue3 = new RouteNavigator(navController, projectId, 0);
            composer.updateRememberedValue(objRememberedValue3);
        }
        ProjectScreenKt.ProjectScreen(projectId, onAction, onSecondaryAction, (h7.c_2) objRememberedValue3, null, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return t6.x_2.a;
    }

    /**
     * Class destination: routes to the teacher list or the class list depending on the class name.
     */
    static final Object classContent(w1.e0 navController, AnimatedContentScope animatedContentScope, w1.l_2 backStackEntry, Composer composer, int changed) {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2094763678, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:313)");
        }
        BaseBundle arguments = backStackEntry.a();
        long projectId = arguments != null ? arguments.getLong("projectId") : 0L;
        BaseBundle arguments2 = backStackEntry.a();
        String string = arguments2 != null ? arguments2.getString("className") : null;
        if (string == null) {
            string = "";
        }
        // The name is trimmed only for the comparison; the class list still receives the untrimmed
        // string.
        String trimmedClassName = q7.m_2.z0(string).toString();
        // "Teachers" and "Staff" classes open the teacher list, any other class the class list.
        if (q7.t_2.P(trimmedClassName, "Teachers", true) || q7.t_2.P(trimmedClassName, "Staff", true)) {
            // Each branch sits in its own replace group with a distinct key, so switching branch
            // discards the other branch's remembered slots instead of mismatching them.
            composer.startReplaceGroup(-769769146);
            boolean zChanged = composer.changedInstance(navController);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new NavigateAction(navController, 9);
                composer.updateRememberedValue(objRememberedValue);
            }
            h7.a_2 onAction = (h7.a_2) objRememberedValue;
            boolean zChanged2 = composer.changedInstance(navController) | composer.changed(projectId);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = new RouteNavigator(navController, projectId, 1);
                composer.updateRememberedValue(objRememberedValue2);
            }
            h7.c_2 onSelect = (h7.c_2) objRememberedValue2;
            boolean zChanged3 = composer.changedInstance(navController) | composer.changed(projectId);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                objRememberedValue3 = new SchemaEditorNavAction(navController, projectId, 0);
                composer.updateRememberedValue(objRememberedValue3);
            }
            TeacherListScreenKt.TeacherListScreen(projectId, onAction, onSelect, (h7.a_2) objRememberedValue3, null, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-769161081);
            boolean zChanged4 = composer.changedInstance(navController);
            Object objRememberedValue4 = composer.rememberedValue();
            if (zChanged4 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                objRememberedValue4 = new NavigateAction(navController, 10);
                composer.updateRememberedValue(objRememberedValue4);
            }
            h7.a_2 onClassAction = (h7.a_2) objRememberedValue4;
            boolean zChanged5 = composer.changedInstance(navController);
            Object objRememberedValue5 = composer.rememberedValue();
            if (zChanged5 || objRememberedValue5 == Composer.Companion.getEmpty()) {
                objRememberedValue5 = new NavigateWithArgAction(navController, 1);
                composer.updateRememberedValue(objRememberedValue5);
            }
            h7.c_2 onClassSelect = (h7.c_2) objRememberedValue5;
            boolean zChanged6 = composer.changedInstance(navController) | composer.changed(projectId);
            Object objRememberedValue6 = composer.rememberedValue();
            if (zChanged6 || objRememberedValue6 == Composer.Companion.getEmpty()) {
                objRememberedValue6 = new SchemaEditorNavAction(navController, projectId, 1);
                composer.updateRememberedValue(objRememberedValue6);
            }
            // The last value taken from the back-stack entry is handed to the class list, so the
            // screen's state is tied to this entry.
            ClassListScreenKt.ClassListScreen(projectId, string, onClassAction, onClassSelect, (h7.a_2) objRememberedValue6, null, (u0_2) backStackEntry.m0.getValue(), composer, 0);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return t6.x_2.a;
    }

    /**
     * Teacher schema editor for projectId, with 0 used when no argument is present.
     */
    static final Object teacherSchemaContent(w1.e0 navController, AnimatedContentScope animatedContentScope, w1.l_2 backStackEntry, Composer composer, int changed) {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1420696893, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:350)");
        }
        BaseBundle arguments = backStackEntry.a();
        long projectId = arguments != null ? arguments.getLong("projectId") : 0L;
        boolean zChanged = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new NavigateAction(navController, 12);
            composer.updateRememberedValue(objRememberedValue);
        }
        TeacherSchemaEditorScreenKt.TeacherSchemaEditorScreen(projectId, (h7.a_2) objRememberedValue, null, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return t6.x_2.a;
    }

    /**
     * Student schema editor for projectId, with 0 used when no argument is present.
     */
    static final Object studentSchemaContent(w1.e0 navController, AnimatedContentScope animatedContentScope, w1.l_2 backStackEntry, Composer composer, int changed) {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(746630108, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:363)");
        }
        BaseBundle arguments = backStackEntry.a();
        long projectId = arguments != null ? arguments.getLong("projectId") : 0L;
        boolean zChanged = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new NavigateAction(navController, 5);
            composer.updateRememberedValue(objRememberedValue);
        }
        StudentSchemaEditorScreenKt.StudentSchemaEditorScreen(projectId, (h7.a_2) objRememberedValue, null, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return t6.x_2.a;
    }

    /**
     * Splash screen takes no route arguments; its callback receives a value to navigate with.
     */
    static final Object splashContent(w1.e0 navController, AnimatedContentScope animatedContentScope, w1.l_2 backStackEntry, Composer composer, int changed) {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1663316997, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:153)");
        }
        boolean zChanged = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new NavigateWithArgAction(navController, 6);
            composer.updateRememberedValue(objRememberedValue);
        }
        SplashScreen.showSplashScreen(null, (h7.c_2) objRememberedValue, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return t6.x_2.a;
    }

    /**
     * Student detail: studentId defaults to 0; only the schema callback depends on it and is keyed
     * by it.
     */
    static final Object studentDetailContent(w1.e0 navController, AnimatedContentScope animatedContentScope, w1.l_2 backStackEntry, Composer composer, int changed) {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-220534928, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:388)");
        }
        BaseBundle arguments = backStackEntry.a();
        long studentId = arguments != null ? arguments.getLong("studentId") : 0L;
        boolean zChanged = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new NavigateAction(navController, 13);
            composer.updateRememberedValue(objRememberedValue);
        }
        h7.a_2 onAction = (h7.a_2) objRememberedValue;
        boolean zChanged2 = composer.changedInstance(navController) | composer.changed(studentId);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new SchemaEditorNavAction(navController, studentId, 2);
            composer.updateRememberedValue(objRememberedValue2);
        }
        h7.a_2 onSecondaryAction = (h7.a_2) objRememberedValue2;
        boolean zChanged3 = composer.changedInstance(navController);
        Object objRememberedValue3 = composer.rememberedValue();
        if (zChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
            objRememberedValue3 = new NavigateWithArgAction(navController, 3);
            composer.updateRememberedValue(objRememberedValue3);
        }
        StudentDetailScreenKt.StudentDetailScreen(studentId, onAction, onSecondaryAction, (h7.c_2) objRememberedValue3, null, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return t6.x_2.a;
    }

    /**
     * Teacher detail reads both projectId and studentId, each 0 if absent; neither is a remember
     * key because no callback here captures them.
     */
    static final Object teacherDetailContent(w1.e0 navController, AnimatedContentScope animatedContentScope, w1.l_2 backStackEntry, Composer composer, int changed) {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-894601713, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:422)");
        }
        BaseBundle arguments = backStackEntry.a();
        long projectId = arguments != null ? arguments.getLong("projectId") : 0L;
        BaseBundle arguments2 = backStackEntry.a();
        long studentId = arguments2 != null ? arguments2.getLong("studentId") : 0L;
        boolean zChanged = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new NavigateAction(navController, 14);
            composer.updateRememberedValue(objRememberedValue);
        }
        h7.a_2 onAction = (h7.a_2) objRememberedValue;
        boolean zChanged2 = composer.changedInstance(navController);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new NavigateWithArgAction(navController, 5);
            composer.updateRememberedValue(objRememberedValue2);
        }
        TeacherDetailScreenKt.TeacherDetailScreen(projectId, studentId, onAction, (h7.c_2) objRememberedValue2, null, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return t6.x_2.a;
    }

    /**
     * Image editor: imageUri is URL-decoded like the update arguments, and a missing value becomes
     * an empty string before decoding.
     */
    static final Object imageEditorContent(w1.e0 navController, AnimatedContentScope animatedContentScope, w1.l_2 backStackEntry, Composer composer, int changed) throws UnsupportedEncodingException {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1568668498, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:447)");
        }
        BaseBundle arguments = backStackEntry.a();
        String string = arguments != null ? arguments.getString("imageUri") : null;
        if (string == null) {
            string = "";
        }
        String imageUri = URLDecoder.decode(string, "UTF-8");
        boolean zChanged = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new NavigateAction(navController, 7);
            composer.updateRememberedValue(objRememberedValue);
        }
        h7.a_2 onAction = (h7.a_2) objRememberedValue;
        boolean zChanged2 = composer.changedInstance(navController);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new NavigateAction(navController, 8);
            composer.updateRememberedValue(objRememberedValue2);
        }
        ImageEditorKt.ImageEditorScreen(imageUri, onAction, (h7.a_2) objRememberedValue2, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return t6.x_2.a;
    }

    /**
     * Settings screen with two navigation callbacks and no route arguments.
     */
    static final Object settingsContent(w1.e0 navController, AnimatedContentScope animatedContentScope, w1.l_2 backStackEntry, Composer composer, int changed) {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2052232013, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:456)");
        }
        boolean zChanged = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new NavigateAction(navController, 1);
            composer.updateRememberedValue(objRememberedValue);
        }
        h7.a_2 onAction = (h7.a_2) objRememberedValue;
        boolean zChanged2 = composer.changedInstance(navController);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new NavigateAction(navController, 2);
            composer.updateRememberedValue(objRememberedValue2);
        }
        SettingsScreenKt.settingsScreen(null, onAction, (h7.a_2) objRememberedValue2, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return t6.x_2.a;
    }

    /**
     * Sign-in screen with one navigation callback.
     */
    static final Object signInContent(w1.e0 navController, AnimatedContentScope animatedContentScope, w1.l_2 backStackEntry, Composer composer, int changed) {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1844197092, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:192)");
        }
        boolean zChanged = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new NavigateAction(navController, 6);
            composer.updateRememberedValue(objRememberedValue);
        }
        SignInScreenKt.SignInScreen(null, (h7.a_2) objRememberedValue, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return t6.x_2.a;
    }

    /**
     * Auth prompt, also reached by any unmatched route index.
     */
    static final Object authPromptContent(w1.e0 navController, AnimatedContentScope animatedContentScope, w1.l_2 backStackEntry, Composer composer, int changed) {
        animatedContentScope.getClass();
        backStackEntry.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1170130307, changed, -1, "com.braribex.idstudio.MainNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:209)");
        }
        boolean zChanged = composer.changedInstance(navController);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new NavigateWithArgAction(navController, 2);
            composer.updateRememberedValue(objRememberedValue);
        }
        h7.c_2 onSelect = (h7.c_2) objRememberedValue;
        boolean zChanged2 = composer.changedInstance(navController);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new NavigateAction(navController, 11);
            composer.updateRememberedValue(objRememberedValue2);
        }
        AuthPromptScreen.showAuthPromptScreen(null, onSelect, (h7.a_2) objRememberedValue2, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return t6.x_2.a;
    }
}
