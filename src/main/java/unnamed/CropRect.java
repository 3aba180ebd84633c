package unnamed;

/**
 * Edges of a rectangle in pixels, as the camera areas and the crop overlay use them.
 */
public final class CropRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public CropRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
