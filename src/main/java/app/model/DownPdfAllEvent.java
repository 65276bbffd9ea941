package app.model;

/**
 * Asks the bookcase to select, or unselect, all magazines.
 */
public class DownPdfAllEvent {
}
