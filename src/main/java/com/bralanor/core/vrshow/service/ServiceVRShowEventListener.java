package com.bralanor.core.vrshow.service;

import com.bralanor.core.vrshow.VRShowEventListener;

public interface ServiceVRShowEventListener extends VRShowEventListener {
}
