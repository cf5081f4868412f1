// Stand-in for the app's backend: question sets and the HTML of questions and solutions.
package backend;

import java.util.ArrayList;
import java.util.List;

import backend.Seed.Row;
import backend.Store.Answer;

/** Questions belong to a set: "m<itemId>" (an MCQ set) or "p<paperId>" (a test paper). */
final class Questions {

    static final String[] LETTERS = {"A", "B", "C", "D"};

    private Questions() {
    }

    static List<Row> of(Store s, String set) {
        List<Row> out = new ArrayList<>();
        for (Row q : s.table("question")) {
            if (q.s("set").equals(set)) {
                out.add(q);
            }
        }
        return out;
    }

    static Row byId(Store s, int id) {
        return s.row("question", "id", String.valueOf(id));
    }

    static String sectionName(Store s, int sectionId) {
        Row sub = s.row("subject", "id", String.valueOf(sectionId));
        return sub == null ? "General" : sub.s("name");
    }

    /** The options as a list, A to D. */
    static String optionsHtml(Row q, String inputName, int marked, boolean showResult) {
        StringBuilder b = new StringBuilder("<ol class=\"opts\" type=\"A\">");
        int correct = q.i("answer");
        for (int o = 1; o <= 4; o++) {
            String text = q.s(String.valueOf((char) ('a' + o - 1)));
            if (text.isEmpty()) {
                continue;
            }
            String cls = "";
            String mark = "";
            if (showResult) {
                if (o == correct) {
                    cls = " class=\"ok\"";
                    mark = " (correct answer)";
                } else if (o == marked) {
                    cls = " class=\"bad\"";
                }
                if (o == marked) {
                    mark += " (your answer)";
                }
            }
            b.append("<li").append(cls).append('>');
            if (inputName != null) {
                b.append("<label><input type=\"radio\" name=\"").append(inputName).append("\" value=\"").append(o).append('"')
                        .append(o == marked ? " checked" : "").append("> ").append(Pages.esc(text)).append("</label>");
            } else {
                b.append(Pages.esc(text));
            }
            b.append(Pages.esc(mark)).append("</li>");
        }
        return b.append("</ol>").toString();
    }

    /** The question's picture, if it has one; the solution pages let the app zoom it (app:zoomImage). */
    static String image(Row q, boolean zoom) {
        String img = "<img src=\"" + Pages.esc(q.s("image")) + "\" alt=\"Question image\" style=\"max-width:100%\">";
        return q.s("image").isEmpty() ? "" : "<p>" + (zoom ? "<a href=\"app:zoomImage\">" + img + "</a>" : img) + "</p>\n";
    }

    /** Question and worked solution, as the solutions list and bookmarks show it. */
    static String solutionHtml(Store s, Row q, Answer a, boolean bookmarked) {
        int marked = a == null ? 0 : a.marked;
        String body = "<div class=\"q\" id=\"q" + q.s("id") + "\" data-ques=\"" + q.s("id") + "\">\n"
                + "<p class=\"sec\">" + Pages.esc(sectionName(s, q.i("sectionID"))) + "</p>\n"
                + "<p class=\"text\">" + Pages.esc(q.s("text")) + "</p>\n"
                + image(q, true)
                + optionsHtml(q, null, marked, true) + "\n"
                + "<p>" + (marked == 0 ? "Not answered." : marked == q.i("answer") ? "Your answer is correct." : "Your answer is incorrect.")
                + " Correct answer: " + LETTERS[Math.max(0, Math.min(3, q.i("answer") - 1))] + "</p>\n"
                + "<div class=\"explanation\"><b>Explanation:</b> " + Pages.esc(q.s("explanation")) + "</div>\n"
                + (bookmarked ? "<p>Bookmarked</p>\n" : "")
                + "<p><a href=\"ios:askDoubt\">Ask a doubt</a></p>\n</div>";
        String script = "function getQuesID(){return '" + q.s("id") + "';}\n"
                + "function getHtml(){return document.documentElement.outerHTML;}\n"
                + "function getImgSrc(){var i=document.querySelector('img');return i?i.src:'';}";
        return Pages.page("Solution", body, script);
    }
}
