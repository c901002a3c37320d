/*
 * b() builds a new e_2 through e_2.a_2().a() and passes it to the OpenLink screen's
 * interstitialAd.b(), using a new object on each call.
 */
package app.timers;

import c.d.b.a.a.c_2;
import c.d.b.a.a.e_2;

import com.dalvevio.activities.OpenLink;

public class OpenLinkAdLoader extends c_2 {

    public final OpenLink link;

    public OpenLinkAdLoader(OpenLink link) {
        this.link = link;
    }

    @Override
    public void b() {
        e_2 adRequest = new e_2.a_2().a();
        link.interstitialAd.b(adRequest);

    }
}
