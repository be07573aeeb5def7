package app.project.repository;

import app.ui.compose.SchemaFlowMapper;

/**
 * Wraps a flow and passes its values through a collector chosen by {@code kind}.
 */
public final class TransformingFlow implements w7.i_2 {
    public final w7.i_2 source;
    public final ProjectRepository transform;
    public final int kind;

    public TransformingFlow(final w7.i_2 source, final ProjectRepository transform, final int kind) {
        this.source = source;
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public final Object collect(final w7.j collector, final x6.c_2 continuation) {
        // Kinds 0 and 1 use MappingCollector; every other value goes through SchemaFlowMapper.
        switch (this.kind) {
            case 1: {
                final MappingCollector mapper = new MappingCollector(collector, this.transform, 1);
                final Object collect = this.source.collect(mapper, continuation);
                // A suspended collect must be passed up unchanged; otherwise the Unit value stands
                // for completion.
                if (collect == y6.a_2.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return t6.x_2.a;
            }
            case 0: {
                final MappingCollector mapper = new MappingCollector(collector, this.transform, 0);
                final Object collect2 = this.source.collect(mapper, continuation);
                if (collect2 == y6.a_2.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return t6.x_2.a;
            }
            default: {
                final SchemaFlowMapper mapper = new SchemaFlowMapper(collector, this.transform);
                final Object collect3 = this.source.collect(mapper, continuation);
                if (collect3 == y6.a_2.COROUTINE_SUSPENDED) {
                    return collect3;
                }
                return t6.x_2.a;
            }
        }
    }
}
