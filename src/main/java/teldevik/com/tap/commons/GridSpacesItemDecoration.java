/*
 * Thin subclass of EqualSpaceItemDecorationGrid that adds no behaviour of its own.
 */
package teldevik.com.tap.commons;

import teldevik.com.tap.commons.Views.EqualSpaceItemDecorationGrid;

/**
 * The grid spacing decoration under the name the events screens use.
 */
public class GridSpacesItemDecoration extends EqualSpaceItemDecorationGrid {

    /**
     * spacing is given in dp; the parent class converts it to pixels.
     */
    public GridSpacesItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
