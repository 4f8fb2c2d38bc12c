// Stand-in for the ad SDK's value-set builder (not served): collects values by int key into a ValueSet.
package proto.values;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

public final class ValueSetBuilder {
    private final Map<Integer, Object> values = new HashMap<>();

    public static ValueSetBuilder create() {
        return new ValueSetBuilder();
    }

    public ValueSetBuilder add(int key, int value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        final Map<Integer, Object> copy = new HashMap<>(values);
        return new ValueSet() {
            @Override
            public String stringValue(int key) {
                Object v = copy.get(key);
                return v == null ? null : String.valueOf(v);
            }

            @Override
            public <T> T objectValue(int key, Class<T> type) {
                Object v = copy.get(key);
                return type.isInstance(v) ? type.cast(v) : null;
            }
        };
    }
}
