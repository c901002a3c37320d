// Stand-in for Glide's RequestOptions: a standalone set of options to apply to requests.
package c.b.a.q;

public class RequestOptions extends a_2<RequestOptions> {
}
