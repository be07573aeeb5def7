/*
 * Produces a value with no input, picked by the classId stored at construction. Nothing else is
 * captured, so each result depends only on that id and on global state. Many cases return a
 * default from a Compose helper and some return constants. Case 19 returns a fresh random UUID
 * string on each call, and case 26 builds a descriptor for kotlin.Unit. Case 27 and the default
 * throw to report a missing CompositionLocal.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material.ripple.RippleThemeKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.ManagedRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistryKt;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.text.SpanStyleKt;

import app.ui.base.BackPressedDispatcherHolder;
import app.ui.base.CompositionLocals;

import collections.ArrayUtils;

import com.braribex.idstudio.ui.schema.StudentSchemaViewModel;
import com.braribex.idstudio.ui.schema.TeacherSchemaViewModel;

import config.EmptyArgs;
import config.SavedStateHolder;

import descriptors.DescriptorBuilder;
import descriptors.DescriptorImpl;
import app.descriptor.ElementDescriptor;
import descriptors.EntryKind;

import java.util.UUID;

import lang.Unit;

import numbers.IntLimits;

import text.TextUtils2;

// Default value factories without captured state; c_3 selects the body.
public final class q_2 implements functions.Function0 {
    public final int c_3;

    /**
     * owner is ignored; both constructors store only classId.
     */
    public q_2(Object owner, int classId) {
        this.c_3 = classId;
    }

    public q_2(int classId) {
        this.c_3 = classId;
    }

    @Override
    public final Object invoke() {
        switch (this.c_3) {
            case 0:
                return TransitionKt.a();
            case 1:
                return ReceiveContentConfigurationKt.a();
            case 2:
                return ContextMenuAreaKt.a();
            case 3:
                return TextContextMenuProviderKt.a();
            case 4:
                return TextContextMenuProviderKt.b();
            case 5:
                return PlatformSelectionBehaviors_androidKt.a();
            case 6:
                return SelectionContainerKt.e();
            case 7:
                return SelectionRegistrarKt.a();
            case 8:
                return TextSelectionColorsKt.a();
            case 9:
                return RippleThemeKt.a();
            case 10:
                return PullToRefreshKt.b();
            case 11:
                return LocalRetainedValuesStoreKt.b();
            case 12:
                return ManagedRetainedValuesStoreKt.a();
            case 13:
                return RetainedValuesStoreRegistryKt.a();
            case 14:
                return CompositionErrorContextKt.a();
            case 15:
                return InspectionTablesKt.a();
            case 16:
                return SpanStyleKt.a();
            case 17:
                // Cases 17 and 20 both return the Unit instance, and case 18 returns the shared
                // Boolean.TRUE.
                return Unit.INSTANCE;
            case 18:
                return Boolean.TRUE;
            case 19:
                // Each call returns a new random string, so a caller that needs a stable id must
                // keep the first result.
                return UUID.randomUUID().toString();
            case 20:
                return Unit.INSTANCE;
            case 21: {
                ProvidableCompositionLocal local = CompositionLocals.localValue;
                return null;
            }
            case 22: {
                ProvidableCompositionLocal local = BackPressedDispatcherHolder.localBackPressedDispatcherOwner;
                return null;
            }
            case 23:
                return 65536 + IntLimits.DEFAULT.clamp(2147418112);
            case 24:
                // Cases 24 and 25 return the default completion value from the student and teacher
                // schema view models respectively.
                return StudentSchemaViewModel.defaultOnComplete();
            case 25:
                return TeacherSchemaViewModel.defaultOnComplete();
            case 26: {
                // Descriptor for the kotlin.Unit object.
                EntryKind kind = EntryKind.OBJECT;
                // The object has no type parameters, so an empty array is converted to the list
                // passed to the descriptor.
                ElementDescriptor[] typeParameters = new ElementDescriptor[0];
                DescriptorImpl descriptor = null;
                // The descriptor is built only when the serial name is not blank and the kind is
                // not CLASS. If either check fails, the message goes to the call below and
                // descriptor stays null for the return.
                if (!TextUtils2.isBlank("kotlin.Unit")) {
                    if (!kind.equals(EntryKind.CLASS)) {
                        DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                        // The element count is taken from a builder to which this case adds
                        // nothing.
                        descriptor = new DescriptorImpl("kotlin.Unit", kind, builder.elementNames.size(), ArrayUtils.toList(typeParameters), builder);
                    } else {
                        coil.a_2.t("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                } else {
                    coil.a_2.t("Blank serial names are prohibited");
                }
                return descriptor;
            }
            case 27:
                // This case throws instead of returning, so the local must be provided before it
                // is read.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 28:
                // Each call returns a new holder built around the shared EmptyArgs instance.
                return new SavedStateHolder(EmptyArgs.INSTANCE);
            default:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
        }
    }
}
