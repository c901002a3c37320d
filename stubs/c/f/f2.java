// Stand-in for the push-messaging library's holder class: q is the empty handler interface that
// app.core.AppInfo implements.
package c.f;

public class f2 {
    public interface q {
    }
}
