// Stand-in for jsoup's Document: wraps org.jsoup.nodes.Document.
package f.a.h;

import f.a.j.c_2;

import org.jsoup.nodes.Document;

public class f_2 extends l {
    public final Document document;

    public f_2(Document document) {
        super(document);
        this.document = document;
    }

    /** The page title. */
    public String S() {
        return document.title();
    }

    /** The elements matching cssQuery. */
    public c_2 O(String cssQuery) {
        return new c_2(document.select(cssQuery));
    }
}
