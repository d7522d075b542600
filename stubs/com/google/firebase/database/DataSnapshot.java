// Stand-in for Firebase's Realtime Database SDK, a server that can't be had here: one node of the JSON tree of a local file.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final JsonElement node; // null when the node is missing or JSON null

    DataSnapshot(JsonElement node) {
        this.node = (node == null || node.isJsonNull()) ? null : node;
    }

    /**
     * Takes name as one literal key, unlike Firebase, whose child accepts a slash-separated path
     * such as "a/b".
     */
    public DataSnapshot child(String name) {
        if (node != null && node.isJsonObject()) {
            return new DataSnapshot(node.getAsJsonObject().get(name));
        }
        return new DataSnapshot(null);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node != null && node.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : node.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(entry.getValue()));
            }
        } else if (node != null && node.isJsonArray()) {
            for (JsonElement element : node.getAsJsonArray()) {
                children.add(new DataSnapshot(element));
            }
        }
        return children;
    }

    public Object getValue() {
        return toValue(node);
    }

    public <T> T getValue(Class<T> valueType) {
        if (node == null) {
            return null;
        }
        // Maps through Gson by field name, unlike Firebase, which maps through its own bean mapper
        // of getters, setters and public fields.
        return new Gson().fromJson(node, valueType);
    }

    private static Object toValue(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), toValue(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(toValue(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            BigDecimal number = primitive.getAsBigDecimal();
            try {
                return number.longValueExact();
            } catch (ArithmeticException e) {
                return number.doubleValue();
            }
        }
        return primitive.getAsString();
    }
}
