// Stand-in for jsoup's Elements: a list of wrapped elements.
package f.a.j;

import f.a.h.l;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class c_2 extends ArrayList<l> {
    public c_2(Elements elements) {
        for (Element element : elements) {
            add(new l(element));
        }
    }
}
