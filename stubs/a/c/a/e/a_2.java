package a.c.a.e;

/**
 * Stand-in: the VR-show cloud's voice channel can't be had here. This in-process replacement sends no
 * sound; it keeps the channel it is in (a, null when out of one) and whether it is muted (b).
 */
public class a_2 {

    public String a;

    public boolean b;

    public void a(String channel, String uid) {
        a = channel;
    }

    public void a() {
        a = null;
    }

    public void a(boolean mute) {
        b = mute;
    }
}
