// Stand-in for the ads SDK's LoadAdError: why an ad request failed.
package c.d.b.a.a;

public class k {

    public static final int ERROR_CODE_NO_FILL = 3;

    public final int code;
    public final String message;

    public k(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
