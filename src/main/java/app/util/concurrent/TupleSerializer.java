/*
 * Extends PairSerializer with a descriptor chosen once from kind. Kind 1 builds a class descriptor
 * named for kotlin.Pair, and every other kind builds a MAP-kind structure descriptor named for
 * Map.Entry.
 */
package app.util.concurrent;

import app.descriptors.ClassDescriptor;
import app.descriptors.SerialDescriptor;
import app.descriptors.StructureKind;
import app.helpers.ComposeHelpersKt;
import app.serialization.Serializer;

/**
 * Serializer for a pair (kind 1) or a map entry (any other kind)
 * built from two serializers.
 */
public final class TupleSerializer extends PairSerializer {

    public final int kind;
    public final ClassDescriptor descriptor;

    public TupleSerializer(Serializer first, Serializer second, int kind) {
        super(first, second);
        this.kind = kind;
        // Any kind other than 1, for example 0 or 2, falls through to the map entry descriptor.
        // DescriptorBuilder receives both element serializers, plus flag 1 for the pair or 0 for
        // the entry.
        switch (kind) {
            case 1:
                this.descriptor = ComposeHelpersKt.buildClassDescriptor(
                    "kotlin.Pair", new SerialDescriptor[0],
                    new DescriptorBuilder(first, second, 1));
                break;
            default:
                this.descriptor = ComposeHelpersKt.buildStructureDescriptor(
                    "kotlin.collections.Map.Entry", StructureKind.MAP,
                    new SerialDescriptor[0],
                    new DescriptorBuilder(first, second, 0));
                break;
        }
    }

    /**
     * Returns the descriptor fixed in the constructor, which is final and so never changes
     * afterwards.
     */
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

}
