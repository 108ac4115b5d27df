// Stand-in for the Mintegral SDK com.mbridge (not served by the registry): a campaign frequency record.
package com.mbridge.msdk.foundation.entity;

public class g {
    private String id;
    private int fca;
    private int fcb;
    private int click;
    private int impressions;
    private long time;

    public void a(String id) {
        this.id = id;
    }

    public void b(int fca) {
        this.fca = fca;
    }

    public void c(int fcb) {
        this.fcb = fcb;
    }

    public void a(int click) {
        this.click = click;
    }

    public void d(int impressions) {
        this.impressions = impressions;
    }

    public void a(long time) {
        this.time = time;
    }

    public void e() {
        impressions++;
    }

    public String f() {
        return id;
    }
}
