package app.selection;

import app.composition.CompositionKey;
import app.ui.DefaultFactory;
import app.ui.editor.CompositionLocalsKt;

/**
 * Holds the composition key for text selection.
 */
public abstract class TextSelectionColorsDefaults {

    /** Composition key created from the text selection factory. */
    public static final CompositionKey localTextSelectionColors =
        CompositionLocalsKt.factoryOf(DefaultFactory.textSelectionFactory);
}
