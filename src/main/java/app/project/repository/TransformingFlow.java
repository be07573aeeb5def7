/*
 * Flow that wraps a source flow. On each collect it wraps the downstream collector in a mapper
 * built with the ProjectRepository, then collects the source into that mapper. Nothing runs until
 * collect is called, and every collect builds a new mapper, so separate collectors share no mapper
 * state.
 */
package app.project.repository;

import app.ui.compose.SchemaFlowMapper;

/**
 * Wraps a flow and passes its values through a collector chosen by {@code kind}.
 */
public final class TransformingFlow<T> implements kotlinx.coroutines.flow.Flow<T> {
    public final kotlinx.coroutines.flow.Flow source;
    public final ProjectRepository transform;
    /**
     * Chooses the mapper. For 0 and 1 the same number is also passed on as ProjectFlowMapper's
     * third argument.
     */
    public final int kind;

    public TransformingFlow(final kotlinx.coroutines.flow.Flow source, final ProjectRepository transform, final int kind) {
        this.source = source;
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public final Object collect(final kotlinx.coroutines.flow.FlowCollector collector, final kotlin.coroutines.Continuation continuation) {
        // Kinds 0 and 1 use ProjectFlowMapper; every other value goes through SchemaFlowMapper.
        switch (this.kind) {
            case 1: {
                // Here the mapper receives 1; the case 0 branch below is the same except that it
                // passes 0.
                final ProjectFlowMapper mapper = new ProjectFlowMapper(collector, this.transform, 1);
                final Object collect = this.source.collect(mapper, continuation);
                // A suspended collect hands COROUTINE_SUSPENDED up unchanged, so the caller is
                // resumed later through its continuation. A collect that finishes returns Unit.
                if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                final ProjectFlowMapper mapper = new ProjectFlowMapper(collector, this.transform, 0);
                final Object collect2 = this.source.collect(mapper, continuation);
                if (collect2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // SchemaFlowMapper takes no kind, so values such as 2 or -1 all end up here and
                // behave the same.
                final SchemaFlowMapper mapper = new SchemaFlowMapper(collector, this.transform);
                final Object collect3 = this.source.collect(mapper, continuation);
                if (collect3 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect3;
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
