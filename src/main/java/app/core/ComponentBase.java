/*
 * Base for components built from a ComponentContext: the context's Android context goes to the
 * superclass, and the host is kept so subclasses can fetch its settings, store and collector.
 */
package app.core;

public abstract class ComponentBase extends BaseService {

    public final ComponentContext host;

    public ComponentBase(ComponentContext componentContext) {
        super(componentContext.context);
        this.host = componentContext;
    }

    public final ExportProgressCallback getSettings() {
        // Each getter passes the host field through ComponentContext.checkNotNull before returning
        // it.
        ExportProgressCallback settings = this.host.settings;
        ComponentContext.checkNotNull(settings);
        return settings;
    }

    public final ComponentStore getStore() {
        ComponentStore store = this.host.store;
        ComponentContext.checkNotNull(store);
        return store;
    }

    public final EventCollector getCollector() {
        EventCollector collector = this.host.collector;
        ComponentContext.checkNotNull(collector);
        return collector;
    }
}
