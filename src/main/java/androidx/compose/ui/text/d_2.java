/*
 * One Function2 class carries many two-argument functions, chosen by the selector fixed at
 * construction. Selectors 0 to 18 cast the pair to a SaverScope and a text, locale, style or input
 * value and return whatever the matching static saver method produces. Every other selector treats
 * the pair as a Composer and an Integer of changed flags, emits one Material 3 Icon or Text for
 * the camera, navigation or class-list screens, and returns Unit. Each of those composable bodies
 * runs in the same order: ask the composer whether to run, open a trace section only while
 * tracing, emit the element, close the trace, or else skip the group.
 */
package androidx.compose.ui.text;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.FolderKt;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.material.icons.filled.PhotoCameraKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextMotion;
import androidx.compose.ui.unit.Dp;

import h7.Function2;
import t6.Unit;

public final class d_2 implements Function2 {
    /**
     * Fixed per instance: 0 to 18 select savers, 19 to 28 the listed composable bodies, and any
     * other value the Add Student icon in the default branch.
     */
    public final int c;

    public d_2(int selector) {
        this.c = selector;
    }

    @Override // h7.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Argument casts happen inside each case, so saver cases need a SaverScope first and
        // composable cases a Composer; a wrong type throws ClassCastException.
        switch (this.c) {
            case 0:
                // Saver cases hand back the helper's result directly; this class adds no
                // conversion of its own.
                return SaversKt.K((SaverScope) obj, (Offset) obj2);
            case 1:
                return SaversKt.Q((SaverScope) obj, (AnnotatedString.Range) obj2);
            case 2:
                // Case 2 saves a whole LocaleList while case 3 saves a single Locale, each through
                // its own saver.
                return SaversKt.M((SaverScope) obj, (LocaleList) obj2);
            case 3:
                return SaversKt.a0((SaverScope) obj, (Locale) obj2);
            case 4:
                return SaversKt.t((SaverScope) obj, (LinkAnnotation.Clickable) obj2);
            case 5:
                // Cases 5 to 8 cover LineHeightStyle and its three nested parts, Alignment, Trim
                // and Mode, so a saved style can be rebuilt piece by piece.
                return SaversKt.l((SaverScope) obj, (LineHeightStyle) obj2);
            case 6:
                return SaversKt.O((SaverScope) obj, (LineHeightStyle.Alignment) obj2);
            case 7:
                return SaversKt.R((SaverScope) obj, (LineHeightStyle.Trim) obj2);
            case 8:
                return SaversKt.V((SaverScope) obj, (LineHeightStyle.Mode) obj2);
            case 9:
                return SaversKt.r((SaverScope) obj, (VerbatimTtsAnnotation) obj2);
            case 10:
                return SaversKt.H((SaverScope) obj, (UrlAnnotation) obj2);
            case 11:
                return SaversKt.e0((SaverScope) obj, (ParagraphStyle) obj2);
            case 12:
                return SaversKt.j((SaverScope) obj, (SpanStyle) obj2);
            case 13:
                // Cases 13 to 17 use the Android-specific saver file rather than SaversKt.
                return Savers_androidKt.d((SaverScope) obj, (PlatformParagraphStyle) obj2);
            case 14:
                return Savers_androidKt.i((SaverScope) obj, (EmojiSupportMatch) obj2);
            case 15:
                return Savers_androidKt.g((SaverScope) obj, (LineBreak) obj2);
            case 16:
                return Savers_androidKt.e((SaverScope) obj, (TextMotion) obj2);
            case 17:
                return Savers_androidKt.c((SaverScope) obj, (TextMotion.Linearity) obj2);
            case 18:
                // Case 18 delegates to a static helper on TextFieldValue itself rather than to
                // either saver file.
                return TextFieldValue.a((SaverScope) obj, (TextFieldValue) obj2);
            case 19:
                Composer composer = (Composer) obj;
                // Unboxing the changed flags throws NullPointerException if null is passed.
                int iIntValue = (Integer) obj2;
                // Only the low two bits decide the first argument: flags 2 give (2 & 3) != 2 as
                // false, letting the composer skip, while flags 0, 1 or 3 give true; the lowest
                // bit is passed as the second argument.
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    // Both the start and the end call are guarded by isTraceInProgress, so no
                    // trace section is opened or closed while tracing is off; the integer key and
                    // the source-location string label this composable body in the trace.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1410847889, iIntValue, -1, "com.example.idstudio.ui.camera.ComposableSingletons$CameraScreenKt.lambda$1410847889.<anonymous> (CameraScreen.kt:167)");
                    }
                    // Only this icon passes an explicit white color from the Color companion; the
                    // other icon cases pass 0L in that position. Close Camera is the icon's
                    // content description.
                    IconKt.Icon_ww6aTOc_2(CloseKt.getClose(Icons.Filled.INSTANCE), "Close Camera", null, Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Runs when shouldExecute returns false: skipToGroupEnd moves the composer
                    // past this group so the content emitted earlier is kept instead of being
                    // emitted again.
                    composer.skipToGroupEnd();
                }
                // Composable cases always return Unit, unlike the saver cases, which return the
                // helper's result.
                return Unit.INSTANCE;
            case 20:
                Composer composer2 = (Composer) obj;
                int iIntValue1 = (Integer) obj2;
                if (composer2.shouldExecute((iIntValue1 & 3) != 2, iIntValue1 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(828920493, iIntValue1, -1, "com.example.idstudio.ui.camera.ComposableSingletons$CameraScreenKt.lambda$828920493.<anonymous> (CameraScreen.kt:186)");
                    }
                    // Camera shutter icon with content description Take Photo; it uses the same
                    // trailing integer arguments as the other plain icon cases.
                    IconKt.Icon_ww6aTOc_2(PhotoCameraKt.getPhotoCamera(Icons.Filled.INSTANCE), "Take Photo", null, 0L, composer2, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer3 = (Composer) obj;
                int iIntValue2 = (Integer) obj2;
                if (composer3.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1189942693, iIntValue2, -1, "com.example.idstudio.ComposableSingletons$NavigationKt.lambda$-1189942693.<anonymous> (Navigation.kt:89)");
                    }
                    // Cases 21 and 22 form the Projects icon and label, and cases 23 and 24 the
                    // matching Settings pair.
                    IconKt.Icon_ww6aTOc_2(FolderKt.getFolder(Icons.Filled.INSTANCE), "Projects", null, 0L, composer3, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer4 = (Composer) obj;
                int iIntValue3 = (Integer) obj2;
                if (composer4.shouldExecute((iIntValue3 & 3) != 2, iIntValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1277966584, iIntValue3, -1, "com.example.idstudio.ComposableSingletons$NavigationKt.lambda$1277966584.<anonymous> (Navigation.kt:90)");
                    }
                    // Only the string is set here; every other positional argument of Text is left
                    // at 0, null or false, and no modifier or style is passed.
                    TextKt.Text_Nvy7gAk("Projects", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer5 = (Composer) obj;
                int iIntValue4 = (Integer) obj2;
                if (composer5.shouldExecute((iIntValue4 & 3) != 2, iIntValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-55231854, iIntValue4, -1, "com.example.idstudio.ComposableSingletons$NavigationKt.lambda$-55231854.<anonymous> (Navigation.kt:102)");
                    }
                    IconKt.Icon_ww6aTOc_2(SettingsKt.getSettings(Icons.Filled.INSTANCE), "Settings", null, 0L, composer5, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer6 = (Composer) obj;
                int iIntValue5 = (Integer) obj2;
                if (composer6.shouldExecute((iIntValue5 & 3) != 2, iIntValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(783635951, iIntValue5, -1, "com.example.idstudio.ComposableSingletons$NavigationKt.lambda$783635951.<anonymous> (Navigation.kt:103)");
                    }
                    // Same plain Text call as case 22, with the Settings label.
                    TextKt.Text_Nvy7gAk("Settings", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer7 = (Composer) obj;
                int iIntValue6 = (Integer) obj2;
                if (composer7.shouldExecute((iIntValue6 & 3) != 2, iIntValue6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(28542764, iIntValue6, -1, "com.example.idstudio.ui.classlist.ComposableSingletons$ClassListScreenKt.lambda$28542764.<anonymous> (ClassListScreen.kt:419)");
                    }
                    // Only the label Name (Z-A) is emitted; no sorting happens in this class.
                    TextKt.Text_Nvy7gAk("Name (Z-A)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer8 = (Composer) obj;
                int iIntValue7 = (Integer) obj2;
                if (composer8.shouldExecute((iIntValue7 & 3) != 2, iIntValue7 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-388487280, iIntValue7, -1, "com.example.idstudio.ui.classlist.ComposableSingletons$ClassListScreenKt.lambda$-388487280.<anonymous> (ClassListScreen.kt:224)");
                    }
                    // Unlike the plain Text cases, this one adds padding of 16 dp horizontally and
                    // 8 dp vertically and reads the labelLarge style from MaterialTheme's
                    // typography through the composer, so the label follows the current theme.
                    TextKt.Text_Nvy7gAk("Add Teacher", PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(16), Dp.constructor_impl(8)), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer8, MaterialTheme.$stable).getLabelLarge(), composer8, 54, 0, 131068);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                Composer composer9 = (Composer) obj;
                int iIntValue8 = (Integer) obj2;
                if (composer9.shouldExecute((iIntValue8 & 3) != 2, iIntValue8 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-219592328, iIntValue8, -1, "com.example.idstudio.ui.classlist.ComposableSingletons$ClassListScreenKt.lambda$-219592328.<anonymous> (ClassListScreen.kt:234)");
                    }
                    // Case 27 and the default branch draw the same Person icon; only the content
                    // description, Add Teacher or Add Student, tells them apart for accessibility.
                    IconKt.Icon_ww6aTOc_2(PersonKt.getPerson(Icons.Filled.INSTANCE), "Add Teacher", null, 0L, composer9, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                Composer composer10 = (Composer) obj;
                int iIntValue9 = (Integer) obj2;
                if (composer10.shouldExecute((iIntValue9 & 3) != 2, iIntValue9 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1011140391, iIntValue9, -1, "com.example.idstudio.ui.classlist.ComposableSingletons$ClassListScreenKt.lambda$-1011140391.<anonymous> (ClassListScreen.kt:272)");
                    }
                    // Same padding and labelLarge style as case 26, with the Add Student label.
                    TextKt.Text_Nvy7gAk("Add Student", PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(16), Dp.constructor_impl(8)), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer10, MaterialTheme.$stable).getLabelLarge(), composer10, 54, 0, 131068);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any selector outside 0 to 28, negatives included, runs this branch and draws the
                // Add Student icon.
                Composer composer11 = (Composer) obj;
                int iIntValue10 = (Integer) obj2;
                if (composer11.shouldExecute((iIntValue10 & 3) != 2, iIntValue10 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-604261183, iIntValue10, -1, "com.example.idstudio.ui.classlist.ComposableSingletons$ClassListScreenKt.lambda$-604261183.<anonymous> (ClassListScreen.kt:282)");
                    }
                    IconKt.Icon_ww6aTOc_2(PersonKt.getPerson(Icons.Filled.INSTANCE), "Add Student", null, 0L, composer11, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
