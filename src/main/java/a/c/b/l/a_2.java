package a.c.b.l;

import com.bralanor.core.vrshow.client.ZQVRShowClient;

public class a_2 {

    public static ZQVRShowClient a(a.c.a.d.b_2 signaling, a.c.a.e.a_2 voice) {
        return new ZQVRShowClient(voice);
    }
}
