// Stand-in for the app's backend: reads the plain seed data file (seed.txt).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Format of seed.txt: lines starting with '#' are comments. "@table col1|col2|..." starts a table;
 * each following non-blank line is one row, values separated by '|'. In a value, "\n" is a line
 * break and "\p" a literal '|'. Missing trailing values are "".
 */
final class Seed {

    /** One seed row: column name to text. */
    static final class Row extends LinkedHashMap<String, String> {
        private static final long serialVersionUID = 1L;

        String s(String key) {
            String v = get(key);
            return v == null ? "" : v;
        }

        int i(String key) {
            return Store.toInt(s(key), 0);
        }
    }

    private Seed() {
    }

    static Map<String, List<Row>> parse(String text) {
        Map<String, List<Row>> tables = new LinkedHashMap<>();
        List<Row> current = null;
        String[] columns = null;
        int lineNo = 0;
        for (String line : text.split("\r?\n")) {
            lineNo++;
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("@")) {
                int sp = line.indexOf(' ');
                if (sp < 0) {
                    throw new IllegalArgumentException("seed line " + lineNo + ": table without columns");
                }
                String name = line.substring(1, sp).trim();
                columns = line.substring(sp + 1).trim().split("\\|");
                current = tables.computeIfAbsent(name, k -> new ArrayList<>());
                continue;
            }
            if (current == null) {
                throw new IllegalArgumentException("seed line " + lineNo + ": row before any table");
            }
            String[] values = line.split("\\|", -1);
            if (values.length > columns.length) {
                throw new IllegalArgumentException("seed line " + lineNo + ": " + values.length + " values for " + columns.length + " columns");
            }
            Row row = new Row();
            for (int c = 0; c < columns.length; c++) {
                String v = c < values.length ? values[c] : "";
                row.put(columns[c].trim(), unescape(v.trim()));
            }
            current.add(row);
        }
        return tables;
    }

    private static String unescape(String v) {
        if (v.indexOf('\\') < 0) {
            return v;
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < v.length(); i++) {
            char c = v.charAt(i);
            if (c == '\\' && i + 1 < v.length()) {
                char n = v.charAt(i + 1);
                if (n == 'n') {
                    b.append('\n');
                    i++;
                    continue;
                }
                if (n == 'p') {
                    b.append('|');
                    i++;
                    continue;
                }
                if (n == '\\') {
                    b.append('\\');
                    i++;
                    continue;
                }
            }
            b.append(c);
        }
        return b.toString();
    }
}
