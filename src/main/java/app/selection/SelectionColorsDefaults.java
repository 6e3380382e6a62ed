package app.selection;

import app.composition.CompositionKey;
import app.graphics.ColorOps;
import app.ui.DefaultFactory;
import app.ui.editor.CompositionLocalsKt;

/**
 * Contains the composition key and the default colors used by text selection.
 */
public abstract class SelectionColorsDefaults {

    public static final SelectionColors defaultSelectionColors;

    /**
     * Initialized before the static block runs and does not read defaultSelectionColors.
     */
    public static final CompositionKey localSelectionColors =
        CompositionLocalsKt.factoryOf(DefaultFactory.selectionColorsFactory);

    static {
        // Both default colors derive from this one value, so changing it moves the handle and
        // background together.
        long handleColor = graphics.ColorPacking.packedValue(
            4282550004L
        );
        // Background is the handle color at 40% alpha.
        defaultSelectionColors = new SelectionColors(
            handleColor,
            ColorOps.colorWithAlpha(handleColor, 0.4f)
        );
    }
}
