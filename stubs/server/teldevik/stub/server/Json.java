/*
 * Part of the stand-in for the app's backend (see TapServer): reading the seed file and building the JSON
 * answers. Null values are left out of the answers, as Gson does by default.
 */
package teldevik.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {

    static final Gson GSON = new Gson();

    private Json() {
    }

    static JsonObject parse(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** An ordered map from key/value pairs: map("a", 1, "b", "x"). */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static JsonObject tree(Object o) {
        return GSON.toJsonTree(o).getAsJsonObject();
    }

    private static boolean absent(JsonElement e) {
        return e == null || e.isJsonNull();
    }

    static String s(JsonObject o, String k) {
        return s(o, k, null);
    }

    static String s(JsonObject o, String k, String def) {
        JsonElement e = o == null ? null : o.get(k);
        return absent(e) ? def : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        return o.get(k).getAsInt();
    }

    static int i(JsonObject o, String k, int def) {
        JsonElement e = o == null ? null : o.get(k);
        return absent(e) ? def : e.getAsInt();
    }

    static Integer in(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (absent(e)) return null;
        try {
            return e.getAsInt();
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    static double d(JsonObject o, String k, double def) {
        JsonElement e = o == null ? null : o.get(k);
        return absent(e) ? def : e.getAsDouble();
    }

    static boolean b(JsonObject o, String k, boolean def) {
        JsonElement e = o == null ? null : o.get(k);
        return absent(e) ? def : e.getAsBoolean();
    }

    static JsonObject o(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return absent(e) || !e.isJsonObject() ? null : e.getAsJsonObject();
    }

    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (!absent(e) && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
        return out;
    }

    static List<String> strs(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (!absent(e) && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    static List<Integer> ints(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (!absent(e) && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsInt());
        return out;
    }

    static JsonArray array(List<?> items) {
        return GSON.toJsonTree(items).getAsJsonArray();
    }

    /** Money to two decimals. */
    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Money as the app's string fields carry it, e.g. "412.50". */
    static String amount(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    /** A page of a list; pages count from 1. */
    static <T> List<T> page(List<T> all, Integer pageNo, Integer size) {
        int p = pageNo == null || pageNo < 1 ? 1 : pageNo;
        int n = size == null || size < 1 ? all.size() : size;
        int from = Math.min(all.size(), (p - 1) * n);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }
}
