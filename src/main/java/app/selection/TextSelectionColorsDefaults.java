package app.selection;

import app.composition.CompositionKey;
import app.ui.DefaultFactory;
import app.ui.editor.ComposeUtilsKt;

/**
 * Holds the composition key for text selection.
 */
public abstract class TextSelectionColorsDefaults {

    /** Composition key created from the text selection factory. */
    public static final CompositionKey localTextSelectionColors =
        ComposeUtilsKt.factoryOf(DefaultFactory.textSelectionFactory);
}
