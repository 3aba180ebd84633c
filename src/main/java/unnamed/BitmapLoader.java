package unnamed;

/**
 * The hook through which ScrollingImageView's bitmaps could be loaded; the view keeps a default
 * instance and decodes its images itself, so nothing is asked of it.
 */
public interface BitmapLoader {
}
