package app.model;

/**
 * Marks a page of a hidden-file pager that shows a native ad instead of a file.
 */
public class NativeAdItem extends HiddenFile {
}
