// Stand-in for Glide's BaseRequestOptions: placeholder, error drawable and transformation,
// self-typed so each setter returns the concrete options or builder type.
package c.b.a.q;

import c.b.a.m.Transformation;
import c.b.a.m.w.c.l;
import c.b.a.m.w.c.q;

public abstract class a_2<T extends a_2<T>> {
    /** Scale-only-or-no-transform flag; carried along, not used. */
    public boolean z;
    public int placeholderId;
    public int errorId;
    public l downsample;
    public Transformation transformation;

    /** Downsample with strategy and apply transformation. */
    public T r(l strategy, Transformation transformation) {
        downsample = strategy;
        this.transformation = transformation;
        // Unlike Glide, there is no lock or auto-clone check here; every setter edits this object
        // and returns it.
        return self();
    }

    /** Placeholder drawable resource. */
    public T k(int placeholderResId) {
        placeholderId = placeholderResId;
        return self();
    }

    /** Error drawable resource. */
    public T g(int errorResId) {
        errorId = errorResId;
        return self();
    }

    /** Centre-crop. */
    public T b() {
        return r(l.a, new q());
    }

    /** Copies the settings the other options have set. */
    public T a(a_2<?> other) {
        // Glide copies any option marked as set, even a 0; here a 0 id counts as unset and the
        // current id stays.
        if (other.placeholderId != 0) {
            placeholderId = other.placeholderId;
        }
        if (other.errorId != 0) {
            errorId = other.errorId;
        }
        if (other.transformation != null) {
            downsample = other.downsample;
            transformation = other.transformation;
            z = other.z;
        }
        return self();
    }

    @SuppressWarnings("unchecked")
    T self() {
        return (T) this;
    }
}
