// Stand-in for jsoup's Element: wraps org.jsoup.nodes.Element.
package f.a.h;

import org.jsoup.nodes.Element;

public class l {
    public final Element element;

    public l(Element element) {
        this.element = element;
    }

    /** The attribute's value, or "" when absent. */
    public String a(String attributeKey) {
        return element.attr(attributeKey);
    }

    /** The inner HTML. */
    public String u() {
        return element.html();
    }
}
