/*
 * Tells a list-diff routine how the old and new feed lists line up: sizes come from the two public
 * lists, identity from reference equality and content from equals. Both lists must be assigned
 * before any method runs.
 */
package app.diff;

import b.t.e.n;

import java.util.List;

/**
 * Compares the feed before a page was requested with the feed after it arrived. A row is the
 * same item only when it holds the same object, so a reloaded post counts as a new row.
 */
public class PostDiffCallback extends n.Callback {
    public List<Object> oldPosts, newPosts;

    @Override
    public int getOldListSize() {
        return oldPosts.size();
    }

    @Override
    public int getNewListSize() {
        return newPosts.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return oldPosts.get(oldPosition) == newPosts.get(newPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return oldPosts.get(oldPosition).equals(newPosts.get(newPosition));
    }
}
