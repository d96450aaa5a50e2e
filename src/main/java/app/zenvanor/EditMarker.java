package app.zenvanor;

/**
 * Marker type: passing a (EditMarker) null picks the update constructor of the my-view tasks.
 */
public final class EditMarker {
}
