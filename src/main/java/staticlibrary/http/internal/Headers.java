/*
 * Keeps names and values interleaved in one list, so pair i sits at indexes 2i and 2i+1. build
 * copies the builder's list, so later builder changes leave a built Headers untouched. newBuilder
 * goes the other way and copies the pairs into a fresh Builder for editing.
 */
package staticlibrary.http.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * An ordered list of header name and value pairs; a name may appear more than once.
 */
public final class Headers {
    private final List<String> namesAndValues;

    private Headers(List<String> namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    /**
     * The null key, which HttpURLConnection uses for the status line, is skipped.
     */
    public static Headers ofUrlConnectionHeader(Map<String, List<String>> fields) {
        Builder builder = new Builder();
        for (Map.Entry<String, List<String>> field : fields.entrySet()) {
            if (field.getKey() == null) {
                continue;
            }
            // Each value of a multi-valued field becomes its own pair under the same name.
            for (String value : field.getValue()) {
                builder.add(field.getKey(), value);
            }
        }
        return builder.build();
    }

    public int size() {
        return namesAndValues.size() / 2;
    }

    public String name(int index) {
        return namesAndValues.get(index * 2);
    }

    public String value(int index) {
        return namesAndValues.get(index * 2 + 1);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.namesAndValues.addAll(namesAndValues);
        return builder;
    }

    public static final class Builder {
        private final List<String> namesAndValues = new ArrayList<String>();

        public Builder add(String name, String value) {
            namesAndValues.add(name);
            namesAndValues.add(value);
            return this;
        }

        /**
         * Names are compared ignoring case.
         */
        public Builder removeAll(String name) {
            // Walks backward from the last name, so removing a pair does not shift the pairs still
            // to be checked. The value is removed before the name because it sits at the higher
            // index. For example, [A,1,b,2,a,3] with removeAll("A") leaves [b,2].
            for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
                if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                    namesAndValues.remove(i + 1);
                    namesAndValues.remove(i);
                }
            }
            return this;
        }

        public Headers build() {
            return new Headers(new ArrayList<String>(namesAndValues));
        }
    }
}
