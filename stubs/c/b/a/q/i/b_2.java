// Stand-in for Glide's Transition: no transitions are run.
package c.b.a.q.i;

/**
 * Glide's Transition declares transition(current, adapter); this stub declares nothing.
 */
public interface b_2 {
}
