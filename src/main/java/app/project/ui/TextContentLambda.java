/*
 * Draws Compose content chosen by kind. Kinds 0, 1, 3, 4 and 6 show the text as it is, 2 wraps it
 * in a deletion warning, and 5 shows it upper-cased. Kind 7 shows a fixed update notice with an
 * optional release-notes section, and any other kind shows a padded column with a heading over the
 * text. Every branch follows one pattern: ask the composer whether the group must run, emit trace
 * events only while tracing is active, and otherwise skip to the group end so the earlier output
 * stays.
 */
package app.project.ui;

import androidx.camera.camera2.internal.c_2;
import androidx.compose.animation.b_2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

// Composable text content for several screens and dialogs; kind selects which one is drawn.
public final class TextContentLambda implements Function2 {
    /**
     * Selects the branch. Values above 7 and negative values all reach the default branch.
     */
    public final int kind;
    public final String text;

    public TextContentLambda(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Local copy of the text. Some branches read this copy and others read the field; both
        // hold the same value.
        String str = this.text;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Runs the body unless the low two bits of the changed flags equal 2 and the
                // composer allows skipping. The lowest bit is passed to the composer with that
                // test.
                if (composer.shouldExecute((((Number) obj2).intValue() & 3) != 2, ((Number) obj2).intValue() & 1)) {
                    // Trace events are emitted only while a trace is being recorded, and each
                    // start is paired with the end call after the drawing.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1792089379,
                                ((Number) obj2).intValue(), -1,
                                "com.sampledev.idstudio.ui.project.ProjectScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProjectScreen.kt:606)");
                    }
                    TextKt.Text_Nvy7gAk(this.text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the group is skipped, the text composed earlier stays in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same output as kind 0; only the trace key and source label differ. Kinds 0, 1, 3, 4
            // and 6 all draw identical plain text.
            case 1: {
                Composer composer = (Composer) obj;
                if (composer.shouldExecute((((Number) obj2).intValue() & 3) != 2, ((Number) obj2).intValue() & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1731879014,
                                ((Number) obj2).intValue(), -1,
                                "com.sampledev.idstudio.ui.project.ProjectScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProjectScreen.kt:619)");
                    }
                    TextKt.Text_Nvy7gAk(this.text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if (composer.shouldExecute((((Number) obj2).intValue() & 3) != 2, ((Number) obj2).intValue() & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1016073802,
                                ((Number) obj2).intValue(), -1,
                                "com.sampledev.idstudio.ui.project.ProjectScreen.<anonymous>.<anonymous> (ProjectScreen.kt:644)");
                    }
                    // For a class named Math this reads: Are you sure you want to delete 'Math'?
                    // This will delete all students inside it.
                    TextKt.Text_Nvy7gAk("Are you sure you want to delete \'" + str + "\'? This will delete all students inside it.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if (composer.shouldExecute((((Number) obj2).intValue() & 3) != 2, ((Number) obj2).intValue() & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-791278655,
                                ((Number) obj2).intValue(), -1,
                                "com.sampledev.idstudio.ui.schema.StudentSchemaEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (StudentSchemaEditorScreen.kt:84)");
                    }
                    TextKt.Text_Nvy7gAk(str, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj;
                if (composer.shouldExecute((((Number) obj2).intValue() & 3) != 2, ((Number) obj2).intValue() & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1953646682,
                                ((Number) obj2).intValue(), -1,
                                "com.sampledev.idstudio.ui.schema.TeacherSchemaEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TeacherSchemaEditorScreen.kt:84)");
                    }
                    TextKt.Text_Nvy7gAk(this.text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) obj;
                if (composer.shouldExecute((((Number) obj2).intValue() & 3) != 2, ((Number) obj2).intValue() & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1785245464,
                                ((Number) obj2).intValue(), -1,
                                "com.sampledev.idstudio.ui.studentdetail.StudentDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (StudentDetailScreen.kt:317)");
                    }
                    // Locale.ROOT keeps upper-casing independent of the device language, so "id"
                    // becomes "ID" even under Turkish casing rules.
                    TextKt.Text_Nvy7gAk(str.toUpperCase(Locale.ROOT), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) obj;
                if (composer.shouldExecute((((Number) obj2).intValue() & 3) != 2, ((Number) obj2).intValue() & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1531430567,
                                ((Number) obj2).intValue(), -1,
                                "com.sampledev.idstudio.ui.teacherdetail.TeacherDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TeacherDetailScreen.kt:293)");
                    }
                    TextKt.Text_Nvy7gAk(this.text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) obj;
                if (composer.shouldExecute((((Number) obj2).intValue() & 3) != 2, ((Number) obj2).intValue() & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(514868745,
                                ((Number) obj2).intValue(), -1,
                                "com.sampledev.idstudio.update.ui.OptionalUpdateDialog.<anonymous> (UpdateScreens.kt:120)");
                    }
                    Modifier.Companion companion = Modifier.Companion_2;
                    Arrangement.Vertical vertical = Arrangement.INSTANCE.getTop();
                    Alignment.Horizontal start = Alignment.Companion_2.getStart();
                    // Column layout with the default modifier, children stacked from the top and
                    // aligned to the start edge.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(vertical, start, composer, 0);
                    int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion_2;
                    Function0 nodeConstructor = nodeCompanion.getConstructor();
                    // A missing applier is reported before any node is created.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused instead.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    b_2.y(nodeCompanion, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
                    Updater.set_impl(nodeComposer, modifier, c_2.d(nodeCompanion, nodeComposer, keyHash, nodeComposer));
                    ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                    // The fixed notice is always drawn first, whether or not release notes follow.
                    TextKt.Text_Nvy7gAk("A new version of ID Studio is available.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                    // Release notes are optional, and blank text draws only the notice. Each
                    // branch opens its own replace group so the composer can tell which layout it
                    // currently holds.
                    if (!StringsKt.isBlank(str)) {
                        composer.startReplaceGroup(1157181670);
                        SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(8)), composer, 6);
                        // The heading and the notes share the body-medium style; only the heading
                        // is bold.
                        TextKt.Text_Nvy7gAk("What's new:", null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium(), composer, 1572870, 0, 131006);
                        TextKt.Text_Nvy7gAk(str, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium(), composer, 0, 0, 131070);
                    } else {
                        // Empty group for the no-notes case, closed by the shared endReplaceGroup
                        // call.
                        composer.startReplaceGroup(1152439631);
                    }
                    // Closes whichever group was opened. It must come before endNode so that
                    // groups and nodes nest correctly.
                    composer.endReplaceGroup();
                    // Ends the column node started earlier; startReusableNode and endNode must
                    // stay paired.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                if (composer.shouldExecute((((Number) obj2).intValue() & 3) != 2, ((Number) obj2).intValue() & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1754970880,
                                ((Number) obj2).intValue(), -1,
                                "com.sampledev.idstudio.update.ui.ForceUpdateScreen.<anonymous>.<anonymous>.<anonymous> (UpdateScreens.kt:66)");
                    }
                    Modifier.Companion companion = Modifier.Companion_2;
                    // Unlike the column in kind 7, this one gets 16 dp of padding on every side.
                    Modifier modifier = PaddingKt.padding_3ABfNKs(companion, Dp.constructor_impl(16));
                    Arrangement.Vertical vertical = Arrangement.INSTANCE.getTop();
                    Alignment.Horizontal start = Alignment.Companion_2.getStart();
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(vertical, start, composer, 0);
                    int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion_2;
                    Function0 nodeConstructor = nodeCompanion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    b_2.y(nodeCompanion, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
                    Updater.set_impl(nodeComposer, modifier2, c_2.d(nodeCompanion, nodeComposer, keyHash, nodeComposer));
                    ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                    // The heading uses the larger title style here, while kind 7 uses the body
                    // style.
                    TextKt.Text_Nvy7gAk("What's new:", null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleMedium(), composer, 1572870, 0, 131006);
                    // Places an 8 dp gap between the heading and the notes, the same gap kind 7
                    // puts above its notes.
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(8)), composer, 6);
                    // The notes are drawn even when blank, unlike kind 7, which drops the whole
                    // section.
                    TextKt.Text_Nvy7gAk(str, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium(), composer, 0, 0, 131070);
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
