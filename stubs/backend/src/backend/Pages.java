// Stand-in for the app's backend: small helpers for the plain HTML pages it serves.
package backend;

/** HTML escaping and the common page frame. */
final class Pages {

    private Pages() {
    }

    static String esc(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder b = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '&': b.append("&amp;"); break;
                case '"': b.append("&quot;"); break;
                case '\'': b.append("&#39;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }

    /** A whole page: title, body HTML and an optional script. */
    static String page(String title, String body, String script) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:12px;color:#222}h1{font-size:20px}"
                + ".q{border-bottom:1px solid #ddd;padding:8px 0}.ok{color:#1a7f37}.bad{color:#b42318}"
                + "label{display:block;margin:4px 0}button,input[type=submit]{padding:8px 14px;margin:6px 0}</style>"
                + "</head><body>\n" + body + "\n"
                + (script == null || script.isEmpty() ? "" : "<script>\n" + script + "\n</script>\n")
                + "</body></html>\n";
    }

    /** Turns plain seed text (with line breaks) into paragraphs. */
    static String paragraphs(String text) {
        StringBuilder b = new StringBuilder();
        for (String p : (text == null ? "" : text).split("\n")) {
            if (!p.trim().isEmpty()) {
                b.append("<p>").append(esc(p.trim())).append("</p>\n");
            }
        }
        return b.toString();
    }
}
