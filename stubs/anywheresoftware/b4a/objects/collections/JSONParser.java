// Stand-in for the tool's runtime: parses JSON text (Android's org.json) into Maps and Lists. A JSON
// null stays an object whose text is "null".
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    /**
     * Unlike B4A's JSONParser, which also has NextArray, this stub parses only a top-level object;
     * an array or any other value fails the cast.
     */
    public Map NextObject() throws JSONException {
        Map map = new Map();
        map.setObject(toMap((JSONObject) new JSONTokener(text).nextValue()));
        return map;
    }

    private static java.util.Map<Object, Object> toMap(JSONObject object) throws JSONException {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, convert(object.get(key)));
        }
        return map;
    }

    private static java.util.List<Object> toList(JSONArray array) throws JSONException {
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(convert(array.get(i)));
        }
        return list;
    }

    private static Object convert(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return toList((JSONArray) value);
        }
        return value;
    }
}
