package app.graphics.sdk.core.util.model;

/**
 * Options for walking a view tree.
 */
public class ViewOptions {
}
