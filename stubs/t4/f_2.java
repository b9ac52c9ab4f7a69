// Stand-in for the Google Mobile Ads AdSize under the SDK-internal name mediation/c_2 holds (the SDK is not served).
package t4;

public class f_2 {
    private final int width;
    private final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
