// Stand-in for the tool's runtime: gravity constants (Android's values).
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int CENTER = android.view.Gravity.CENTER;
    public static final int FILL = android.view.Gravity.FILL;
    public static final int RIGHT = android.view.Gravity.RIGHT;
    public static final int LEFT = android.view.Gravity.LEFT;
}
