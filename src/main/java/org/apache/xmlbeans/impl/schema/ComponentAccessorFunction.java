/*
 * Maps one input object to one output by casting it and making a call chosen by kind, so a single
 * class can serve as many different mapping steps. Kinds 0 to 7, 14, 17 and 24 to 26 forward the
 * argument to static helpers of other classes in this package. Kinds 8 to 13 resolve a typed
 * component reference through its get. The remaining kinds read names, keys, values, entry sets,
 * component references or streams directly from the argument. If the argument's runtime type does
 * not match the cast for the chosen kind, apply fails with ClassCastException.
 */
package org.apache.xmlbeans.impl.schema;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaAttributeGroup;
import org.apache.xmlbeans.SchemaComponent;
import org.apache.xmlbeans.SchemaGlobalAttribute;
import org.apache.xmlbeans.SchemaGlobalElement;
import org.apache.xmlbeans.SchemaIdentityConstraint;
import org.apache.xmlbeans.SchemaLocalAttribute;
import org.apache.xmlbeans.SchemaModelGroup;
import org.apache.xmlbeans.SchemaProperty;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.xb.xsdschema.Group;

/**
 * Lambda implementation whose behaviour is selected by {@code kind}.
 */
public final class ComponentAccessorFunction implements Function {

    /**
     * Selects the case in apply. It is fixed at construction, so one instance performs the same
     * mapping on every call.
     */
    public final int kind;

    public ComponentAccessorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object t) {
        switch (kind) {
            case 0: return StscComplexTypeResolver.h((StscComplexTypeResolver.CodeForNameEntry)t);
            case 1: return StscComplexTypeResolver.g((StscComplexTypeResolver.CodeForNameEntry)t);
            case 2: return StscComplexTypeResolver.b((StscComplexTypeResolver.CodeForNameEntry)t);
            case 3: return StscComplexTypeResolver.d((StscComplexTypeResolver.CodeForNameEntry)t);

            case 4: return StscTranslator.RedefinitionMaster.b((String)t);
            case 5: return StscTranslator.RedefinitionMaster.d((String)t);
            case 6: return StscTranslator.RedefinitionMaster.a((String)t);
            case 7: return StscTranslator.RedefinitionMaster.c((String)t);

            // Kinds 8 to 13 turn a reference into the component it refers to, with one case for
            // each reference type.
            case 8: return ((SchemaType.Ref)t).get();
            case 9: return ((SchemaModelGroup.Ref)t).get();
            case 10:return ((SchemaAttributeGroup.Ref)t).get();
            case 11:return ((SchemaIdentityConstraint.Ref)t).get();
            case 12:return ((SchemaGlobalAttribute.Ref)t).get();
            case 13:return ((SchemaGlobalElement.Ref)t).get();

            case 14:return SchemaDependencies.b((String)t);
            // Kinds 15 and 20 return a Stream over the list or set, not the collection itself.
            case 15:return ((List)t).stream();
            case 16:return ((Map.Entry<String, ?>)t).getKey();
            case 17:return SchemaDependencies.a((String)t);

            case 18:return ((SchemaComponent)t).getName();
            case 19:return ((Map)t).entrySet();
            case 20:return ((Set)t).stream();
            // Kinds 16 and 21 both return the entry key and differ only in the declared key type,
            // String or QName.
            case 21:return ((Map.Entry<QName, ?>)t).getKey();
            case 22:return ((Map.Entry<?, SchemaComponent.Ref>)t).getValue();
            case 23:return ((SchemaComponent)t).getComponentRef();

            case 24:return SchemaTypeSystemImpl.c((SchemaComponent.Ref)t);
            case 25:return SchemaTypeSystemImpl.p((List)t);

            case 26:return SchemaTypeSystemImpl.j((List)t);
            // Kind 27 evaluates a deferred supplier and returns whatever it yields.
            case 27:return ((Supplier<Group>)t).get();

            case 28:return ((SchemaLocalAttribute)t).getName();
            // Any kind above 28, and any negative kind, reads the name of a SchemaProperty.
            default: return ((SchemaProperty)t).getName();
        }
    }
}
