package app.model;

/**
 * Posted after an article was collected or uncollected.
 */
public class CollectionChangeEvent {
}
