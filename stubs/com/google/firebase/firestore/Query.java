package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for Cloud Firestore's Query. Each call gives a new query; get() reads the data file and
 * keeps the documents that have every filtered and ordered field and pass the filters, in order,
 * after the startAfter document, up to the limit. A file that can't be read fails the task.
 */
public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    private final String collection;
    private final List<Predicate<JsonObject>> filters = new ArrayList<>();
    private String orderField;
    private Direction direction;
    private String afterId;
    private long limit = Long.MAX_VALUE;

    Query(String collection) {
        this.collection = collection;
    }

    private Query copy() {
        Query query = new Query(collection);
        query.filters.addAll(filters);
        query.orderField = orderField;
        query.direction = direction;
        query.afterId = afterId;
        query.limit = limit;
        return query;
    }

    private Query where(String field, Predicate<Integer> comparison, Object value) {
        Query query = copy();
        query.filters.add(doc -> doc.has(field) && comparable(doc.get(field), value)
                && comparison.test(compare(doc.get(field), value)));
        return query;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(field, c -> c == 0, value);
    }

    public Query whereGreaterThan(String field, Object value) {
        return where(field, c -> c > 0, value);
    }

    public Query orderBy(String field, Direction direction) {
        Query query = copy();
        query.orderField = field;
        query.direction = direction;
        query.filters.add(doc -> doc.has(field));
        return query;
    }

    public Query limit(long limit) {
        Query query = copy();
        query.limit = limit;
        return query;
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        Query query = copy();
        query.afterId = snapshot.getId();
        return query;
    }

    public Task<QuerySnapshot> get() {
        JsonObject documents;
        try (Reader reader = new FileReader(System.getProperty("firestore.data", "stubs/firestore.json"))) {
            JsonElement collections = JsonParser.parseReader(reader);
            JsonElement found = collections.getAsJsonObject().get(collection);
            documents = found == null ? new JsonObject() : found.getAsJsonObject();
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        List<DocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : documents.entrySet()) {
            JsonObject doc = entry.getValue().getAsJsonObject();
            if (filters.stream().allMatch(filter -> filter.test(doc))) {
                result.add(new DocumentSnapshot(entry.getKey(), doc));
            }
        }
        if (orderField != null) {
            Comparator<DocumentSnapshot> order = (a, b) -> compare(a.data.get(orderField), b.data.get(orderField));
            result.sort(direction == Direction.DESCENDING ? order.reversed() : order);
        }
        if (afterId != null) {
            int index = 0;
            while (index < result.size() && !result.get(index).getId().equals(afterId)) {
                index++;
            }
            result = result.subList(Math.min(index + 1, result.size()), result.size());
        }
        return Tasks.forResult(new QuerySnapshot(result.subList(0, (int) Math.min(limit, result.size()))));
    }

    private static boolean comparable(JsonElement element, Object value) {
        if (!element.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        return value instanceof Number ? primitive.isNumber()
                : value instanceof Boolean ? primitive.isBoolean() : primitive.isString();
    }

    private static int compare(JsonElement element, Object value) {
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (value instanceof Number) {
            return Double.compare(primitive.getAsDouble(), ((Number) value).doubleValue());
        }
        if (value instanceof Boolean) {
            return Boolean.compare(primitive.getAsBoolean(), (Boolean) value);
        }
        return primitive.getAsString().compareTo(String.valueOf(value));
    }

    private static int compare(JsonElement a, JsonElement b) {
        JsonPrimitive other = b.getAsJsonPrimitive();
        return compare(a, other.isNumber() ? other.getAsNumber() : other.isBoolean() ? other.getAsBoolean() : other.getAsString());
    }
}
