// Stand-in for the tool's runtime: the base of class modules (instances with their own BA).
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();

    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        @Override
        public BA getBA() {
            return ba;
        }
    }
}
