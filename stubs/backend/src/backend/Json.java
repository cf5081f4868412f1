// Stand-in for the app's backend: a tiny hand-written JSON writer (no library).
package backend;

import java.util.ArrayList;
import java.util.List;

/** JSON objects and arrays written by hand; values are String, Number, Boolean, Obj, Arr or null. */
final class Json {

    private Json() {
    }

    static Obj obj() {
        return new Obj();
    }

    static Arr arr() {
        return new Arr();
    }

    /** Quotes and escapes a string as a JSON string literal. */
    static String quote(String s) {
        if (s == null) {
            return "null";
        }
        StringBuilder b = new StringBuilder(s.length() + 2);
        b.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                case '\b': b.append("\\b"); break;
                case '\f': b.append("\\f"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        b.append(String.format("\\u%04x", (int) c));
                    } else {
                        b.append(c);
                    }
            }
        }
        b.append('"');
        return b.toString();
    }

    static void write(StringBuilder b, Object v) {
        if (v == null) {
            b.append("null");
        } else if (v instanceof String) {
            b.append(quote((String) v));
        } else if (v instanceof Number || v instanceof Boolean) {
            b.append(v);
        } else if (v instanceof Obj) {
            ((Obj) v).write(b);
        } else if (v instanceof Arr) {
            ((Arr) v).write(b);
        } else {
            b.append(quote(String.valueOf(v)));
        }
    }

    static final class Obj {
        private final List<String> keys = new ArrayList<>();
        private final List<Object> values = new ArrayList<>();

        Obj put(String key, Object value) {
            int i = keys.indexOf(key);
            if (i >= 0) {
                values.set(i, value);
            } else {
                keys.add(key);
                values.add(value);
            }
            return this;
        }

        void write(StringBuilder b) {
            b.append('{');
            for (int i = 0; i < keys.size(); i++) {
                if (i > 0) {
                    b.append(',');
                }
                b.append(quote(keys.get(i))).append(':');
                Json.write(b, values.get(i));
            }
            b.append('}');
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder();
            write(b);
            return b.toString();
        }
    }

    static final class Arr {
        private final List<Object> values = new ArrayList<>();

        Arr add(Object value) {
            values.add(value);
            return this;
        }

        void write(StringBuilder b) {
            b.append('[');
            for (int i = 0; i < values.size(); i++) {
                if (i > 0) {
                    b.append(',');
                }
                Json.write(b, values.get(i));
            }
            b.append(']');
        }

        @Override
        public String toString() {
            StringBuilder b = new StringBuilder();
            write(b);
            return b.toString();
        }
    }
}
