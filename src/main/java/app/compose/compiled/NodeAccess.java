package app.compose.compiled;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * How a layout node is made and how its properties are set (the library's ComposeUiNode, which it
 * publishes for its inline layouts only), for compiled-form code that emits the node itself.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NodeAccess {
    private NodeAccess() {}

    public static Function0<Object> constructor() {
        return (Function0) ComposeUiNode.Companion.getConstructor();
    }

    public static Function2<Object, Object, Unit> setMeasurePolicy() {
        return (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    public static Function2<Object, Object, Unit> setCompositionLocals() {
        return (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    public static Function2<Object, Object, Unit> setCompositeKeyHash() {
        return (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    public static Function2<Object, Object, Unit> setModifier() {
        return (Function2) ComposeUiNode.Companion.getSetModifier();
    }
}
