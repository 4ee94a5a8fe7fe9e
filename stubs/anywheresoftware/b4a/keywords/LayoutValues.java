// Stand-in for the tool's runtime: the screen values handed to a designer script.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Width;
    public int Height;
    public float Scale;
}
