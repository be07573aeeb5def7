/*
 * Adds a component reference to a SchemaContainer as a two-argument consumer. The first argument
 * is the container, the second is the reference, and kind chooses which add method is called and
 * so which reference type is expected. Kinds 0 to 5 add global elements, global attributes, model
 * groups, attribute groups, identity constraints and global types. Kind 6 adds attribute types.
 * Kinds 7 and 8 add redefined types and model groups.
 */
package org.apache.xmlbeans.impl.schema;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.SchemaAttributeGroup;
import org.apache.xmlbeans.SchemaGlobalAttribute;
import org.apache.xmlbeans.SchemaGlobalElement;
import org.apache.xmlbeans.SchemaIdentityConstraint;
import org.apache.xmlbeans.SchemaModelGroup;
import org.apache.xmlbeans.SchemaType;

/**
 * Lambda implementation whose behaviour is selected by {@code kind}.
 */
public final class ContainerRefAdder implements BiConsumer {
    public final int kind;

    public ContainerRefAdder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj1, Object obj2) {
        // Each case ends in break, so exactly one add method runs per call. Without the break,
        // control would fall through and cast the same reference to the next, unrelated type.
        switch (kind) {
            case 0:
                ((SchemaContainer)obj1).addGlobalElement((SchemaGlobalElement.Ref)obj2);
            break;
            case 1:
                ((SchemaContainer)obj1).addGlobalAttribute((SchemaGlobalAttribute.Ref)obj2);
            break;
            case 2:
                ((SchemaContainer)obj1).addModelGroup((SchemaModelGroup.Ref)obj2);
            break;
            case 3:
                ((SchemaContainer)obj1).addAttributeGroup((SchemaAttributeGroup.Ref)obj2);
            break;
            case 4:
                ((SchemaContainer)obj1).addIdentityConstraint((SchemaIdentityConstraint.Ref)obj2);
            break;
            case 5:
                ((SchemaContainer)obj1).addGlobalType((SchemaType.Ref)obj2);
            break;
            case 6:
                ((SchemaContainer)obj1).addAttributeType((SchemaType.Ref)obj2);
            break;
            case 7:
                ((SchemaContainer)obj1).addRedefinedType((SchemaType.Ref)obj2);
            break;
            case 8:
                ((SchemaContainer)obj1).addRedefinedModelGroup((SchemaModelGroup.Ref)obj2);
            break;
            // Every kind not matched above, including negative values, adds a redefined attribute
            // group.
            default:
                ((SchemaContainer)obj1).addRedefinedAttributeGroup((SchemaAttributeGroup.Ref)obj2);
            break;
        }
    }
}
