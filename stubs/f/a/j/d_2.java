// Stand-in for jsoup's Evaluator: wraps an org.jsoup.select.Evaluator.
package f.a.j;

import org.jsoup.select.Evaluator;

public abstract class d_2 {
    public final Evaluator evaluator;

    protected d_2(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    /** Matches elements with the class className (jsoup's Evaluator.Class). */
    public static class k extends d_2 {
        public k(String className) {
            super(new Evaluator.Class(className));
        }
    }
}
