package ui.drawing

/** Created once when SpotlightAnchor loads; it holds nothing. */
class DrawingHelper
