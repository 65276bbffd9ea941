package app.model;

/**
 * Asks the bookcase to download the selected magazines.
 */
public class DownloadEvent {
}
