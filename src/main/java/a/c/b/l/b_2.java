package a.c.b.l;

import com.bralanor.core.vrshow.service.ZQVRShowService;

public class b_2 {

    public static ZQVRShowService a(a.c.a.d.b_2 signaling, a.c.a.e.a_2 voice) {
        return new ZQVRShowService(signaling, voice);
    }
}
