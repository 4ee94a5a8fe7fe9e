// Stand-in for the tool's runtime: loads a layout from its plain text file in the assets (one view a
// line: name | Type | parent | left,top,width,height | key=value;...), binds each view to the loading
// module's _<name> field, then runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    /** Wraps a view whose wrapper is not a ViewWrapper, so that the script can place it. */
    private static class AnyView extends ViewWrapper<View> {
        @Override
        protected View createView(android.content.Context context) {
            throw new UnsupportedOperationException();
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales the designer's positions, sizes and text sizes by 1 + rate * (screen size / 320x480 - 1). */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double factor = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / (320 + 480) - 1);
        if (factor == 1) {
            return;
        }
        for (ViewWrapperAndAnchor anchor : views.values()) {
            ViewWrapper<?> vw = anchor.vw;
            vw.setLeft((int) (vw.getLeft() * factor));
            vw.setTop((int) (vw.getTop() * factor));
            vw.setWidth((int) (vw.getWidth() * factor));
            vw.setHeight((int) (vw.getHeight() * factor));
            if (vw.getObject() instanceof TextView) {
                TextView tv = (TextView) vw.getObject();
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * factor));
            }
        }
    }

    public static void loadLayout(String layout, BA ba, ViewGroup parent, int width, int height) throws Exception {
        String name = layout.toLowerCase(BA.cul);
        float density = Common.Density;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        HashMap<String, ViewGroup> containers = new HashMap<>();
        Class<?> module = Class.forName(ba.className);
        Object instance = module.isInstance(ba.activity) ? ba.activity : null;
        // The layout is read as lines of text from the assets, whereas B4A loads its layouts from
        // binary .bal files.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                ba.context.getAssets().open(name), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] col = line.split("\\|", -1);
                String viewName = col[0].trim();
                String type = col[1].trim();
                String[] box = col[3].split(",");
                Object wrapper = Class.forName(type.contains(".") ? type
                        : "anywheresoftware.b4a.objects." + type + "Wrapper").getConstructor().newInstance();
                wrapper.getClass().getMethod("Initialize", BA.class, String.class).invoke(wrapper, ba, viewName);
                View view = (View) ((AbsObjectWrapper<?>) wrapper).getObject();
                String parentName = col[2].trim();
                ViewWrapper.addView(parentName.equals("-") ? parent : containers.get(parentName), view,
                        dip(box[0], density), dip(box[1], density), dip(box[2], density), dip(box[3], density));
                if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    containers.put(viewName, type.equals("ScrollView") ? (ViewGroup) group.getChildAt(0) : group);
                }
                if (col.length > 4) {
                    applyProperties(ba, view, col[4], density);
                }
                ViewWrapper<?> vw;
                if (wrapper instanceof ViewWrapper) {
                    vw = (ViewWrapper<?>) wrapper;
                } else {
                    AnyView any = new AnyView();
                    any.setObject(view);
                    vw = any;
                }
                views.put(viewName, new ViewWrapperAndAnchor(vw));
                bind(module, instance, viewName, wrapper, view);
            }
        }
        LayoutValues values = new LayoutValues();
        values.Width = width;
        values.Height = height;
        values.Scale = density;
        // Only the layout's LS_general script runs here, and it gets an empty properties map. B4A
        // also runs the script of the layout variant that matches the screen.
        Class.forName(ba.packageName + ".designerscripts.LS_" + name)
                .getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class,
                        int.class, int.class, float.class)
                .invoke(null, ba, parent, values, new HashMap<String, Object>(), views, width, height, density);
    }

    private static int dip(String value, float density) {
        return (int) (Integer.parseInt(value.trim()) * density);
    }

    private static void applyProperties(BA ba, View view, String properties, float density) throws Exception {
        for (String property : properties.split(";")) {
            int eq = property.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = property.substring(0, eq).trim();
            String value = property.substring(eq + 1).trim().replace("\\n", "\n");
            switch (key) {
                case "text":
                    ((TextView) view).setText(value);
                    break;
                case "hint":
                    ((TextView) view).setHint(value);
                    break;
                case "textsize":
                    ((TextView) view).setTextSize(Float.parseFloat(value));
                    break;
                case "textcolor":
                    ((TextView) view).setTextColor(android.graphics.Color.parseColor(value));
                    break;
                case "color":
                    view.setBackgroundColor(android.graphics.Color.parseColor(value));
                    break;
                case "gravity":
                    int gravity = 0;
                    for (String g : value.split("\\+")) {
                        gravity |= (Integer) android.view.Gravity.class.getField(g.trim().toUpperCase(BA.cul))
                                .get(null);
                    }
                    ((TextView) view).setGravity(gravity);
                    break;
                case "visible":
                    view.setVisibility(Boolean.parseBoolean(value) ? View.VISIBLE : View.GONE);
                    break;
                case "image":
                    android.graphics.Bitmap bitmap = BitmapFactory.decodeStream(ba.context.getAssets().open(value));
                    if (view instanceof ImageView) {
                        ((ImageView) view).setImageBitmap(bitmap);
                    } else {
                        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
                    }
                    break;
                case "password":
                    if (Boolean.parseBoolean(value)) {
                        ((TextView) view).setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    break;
                case "panelheight":
                    ((ViewGroup) view).getChildAt(0).getLayoutParams().height = dip(value, density);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown layout property: " + key);
            }
        }
    }

    /** Sets the module's _name field to the view, in the field's own wrapper type. */
    @SuppressWarnings("unchecked")
    private static void bind(Class<?> module, Object instance, String name, Object wrapper, View view)
            throws Exception {
        Field field;
        try {
            field = module.getDeclaredField("_" + name);
        } catch (NoSuchFieldException e) {
            return;
        }
        boolean isStatic = Modifier.isStatic(field.getModifiers());
        if (!isStatic && instance == null) {
            return;
        }
        field.setAccessible(true);
        Object value = wrapper;
        if (!field.getType().isInstance(wrapper)) {
            AbsObjectWrapper<Object> own = (AbsObjectWrapper<Object>) field.getType().getConstructor().newInstance();
            own.setObject(view);
            value = own;
        }
        field.set(isStatic ? null : instance, value);
    }
}
